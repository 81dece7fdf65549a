/*
 * Drives the startup screen: on every resume it asks the view model to start sign-in, then reacts
 * to the view model's events by launching the account chooser, finishing the activity or
 * navigating. Chooser results come back through accountChooserLauncher into handleAccountResult,
 * which either starts onboarding or stores a refresh token and resumes background authentication.
 * When the database update reports an account, licensed accounts go straight to accountReadyEvent,
 * while unlicensed ones first have their store purchases queried and handed back to the view
 * model. The ready path registers the push token, identifies the account for analytics and picks
 * the main, welcome or subscription message screen. Every route into onboarding checks billing
 * availability first.
 */
package com.zentato.android

import android.accounts.AccountManager
import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.subscription.LifecycleAwareBillingClient
import com.android.billingclient.api.BillingClient
import com.braze.Braze
import com.google.android.gms.tasks.Task
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.messaging.FirebaseMessaging
import com.zentato.android.model.Account
import com.zentato.android.remote.Analytics
import com.zentato.android.remote.ZentaToApi
import com.zentato.android.subscription.DismissalNavigation
import com.zentato.android.subscription.SubscriptionMessageData
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import data.offline.OfflineDataRepository
import app.ui2.FragmentAppStartBinding as AppStartBinding
import app.ui2.AppStartViewModel
import analytics.AnalyticsTracker
import app.ui.AppPreferences
import app.ui.setDebouncedClickListener
import app.ui.LocaleHelper
import app.ui.NavResultHelper.listenForResult

/**
 * The app start fragment, which shows the sign-in options, or an error view with retry and
 * sign-out buttons, while the app data is loaded.
 */
class AppStartFragment : Fragment() {
    /**
     * All injected fields are set by FragmentInjector.inject in onCreate; reading any of these
     * lateinit fields before then throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var service: ZentaToApi

    @Inject
    lateinit var offlineDataService: OfflineDataRepository

    @Inject
    lateinit var preferences: AppPreferences

    @Inject
    lateinit var accountManager: AccountManager

    @Inject
    lateinit var segmentAnalytics: AnalyticsTracker

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var analytics: Analytics

    /**
     * Used both for the purchase query on unlicensed accounts and for the billing availability
     * check before onboarding.
     */
    @Inject
    lateinit var lifecycleAwareBillingClient: LifecycleAwareBillingClient

    /**
     * The factory lambda runs only on first access of viewModel, which happens in onCreateView
     * after injection has set viewModelFactory.
     */
    private val viewModel: AppStartViewModel by viewModels(factoryProducer = { viewModelFactory })

    /** Result contract for account chooser  */
    private val accountChooserLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        handleAccountResult(result)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateView, which reads viewModel and the injected fields.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = AppStartBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // Binding to the view's lifecycle lets LiveData-backed bindings stop when the view is
        // destroyed, even though the fragment may live on.
        binding.lifecycleOwner = viewLifecycleOwner

        // handle clicking on error retry
        binding.errorLayout.firstButton.setDebouncedClickListener(viewLifecycleOwner.lifecycleScope) {
            loadAppData()
        }

        // handle sign out click
        binding.errorLayout.secondButton.setOnClickListener { v ->
            onSignOutClick(v)
        }

        // sign in screen
        binding.signInLayout.create_account_button.setOnClickListener { v ->
            onShowNavigationClick(v)
        }
        binding.signInLayout.signInButton.setDebouncedClickListener(viewLifecycleOwner.lifecycleScope) {
            Log.d("AppStartFragment", "Sign in option selected")
            // Uses the same call as the sign-in operation result handled below.
            viewModel.startAccountEntry(requireActivity())
        }

        // set up observers
        viewModel.signInEvent.observe(viewLifecycleOwner) {
            loadAppData()
        }
        viewModel.chooseAccountEvent.observe(viewLifecycleOwner) {
            // The launched intent's result returns to handleAccountResult through
            // accountChooserLauncher.
            accountChooserLauncher.launch(it)
        }
        viewModel.activityFinishEvent.observe(viewLifecycleOwner) {
            // Fired by the view model; ends the host activity, not just this fragment.
            requireActivity().finish()
        }
        viewModel.onboardingEvent.observe(viewLifecycleOwner) {
            checkBillingAndNavigate()
        }

