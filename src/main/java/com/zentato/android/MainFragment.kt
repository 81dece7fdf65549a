/*
 * Shows the home screen, wires its feature buttons to navigation and analytics, and routes
 * incoming deep links to the matching screen. Dependencies are injected in onCreateView before any
 * field is read, and the home and elrono view models are shared with the activity. A pending link
 * is re-examined by handleDeepLink whenever a value it depends on arrives: the derm flag, the
 * query, the account state or a resolved redirect. Branches are tried in a fixed order, and the
 * first match returns. A handled link resets the activity's intent to an empty Intent.
 */
package com.zentato.android

import analytics.AnalyticsTracker
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import app.inference.CameraAvailability
import com.zentato.android.articles.ArticlesFragmentDirections
import com.zentato.android.model.Account
import com.zentato.android.model.Age
import com.zentato.android.model.DiagnosisRequestParams
import com.zentato.android.model.Finding
import com.zentato.android.model.FindingTerm
import com.zentato.android.model.Sex
import com.zentato.android.model.ElronoRequestParams
import com.zentato.android.remote.Analytics
import com.zentato.android.remote.Event
import com.zentato.android.remote.ZentaToApi
import databinding.MainBinding
import app.ui2.MainViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import navigator.MainNavigator
import data.offline.OfflineDataRepository
import tasks.AddFindingTask
import app.ui.AppPreferences
import app.ui.TaskDispatcher
import app.elrono.ElronoViewModel

class MainFragment : Fragment() {
    lateinit var binding: MainBinding
    @Inject
    lateinit var taskDispatcher: TaskDispatcher
    @Inject
    lateinit var mService: ZentaToApi
    @Inject
    lateinit var cameraAvailability: CameraAvailability
    @Inject
    lateinit var offlineDataRepository: OfflineDataRepository
    @Inject
    lateinit var preferenceService: AppPreferences
    @Inject
    lateinit var segmentAnalytics: AnalyticsTracker
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var remoteClient: Analytics

    /**
     * Scoped to the activity, so the same instance is seen by other fragments of that activity and
     * outlives this fragment's views.
     */
    private val homeViewModel: MainViewModel by activityViewModels { viewModelFactory }
    /**
     * Stays empty until the query observer supplies a non-empty value, and the referral branch of
     * handleDeepLink does nothing while it is empty.
     */
    private var referralCode = ""
    private val elronoViewModel: ElronoViewModel by activityViewModels { viewModelFactory }

    /**
     * Read afresh from the account resource on every access, so it is null until that resource
     * holds data.
     */
    private val account: Account?
        get() = mService.accountResource.value?.data

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Must run first, because every @Inject field below is lateinit and reading one before
        // injection throws.
        AndroidSupportInjection.inject(this)
        mService.accountResource?.removeObservers(
                this
        )

        binding = MainBinding.inflate(
                inflater,
                container,
                false
        )

        // Sent on every view creation, including when returning from the back stack.
        segmentAnalytics.trackEvent("Home Viewed")

        binding.homeBanner.visibility = View.GONE

        // Display EULA Dialog
        if (account?.attributeMap?.get("forceEULA")?.toString().toBoolean() && !preferenceService.isEulaAccepted) {
            val newFragment = PreferenceDialogFragment.newInstance()
            newFragment.show(childFragmentManager, newFragment.javaClass.simpleName)
        }

        // Carries the result of resolveRedirect, so a click-tracking link is handled a second time
        // in its resolved form.
        homeViewModel.redirectUrl.observe(viewLifecycleOwner) {
            handleDeepLink(binding.root, it)
        }

