/*
 * Runs a subscription purchase screen on Google Play Billing: it asks the view model to load
 * products, queries Play for their SKU details, shows the plans for the chosen monthly or annual
 * term, and starts a billing flow when a plan row is tapped. Play's purchase results go back to
 * the view model through onPurchasesUpdated2. When selectedSkuDetails emits an item, the fragment
 * registers the push token, sends analytics and navigates to a success screen. Every failure path
 * goes through navigateToSubscriptionMessage. The products observer writes skuDetailsResult and
 * updatePlans reads it, so the query must finish before plans are filtered.
 */
package com.zentato.android.subscription

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CountViewModel
import app.databinding.SubscriptionFragmentDirections
import ui.adapter.ClickBinder
import ui.adapter.RegionSelectionListener
import analytics.AnalyticsTracker
import app.subscription.FragmentSubscriptionsBinding
import app.subscription.LifecycleAwareBillingClient
import app.subscription.NewBillingAndSubscriptionViewModel
import app.subscription.NewSubscriptionFragmentArgs
import app.subscription.SubscriptionViewHolder
import dagger.android.support.AndroidSupportInjection
import com.android.billingclient.api.SkuDetailsResult
import app.ui.AppPreferences
import app.ui.LocaleHelper
import com.android.billingclient.api.BillingClient
import com.braze.Braze
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.messaging.FirebaseMessaging
import com.zentato.android.model.Account
import com.zentato.android.remote.Analytics
import com.zentato.android.remote.ZentaToApi
import com.zentato.android.R
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.google.android.gms.tasks.Task

