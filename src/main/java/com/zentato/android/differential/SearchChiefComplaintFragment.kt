/*
 * Shows a chief-complaint search screen: a grid of quick-start categories sits above a list of
 * search results, and choosing either one hands navigation to the hosting MainActivity. onCreate
 * subscribes to the SearchViewModel's selection events and result state only while the fragment is
 * resumed, so navigation and error snackbars fire only on a visible screen. onViewCreated wires
 * the views. The category grid gets a QuickStartCategoryAdapter fed by the activity-scoped
 * QuickStartViewModel, the result list gets a SearchTermAdapter, and typed text flows through a
 * QueryWatcher into searchComplaints. Back presses and the search bar's navigation icon both
 * record a cancel event before leaving.
 */
package com.zentato.android.differential

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsTracker
import com.google.android.material.snackbar.Snackbar
import com.zentato.android.MainActivity
import com.zentato.android.R
import com.zentato.android.model.Finding
import com.zentato.android.quickstart.QuickStartCategory
import com.zentato.android.quickstart.QuickStartSelection
import app.ui2.ListItemQuickStartButtonBinding
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import loading.Loaded
import app.search.SearchViewModel as ModuleViewModel
import quickstart.QuickStartViewModel
import app.recents.QueryWatcher
import app.ui.binding.ChiefComplaintSearchBinding
import app.elrono.SearchTermAdapter
import app.elrono.SearchViewModel

/**
 * Injection must run before any view model delegate is read, because both factories are lateinit
 * fields.
 */
class SearchChiefComplaintFragment : Fragment() {

    /**
     * Builds both the fragment-scoped SearchViewModel and the activity-scoped QuickStartViewModel,
     * so it must be set before either delegate is first read.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Used only to build the ModuleViewModel that is looked up for the eye and lips quick-start
     * categories.
     */
    @Inject
    lateinit var mViewModelFactory: ViewModelProvider.Factory

    private var categoryAdapter: QuickStartCategoryAdapter? = null
    /**
     * Scoped to this fragment, so its query and results go away with the fragment, while the
     * quick-start view model below is shared with the activity.
     */
    val searchViewModel: SearchViewModel by viewModels { viewModelFactory }
    private val quickStartViewModel: QuickStartViewModel by activityViewModels { viewModelFactory }
    /**
     * Replaced each time the view is created, since a new watcher is attached to the new search
     * field.
     */
    private var searchInputBinder: QueryWatcher? = null

    @Inject
    lateinit var segmentAnalytics: AnalyticsTracker

    /**
     * Maps a quick-start category's string resource id to the specialty key sent with the
     * quick-start event; any id not listed reports "unknown". The when compares the ids as plain
     * Int constants.
     */
    @SuppressLint("ResourceType")
    private fun specialtyFromResource(@StringRes resourceId: Int): String =
        when (resourceId) {
            R.string.qs_cat_cardiac_pulmonary -> "cardio-pulm"
            R.string.qs_cat_dermatology_all -> "derm_all"
            R.string.qs_cat_dermatology_soc -> "derm_soc"
            R.string.qs_cat_drug_reactions -> "drug"
            R.string.qs_cat_ent_oral -> "ent"
            R.string.qs_cat_gastrointestinal -> "gastrointestinal"
            R.string.qs_cat_general_symptoms -> "general"
            R.string.qs_cat_genitourinary -> "genitourinary"
            R.string.qs_cat_neuro_psych -> "neuro-psych"
            R.string.qs_cat_ophthalmology -> "ophthalmology"
            R.string.qs_cat_public_health -> "public-health"
            else -> "unknown"
        }


    /**
     * Sent from two places: a back press while the search bar is shown, and a tap on the bar's
     * navigation icon.
     */
    private fun trackSearchCanceled() =
        segmentAnalytics.track("Fx Search Canceled", null)

