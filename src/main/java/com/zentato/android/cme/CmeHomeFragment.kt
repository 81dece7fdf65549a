/*
 * Shows a home screen of three tappable rows (potential credits, credits to claim, certificate
 * count) and routes taps to other screens through the navigation graph. The fragment is injected
 * first, then builds the view and a shared view model, and observes the model's summary, error and
 * paywall state. Summary values flow into CmeAdapter.setCounts, which rebinds rows through one of
 * two holder classes. Row taps go back to the fragment through CmeAdapter.Listener, which logs
 * analytics and navigates.
 */
package com.zentato.android.cme

import android.os.Bundle
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.cme.CmeViewModel
import app.cme.FragmentCmeBinding

import com.google.android.material.snackbar.Snackbar
import com.zentato.android.R
import com.zentato.android.remote.Analytics
import com.zentato.android.remote.subscriptions.Entitlement

import analytics.AnalyticsTracker
import dagger.android.support.AndroidSupportInjection

import java.text.NumberFormat
import java.util.Locale

import javax.inject.Inject

class CmeHomeFragment: Fragment() {

    @Inject
    lateinit var mAnalytics: Analytics

    /**
     * Nullable, so each track call below is skipped when nothing was injected.
     */
    @JvmField
    @Inject
    var eventTracker: AnalyticsTracker? = null

    @Inject
    lateinit var mViewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily at first access and scoped to the activity, so it is shared with other
     * fragments there; mViewModelFactory must already be injected when it is first read in
     * onCreateView.
     */
    private val viewModel by activityViewModels<CmeViewModel> { mViewModelFactory }

    private var adapter: CmeAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        AndroidSupportInjection.inject(this)
        // The binding's lifecycle owner is the view lifecycle, so data-bound expressions stop
        // updating when the view is destroyed, even if the fragment lives on.
        val binding = FragmentCmeBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        val navController = findNavController()
        // Building the configuration from the graph makes the graph's start destination top-level,
        // so the toolbar shows no up arrow there.
        val config = AppBarConfiguration(navController.graph)
        binding.toolbar.setupWithNavController(navController, config)


        // Each tap logs to both analytics sinks before navigating; mAnalytics is lateinit and must
        // be injected before any row can be tapped.
        val adapterListener = object : CmeAdapter.Listener {
            override fun onClaimCreditsClicked() {
                mAnalytics.logEvent(Analytics.AnalyticsEvent.CmeClaimCreditsViewedEvent)
                eventTracker?.track("CME Claim Credits Viewed", HashMap<String, Any>())
                findNavController().navigate(
                    CmeHomeDirections.toCompletedInquiries(true, 0)
                )
            }

            override fun onActivityClicked() {
                mAnalytics.logEvent(Analytics.AnalyticsEvent.CmePotentialCreditsViewedEvent)
                eventTracker?.track("CME Activity Viewed", HashMap<String, Any>())
                findNavController().navigate(CmeHomeDirections.toMonthlyPotentialCredits())
            }

            override fun onCertificatesClicked() {
                mAnalytics.logEvent(Analytics.AnalyticsEvent.CmeCertificatesViewedEvent)
                eventTracker?.track("CME Certificate List Viewed", HashMap<String, Any>())
                findNavController().navigate(CmeHomeDirections.toCertificateList())
            }
        }
        adapter = CmeAdapter(adapterListener)

        // SparseIntArray.get returns 0 for a missing key, so a summary without some key shows that
        // row as zero, disabled and inert.
        viewModel.summary.observe(viewLifecycleOwner) { cmeOverview: SparseIntArray ->
            adapter?.setCounts(cmeOverview[0], cmeOverview[1], cmeOverview[2])
        }

        // showMessage ignores null, so clearing the error does not show an empty snackbar.
        viewModel.errorMessage.observe(viewLifecycleOwner) { error ->
            showMessage(binding, error)
        }

        // Every paywall emission refreshes user data, but CME data is only loaded when the paywall
        // is hidden.
        viewModel.paywallVisible.observe(viewLifecycleOwner) { isActive ->
            viewModel.refreshUserData()
            if (!isActive) {
                viewModel.loadCmeData()
            }
        }

        // Loads at once when the paywall is already known to be hidden; a null value (not yet
        // known) waits for the observer above.
        if (viewModel.paywallVisible.value == false) {
            viewModel.loadCmeData()
        }

        eventTracker?.track("CME Home Viewed", HashMap<String, Any>())

        val recyclerView = binding.root.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.adapter = adapter
        // The layout manager takes the container's context, so this view expects to be attached to
        // a parent.
        recyclerView.layoutManager = LinearLayoutManager(container!!.context)

        binding.primaryButton.setOnClickListener {
            navigateToAccreditation(it)
        }

