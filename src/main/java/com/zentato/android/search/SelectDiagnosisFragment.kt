/*
 * Lets the user pick a diagnosis, either by typing a query into a search view or by tapping a
 * recently viewed item, then opens the diagnosis display screen and records an analytics event.
 * onCreate injects dependencies and starts three lifecycle-bound collectors: search events that
 * open a result, search states that may carry an error, and recent items that feed the recents
 * adapter. onViewCreated wires the views, and a QueryWatcher forwards each change of the search
 * text to the search view model. Both selection paths build DiagnosisRequestParams and end in the
 * same navigation action.
 */
package com.zentato.android.search

import analytics.AnalyticsTracker
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.search.SearchView
import com.google.android.material.snackbar.Snackbar
import com.zentato.android.model.DiagnosisRequestParams
import com.zentato.android.remote.recentItems.Recent
import app.ui.binding.SelectDiagnosisBinding
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.recents.QueryWatcher
import app.recents.RecentsAdapter
import app.recents.RecentsViewModel
import app.recents.SearchTermAdapter
import app.recents.SearchViewModel
import app.ui.PatientInfo

/**
 * Fragment for selecting a diagnosis.
 *
 * Displays a search view for selecting a diagnosis, a list of the most recently viewed diagnoses.
 *
 */
class SelectDiagnosisFragment : Fragment() {
    companion object {
        private const val TAG = "SelectDiagnosisFragment"
    }

    /**
     * Injected analytics tracker.
     */
    @Inject
    lateinit var analytics: AnalyticsTracker

    /**
     * The same factory serves both view models below. It must be injected before either delegate
     * is first read, and onCreate does that before any access.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    // region View Model
    /**
     * View model for searching diagnoses.
     */
    private val searchViewModel: SearchViewModel by viewModels(
        ownerProducer = { this },
        factoryProducer = { viewModelFactory },
    )

    /**
     * ownerProducer returns this fragment, so both view models are scoped to the fragment rather
     * than to its activity.
     */
    private val recentsViewModel: RecentsViewModel by viewModels(
        ownerProducer = { this },
        factoryProducer = { viewModelFactory },
    )
    // endregion

    /**
     * Most recent diagnoses adapter.
     */
    private val recentsAdapter by lazy { RecentsAdapter(::openRecent) }

    /**
     * Watches the search text for changes and triggers a search when the text changes.
     */
    private lateinit var queryWatcher: QueryWatcher

