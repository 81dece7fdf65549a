/*
 * Shows a list of completed CME inquiries: either the claimable set or the inquiries for one
 * certificate, chosen by navigation arguments. onCreate injects dependencies and reads those
 * arguments. onCreateView builds the adapter and click handling, then starts observing the view
 * model shared with the host activity. Each emitted resource goes through render, which fills the
 * list, updates the credit text and decides what the claim button does. Tapping an inquiry row
 * opens a pager at that position, while tapping a plain row, like refresh(), opens the profile
 * screen.
 */
package com.zentato.android.cme

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.zentato.android.R
import com.zentato.android.model.ContactField
import com.zentato.android.model.InquiryHolder
import com.zentato.android.model.Resource
import com.zentato.android.remote.ZentaToApi
import app.cme.CmeViewModel
import app.cme.CompletedInquiriesListFragmentArgs
import app.cme.mapInquiryList
import app.cme.InquiryViewHolder
import app.cme.PlainViewHolder
import app.cme.ProfileAdapter
import app.cme.Refreshable
import app.ui.binding.CompletedInquiriesListBinding
import ui.adapter.ClickBinder
import ui.adapter.RegionSelectionListener
import dagger.android.support.AndroidSupportInjection
import analytics.AnalyticsTracker
import java.text.MessageFormat
import java.util.concurrent.Executor
import javax.inject.Inject

class CompletedInquiriesListFragment
  : Fragment(), Refreshable {
  private var creditsText: TextView? = null
  private var claimButton: Button? = null
  // Scoped to the host activity, so sibling fragments share this instance. The injected factory is
  // read lazily on first access, which is why injection must happen in onCreate before the view is
  // built.
  private val viewModel: CmeViewModel by activityViewModels { mViewModelFactory }

  @Inject @JvmField var analytics: AnalyticsTracker? = null
  @Inject @JvmField var executor: Executor? = null
  @Inject lateinit var mViewModelFactory: ViewModelProvider.Factory
  @Inject lateinit var remoteSource: ZentaToApi

  private var claimable = false
  private var inquiryType = 0
  private var adapter: ProfileAdapter? = null
    private val args: CompletedInquiriesListFragmentArgs by navArgs()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    AndroidSupportInjection.inject(this)
    // claimable picks which stream is observed and whether the bottom bar shows; inquiryType
    // selects the certificate and is forwarded to the pager.
    claimable = args.claimInquiries
    inquiryType = args.certId
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val binding = CompletedInquiriesListBinding.inflate(inflater, container, false)
    adapter = ProfileAdapter(executor!!)
    binding.recyclerView.adapter = adapter
    // The resolver treats a click on a row as a click on its edit_info child when the row has one,
    // otherwise on the row itself.
    ClickBinder.attach(binding.recyclerView)
      .setResolver { v: View ->
        v.findViewById<View>(R.id.edit_info) ?: v
      }
      .setClickListener(object: RegionSelectionListener {
        override fun onItemClick(viewHolder: RecyclerView.ViewHolder) {
          if (viewHolder != null) {
            if (viewHolder is InquiryViewHolder) {
              // Passing the same claimable flag and certificate id lets the pager rebuild the same
              // list and open it at the tapped position.
              findNavController().navigate(CompletedInquiriesDirections
                .toCompletedInquiriesPager(
                  viewHolder.position, claimable, inquiryType))
            } else if (viewHolder is PlainViewHolder) {
              this@CompletedInquiriesListFragment.refresh()
            }
          }
        }
      })
    creditsText = binding.claimCreditsText
    claimButton = binding.claimButton
    observeInquiries()
    binding.bottomBar.visibility = if (!claimable) View.GONE else View.VISIBLE
    return binding.root
  }

  private fun observeInquiries() {
    if (claimable) {
      // Observers are bound to viewLifecycleOwner, so they stop with the view. The certificate
      // branch maps its result into the same InquiryHolder shape so one render handles both.
      viewModel.loadUnclaimedInquiries().observe(viewLifecycleOwner, { resource ->
        render(resource)
      })
    } else {
      viewModel.getCertDetails(inquiryType).observe(viewLifecycleOwner, { inquiryResource ->
        render(inquiryResource.mapInquiryList())
      })
    }
  }

  private fun render(resource: Resource<InquiryHolder>) {
    // Null data is treated as empty lists.
    val inquiries = if (resource.data != null) resource.data!!.inquiries else emptyList()
    val certificateFields: List<ContactField> =
      if (resource.data != null) resource.data!!.certificateContactFields else emptyList()
    // Once loading has finished with no inquiries, the screen closes itself, even if only contact
    // fields remain.
    if (!resource.isLoading && inquiries.isEmpty()) {
      findNavController().navigateUp()
    } else {
      // Contact fields are listed first, followed by the inquiries.
      adapter!!.submitList(certificateFields + inquiries)
      updateCreditsText(inquiries)
    }
    // Contact fields without a current value must be filled in before credits can be claimed
    val missingFields = ArrayList<String>()
    for (field in certificateFields) {
      var s: String? = field.fieldDisplayName
      // A field counts as missing only when it has no current value and its display name is
      // non-null.
      if (field.currentValue != null) {
        s = null
      }
      if (s != null) {
        missingFields.add(s)
      }
    }
    // The listener is replaced on every emission, so it captures the latest inquiries and missing
    // fields.
    if (missingFields.isEmpty()) {
      claimButton!!.setOnClickListener { view: View? ->
        viewModel.claimInquiries()
        val map: MutableMap<String, Any> = HashMap()
        // For example, 3 inquiries are tracked as 1.5 credits.
        map["number_of_credits"] = 0.5f * inquiries.size
        analytics?.track("CME Credits Claimed", map)
      }
    } else {
      claimButton!!.setOnClickListener { view: View? ->
        MissingFieldsDialogFragment.newInstance(missingFields)
          .show(childFragmentManager, null)
      }
    }
    val activity = activity
    // An error shows a short snackbar on the activity's main_layout, even when data was also
    // delivered.
    if (resource.error != null && activity != null) {
      val view = activity.findViewById<View>(R.id.main_layout)
      val message = resource.error!!.message
      Snackbar.make(view, message!!, Snackbar.LENGTH_SHORT).show()
    }
  }

  // Each completed inquiry counts as half a credit
  private fun updateCreditsText(inquiries: List<*>) {
    // MessageFormat puts the credit count into the string's placeholder; 5 inquiries give 2.5.
    creditsText!!.text = MessageFormat.format(
      resources.getString(R.string.cme_n_credits),
      0.5f * inquiries.size)
  }

  // Navigates to the profile screen instead of reloading this list.
  override fun refresh() {
    findNavController().navigate(
      CompletedInquiriesDirections.toProfile())
  }
}
