/*
 * Shows completed inquiries in a swipeable pager, one detail page per inquiry. The arguments pick
 * the data source. When claiming inquiries, it observes the inquiry list in the view model it
 * shares with the activity; otherwise it loads certificate details for certId and maps them into
 * the same Resource<InquiryHolder> shape. Each result replaces the adapter's list and reapplies
 * the tracked page index, and an error shows a snackbar and then goes back. The page-change
 * listener keeps the selected index current, and instance state saves it so the page survives
 * recreation.
 */
package com.zentato.android.cme

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.snackbar.Snackbar
import com.zentato.android.R
import com.zentato.android.model.Inquiry
import com.zentato.android.model.InquiryHolder
import com.zentato.android.model.Resource
import app.cme.CmeViewModel
import app.cme.mapInquiryList
import app.ui.binding.CompletedInquiriesPagerBinding
import dagger.android.support.AndroidSupportInjection

class CompletedInquiriesPagerFragment : Fragment() {

  /**
   * FragmentInjector.inject in onCreate must set this before viewModel is first read, because the
   * delegate reads the factory lazily on first access.
   */
  lateinit var mViewModelFactory: ViewModelProvider.Factory

  // shared with the activity
  private val viewModel: CmeViewModel by activityViewModels {
      mViewModelFactory
  }
  private var viewPager: ViewPager? = null
  /**
   * Starts from the arguments, is replaced by saved state when present, is updated by
   * onPageSelected, and is reapplied to the pager on every result.
   */
  private var currentPage = 0
  private var claimInquiries = false
  private var certId = 0
  private var pagerAdapter: InquiryPagerAdapter? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    AndroidSupportInjection.inject(this)

    // requireArguments throws when the fragment has no arguments, and keys that are absent read as
    // 0 or false.
    currentPage = requireArguments().getInt(BUNDLE_PAGE)
    claimInquiries = requireArguments().getBoolean(BUNDLE_CLAIM_INQUIRIES)
    certId = requireArguments().getInt(BUNDLE_CERT_ID)