    /**
     * Injection runs before super.onCreate and before any view model is read, because the
     * delegates call viewModelFactory on first access and an uninitialized lateinit would throw.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Inject dependencies
        AndroidSupportInjection.inject(this)

        // The collectors below run on lifecycleScope, once per fragment instance.
        // flowWithLifecycle stops collecting when the fragment drops below RESUMED and starts
        // again on resume.
        super.onCreate(savedInstanceState)

        // region Click events
        searchViewModel
            .events
            .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
            .onEach { openDxSearchResult(it) }
            .launchIn(lifecycleScope)
        // endregion

        // region State events
        // region Error Alerts
        searchViewModel
            .state
            .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
            .onEach {
                // Only states that carry an error show anything. A null message falls back to a
                // generic text.
                if (it.error != null) {
                    // requireView() throws without a view. Collection runs only while RESUMED,
                    // when the view exists.
                    Snackbar
                        .make(
                            requireView(),
                            it.error!!.message ?: "An error occurred",
                            Snackbar.LENGTH_LONG,
                        ).show()
                }
            }.launchIn(lifecycleScope)
        // endregion

        // region Recents
        recentsViewModel
            .getItems(true)
            .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
            .onEach { recentsAdapter.submitData(it) }
            .launchIn(lifecycleScope)
        // endregion
        // endregion
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflate the layout for this fragment
        val binding = SelectDiagnosisBinding.inflate(inflater, container, false)
        // The binding is not kept. onViewCreated binds again to this root.
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // bind to the view inflated in onCreateView
        val binding = SelectDiagnosisBinding.bind(view)

        // The toolbar navigation icon pops the back stack through navigateUp.
        binding.searchBar.setNavigationOnClickListener(::navigateUp)

        // search list
        binding.searchList.adapter = SearchTermAdapter(searchViewModel, viewLifecycleOwner, Dispatchers.Main)

        // recent dx adapter
        binding.recentDiagnosesList.adapter = recentsAdapter

        /**
         * Searches for diagnoses with the entered text; a failed search is shown in a snackbar.
         */
        val queryChanged: suspend (CharSequence) -> Unit = { charSequence: CharSequence ->
            try {
                // QueryWatcher is handed Dispatchers.IO, so the error handler switches to Main
                // before it touches the view.
                searchViewModel.search(charSequence.toString())
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    Snackbar
                        .make(
                            requireView(),
                            e.message ?: "An error occurred",
                            Snackbar.LENGTH_LONG,
                        ).show()
                }
            }
        }

        // watch the text and trigger a search when it changes
        queryWatcher =
            QueryWatcher(viewLifecycleOwner.lifecycleScope, Dispatchers.IO, queryChanged).watch(binding.searchView.editText)

        // Only the HIDING transition is acted on; see onSearchStateChanged.
        binding.searchView.addTransitionListener(::onSearchStateChanged)
    }

    /**
     * The view parameter is unused. It exists so the method reference matches the click listener
     * signature.
     */
    private fun navigateUp(view: View) {
        findNavController().navigateUp()
    }

    private fun onSearchStateChanged(
        view: SearchView,
        previousState: SearchView.TransitionState,
        newState: SearchView.TransitionState,
    ) {
        // A search view that starts hiding counts as a cancelled search. The event is tracked in a
        // coroutine on the fragment's lifecycle scope.
        if (newState == SearchView.TransitionState.HIDING) {
            lifecycleScope.launch {
                analytics.track("Dx Search Canceled")
            }
        }
    }

    /**
     * A recent item without a diagnosis ID throws IllegalArgumentException while the params are
     * built, before navigation or tracking. A missing sex falls back to a value taken from
     * PatientInfo.DEFAULT. Both finding arrays start empty.
     */
    private fun openRecent(recent: Recent) {
        Log.d(TAG, "navigating to Diagnosis Details screen")
        val params = DiagnosisRequestParams(
            diagnosisName = recent.title,
            diagnosisId = recent.payload.diagnosisId
                ?: throw IllegalArgumentException("Diagnosis ID is null"),
            moduleId = recent.payload.moduleId,
            sex = recent.payload.sex ?: PatientInfo.DEFAULT.sex.charCode.toString(),
            age = recent.payload.age ?: PatientInfo.DEFAULT.age.ordinal,
            requiredFindingIds = intArrayOf(),
            selectedFindings = intArrayOf()
        )
        // Same action and fixed extra arguments as openDxSearchResult, so both paths open the
        // diagnosis screen the same way.
        findNavController().navigate(
            SearchDirections.actionDisplayDiagnosis(params, false, "", "en-US"),
        )

        // Tracked only after navigate returns, so an exception during navigation skips the event.
        // Only the ID is sent, unlike the search path, which also sends the name.
        analytics.track(
            "Recent Item Selected",
            mapOf(
                "diagnosis_id" to params.diagnosisId
            )
        )
    }

    /**
     * Opens the diagnosis selected from the search result list.
     *
     * @param params The request parameters of the diagnosis to open.
     */
    private fun openDxSearchResult(params: DiagnosisRequestParams) {
        // Called for each event from the search view model while the fragment is RESUMED.
        Log.d(TAG, "navigating to Diagnosis Details screen")
        // Navigate to the diagnosis screen
        findNavController().navigate(
            SearchDirections.actionDisplayDiagnosis(params, false, "", "en-US"),
        )

        // analytics
        analytics.track(
            "Dx Search Result Selected",
            mapOf(
                "diagnosis_id" to params.diagnosisId,
                "diagnosis_name" to params.diagnosisName
            )
        )
    }
}