        binding.statusButton.setOnClickListener {
            navigateToUpgrade(it)
        }
        return binding.root
    }

    /**
     * Does nothing if there is no message or the fragment is detached; the error is cleared
     * through the binding's view model before the snackbar is shown on the activity's main_layout.
     */
    private fun showMessage(binding: FragmentCmeBinding, message: String?) {
        if (message != null && activity != null) {
            binding.viewModel?.clearError()
            activity?.let {
                Snackbar.make(
                    it.findViewById(R.id.main_layout),
                    message,
                    Snackbar.LENGTH_SHORT
                ).show()
            }
        }
    }

    private fun navigateToAccreditation(view: View) {
        findNavController().navigate(CmeHomeDirections.toAccreditation())
    }


    private fun navigateToUpgrade(view: View) {
        // The upgrade screen receives a one-element array holding the CME entitlement name.
        findNavController().navigate(CmeHomeDirections.toUpgrade(arrayOf(Entitlement.VDX_FEATURE_CME.toString())))
    }

    /**
     * Holds the three counts itself and always shows rows in the fixed order potential, claim,
     * certificates.
     */
    class CmeAdapter(private val mListener: Listener) : RecyclerView.Adapter<BaseViewHolder>() {

        /**
         * Also controls visibility: getItemCount returns 3 for zero or more and 0 for a negative
         * value.
         */
        private var potentialCredits: Int = 0
        private var claimCredits: Int = 0
        private var certificateCount: Int = 0

        private fun onActivityClick(view: View) {
            mListener.onActivityClicked()
        }

        private fun onClaimCreditsClick(view: View) {
            mListener.onClaimCreditsClicked()
        }

        private fun onCertificatesClick(view: View) {
            mListener.onCertificatesClicked()
        }

        // The rows are only hidden when a negative potential-credit count is set.
        override fun getItemCount(): Int = if (potentialCredits > -1) 3 else 0

        /**
         * Using the position as the view type gives each row its own holder kind, so a recycled
         * holder never moves to a different row.
         */
        override fun getItemViewType(position: Int): Int = position

        /**
         * Type 2 gets an integer CountViewHolder; every other type gets the one-decimal
         * CreditsViewHolder.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val layout = LayoutInflater.from(parent.context).inflate(R.layout.list_item_cme, parent, false)
            return when (viewType) {
                0 -> { layout.contentDescription = "testing1"
                    CreditsViewHolder(layout)}
                1 -> { layout.contentDescription = "testing2"
                    CreditsViewHolder(layout)}
                2 -> { layout.contentDescription = "testing3"
                    CountViewHolder(layout)}
                else -> { layout.contentDescription = "testing4"
                    CreditsViewHolder(layout)}
            }
        }

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) = bindRow(holder, position)

        /**
         * Uses notifyDataSetChanged because all three rows can change, and the item count itself
         * can switch between 0 and 3.
         */
        fun setCounts(potential: Int, claim: Int, certificates: Int) {
            potentialCredits = potential
            claimCredits = claim
            certificateCount = certificates
            notifyDataSetChanged()
        }

        /**
         * The listener is always set, to null when the count is zero, so a recycled holder keeps
         * no old click action; tapping a zero row does nothing.
         */
        fun bindRow(holder: BaseViewHolder, position: Int) {
            when (position) {
                0 -> {
                    holder.bindCounts(potentialCredits, R.string.cme_complete_potential_credits)
                    holder.itemView.setOnClickListener(
                        if (potentialCredits != 0) View.OnClickListener { view -> onActivityClick(view) }
                        else null
                    )
                    holder.itemView.contentDescription = "CompletePotentialCredits"
                    holder.creditsText.contentDescription = "PotentialCreditCount"
                }
                1 -> {
                    holder.bindCounts(claimCredits, R.string.cme_claim_completed_credits)
                    holder.itemView.setOnClickListener(
                        if (claimCredits != 0) View.OnClickListener { view -> onClaimCreditsClick(view) }
                        else null
                    )
                    holder.itemView.contentDescription = "ClaimCompletedCredits"
                    holder.creditsText.contentDescription = "ClaimCreditCount"
                }
                2 -> {
                    holder.bindCounts(certificateCount, R.string.cme_view_certificates)
                    holder.itemView.setOnClickListener(
                        if (certificateCount != 0) View.OnClickListener { view -> onCertificatesClick(view) }
                        else null
                    )
                    holder.itemView.contentDescription = "ViewCertificates"
                    holder.creditsText.contentDescription = "CertificateCount"
                }
            }
        }

        interface Listener {
            fun onClaimCreditsClicked()
            fun onActivityClicked()
            fun onCertificatesClicked()
        }
    }

    /**
     * Both subclasses look up the same two text views, since every row inflates list_item_cme.
     */
    abstract class BaseViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val actionText: TextView = itemView.findViewById(R.id.cmeActionTextView)
        val creditsText: TextView = itemView.findViewById(R.id.cmeCreditsTextView)

        abstract fun bindCounts(count: Int, textRes: Int)
    }

    /**
     * Shows the count times 0.5 with exactly one decimal, for example 3 gives "1.5" and 0 gives
     * "0.0"; both texts are disabled when the count is 0 or less.
     */
    class CreditsViewHolder(itemView: View): BaseViewHolder(itemView) {
        companion object {
            /**
             * Shared by all instances; the fixed US locale always uses a period as the decimal
             * separator.
             */
            private val formatter = NumberFormat.getNumberInstance(Locale.US).apply {
                minimumFractionDigits = 1
                maximumFractionDigits = 1
            }
        }

        override fun bindCounts(count: Int, textRes: Int) {
            actionText.setText(textRes)
            actionText.isEnabled = count > 0
            creditsText.text = formatter.format(count * 0.5f)
            creditsText.isEnabled = count > 0
        }
    }

    /**
     * Shows the raw count as a whole number, for example 4 gives "4", with the same enabled rule
     * as CreditsViewHolder.
     */
    class CountViewHolder(itemView: View): BaseViewHolder(itemView) {
        override fun bindCounts(count: Int, textRes: Int) {
            actionText.setText(textRes)
            actionText.isEnabled = count > 0
            creditsText.text = String.format(Locale.US, "%d", count)
            creditsText.isEnabled = count > 0
        }
    }
}