    // Saved state wins over the argument, so a recreated pager returns to the page the user last
    // selected rather than the one it was opened on.
    savedInstanceState?.also {
      currentPage = it.getInt(BUNDLE_PAGE)
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
        val binding = CompletedInquiriesPagerBinding.inflate(inflater, container, false)
        pagerAdapter = InquiryPagerAdapter(childFragmentManager)
    binding.viewPager.adapter = pagerAdapter
    viewPager = binding.viewPager

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageSelected(position: Int) {
                currentPage = position
            }
        })

    // Only one source is observed, and both feed showResult, so the page and error handling is
    // shared.
    if (claimInquiries) {
      viewModel.loadUnclaimedInquiries().observe(viewLifecycleOwner) { result: Resource<InquiryHolder> -> showResult(result) }
    } else {
      viewModel.getCertDetails(certId)
        .observe(viewLifecycleOwner) { result -> showResult(result.mapInquiryList()) }
    }

    return binding.root
  }

  private fun showResult(result: Resource<InquiryHolder>) {
    // Null data gives an empty list, which means no pages. The list is replaced rather than
    // appended, so repeated emissions never duplicate pages.
    pagerAdapter!!.setInquiries(result.data?.inquiries.orEmpty())
    // This runs after the adapter update so the index applies to the new page count. ViewPager
    // clamps an index past the end, so page 5 with 3 inquiries selects page 2.
    viewPager!!.currentItem = currentPage
    // The error is reported even when data also arrived. After the message shows, the screen is
    // left through the activity's back press.
    result.error?.also {
      if (activity != null) {
          Snackbar.make(requireActivity().findViewById<View>(R.id.main_layout), it.message!!, Snackbar.LENGTH_SHORT).show()
          if (fragmentManager != null) {
              requireActivity().onBackPressed()
          }
      }
    }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    outState.putInt(BUNDLE_PAGE, currentPage)
    super.onSaveInstanceState(outState)
  }

  /**
   * With this behavior only the visible page is resumed. The state adapter saves and destroys
   * pages that move out of range and rebuilds them from getItem.
   */
  private class InquiryPagerAdapter(manager: FragmentManager) : androidx.fragment.app.FragmentStatePagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        private val inquiries: MutableList<Inquiry> = mutableListOf()
        private var currentFragment: InquiryDetailFragment? = null
    override fun getCount(): Int = inquiries.size

        override fun setPrimaryItem(container: ViewGroup, position: Int, item: Any) {
            super.setPrimaryItem(container, position, item)

            if (item !== currentFragment) {
                // reset the previously tracked page before tracking this one
                currentFragment?.scrollToTop()
                // The cast holds because getItem only ever creates InquiryDetailFragment pages.
                currentFragment = item as InquiryDetailFragment
            }
    }

    /**
     * The adapter calls this only when it has no page at that position, so every call builds a
     * fresh fragment with the inquiry as its argument.
     */
    override fun getItem(position: Int): Fragment =
      InquiryDetailFragment.newInstance(inquiries[position])

    override fun getItemPosition(item: Any): Int = PagerAdapter.POSITION_NONE

        fun setInquiries(list: List<Inquiry>) {
      inquiries.clear()
            inquiries += list
      // Tells the pager that both the count and the pages changed.
      notifyDataSetChanged()
    }
  }

    class InquiryDetailFragment : Fragment() {

        private lateinit var inquiry: Inquiry

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)

            // The non-null assertion relies on newInstance always storing the inquiry, so the
            // fragment must be created through that factory.
            inquiry = requireArguments().getParcelable(BUNDLE_INQUIRY)!!
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            val root = inflater.inflate(R.layout.page_cme_completed_inquiry_detail, container, false)

            root.findViewById<TextView>(R.id.cmeInquiryCategoryTextView).also { categoryTextView ->
                categoryTextView.text = inquiry.inquiryTypeLabelCategory
            }

            root.findViewById<TextView>(R.id.cmeInquiryValueTextView).also { categoryTextView ->
                categoryTextView.text = inquiry.inquiryTypeLabelValue
            }

            val findingsLabel = root.findViewById<TextView>(R.id.cmeEnteredFindingsLabelTextView)
            val findingsValue = root.findViewById<TextView>(R.id.cmeEnteredFindingsTextView)
            // An empty list hides both the label and the value instead of showing a blank row.
            if (!inquiry.findingNames.isEmpty()) {
                findingsLabel.visibility = View.VISIBLE
                findingsValue.visibility = View.VISIBLE
                // The separator is added only once the builder already holds text, so ["A", "B"]
                // becomes "A, B" with no leading comma.
                findingsValue.text = buildString {
                    inquiry.findingNames.forEach { finding ->
                        append(if (isEmpty()) {
                            ""
                        } else {
                            ", "
                        })
                        append(finding)
                    }
                }
            } else {
                findingsLabel.visibility = View.GONE
                findingsValue.visibility = View.GONE
            }

            val examinedLabel = root.findViewById<TextView>(R.id.cmeExaminedDiagnosisLabelTextView)
            val examinedValue = root.findViewById<TextView>(R.id.cmeExaminedDiagnosisTextView)
            if (!inquiry.diagnosisNames.isEmpty()) {
                examinedLabel.visibility = View.VISIBLE
                examinedValue.visibility = View.VISIBLE
                examinedValue.text = buildString {
                    inquiry.diagnosisNames.forEach { examined ->
                        append(if (isEmpty()) {
                            ""
                        } else {
                            ", "
                        })
                        append(examined)
                    }
                }
            } else {
                examinedLabel.visibility = View.GONE
                examinedValue.visibility = View.GONE
            }

            // The enum ordinal indexes the string array, so the array order must match the enum's
            // declaration order. A null value shows "n/a".
            val application = inquiry.application?.let {
                val applicationValues = resources.getStringArray(R.array.cme_application_values)
                applicationValues[it.ordinal]
            } ?: "n/a"
            root.findViewById<TextView>(R.id.cmeApplicationTextView).also { applicationTextView ->
                applicationTextView.text = application
            }

            val outcome = inquiry.outcome?.let {
                val outcomeValues = resources.getStringArray(R.array.cme_outcome_values)
                outcomeValues[it.ordinal]
            } ?: "n/a"
            root.findViewById<TextView>(R.id.cmeOutcomeTextView).also { outcomeTextView ->
                outcomeTextView.text = outcome
            }

            return root
        }

        /**
         * view is null when the page has no view, and then the call does nothing.
         */
        fun scrollToTop() {
            view?.findViewById<ScrollView>(R.id.cmeInquiryScrollView)?.also {
                it.scrollTo(0, 0)
            }
        }

        companion object {

            private const val BUNDLE_INQUIRY = "inquiry"

            /**
             * The inquiry travels as a Parcelable argument, so it is restored along with the
             * fragment when it is recreated.
             */
            fun newInstance(inquiry: Inquiry): InquiryDetailFragment {
                val fragment = InquiryDetailFragment()
                fragment.arguments = Bundle().apply {
                    putParcelable(BUNDLE_INQUIRY, inquiry)
                }

                return fragment
            }
        }
    }

  companion object {

    /**
     * BUNDLE_PAGE is used both in the arguments and in saved state, so the two share one key.
     */
    private const val BUNDLE_PAGE = "page"
    private const val BUNDLE_CERT_ID = "certId"
    private const val BUNDLE_CLAIM_INQUIRIES = "claimInquiries"

  }
}