class NewSubscriptionFragment :
    Fragment(R.layout.fragment_subscriptions) {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject lateinit var preferenceService: AppPreferences

    @Inject lateinit var service: ZentaToApi

    @Inject lateinit var analytics: Analytics

    @Inject lateinit var segmentAnalytics: AnalyticsTracker

    @Inject lateinit var lifecycleAwareBillingClient: LifecycleAwareBillingClient

    /**
     * Scoped to the host activity, so the counter written in onResume is shared with other
     * fragments of that activity.
     */
    private val planViewModel: CountViewModel by activityViewModels {
        viewModelFactory
    }

    /**
     * Filled only by the tap handler's account fetch and read later by trackAccount. If no plan
     * has been tapped it is still null, and trackAccount then sends the string "null" for most
     * traits.
     */
    private var account: Account? = null

    private val subscriptionOwner by lazy(LazyThreadSafetyMode.NONE) { this }

    /**
     * The view model store owner is this fragment itself, so this view model lives only as long as
     * the fragment, unlike the activity-scoped planViewModel.
     */
    private val subscriptionViewModel: NewBillingAndSubscriptionViewModel by createViewModelLazy(
        NewBillingAndSubscriptionViewModel::class,
        { subscriptionOwner.viewModelStore },
        factoryProducer = { viewModelFactory })

    private val navArgs: NewSubscriptionFragmentArgs by navArgs()

    private lateinit var binding: FragmentSubscriptionsBinding
    /**
     * Assigned by the availableProducts observer after querySkuDetails returns. updatePlans and
     * onPricingTermChanged require that assignment to have happened, because reading a lateinit
     * before it is set throws.
     */
    private lateinit var skuDetailsResult: SkuDetailsResult

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before onCreateView, where the lazy view model delegates first read
        // viewModelFactory.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSubscriptionsBinding.inflate(
            inflater, container, false).apply {
            setViewModel(subscriptionViewModel)
            lifecycleOwner = viewLifecycleOwner

            // In a nested graph only cancel is shown, and it pops the enclosing host. Standalone,
            // only sign-out is shown, and it finishes the activity. Both clear the stored token.
            if (navArgs.nestedNavFragment) {
                this.signOutButton.visibility = View.GONE
                this.cancelButton.setOnClickListener {
                    onBackClicked(it)
                }
            } else {
                this.cancelButton.visibility = View.GONE
                this.signOutButton.setOnClickListener {
                    onCancelClicked(it)
                }
            }

            // Hook up the selection listener
            ClickBinder.attach(this.subscriptionList)
                .setResolver(SelectSubscriptionFinder)
                .setClickListener(object : RegionSelectionListener {
                    override fun onItemClick(viewHolder: RecyclerView.ViewHolder) {
                        (viewHolder as? SubscriptionViewHolder)?.let {
                            // The coroutine is tied to the fragment lifecycle and fetches the
                            // account again on every tap. It builds the tag, then opens the Play
                            // purchase sheet for the SKU the holder's binding returns. Only a
                            // non-OK launch response shows the snackbar; the purchase outcome
                            // itself arrives later through purchaseEvents.
                            lifecycleScope.launch {
                                try {
                                    account = service.getAccount()
                                    // The ids are joined with no separators: contractId 7, siteId
                                    // 3 and clientId 12 give "co:7si:3cl:12". With no account the
                                    // tag is null.
                                    val tag = if (account != null) "co:${account!!.contractId}si:${account!!.siteId}cl:${account!!.clientId}" else null
                                    val response = lifecycleAwareBillingClient.launchBillingFlow(requireActivity(),
                                        it.binding.skuDetails ?: error("null sku"), tag)

                                    if (response.responseCode != BillingClient.BillingResponseCode.OK) {
                                        Snackbar.make(
                                            it.itemView,
                                            "Failed to connect to Google Play Store, please retry. If error persists, restart app",
                                            Snackbar.LENGTH_LONG
                                        ).show()
                                    }
                                } catch (e: IllegalStateException) {
                                    // This catch covers error("null sku") and requireActivity on a
                                    // detached fragment. Both are only logged; the user sees no
                                    // message.
                                    analytics.recordException(e)
                                }
                            }
                        }
                    }
                })
        }

        subscriptionViewModel.availableProducts.observe(viewLifecycleOwner, Observer { productList ->
            lifecycleScope.launch {
                // An empty product list skips the Play query and shows the no-plans message with
                // STARTUP dismissal.
                if (productList.isEmpty()) {
                    val subMsgData = SubscriptionMessageData(
                        R.string.subscription_error_noplans_title,
                        R.string.subscription_error_noplans_text1,
                        R.string.subscription_error_noplans_text2)

                    navigateToSubscriptionMessage(subMsgData, DismissalNavigation.STARTUP)
                    return@launch
                }
                val skuList = productList.map { it.sku }

                skuDetailsResult = lifecycleAwareBillingClient.querySkuDetails(skuList)
                // Plans are shown only when Play answers OK (code 0) with at least one detail. A
                // null list fails the test because the safe call yields null, which is not equal
                // to true.
                if (skuDetailsResult.billingResult.responseCode == 0 && skuDetailsResult.skuDetailsList?.isNotEmpty() == true) {
                    updatePlans()
                } else {
                    // BILLING_UNAVAILABLE gets its own title and MINIMIZE dismissal. Every other
                    // outcome, including OK with an empty or null list, uses the second title with
                    // STARTUP.
                    if(skuDetailsResult.billingResult.responseCode == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE) {

                        val subMsgData = SubscriptionMessageData(
                            R.string.subscription_error_billing_title,
                            R.string.subscription_error_billing_text1,
                            R.string.subscription_error_billing_text2)

                        navigateToSubscriptionMessage(subMsgData, DismissalNavigation.MINIMIZE)
                    } else {
                        val subMsgData = SubscriptionMessageData(
                            R.string.subscription_error_billing_title2,
                            R.string.subscription_error_billing_text1,
                            R.string.subscription_error_billing_text2)

                        navigateToSubscriptionMessage(subMsgData, DismissalNavigation.STARTUP)
                    }
                }
            }

        })

        // Only a non-null emitted item triggers anything. Its price, period and title, plus
        // whether freeTrialPeriod is non-empty, become success-screen arguments; for example, a
        // freeTrialPeriod of "P7D" gives trial = true. The push token, identify and track calls
        // run before navigating.
        subscriptionViewModel.selectedSkuDetails.observe(viewLifecycleOwner, Observer {
            it?.let {
                val displayedPrice = it.price
                val period = it.subscriptionPeriod
                val sku = it.title
                val trial = it.freeTrialPeriod != ""

                registerPushToken()

                trackAccount(account)

                trackEvent("Pricing Plan Selected", sku, true)

                // The nested case navigates with the grandparent's controller, as
                // navigateToSubscriptionMessage does. If either parent is missing, nothing
                // navigates.
                if (navArgs.nestedNavFragment) {
                    parentFragment?.parentFragment?.let { parent ->
                        parent.findNavController().navigate(
                            SubscriptionFragmentDirections.actionSubscriptionSuccess(
                                displayedPrice,
                                trial,
                                sku,
                                period))
                    }
                } else {
                    findNavController()
                        .navigate(
                            SubscriptionDirections.actionSubscriptionSuccess(
                                displayedPrice,
                                trial,
                                sku,
                                period))
                }
            }
        })

        subscriptionViewModel.errorMessages.observe(
            viewLifecycleOwner,
            Observer {it?.let {
                navigateToSubscriptionMessage(it, DismissalNavigation.STARTUP)
            } })

        // Each purchase update is a pair. When both billing results are OK, or when the first is
        // USER_CANCELED, the pair goes to processPurchase. Anything else, including a null result
        // or a null first element, shows the acknowledgement error with STARTUP dismissal.
        lifecycleAwareBillingClient.purchaseEvents.observe(viewLifecycleOwner, Observer { result ->
            lifecycleScope.launch {
                if (result != null && result.first?.billingResult?.responseCode == BillingClient.BillingResponseCode.OK
                    && result.second.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    subscriptionViewModel.onPurchasesUpdated2(result.first, result.second)
                } else if (result != null && result.first?.billingResult?.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                    Log.i("New SubscriptionFragment", "User canceled subscription purchase")
                    subscriptionViewModel.onPurchasesUpdated2(result.first, result.second)
                } else {
                    val subMsgData = SubscriptionMessageData(
                        R.string.subscription_error_ackservice_title,
                        R.string.subscription_error_ackservice_text1,
                        R.string.subscription_error_ackservice_text2)

                    navigateToSubscriptionMessage(subMsgData, DismissalNavigation.STARTUP)
                }
            }
        })

        // Starts the product load whose result reaches the availableProducts observer registered
        // above.
        subscriptionViewModel.loadAvailableProducts()

        binding.subscriptionTypeGroup.setOnCheckedChangeListener { group, checkedId ->
            onPricingTermChanged(group, checkedId)
        }
        binding.privacyPolicyButton.setOnClickListener(::onPrivacyPolicyClicked)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Every resume writes a fixed value into the shared counter and marks the billing
        // connection as not ready.
        planViewModel.counter.value = 4
        lifecycleAwareBillingClient.isConnectionReady = false
    }

    /**
     * The flag chooses the property key. True stores the label as product_name and false as
     * pricing_term; for example, ("Pricing Term Change", "monthly", false) sends
     * {pricing_term=monthly}.
     */
    private fun trackEvent(event: String, label: String, sku: Boolean) {
        val properties = HashMap<String, String>()
        if (sku) properties["product_name"] = label else properties["pricing_term"] = label

        segmentAnalytics.track(event, properties)
    }

    /**
     * Identifies the user by client id as a string. Nullable fields go through toString, so a null
     * account or field becomes "null". Specialty instead falls back to an empty string. Language
     * comes from the current context, so the fragment must be attached.
     */
    private fun trackAccount(account: Account?) {
        val traits = HashMap<String, String>().apply {
            put("client_id", account?.clientId.toString())
            put("client_type", account?.clientType.toString())
            put("contract_id", account?.contractId.toString())
            put("contract_name", account?.contractName.toString())
            put("contract_type", account?.contractTypeName.toString())
            put("site_id", account?.siteId.toString())
            put("email", account?.email.toString())
            put("specialty", account?.specialty ?: "")
            put("profession", account?.professionName ?: "")
            put("country", account?.country.toString())
            put("profession", account?.professionName.toString())
            put("language", LocaleHelper.getLanguageTag(requireContext()))
            put("analytics_exclude", preferenceService.isExcludedFromAnalytics.toString())
        }
        segmentAnalytics.identify(account?.clientId.toString(), traits)
    }

    /**
     * In nested mode this navigates from the grandparent fragment's controller with
     * SubscriptionFragmentDirections; otherwise it uses this fragment's own controller with
     * SubscriptionDirections. The dismissal value is passed through unchanged as a navigation
     * argument.
     */
    private fun navigateToSubscriptionMessage(
        messageData: SubscriptionMessageData,
        dismissalNavigation: DismissalNavigation
    ) {
        if (navArgs.nestedNavFragment) {
            parentFragment?.parentFragment?.let { parent ->
                parent.findNavController()
                    .navigate(
                        SubscriptionFragmentDirections
                            .actionSubscriptionMessage(
                                messageData,
                                dismissalNavigation)
                    )
            }
        } else {
            findNavController()
                .navigate(
                    SubscriptionDirections
                        .actionSubscriptionMessage(
                            messageData,
                            dismissalNavigation)
                )
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onBackClicked(view: View) {
        // The token is cleared before popping, so leaving the nested flow also drops the stored
        // token.
        preferenceService.accountName = null

        // Dismisses the enclosing nested navigation host (the parent of this fragment's nav host).
        parentFragment?.parentFragment?.let { parentNavHost ->
            parentNavHost.findNavController().popBackStack()
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onCancelClicked(view: View) {
        // Unlike onBackClicked, this ends the whole activity instead of popping one navigation
        // level.
        preferenceService.accountName = null
        requireActivity().finish()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onPricingTermChanged(group: RadioGroup, checkedId: Int) {
        // The plans are re-filtered first. The term event is sent only when the radio button
        // paired with the checked id reports itself checked, so each change sends at most one
        // event.
        updatePlans()
        when(checkedId) {
             R.id.rbAnnual -> {
                 if(binding.radioButtonOne.isChecked) trackEvent("Pricing Term Change", "annual", false)
             }
             R.id.rbMonthly -> {
                 if(binding.radioButtonTwo.isChecked) trackEvent("Pricing Term Change", "monthly", false)
             }
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onPrivacyPolicyClicked(view: View) {
        startActivity(Intent(Intent.ACTION_VIEW,
            Uri.parse("https://www.vendor.example/legal/privacy-policy")))
    }

    private fun updatePlans() {
        // The term toggle maps to an ISO 8601 period: radioButtonTwo checked gives "P1M",
        // otherwise "P1Y".
        val period = (when(binding.radioButtonTwo.isChecked) {
            true -> "P1M"
            false -> "P1Y" }
        )

        val subscriptionList =
            skuDetailsResult.skuDetailsList!!.filter {
                it.subscriptionPeriod == period
            }

        subscriptionViewModel.updateSkuDetails(subscriptionList)

        // The trial text always formats the first SKU of the unfiltered list, whatever term is
        // selected.
        binding.trialPeriodText.text = SubscriptionPriceFormatter.formatTrialPeriod(requireContext(),skuDetailsResult.skuDetailsList!![0])
    }

    private fun registerPushToken() {
        // The token is fetched asynchronously, so the callback may run after the fragment has
        // detached; onPushTokenComplete handles that case.
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { onPushTokenComplete(this, it) }
    }

    private fun onPushTokenComplete(fragment: NewSubscriptionFragment, task: Task<String>) {
        // A failed fetch is logged with its exception and nothing is registered.
        if (!task.isSuccessful) {
            Log.w(TAG, "Exception while registering FCM token with Braze.", task.exception)
            return
        }

        val pushToken = task.result
        // Registration goes through the activity only while the fragment is added; if it is not
        // added, nothing is registered. If that path throws, the token is registered again through
        // the context when one is still available; otherwise the token is dropped.
        try {
            // Register push token with Braze.
            if (fragment.isAdded) {
                Braze.getInstance(fragment.requireActivity()).registeredPushToken = pushToken
            }
        } catch (ex: Exception) {
            fragment.context?.let {
                Braze.getInstance(it).registeredPushToken = pushToken
            }
        }

        Log.d(TAG, "setPushToken")
    }

    companion object {
        private const val TAG = "EnterEmailPasswordFragment"
    }
}
/**
 * Resolver given to ClickBinder: it maps a recycler row to its selectSubscription child view.
 */
object SelectSubscriptionFinder : (View) -> View {
    override fun invoke(it: View): View {
        return it.findViewById(R.id.selectSubscription)
    }
}