        // Results posted back to this destination under the operation key pick the follow-up
        // action; unknown values are ignored, and onboard shares the billing check used by
        // onboardingEvent.
        listenForResult(R.id.app_start_fragment, "operation"){ oper ->
            when (oper) {
                "institutional" -> findNavController().navigate(
                    ActionDirections.institutionalInfoAction()
                )
                "onboard" -> checkBillingAndNavigate()
                "promo-code" -> findNavController().navigate (
                    ActionDirections.productKeyPromoCodeAction())
                "sign-in" -> viewModel.startAccountEntry(requireActivity())
                else -> Unit
            }
        }

        // establish path to main application screen when data is synced or there is no account
        viewModel.databaseUpdatedEvent.observe(viewLifecycleOwner) { account ->
            if(account?.hasLicensedModules() == true) {
                // A licensed account skips the purchase query and is passed straight to
                // accountReadyEvent, whose observer below does the navigation.
                Log.d("AppStartFragment", "fire appStartCompleteEvent")
                viewModel.accountReadyEvent.value = account
            } else if(account != null && account.hasLicensedModules() == false) {
                // An account without licensed modules has its store purchases queried, and
                // onPurchasesResult decides what follows; a null account matches neither branch
                // and nothing happens.
                Log.d("AppStartFragment", "databaseUpdateCompleteEvent, no license found")
                analytics.logEvent(Analytics.AnalyticsEvent.AuthenticationStatusEvent("before"))
                // Runs in the fragment's lifecycleScope, so it is cancelled when the fragment is
                // destroyed rather than when only its view is.
                lifecycleScope.launch {
                    val purchaseResult = lifecycleAwareBillingClient.queryPurchasesInternal()
                    viewModel.onPurchasesResult(purchaseResult, account)
                }
            }
        }

        // Licensed accounts go to main or welcome, non-individual accounts without a license get
        // the institutional message, and every other case, null included, waits on
        // subscriptionWarning.
        viewModel.accountReadyEvent.observe(viewLifecycleOwner) { account ->
            Log.d("AppStartFragment", "appStartCompleteEvent fired")
            if (account != null && account.hasLicensedModules()) {
                // Push registration and analytics identify happen only for licensed accounts,
                // before navigation.
                registerPushToken()
                identifyAccount(account)
                Log.d("AppStartFragment", "user licensed, navigating to main screen")
                // isWelcomeSeen chooses between the main screen and the first-run welcome pages.
                if (preferences.isWelcomeSeen) {
                    findNavController().navigate(ActionDirections.mainAction())
                } else {
                    // Passed as the ordered list of layouts for the welcome destination.
                    val welcomeScreenLayouts = intArrayOf(
                        R.layout.welcome_region_pref,
                        R.layout.welcome_1,
                        R.layout.welcome_2,
                        R.layout.welcome_3,
                        R.layout.welcome_4
                    )
                    findNavController().navigate(ActionDirections.welcomeAction(welcomeScreenLayouts))
                }
                // add handling for institutional users
            } else if (account != null && !account.isIndividualUser){
                // Dismissed with MINIMIZE, unlike the individual-user messages, which use STARTUP.
                findNavController().navigate(
                    ActionDirections.subscriptionMessageAction(
                        SubscriptionMessageData(
                            R.string.subscription_error_institutional_title,
                            R.string.subscription_error_institutional_text1,
                            R.string.subscription_error_institutional_text2),
                        DismissalNavigation.MINIMIZE))
            } else {
                // Reached for a null account or an individual user without licensed modules.
                Log.d("AppStartFragment", "no license for user")
                analytics.logEvent(Analytics.AnalyticsEvent.AuthenticationStatusEvent("after"))
                // A true warning shows the service error message; false clears the stored refresh
                // token first and then shows the subscription message.
                viewModel.subscriptionWarning.removeObservers(viewLifecycleOwner)
                viewModel.subscriptionWarning.observe(viewLifecycleOwner) { showVDXServiceErr ->
                    if (showVDXServiceErr!!) {
                        findNavController().navigate(
                            ActionDirections.subscriptionMessageAction(
                                SubscriptionMessageData(
                                    R.string.subscription_error_vdxservice_title,
                                    R.string.subscription_error_vdxservice_text1,
                                    R.string.subscription_error_vdxservice_text2),
                                DismissalNavigation.STARTUP)
                        )
                    } else {
                        // invalidate the refresh token
                        preferences.setAccountName(null)
                        findNavController().navigate(
                            ActionDirections.subscriptionMessageAction(
                                SubscriptionMessageData(
                                    R.string.subscription_error_subscription_title,
                                    R.string.subscription_error_subscription_text1,
                                    R.string.subscription_error_subscription_text2),
                                DismissalNavigation.STARTUP
                            )
                        )
                    }
                }
            }
        }

