/*
 * Lets the user pick a monthly or annual plan and start a purchase through the billing client. The
 * view model is scoped to the activity, so other fragments in the same activity share its plan
 * choice and events. Plan rows come from SubscriptionAdapter3, which gets the view model, its
 * scope and the required entitlements from the navigation arguments. Choosing a SKU calls
 * launchBillingFlow. The view model's events either navigate away or open the manage URL.
 */
package com.zentato.android.subscription.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import app.subscription.LifecycleAwareBillingClient
import com.zentato.android.R
import com.zentato.android.remote.subscriptions.Entitlement
import app.ui.binding.FragmentUpgradeBinding
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import app.subscription2.SubscriptionAdapter3
import subscription.UpgradeFragmentArgs
import app.subscription2.UpgradeViewModel

class UpgradeFragment : Fragment() {
    /**
     * Built lazily with the injected factory, so FragmentInjector.inject in onCreate must run
     * first.
     */
    private val viewModel by activityViewModels<UpgradeViewModel> { viewModelFactory }
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var lifecycleAwareBillingClient: LifecycleAwareBillingClient
    private val navArgs: UpgradeFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentUpgradeBinding.inflate(layoutInflater)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setUpgradeViewModel(viewModel)
        binding.planRadioGroup.setOnCheckedChangeListener { _ , checkedId -> onPlanChecked(checkedId) }
        binding.planList.setHasFixedSize(true)
        // Turns each entitlement name from the navigation arguments into an Entitlement through
        // valueOf. An empty array, which CurrentSubscriptionFragment passes, gives an empty list.
        val requiredEntitlements = navArgs.requiredEntitlements.map(Entitlement::valueOf)
        // The trailing lambda runs when a plan's SKU is chosen. It starts the billing flow on the
        // hosting activity with that skuDetails.
        binding.setUpgradeItem(SubscriptionAdapter3(viewModel, viewLifecycleOwner,
            viewModel.viewModelScope, requiredEntitlements
        ) { skuDetails -> lifecycleAwareBillingClient.launchBillingFlow(requireActivity(), skuDetails, "") })

        binding.toolbar.setupWithNavController(findNavController())
        viewModel.emptyState.observe(viewLifecycleOwner) { binding.root.findViewById<View>(R.id.upgrade_empty_text).visibility = if (it) View.VISIBLE else View.GONE }
        viewModel.eventFlow.observe(viewLifecycleOwner) {
            findNavController().popBackStack()
        }
        viewModel.closeEvent.observe(viewLifecycleOwner) {
            // Reads manageUrl's current value when the event fires, not a value captured when the
            // view was built.
            requireActivity().startActivity(Intent(Intent.ACTION_VIEW,
                Uri.parse(viewModel.manageUrl.value)))
        }
        return binding.root
    }

    /**
     * Maps the checked radio button to the plan flag. For example, rbMonthly gives
     * setMonthlyPlan(true) and rbAnnual gives false. Any other id is ignored.
     */
    private fun onPlanChecked(checkedId: Int) = when (checkedId) {
        R.id.rbAnnual -> viewModel.setMonthlyPlan(false)
        R.id.rbMonthly -> viewModel.setMonthlyPlan(true)
        else -> Unit
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from the billing flow, so the client is flagged
        // ready again each time the fragment comes back to the foreground.
        lifecycleAwareBillingClient.isConnectionReady = true
    }
}
