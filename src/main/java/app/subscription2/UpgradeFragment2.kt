/*
 * Builds the upgrade screen. It injects the billing client and the view model factory, shares
 * UpgradeViewModel with the host activity, and wires the plan radio group, the product list
 * adapter and two view model events into the view binding. Injection in onCreate must come before
 * the view model is first read in onCreateView, because the factory is lateinit. Each resume marks
 * the billing client's connection as ready.
 */
package app.subscription2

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
import app.di.inject
import app.subscription.LifecycleAwareBillingClient
import app.ui.binding.FragmentUpgradeBinding
import com.zentato.android.R
import com.zentato.android.remote.subscriptions.Entitlement
import javax.inject.Inject

class UpgradeFragment2 : Fragment() {
  @Inject
  lateinit var lifecycleAwareBillingClient: LifecycleAwareBillingClient

  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory

  /**
   * The instance is scoped to the activity, so other fragments in it see the same state. The
   * factory lambda runs on first access, after inject().
   */
  private val viewModel by activityViewModels<UpgradeViewModel> { viewModelFactory }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    inject()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val binding = FragmentUpgradeBinding.inflate(layoutInflater)
    binding.lifecycleOwner = viewLifecycleOwner
    binding.setUpgradeViewModel(viewModel)
    // Choosing a radio button only sets the monthly flag in the view model. Any other checked id
    // is ignored.
    binding.planRadioGroup.setOnCheckedChangeListener { group, checkedId ->
      when (checkedId) {
        R.id.rbAnnual -> {
          viewModel.setMonthlyPlan(false)

        }
        R.id.rbMonthly -> {
          viewModel.setMonthlyPlan(true)
        }
      }

    }

    with(binding.planList) {
      this.setHasFixedSize(true)
    }

    // The adapter shows only products that include the patient handout entitlement. A tap launches
    // the billing flow from the host activity.
    binding.setUpgradeItem(
      SubscriptionAdapter3(
        viewModel,
        viewLifecycleOwner,
        viewModel.viewModelScope,
        listOf(Entitlement.VDX_FEATURE_PATIENT_HANDOUT)
      ) { skuDetails ->
        lifecycleAwareBillingClient.launchBillingFlow(
          requireActivity(),
          skuDetails,
          oldSku = ""
        )
      })

    viewModel.emptyState.observe(viewLifecycleOwner) { binding.root.findViewById<View>(R.id.upgrade_empty_text).visibility = if (it) View.VISIBLE else View.GONE }
    // Any emission closes this screen by popping the activity's back stack at once.
    viewModel.eventFlow.observe(viewLifecycleOwner) {
      requireActivity().supportFragmentManager.popBackStackImmediate()
    }

    // This opens the view model's current manage URL in an external viewer.
    viewModel.closeEvent.observe(viewLifecycleOwner) {
      requireActivity().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(viewModel.manageUrl.value)))
    }
    return binding.root
  }

  override fun onResume() {
    super.onResume()
    // This is called on every resume, not just once.
    lifecycleAwareBillingClient.isConnectionReady = true
  }
}