        // The status arrives as a string resource id and is resolved here with the fragment's
        // resources, then republished as text for the binding.
        viewModel.statusResId.observe(viewLifecycleOwner) { statusId ->
            viewModel.statusMessage.postValue(getString(statusId!!))
        }

        // A null error falls back to a generic authentication message.
        viewModel.errorEvent.observe(viewLifecycleOwner) { error ->
            Snackbar.make(requireView(), error ?: "authentication error", Snackbar.LENGTH_LONG).show()
        }

        viewModel.formVisibility.observe(viewLifecycleOwner) { formVisibility ->
            if (formVisibility == View.VISIBLE) {
                // Tracked each time the sign-in form becomes VISIBLE, so it can be recorded more
                // than once.
                segmentAnalytics.trackScreen("Onboarding Screen")
            }
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Loading on every resume means returning from the chooser, a pushed screen or the
        // background restarts sign-in.
        loadAppData()
    }

    private fun checkBillingAndNavigate() {
        lifecycleScope.launch {
            // verifyBillingClient may return null; a null result, like any code other than
            // BILLING_UNAVAILABLE, goes to onboarding, and only an explicit BILLING_UNAVAILABLE
            // shows the needs-billing message.
            when (lifecycleAwareBillingClient.verifyBillingClient()?.responseCode) {
                BillingClient.BillingResponseCode.BILLING_UNAVAILABLE ->  //3
                    findNavController().navigate(
                        ActionDirections.subscriptionMessageAction(
                            SubscriptionMessageData(
                                R.string.subscription_error_billing_title,
                                R.string.subscription_error_needbilling_text1,
                                R.string.subscription_error_needbilling_text2),
                            DismissalNavigation.MINIMIZE))
                else ->
                    findNavController().navigate(ActionDirections.onboardAction())
            }
        }
    }

    /**
     * Process callback from activity so we can handle special cases of new account results.
     * @param result Result code and extras from activity.
     * */
    private fun handleAccountResult(result: ActivityResult){
        // Any result other than RESULT_OK, including the user backing out of the chooser, finishes
        // the host activity.
        if (result.resultCode == Activity.RESULT_OK) {
            // check if result contains an account
            val newAccountAuth = result.data?.getStringExtra(AccountManager.KEY_ACCOUNT_NAME)
            // special case to handle onboarding request
            if (newAccountAuth == "zentato.operation.onboard") {
                // The account name extra doubles as a marker: this exact value means the chooser's
                // add-account flow asked for onboarding; any other value is stored as the refresh
                // token, and with no value the current token is kept, before authentication
                // resumes in the background.
                Log.d("AppStartFragment",
                    "Onboarding requested through account chooser Add Account, " +
                            "navigate to onboarding screens")
                checkBillingAndNavigate()
            } else {
                // set the refresh token to the new account
                newAccountAuth?.let { preferences.setAccountName(it) }

                // return to login process
                viewModel.authenticateInBackground(requireActivity())
            }
        } else {
            // account selection canceled, finish the activity
            Log.d("AppStartFragment", "account selection canceled, finishing")
            // If the fragment is already detached, activity is null and nothing is finished.
            activity?.finish()
        }
    }

