/*
 * Shows CME certificates one per page in a ViewPager and lets the user open the details or the
 * printable certificate for the page on screen. The shared CmeViewModel comes from the activity's
 * store. Each list it emits on pendingInquiriesLive goes through CertificateListObserver into
 * CertificateAdapter, which builds a CertificateDetailFragment per certificate, and the pager is
 * then moved back to currentPage. currentPage follows the pager's page callback, is saved with the
 * instance state and is restored in onCreate. The two buttons read the adapter's certificate at
 * the pager's current item and hand a navigation action to the controller found from the root
 * layout.
 */
package com.zentato.android.cme

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.google.android.material.snackbar.Snackbar
import com.zentato.android.R
import com.zentato.android.model.CmeCertificate
import app.ui.binding.CmeCertificatesPagerBinding
import dagger.android.support.AndroidSupportInjection
import java.text.MessageFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import androidx.navigation.Navigation
import app.cme.CmeViewModel

class CertificatePagerFragment : Fragment() {
    /**
     * Page index shared by the page callback, the saved state and CertificateListObserver, which
     * moves the pager back to it whenever a new list arrives; it is internal so that observer can
     * read it.
     */
    internal var currentPage = 0

    /**
     * Must be set by FragmentInjector.inject in onCreate before viewModel is first read in
     * onCreateView, otherwise the lateinit access throws.
     */
    @Inject
    lateinit var mViewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily in the activity's ViewModelStore with the activity's default creation extras,
     * so every user of that activity's store shares one CmeViewModel instance.
     */
    private val viewModel: CmeViewModel by createViewModelLazy(
        CmeViewModel::class,
        ViewModelStoreProvider(this),
        CreationExtrasProvider(null, this),
        { mViewModelFactory },
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        // requireArguments throws if the fragment was created without arguments, and a missing
        // page key reads as 0.
        currentPage = requireArguments().getInt(PAGE)

        // Saved state overrides the argument, so a recreated fragment returns to the page the user
        // last had rather than the page it was opened with.
        savedInstanceState?.getInt(PAGE)?.run {
            currentPage = this
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        val binding = CmeCertificatesPagerBinding.inflate(inflater, container, false)
        val layout = binding.getRoot()

        // Initialize the pager adapter.
        val adapter = CertificateAdapter(childFragmentManager)
        binding.viewPager.setAdapter(adapter)
        // The overridden k receives a position and stores it in currentPage, which
        // onSaveInstanceState then persists.
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                currentPage = position
            }
        })

        // Set up button click listeners.
        val detailsButton =
            layout.findViewById<Button>(R.id.cmeCertDetailsButton)
        detailsButton.setOnClickListener { v ->
            onDetailsClick(adapter, binding, layout, v)
        }
        val viewCertificateButton =
            layout.findViewById<Button>(R.id.cmeViewCertificateButton)
        viewCertificateButton.setOnClickListener { v ->
            onViewCertificateClick(adapter, binding, layout, v)
        }

        // Update the adapter's certificates and other UI elements when the data becomes available.
        viewModel.pendingInquiriesLive.observe(
            viewLifecycleOwner, FunctionObserver(
                CertificateListObserver(
                    adapter, binding, this
                )
            )
        )

        // Display an error message in case of an error.
        viewModel.errorMessage.observe(
            viewLifecycleOwner, FunctionObserver<String?> { s ->
                if (s != null && activity != null) {
                    // clearError is called before the message is shown; the block is skipped for a
                    // null message or when the fragment has no activity.
                    viewModel.clearError()
                    activity?.let {
                        // The Snackbar attaches to the activity's R.id.main_layout view, so the
                        // hosting activity's layout must contain that id.
                        Snackbar.make(
                            it.findViewById(R.id.main_layout),
                            s,
                            Snackbar.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        )
        return layout
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Read back in onCreate, where it takes precedence over the page argument.
        outState.putInt(PAGE, currentPage)
        super.onSaveInstanceState(outState)
    }

    /**
     * Holds its own list of certificates: getCount reports its size and getItem builds a detail fragment for
     * one position.
     */
    inner class CertificateAdapter(fm: FragmentManager) :
        FragmentStatePagerAdapter(fm) {
        private val certificates: MutableList<CmeCertificate> = ArrayList()
        /**
         * Last object passed to setPrimaryItem, scrolled to the top when setPrimaryItem is next called with another page.
         */
        private var previousDetail: CertificateDetailFragment? = null
        override fun getCount(): Int {
            return certificates.size
        }

        /**
         * obj is cast without a check, so every page object must be a CertificateDetailFragment,
         * which t always creates; the previous page is scrolled to the top before it is replaced.
         */
        override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
            super.setPrimaryItem(container, position, obj)
            if (previousDetail != null && previousDetail !== obj) {
                previousDetail!!.scrollToTop()
            }
            previousDetail = obj as CertificateDetailFragment
        }

        override fun getItem(position: Int): Fragment {
            // position must lie in 0 until getCount(), otherwise certificates[position] throws.
            return CertificateDetailFragment.Factory.newInstance(certificates[position])
        }

        /**
         * Gets the certificate whose fragment is being viewed.
         *
         * @param position The current page of this fragment.
         * @return The certificate whose fragment is being viewed.
         */
        fun getCertificate(position: Int): CmeCertificate {
            // With an empty list, as before the first list arrives, any position throws
            // IndexOutOfBoundsException.
            return certificates[position]
        }

        /**
         * Updates the certificates for this adapter.
         *
         * @param certificates The list of certificates.
         */
        fun setCertificates(certificates: List<CmeCertificate>) {
            // The elements are copied into the adapter's own list, so later changes to the
            // caller's list are not seen; notifyDataSetChanged() runs only after the replacement is complete.
            this.certificates.clear()
            this.certificates.addAll(certificates)
            notifyDataSetChanged()
        }
    }

    /**
     * Fragment for a certificate detail page.
     *
     * This fragment is managed by [CertificatePagerFragment].
     */
    class CertificateDetailFragment : Fragment() {
        private var certificate: CmeCertificate? = null

        /**
         * Fixed to Locale.US, so month names are always English whatever the device language, and
         * used for every date on the page.
         */
        private val dateFormat = SimpleDateFormat("MMMM d, yyyy", Locale.US)

        /**
         * Scrolls to the top of the scroll view.
         */
        fun scrollToTop() {
            // The adapter may call this when the page has no view, and the null check keeps
            // requireView from throwing; the layout must hold a ScrollView with this id or the
            // cast fails.
            if (view != null) {
                val scrollView =
                    requireView().findViewById<View>(
                        R.id.cmeCertDetailScrollView
                    ) as ScrollView
                scrollView.scrollTo(0, 0)
            }
        }

        /**
         * Initializes our [CmeCertificate] object.
         *
         * @param savedInstanceState
         * Saved state information
         */
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)

            // Set by Factory.newInstance; if a null certificate was passed, onCreateView fails at
            // its non-null assertion.
            certificate = requireArguments().getParcelable(CERTIFICATE)
        }

        /**
         * Returns the layout to use to display a certificate detail page.
         *
         * @param inflater
         * LayoutInflater object
         * @param container
         * ViewGroup object
         * @param savedInstanceState
         * Saved state information
         * @return The inflated certificate detail page, populated with info
         */
        override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?,
        ): View {
            val v = inflater.inflate(
                R.layout.page_cme_certificate_detail,
                container, false
            )
            val certificate = this.certificate!!

            // Set the certificate's issue date.
            val issueDate = dateFormat.format(certificate.createDate)
            val cmeCertIssueDateTextView =
                v.findViewById<TextView>(R.id.cmeCertIssueDateTextView)
            cmeCertIssueDateTextView.setText(issueDate)
            cmeCertIssueDateTextView.setContentDescription("CertificateIssueDate")

            // Set the certificate's id.
            val certId = MessageFormat.format(
                "{0,date,yyyyMM}{1,number,0000000000}",
                certificate.createDate,
                certificate.certificateId
            )
            // certId is createDate written as six digits of year and month, followed by
            // certificateId zero-padded to ten digits, so an id of 42 ends in 0000000042; an id
            // longer than ten digits is printed in full.
            val cmeCertIdTextView =
                v.findViewById<TextView>(R.id.cmeCertIdTextView)
            cmeCertIdTextView.setText(certId)
            cmeCertIdTextView.setContentDescription("CertificateId")


            // Compute the total number of credits on the certificate.
            val num_credits = certificate.numClaimedInquiries * 0.5f
            // Each claimed inquiry counts half a credit and the pattern keeps one decimal, so 3
            // inquiries give 1.5 and 4 give 2.0; the decimal separator follows the default locale.
            val credits = MessageFormat.format("{0,number,0.0}", num_credits)
            val cmeCreditsTextView =
                v.findViewById<TextView>(R.id.cmeCreditsTextView)
            cmeCreditsTextView.setText(credits)
            cmeCreditsTextView.setContentDescription("CertificateCreditCount")

            // Set the certificate's inquiry period.
            val period = getString(
                R.string.cme_start_through_end,
                dateFormat.format(certificate.startDate),
                dateFormat.format(certificate.endDate)
            )
            val cmePeriodTextView =
                v.findViewById<TextView>(R.id.cmePeriodTextView)
            cmePeriodTextView.setText(period)
            cmePeriodTextView.setContentDescription("CertificatePeriod")

            // Set the date on which the certificate was last viewed, if it has been viewed.
            val cmeLastViewedLabelTextView =
                v.findViewById<View>(R.id.cmeLastViewedLabelTextView)
            val cmeLastViewedTextView =
                v.findViewById<TextView>(R.id.cmeLastViewedTextView)
            // The label and the value are shown or hidden together, depending only on
            // lastPrintDate, which onViewCertificateClick sets on the adapter's certificate.
            if (certificate.lastPrintDate != null) {
                val lastViewed = dateFormat.format(certificate.lastPrintDate)
                cmeLastViewedTextView.setText(lastViewed)
                cmeLastViewedLabelTextView.setContentDescription("CertificateLastViewed")

                cmeLastViewedLabelTextView.visibility = View.VISIBLE
                cmeLastViewedTextView.visibility = View.VISIBLE
            } else {
                cmeLastViewedLabelTextView.visibility = View.GONE
                cmeLastViewedTextView.visibility = View.GONE
            }
            return v
        }

        companion object Factory {
            private const val CERTIFICATE = "certificate"

            /**
             * Creates a certificate detail fragment for the specified [CmeCertificate].
             *
             * @param certificate
             * The certificate to display
             * @return The certificate detail fragment
             */
            fun newInstance(certificate: CmeCertificate?): CertificateDetailFragment {
                val fragment = CertificateDetailFragment()
                val args = Bundle()
                // Stored under the same key that onCreate reads, so the certificate is available
                // again when the fragment is recreated from its arguments.
                args.putParcelable(CERTIFICATE, certificate)
                fragment.arguments = args
                return fragment
            }
        }
    }

    companion object {
        private const val PAGE = "page"

        private fun onDetailsClick(
            adapter: CertificateAdapter,
            binding: CmeCertificatesPagerBinding,
            layout: LinearLayout,
            v: View,
        ) {
            // The certificate comes from the pager's current item rather than currentPage, and
            // only its certificateId is passed to the action.
            if (adapter.count == 0) return
            val certificate = adapter.getCertificate(binding.viewPager.getCurrentItem())
            val action = com.zentato.android.cme.CertificatePagerDirections.toCompletedInquiries(
                false, certificate.certificateId
            )
            Navigation.findNavController(layout).navigate(action)
        }

        private fun onViewCertificateClick(
            adapter: CertificateAdapter,
            binding: CmeCertificatesPagerBinding,
            layout: LinearLayout,
            v: View,
        ) {
            if (adapter.count == 0) return
            val certificate = adapter.getCertificate(binding.viewPager.getCurrentItem())
            val action = com.zentato.android.cme.CertificatePagerDirections.toPrintCertificate(
                certificate.certificateId
            )
            Navigation.findNavController(layout).navigate(action)
            // Set after the action is passed to navigate, on the certificate object held by the adapter;
            // detail pages use this field to decide whether to show the last-viewed row.
            certificate.lastPrintDate = Date()
        }
    }
}