        return binding.root
    }

    override fun onResume() {
        (activity as? MainActivity)?.showBottomNav()
        super.onResume()

        // The two putString fields are attached before AddFindingTask sends the event through
        // mService.
        val event = Event(130)
        event.putString("viewId", "100")
        event.putString("newView", "100")
        AddFindingTask(mService).execute(event)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        homeViewModel.hasDermExpert.observe(viewLifecycleOwner) { hasDermExpert ->
            binding.homeButtons.dermExpertButton.visibility = if (hasDermExpert && cameraAvailability.isCameraAvailable()) View.VISIBLE else View.GONE
            // Retried here because the derm branch of handleDeepLink returns without acting while
            // hasDermExpert is not yet true.
            handleDeepLink(view, null)
        }
        homeViewModel.query.observe(viewLifecycleOwner) { query ->
            if (!query.isNullOrEmpty()) {
                // Stored before the retry so the referral branch finds a non-empty code.
                referralCode = query
                handleDeepLink(view, null)
            }
        }

        homeViewModel.accountActive.observe(viewLifecycleOwner) { active ->
            if(active) {
                // Article links need a non-null account, so a pending link is retried once the
                // account becomes active.
                handleDeepLink(view, null)
            }
        }

        // Add useful content description text
        with (binding.homeButtons) {
            searchDiagnosisButton.contentDescription = "diagnosisSearchFeature"
            buildDifferentialButton.contentDescription = "ChiefComplaintSearchFeature"
            dermExpertButton.contentDescription = "dermExpertFeature"
            searchHistoryButton.contentDescription = "searchHistoryFeature"
            savedItemsButton.contentDescription = "savedItemsFeature"
        }

        binding.homeButtons.dermExpertButton.setOnClickListener {
            if (activity is MainNavigator) {
                (activity as MainNavigator?)!!.navigateTo(MainNavigator.NavigationTarget.DERM_EXPERT)
                segmentAnalytics.trackEvent("DE Launch Button Selected", null)
            }
        }
        binding.homeButtons.searchDiagnosisButton.setOnClickListener {
            findNavController().navigate(MainFragmentDirections.toNewSearchFragmentAction())
            segmentAnalytics.trackEvent("Dx Lookup Selected")
            (activity as? MainActivity)?.hideBottomNav()
        }
        binding.homeButtons.searchHistoryButton.setOnClickListener {
            findNavController().navigate(MainFragmentDirections.toRecentlyViewedPageAction())
            segmentAnalytics.trackEvent("Recent Activity Selected")
            (activity as? MainActivity)?.hideBottomNav()
        }
        binding.homeButtons.buildDifferentialButton.setOnClickListener {
            findNavController().navigate(MainFragmentDirections.toSearchChiefComplaintAction())
            segmentAnalytics.trackEvent("Build DDx Selected")
            (activity as? MainActivity)?.hideBottomNav()
        }

        binding.homeButtons.savedItemsButton.setOnClickListener {
            findNavController().navigate(MainFragmentDirections.toSavedItemsAction())
            segmentAnalytics.trackEvent("Saved Items Selected")
            (activity as? MainActivity)?.hideBottomNav()
        }

        binding.homeButtons.cmeButton.setOnClickListener {
            findNavController().navigate(MainFragmentDirections.toCmeAction())
            segmentAnalytics.trackEvent("CME Selected")
            (activity as? MainActivity)?.hideBottomNav()
        }

        if (activity is MainActivity) {
            if (!TextUtils.isEmpty((activity as MainActivity?)!!.intentDataString)) {
                val intentData = (activity as MainActivity?)!!.intentDataString!!
                // Only article and differential links are tried directly at view creation; derm
                // and referral links wait for their observers to supply the state they need.
                if (intentData.contains("vdx://articles/") || intentData.contains("medref.example/articles/") || intentData.contains("medref.example/medref/differential/") || intentData.contains("medref.example/medref/customDDx.do")) {
                    handleDeepLink(view, null)
                }
            }
        }
    }

    private fun handleDeepLink(view: View, deepLink: String?) {
        if (activity is MainActivity) {
            // With no explicit link, the activity's stored intent data is used; if that is empty
            // there is nothing to handle.
            if (deepLink == null) {
                if (TextUtils.isEmpty((requireActivity() as MainActivity).intentDataString)) {
                    return
                }
            }

            val deeplink: String = deepLink ?: (requireActivity() as MainActivity).intentDataString

            // Resolution is asynchronous and this does not return, so the raw link still falls
            // through the checks below, and the resolved URL comes back later through redirectUrl.
            if (deeplink.contains("https://clicks.medref.example")) {
                homeViewModel.resolveRedirect(deeplink)
            }

            if (deeplink.startsWith("vdx://navigate/dermexpert", true)) {
                val cameraAvailable = cameraAvailability.isCameraAvailable()
                // If any condition fails, the intent is left in place so a later retry can still
                // act on it.
                if (homeViewModel.hasDermExpert.value == true && cameraAvailable && (activity is MainNavigator)) {
                    view.findNavController().navigate(HomeNavDirections.navigateToDermExpertAction())
                    requireActivity().intent = Intent()
                }
                return
            }

            if (deeplink.contains("vdx://navigate/referral-program") || deeplink.contains("medref.example/medref/refer")) {
                // Without a referral code nothing happens yet, and the query observer calls again
                // once a code exists.
                if(activity is MainNavigator && !TextUtils.isEmpty(referralCode)) {
                    (activity as MainActivity?)?.selectBottomNavItem(R.id.account_nav_graph)
                    view.findNavController().navigate(NavGraphDirections.toReferral(referralCode))
                    requireActivity().intent = Intent()
                }
                return
            }

            if (deeplink.contains("vdx://articles/") || deeplink.contains("medref.example/articles/")) {
                if (account != null && activity is MainNavigator) {
                    (activity as MainActivity?)!!.selectBottomNavItem(R.id.articles_launch_button)

                    // All digits before any query or fragment are joined, so an article link ending
                    // in 987 gives id 987; a link with no digits skips navigation but is still consumed.
                    val id = deeplink.substringBefore('?').substringBefore('#').filter { it.isDigit() }.toIntOrNull()
                    if(id != null) {
                        view.findNavController().navigate(ArticlesFragmentDirections.actionArticleFragment(id))
                    }
                    requireActivity().intent = Intent()
                }
                return
            }

            if (deeplink.contains("vdx://navigate/user-profile") || deeplink.contains("medref.example/medref/app/profile")) {
                if (activity is MainNavigator) {
                    (activity as MainActivity?)!!.selectBottomNavItem(R.id.account_nav_graph)
                    view.findNavController().navigate(NavGraphDirections.toUpdateAccount())
                    requireActivity().intent = Intent()
                }
                return
            }

            if (deeplink.contains("vdx://dx/")) {
                if (activity is MainNavigator) {
                    // Links of this form carry no module, so a fixed module id is paired with the
                    // diagnosis id taken from the link's digits before any query or fragment, for
                    // example a link ending in dx/4521 gives 4521.
                    val moduleId = FindingTerm.MODULE_ACCUDX_MASTER
                    val diagnosisId = deeplink.substringBefore('?').substringBefore('#').replace("[^0-9]".toRegex(), "").toIntOrNull()

                    if (diagnosisId != null) {
                        (activity as MainActivity).openDiagnosisPreview(
                            DiagnosisRequestParams(diagnosisId = diagnosisId, moduleId = moduleId)
                        )
                    }

                    requireActivity().intent = Intent()
                }

                return
            }

            if (deeplink.contains("vdx://module/")) {
                // Splitting on "/dx/" separates the module part from the diagnosis part, so
                // module/5/dx/7 gives parts [5, 7], module 5 and diagnosis 7; a missing part
                // leaves a null and no preview opens.
                val articleURLParts = deeplink.substringBefore('?').substringBefore('#').split("/dx/").map { it.replace("[^0-9]".toRegex(), "").toIntOrNull() }
                val moduleId = articleURLParts.getOrNull(0)
                val diagnosisId = articleURLParts.getOrNull(1)

                if (moduleId != null && diagnosisId != null) {
                    (activity as MainActivity).openDiagnosisPreview(
                        DiagnosisRequestParams(diagnosisId = diagnosisId, moduleId = moduleId)
                    )
                }

                // Unlike the earlier branches, this one does not check for MainNavigator before
                // casting to MainActivity.
                requireActivity().intent = Intent()
                return
            }

            // Handle Weblinks
            if (deeplink.contains("medref.example/medref/diagnosis") || deeplink.contains("medref.example/medref/dxDetails.do")) {
                val uri = Uri.parse(deeplink)
                // Missing or non-numeric ids fall back to 0 when converted below, so a preview is
                // always opened for these web links.
                val moduleId = queryParameter(uri, "moduleId") ?: "0"
                val diagnosisId = queryParameter(uri, "diagnosisId") ?: "0"
                val lang = queryParameter(uri, "lang") ?: ""

                // The URI fragment is read as &-separated key=value pairs. For example,
                // view=handout&x=1 yields "handout"; a piece without "=" maps to "", and an absent
                // fragment or key also gives "".
                val webEntry = uri
                    .fragment
                    ?.split("&")
                    ?.associate { it.split("=", limit = 2).let { it[0] to it.getOrElse(1) { "" } } }
                    ?.get("view")
                    ?: ""

                elronoViewModel.apply {
                    // The handout is requested before the preview opens, using the fragment's view
                    // entry and the lang query parameter.
                    loadHandout(webEntry, lang)
                }
                (activity as MainActivity).openDiagnosisPreview(
                    DiagnosisRequestParams(diagnosisId = diagnosisId.toIntOrNull() ?: 0, moduleId = moduleId.toIntOrNull() ?: 0)
                )
                requireActivity().intent = Intent()
                return
            }

            if (deeplink.contains("medref.example/medref/differential/") || deeplink.contains("medref.example/medref/customDDx.do")) {
                if (activity is MainNavigator) {

                    val uri = Uri.parse(deeplink)
                    val module = queryParameter(uri, "moduleId")?.toIntOrNull()
                    // Only the first character of the sex parameter is passed to Sex.fromCode.
                    val sex = queryParameter(uri, "sex")?.firstOrNull()?.let { Sex.fromChar(it) }
                    val age = queryParameter(uri, "age")?.toIntOrNull()?.let { Age.fromIndex(it) }
                    val diagnosis = Finding.UNKNOWN
                    val uiCurrentChxID = queryParameter(uri, "reqFId")?.toIntOrNull()
                    // A comma list such as 12,x,30 maps to [12, null, 30], and the null triggers
                    // the early return below.
                    val findingIds = queryParameter(uri, "findingId")?.split( "," )?.map { it.toIntOrNull() }

                    // Every parameter is required; if any is missing or unparsable, the method
                    // returns without navigating or clearing the intent.
                    if (module == null || sex == null || age == null || uiCurrentChxID == null ||
                            findingIds == null || findingIds.any { it == null }) {
                        return
                    }

                    val elronoRequestParams = ElronoRequestParams(

                            moduleId = module,
                            requiredFindings = listOf(Finding(uiCurrentChxID, null)),
                            selectedFindings = findingIds
                                    .filterNotNull()
                                    .map { Finding(it, null) }
                                    .toMutableList(),
                            age = age,
                            sex = sex,
                            selectedDiagnoses = emptyList(),
                            skinOfColor = false
                    )
                    // The params are stored in the shared elrono view model and also passed as a
                    // navigation argument, along with the account's caching revision or "" when
                    // there is none.
                    elronoViewModel.setParams(elronoRequestParams)
                    view.findNavController().navigate(HomeNavDirections.navigateToDdxResultAction(elronoRequestParams, account?.cachingRevision ?: ""))
                    requireActivity().intent = Intent()
                }
            }
        }
    }

    /**
     * Uri.getQueryParameter throws on opaque URIs, so those yield null here, and every caller then
     * treats the parameter as missing.
     */
    private fun queryParameter(uri: Uri, name: String): String? =
        if (uri.isHierarchical) uri.getQueryParameter(name) else null
}
