/*
 * Shows the user's recently viewed items in a list and reopens the one they tap. A tap is routed
 * by whether the item's payload has a diagnosis id. With one, the fragment builds diagnosis
 * request params and navigates to the diagnosis details screen. Without one, it builds elrono
 * params, stores them in the activity-scoped elrono view model and navigates to the differential
 * results screen. Dependencies are injected in onCreate, so the factory and tracker exist before
 * any view model or click uses them, and the list is fed from the recents view model only while
 * the fragment is resumed.
 */
package com.zentato.android

import analytics.AnalyticsTracker
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import app.ui.binding.RecentlyViewedPageBinding
import com.zentato.android.model.Age
import com.zentato.android.model.DiagnosisEvidence
import com.zentato.android.model.DiagnosisRequestParams
import com.zentato.android.model.Sex
import com.zentato.android.model.ElronoRequestParams
import com.zentato.android.remote.recentItems.Recent
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.body.AgeGroup
import app.recents.RecentsAdapter
import app.recents.RecentsViewModel
import app.elrono.ElronoViewModel

class RecentlyViewedPageFragment : Fragment() {
    @Inject
    lateinit var factory: ViewModelProvider.Factory
    @Inject
    lateinit var analytics: AnalyticsTracker

    /**
     * Activity scope lets the elrono view model outlive this fragment and be shared with other
     * fragments of the same activity, while the recents view model below lives only as long as
     * this fragment.
     */
    private val elronoViewModel by activityViewModels<ElronoViewModel> { factory }
    private val recentItemsViewModel by viewModels<RecentsViewModel> { factory }

    /**
     * Built on first use in onViewCreated. Its click callback performs the null check on
     * diagnosisId that openDiagnosis relies on.
     */
    private val adapter by lazy {
        RecentsAdapter { recent ->
            if (recent.payload.diagnosisId != null) {
                openDiagnosis(recent)
            } else {
                openDifferential(recent)
            }
        }
    }

    /**
     * Precondition: the payload's diagnosisId is non-null, because only the adapter callback calls
     * this after checking it.
     */
    private fun openDiagnosis(recent: Recent) {
        val diagnosisId = recent.payload.diagnosisId
            ?: error("diagnosisId should have already been checked for null")
        Log.d(
            "RecentlyViewedPageFragment", "navigating to Diagnosis Details screen"
        )
        // Findings are split by required, and null findings give empty arrays. For example,
        // findings [id 4 present, id 9 absent] give positive [4] and negative [9].
        val positiveFindings = recent.payload.findings
            ?.filter { it.required }
            ?.map { it.findingId }
            ?.toIntArray() ?: IntArray(0)
        val negativeFindings = recent.payload.findings
            ?.filter { !it.required }
            ?.map { it.findingId }
            ?.toIntArray() ?: IntArray(0)
        // A missing age becomes the ordinal of AgeGroup's default value. The sex string is passed
        // through unchanged.
        val diagnosisRequest = DiagnosisRequestParams(
            recent.title,
            diagnosisId,
            recent.payload.moduleId,
            recent.payload.age ?: AgeGroup.defaultValue().ordinal,
            recent.payload.sex,
            positiveFindings,
            negativeFindings
        )
        findNavController().navigate(
            HomeNavDirections.navigateToDiagnosisDetailsAction(
                diagnosisRequest,
                false,
                "",
                "en-US"
            )
        )
        analytics.track("Recent Item Selected", mapOf(
            "item_type" to "diagnosis",
            "diagnosis_id" to diagnosisRequest.diagnosisId,
        ))
    }

    private fun openDifferential(recent: Recent) {
        val positiveFindings = recent.payload.findings
            ?.filter { it.required }
            ?.map { com.zentato.android.model.Finding(it.findingId, null) } ?: emptyList()
        val negativeFindings = recent.payload.findings
            ?.filter { !it.required }
            ?.map { com.zentato.android.model.Finding(it.findingId, null) } ?: emptyList()
        // Each payload diagnosis becomes evidence of its id and score, and null diagnoses give an
        // empty list.
        val evidence = recent.payload.diagnoses
            ?.map { DiagnosisEvidence(it.diagnosisId, it.confidence) } ?: emptyList()
        val moduleId = recent.payload.moduleId
        val age = Age.fromIndex(recent.payload.age ?: AgeGroup.defaultValue().ordinal)
        // A missing sex falls back to 'F'
        val sex = Sex.fromChar(recent.payload.sex?.firstOrNull() ?: 'F')
        // Only the first character of the sex string reaches Sex.fromChar, so a value such as "M..." is
        // reduced to 'M'.
        val elronoRequest = ElronoRequestParams(
            moduleId,
            positiveFindings,
            negativeFindings,
            age,
            sex,
            evidence,
            false
        )
        // The params are stored before navigating so the activity-scoped view model already holds
        // this request while the results screen is shown.
        elronoViewModel.setParams(elronoRequest)
        findNavController().navigate(HomeNavDirections.navigateToDdxResultAction(elronoRequest, ""))
        analytics.track("Recent Item Selected", mapOf("item_type" to "differential"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must follow super.onCreate and precede any view-model access, because the delegates read
        // factory on first use.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Any elrono held by MainActivity is cleared each time this view is created. Other host
        // activities skip this step.
        if (activity is MainActivity) {
            (activity as MainActivity).clearElrono()
        }
        return RecentlyViewedPageBinding.inflate(layoutInflater).rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val view =  RecentlyViewedPageBinding.bind(view)
        // No openable layout is set, and the fallback listener returns false, so a navigate-up
        // with no destination to go to is left unhandled here.
        val appBarConfiguration = AppBarConfiguration.Builder(findNavController().graph)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()
        view.toolbar.setupWithNavController(findNavController(), appBarConfiguration)
        view.recentItems.adapter = adapter
        // flowWithLifecycle collects only while the fragment is RESUMED and restarts collection on
        // each resume. Every emitted page is handed to the adapter.
        recentItemsViewModel.getItems(filterToday = false).flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .onEach { adapter.submitData(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Fires once per view creation, not on each resume.
        analytics.track("Recent History Viewed")
    }

    companion object
}