    /**
     * Notify analytics of the newly logged in client.
     * @param account The logged in account.
     * */
    private fun identifyAccount(account: Account) {
        // Builds the identify traits; every value is a string except analytics_exclude, which is a
        // Boolean.
        val properties = HashMap<String, Any>()
        // The fallback 0 applies only when the string form is empty; a null id stringifies as
        // null, not 0.
        properties["client_id"] = account.clientId.toString().ifEmpty { "0" }
        properties["client_type"] = account.clientType.toString()
        properties["contract_id"] = account.contractId.toString().ifEmpty { "0" }
        properties["contract_name"] = account.contractName.toString()
        properties["contract_type"] = account.contractTypeName.toString()

        // always report the account email if defined
        val reportEmail = if (!account.email.isNullOrEmpty()){
            // Email wins when non-empty; otherwise a non-empty user name is sent under the email
            // key, and if both are empty the key is omitted.
            account.email
        } else {
            // fall back to the account user name
            account.userName.takeIf { !it.isNullOrEmpty() }
        }
        reportEmail?.let{
            properties["email"] = it
        }

        properties["site_id"] = account.siteId.toString()
        // Missing profession, specialty or language are sent as empty strings rather than left
        // out.
        properties["profession"] = account.professionName ?: ""
        properties["specialty"] = account.specialty ?: ""
        properties["language"] = LocaleHelper.getLanguageTag(requireContext()).let{ lang ->
            if(lang.isNullOrEmpty()) {""} else {lang}
        }
        // Tied to the first-launch preference, so the same account can be reported with a
        // different flag on later launches.
        properties["analytics_exclude"] = preferences.isExcludedFromAnalytics

        // The client id string used in the traits is also the user id passed to identify.
        segmentAnalytics.identify(account.clientId.toString(), properties)
    }

    /**
     * Handle the sign out button click.
     * @param view The triggering view - unused but passed in by Android
     */
    private fun onSignOutClick(view: View?) {
        // clear account preference
        service.clearAccount()
        preferences.setAccountName(null)
        // make sure app is deactivated
        lifecycleScope.launch(Dispatchers.IO) { offlineDataService.activate(null, null) }
        // return to startup area again to get sign-in view
        loadAppData()
    }

    /**
     * Handle the Manual navigation click.
     * @param view The triggering view - unused but passed in by Android
     */
    private fun onShowNavigationClick(view: View?) {
        // only show the dialog if on app start screen (avoid multiple nav clicks)
        val currentDest = findNavController().currentDestination
        // Skips the dialog when the click arrives after navigation has already left this
        // destination, so repeated taps open it once.
        if (currentDest?.id == R.id.app_start_fragment) {
            findNavController().navigate(ActionDirections.showNavigationDialogAction())
        }
    }

    /**
     * Register with Firebase messaging; pair this with user to receive and track Push Notifications
     * from Braze Engagement
     */
    private fun registerPushToken() {
        val task = FirebaseMessaging.getInstance().token
        // The token arrives asynchronously, so the listener may run after the fragment has been
        // detached.
        task.addOnCompleteListener { onPushTokenComplete(it) }
    }

    /** Handle the Firebase token lookup for FCM; register the token with Braze for push. */
    private fun onPushTokenComplete(task: Task<String>) {
        // Failures are only logged; there is no retry here.
        if (!task.isSuccessful) {
            Log.w("AppStartFragment", "Exception while registering FCM token with Braze.", task.exception)
            return
        }
        val token = task.result

        try {
            // When not added, the token is dropped; if requireActivity still throws, the catch
            // retries with context, and when that is null the token is dropped too.
            if (isAdded) {
                val brazeInstance = Braze.getInstance(requireActivity())
                brazeInstance.registeredPushToken = token
            }
        } catch (e: Exception) {
            // fall back to the plain context if the activity is unavailable
            context?.let {
                Braze.getInstance(it).registeredPushToken = token
            }
        }
        // Logged whether or not the token was actually registered.
        Log.d("AppStartFragment", "setPushToken")
    }

    /**
     * Trigger a load of the app data.
     */
    private fun loadAppData() {
        // Single entry point shared by retry, resume, reload events and sign-out.
        viewModel.startSignIn(requireActivity())
    }

    companion object
}
