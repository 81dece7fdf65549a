/*
 * Lists CME certificates from an activity-scoped view model and shows each one's credits, issue
 * date, id and period. The view model's list flows into the adapter through submitList, and each
 * row is filled by the view holder's bind. Tapping a row opens the certificate pager at that row's
 * index. The button opens the accreditation page. Error messages from the view model appear once
 * as snackbars. Injection in onCreate must come before the view model is first read in
 * onCreateView, because the view model needs the injected factory.
 */
package com.zentato.android.cme

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cme.CmeViewModel
import app.cme.FragmentCmeContentBinding
import com.google.android.material.snackbar.Snackbar
import com.zentato.android.R
import com.zentato.android.model.CmeCertificate
import dagger.android.support.AndroidSupportInjection
import java.text.MessageFormat
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

class CertificateListFragment : Fragment() {

    @Inject
    lateinit var mViewModelFactory: ViewModelProvider.Factory

    /**
     * The view model is shared with the other fragments of the same activity, so the pager sees
     * the same list.
     */
    private val viewModel: CmeViewModel by activityViewModels { mViewModelFactory }

    /**
     * Tracking is skipped while this is null.
     */
    var analytics: AnalyticsTracker? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentCmeContentBinding.inflate(inflater, container, false)

        val adapter = CertificateAdapter(object : CertificateAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                analytics?.track("CME Certificate Details Viewed", HashMap())
                // The tapped index is passed so the pager can open on the matching certificate.
                findNavController().navigate(
                    CertificateListDirections.toCertificatePager(position)
                )
            }
        })

        binding.viewModel = viewModel

        viewModel.pendingInquiriesLive.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }

        viewModel.errorMessage.observe(viewLifecycleOwner) {message ->
            if (message != null && activity != null) {
                // Clearing before showing stops the same message from appearing again when the
                // observer is re-attached and receives the latest value.
                viewModel.clearError()
                Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT).show()
            }
        }

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(container?.context)
        binding.accreditationButton.setOnClickListener(::navigateToAccreditation)

        return binding.root
    }

    private fun navigateToAccreditation(view: View) {
        findNavController().navigate(CertificateListDirections.toAccreditationAction())
    }

    class CertificateAdapter(private val mSelector: OnItemClickListener): RecyclerView.Adapter<CertificateViewHolder>() {

        interface OnItemClickListener {
            fun onItemClick(view: View, position: Int)
        }

        private val items: MutableList<CmeCertificate>? = ArrayList()

        private fun onItemClicked(holder: CertificateViewHolder, position: Int, view: View) {
            // A negative position means the holder is no longer bound to a row, so the tap is
            // ignored.
            if (holder.absoluteAdapterPosition >= 0) {
                mSelector.onItemClick(view, position)
            }
        }
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): CertificateViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(R.layout.list_item_cme_certificate, parent, false)
            view.contentDescription = "CertificateEntry"
            return CertificateViewHolder(view)
        }

        override fun onBindViewHolder(holder: CertificateViewHolder, position: Int) {
            // The index passed on tap is the one captured at bind time.
            holder.bind(items!![position])
            holder.itemView.setOnClickListener {
                onItemClicked(holder, position, it)
            }
        }

        /**
         * Returns zero when the list is null.
         */
        override fun getItemCount() = items?.size ?: 0

        /**
         * Replaces every row with the given list, which must not be null.
         */
        fun submitList(list: List<CmeCertificate>?) {
            items!!.clear()
            items.addAll(list!!)
            notifyDataSetChanged()
        }
    }

    class CertificateViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        companion object {
            /**
             * The US locale keeps month names in English whatever the device language. The pattern
             * gives the full month name, a two-digit day and a four-digit year.
             */
            private val dateFormat = SimpleDateFormat("MMMM dd, yyyy", Locale.US)
        }

        private val issueDateView: TextView = itemView.findViewById(R.id.cmeCertIssueDateTextView)
        private val idView: TextView = itemView.findViewById(R.id.cmeCertIdTextView)
        private val periodView: TextView = itemView.findViewById(R.id.cmePeriodTextView)

        fun bind(certificate: CmeCertificate) {
            // Each claimed inquiry counts as half a credit, so 3 claimed inquiries give 1.5
            // credits.
            val creditsIssued = certificate.numClaimedInquiries * 0.5f
            val createDate = certificate.createDate
            // With no create date, the issue-date and id views keep whatever text they already
            // had.
            if (createDate != null) {
                val createDateString = dateFormat.format(createDate)
                issueDateView.text = itemView.resources.getString(
                    R.string.cme_n_credits_issued_date,
                    creditsIssued,
                    createDateString
                )
                issueDateView.contentDescription = "CertificateIssueDateAndCredits"

                // Issue year and month followed by the zero-padded certificate id
                val certId = MessageFormat.format("{0,date,yyyyMM}{1,number,0000000000}", createDate, certificate.certificateId)
                // The year and month take six digits, then the id is padded to at least ten
                // digits. So id 42 ends in 0000000042, making 16 characters in total.
                idView.text = certId
                idView.contentDescription = "CertificateId"
            }
            val startDate = certificate.startDate
            val endDate = certificate.endDate
            // Both ends are needed to show a period. Otherwise the period view is left unchanged.
            if (startDate != null && endDate != null) {
                val startDateString = dateFormat.format(startDate)
                val endDateString = dateFormat.format(endDate)
                periodView.text =
                    itemView.resources.getString(R.string.cme_start_through_end, startDateString, endDateString)
                periodView.contentDescription = "CertificatePeriod"
            }
        }
    }
}