    /**
     * For example, tapping the ophthalmology category sends qs_specialty "ophthalmology".
     */
    private fun trackQuickStartSelected(@StringRes resourceId: Int) =
        segmentAnalytics.track("Quickstart Selected", hashMapOf("qs_specialty" to specialtyFromResource(resourceId)))

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and before the flows below read searchViewModel, because the
        // viewModels delegate needs the injected factory on first access.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        // Observe selected the search result selected
        searchViewModel.eventFlow
            .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
            .onEach { (sex, finding) ->
                Log.d(TAG, "navigating to DDx Details screen")

                // finding.name is asserted non-null here, so a selection whose finding has no name
                // throws before navigation. A fresh Finding holding only id, name and fullName is
                // then passed with no logical findings and both trailing flags false.
                segmentAnalytics.track(
                    "Fx Search Result Selected",
                    hashMapOf(
                        "finding_id" to finding.id,
                        "finding_name" to finding.name!!,
                        "context" to "initialSearch"
                    )
                )

                // Start the details screen
                (requireActivity() as MainActivity).addFindingAndNavigate(
                    Finding(finding.id, finding.name, finding.fullName),
                    emptyList(),
                    sex,
                    false,
                    false
                )
            }
            .launchIn(lifecycleScope)

        // Only errors are handled here; showing the results themselves is left to the
        // SearchTermAdapter, which is given the same view model.
        searchViewModel.searchResultsState
            .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
            .onEach {
                if (it.error != null) {
                    // Falls back to a generic message when the error carries none.
                    Snackbar.make(requireView(), it.error?.message ?: "An error occurred", Snackbar.LENGTH_LONG)
                        .show()
                }
            }
            .launchIn(lifecycleScope)
    }

    /**
     * Inflates without attaching to the container; onViewCreated binds again to the returned root.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ChiefComplaintSearchBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // bind reuses the view already inflated in onCreateView instead of inflating a second one.
        val binding = ChiefComplaintSearchBinding.bind(view)

        // Set up quick start options
        val spanCount = requireContext().resources.getInteger(R.integer.quick_start_home_page_num_columns)
        // quickStartList is nullable in the binding, so on a layout without it the grid setup is
        // skipped, although the adapter is still created.
        binding.quickStartList?.layoutManager = GridLayoutManager(requireActivity(), spanCount)
        // Routes a tapped category three ways. Drug reactions returns to the start screen. Eye and
        // ENT/oral jump straight to the module of their first selection's primary finding. Every
        // other category opens the problem-area panel.
        categoryAdapter = QuickStartCategoryAdapter(
            quickStartViewModel,
            viewLifecycleOwner,
        ) { category ->
            if (category.category == R.string.qs_cat_drug_reactions) {
                (requireActivity() as MainActivity).navigateToStart()
                // Eye & Lips are special cases
            } else if (category.category == R.string.qs_cat_ophthalmology
                || category.category == R.string.qs_cat_ent_oral)
            {
                // first() throws if the category has no selections, and the cast requires the
                // first selection to be a QuickStartSelection.
                with(category.selections.first() as QuickStartSelection) {
                    // The id comes from the primary finding, and the name is the localized string
                    // behind its resId.
                    val finding = Finding(primaryFinding.findingId, resources.getString(primaryFinding.nameRes))
                    val logicalFindings = listOf(finding)
                    // The ModuleViewModel is scoped to this fragment, and its lookup is observed
                    // with the view lifecycle, so results stop arriving once the view is
                    // destroyed.
                    finding.name?.let { name ->
                        ViewModelProvider(this@SearchChiefComplaintFragment, mViewModelFactory)[ModuleViewModel::class.java]
                            .search(name, finding.id)
                            .observe(viewLifecycleOwner) { moduleResource ->
                                if (moduleResource.isLoaded) {
                                    (requireActivity() as MainActivity).addFindingAndNavigate(
                                        finding,
                                        logicalFindings,
                                        moduleResource.data!!,
                                        category.skinOfColor,
                                        true
                                    )
                                } else {
                                    // A resource that is neither loaded nor in error, such as one
                                    // still loading, does nothing. The snackbar targets the
                                    // activity's main_layout and is skipped if the fragment is
                                    // detached.
                                    moduleResource.error?.let { error ->
                                        activity?.let {
                                            Snackbar.make(
                                                it.findViewById(R.id.main_layout),
                                                error.message ?: "An error occurred",
                                                Snackbar.LENGTH_SHORT
                                            ).show()
                                        }
                                    }
                                }
                            }
                    }
                }
            } else {
                (requireActivity() as MainActivity).openProblemAreaPanel(category)
            }
            // Sent for every branch right after the tap is routed; for eye and lips this happens
            // before the module lookup has returned.
            trackQuickStartSelected(category.category)
        }
        binding.quickStartList?.adapter = categoryAdapter

        // Complaint search configuration
        val searchList = binding.searchList
        // The result list is a plain vertical list, unlike the grid above.
        searchList.layoutManager = LinearLayoutManager(requireContext())
        // The adapter is given the view lifecycle owner, so anything it observes ends with the
        // view.
        val searchAdapter = SearchTermAdapter(searchViewModel, viewLifecycleOwner, Dispatchers.Main)
        searchList.adapter = searchAdapter

        // The watcher runs on the view's lifecycle scope with Dispatchers.Default, and each text
        // change is passed to searchComplaints as a String.
        searchInputBinder = QueryWatcher(viewLifecycleOwner.lifecycleScope, Dispatchers.Default) {
            try {
                searchViewModel.searchComplaints(it.toString())
            } catch (exception: Exception) {
                // The error path switches to Main before touching views, because the watcher was
                // given Dispatchers.Default.
                withContext(Dispatchers.Main) {
                    Snackbar.make(requireView(), exception.message ?: "An error occurred", Snackbar.LENGTH_LONG).show()
                }
            }
        }.attach(binding.searchView.editText)

        // Tied to the view lifecycle owner, so the callback is dropped when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                // The callback removes itself and then dispatches back again so that the next
                // handler runs; without remove() the dispatch would land here again. A cancel
                // event is recorded only when the bar is shown.
                override fun handleOnBackPressed() {
                    // Handle the back button event
                    if (binding.searchBar.isShown) {
                        trackSearchCanceled()
                    }
                    remove()
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            })

        // The navigation icon navigates up through the nav controller instead of dispatching a
        // back press.
        binding.searchBar.setNavigationOnClickListener {
            trackSearchCanceled()
            findNavController().navigateUp()
        }
    }

    companion object {
        private const val TAG = "SearchChiefComplaintFragment"
    }

    /**
     * Subscribes itself in init to the category list while lifecycleOwner is at least STARTED.
     * Given the view lifecycle owner, collection stops and restarts with the view.
     */
    class QuickStartCategoryAdapter(
        quickStartViewModel: QuickStartViewModel,
        lifecycleOwner: LifecycleOwner,
        private val callback: (QuickStartCategory) -> Unit
    ) :
        RecyclerView.Adapter<CategoryViewHolder>() {

        /**
         * Replaced wholesale on each loaded emission; it starts empty, so the grid shows nothing
         * until the first one arrives.
         */
        private val items: MutableList<QuickStartCategory> = ArrayList()

        init {
            lifecycleOwner.lifecycleScope.launch {
                lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    quickStartViewModel.categories.collect {
                        // Only loaded results replace the shown categories
                        if (it is Loaded) {
                            // Clear, refill and full refresh; loading or error emissions leave the
                            // previously shown categories in place.
                            items.clear()
                            items.addAll(it.data)
                            this@QuickStartCategoryAdapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        }

        override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
            holder.bind(items[position])
            // The click hands the category at the bound position to the fragment's callback.
            holder.binding.root.setOnClickListener {
                callback.invoke(items[position])
            }
        }

        override fun getItemCount() = items.size

        /**
         * Inflated without a parent, so the item root's layout params are not resolved against the
         * RecyclerView.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            CategoryViewHolder(ListItemQuickStartButtonBinding.inflate(LayoutInflater.from(parent.context)))
    }

    /**
     * Exposes its binding so onBindViewHolder can set the click listener on the root.
     */
    class CategoryViewHolder(val binding: ListItemQuickStartButtonBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(category: QuickStartCategory) {
            // Only sets the data-binding variable; the item layout draws everything else from the
            // category itself.
            binding.setQuickStartCategory(category)
        }
    }
}
