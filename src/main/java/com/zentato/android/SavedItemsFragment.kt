/*
 * Lists the user's saved diagnoses from the activity-scoped DiagnosisViewModel, reloads them each
 * time the view is created and after each deletion, and opens a diagnosis preview when an item is
 * selected. onCreateView sets up toolbar navigation, the adapter and the item spacing.
 * onViewCreated starts the search and observes four LiveData streams tied to the view lifecycle,
 * so the observers stop with the view. Bookmark clicks come back through BookmarkClickListener and
 * show a dialog for that bookmark. Analytics events record the screen view and each selection.
 */
package com.zentato.android

import analytics.AnalyticsTracker
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zentato.android.BookmarkViewHolder.BookmarkClickListener
import com.zentato.android.diagnosis.Bookmark
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import app.ui2.BookmarkDialogFragment
import app.ui2.DiagnosisViewModel
import app.ui2.FragmentSavedItemsBinding

class SavedItemsFragment : Fragment(), BookmarkClickListener {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var segmentAnalytics: AnalyticsTracker
    private lateinit var binding: FragmentSavedItemsBinding
    /**
     * Shared with the activity, so other fragments in it see the same results and requests; the
     * injected factory must be set before first access.
     */
    private val viewModel by activityViewModels<DiagnosisViewModel> { viewModelFactory }
    private lateinit var savedItemAdapter: SavedItemsAdapter
    private val dialogTag = "DeleteSavedItemFragment"

    /**
     * Passed unchanged, together with pageSize, to every searchDiagnoses call made here.
     */
    var diagnosisId: String = "1"
    var pageSize = "50"

    private fun trackScreenView() {
        segmentAnalytics.trackScreenView("Saved Items Viewed")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSavedItemsBinding.inflate(layoutInflater)
        binding.viewModel = viewModel
        val context = context
        val layoutManager = LinearLayoutManager(context)
        // When the controller cannot navigate up, the fallback listener reports the event as not
        // handled.
        val appBarConfiguration = AppBarConfiguration.Builder(findNavController().graph)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener {
                false
            }
            .build()
        NavigationUI.setupWithNavController(binding.toolbar, findNavController(), appBarConfiguration)

        binding.rvSavedItems.layoutManager = layoutManager
        // The adapter starts with whatever results the view model already holds, possibly null.
        savedItemAdapter =
            SavedItemsAdapter(viewModel.diagnosisResult.value?.data?.toMutableList(), viewModel, lifecycleScope, viewLifecycleOwner)
        binding.rvSavedItems.adapter = savedItemAdapter

        // Keeps only the bottom spacing of the divider decoration; nothing is drawn
        val dividerItemDecoration =
            object : DividerItemDecoration(context, layoutManager.orientation) {
                // Left empty so no divider line is drawn.
                override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {

                }

                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Each item gets only a bottom gap equal to the list item margin dimension.
                    outRect.set(
                        0,
                        0,
                        0,
                        resources.getDimensionPixelSize(
                            R.dimen.list_item_dx_image_margin
                        )
                    )
                }
            }
        binding.rvSavedItems.addItemDecoration(dividerItemDecoration)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        trackScreenView()

        // Posting null means observers next see no result; postValue delivers later on the main
        // thread rather than right away.
        viewModel.diagnosisResult.postValue(null)
        viewModel.searchDiagnoses(diagnosisId, pageSize)

        viewModel.diagnosisResult.observe(viewLifecycleOwner) { result ->
            if (result?.data?.isEmpty() == true) {
                binding.llEmptyList.visibility = View.VISIBLE
                binding.rvSavedItems.visibility = View.GONE
            } else {
                binding.llEmptyList.visibility = View.GONE
                binding.rvSavedItems.visibility = View.VISIBLE
            }
        }

        // The adapter exists by now because onCreateView built it, and clicks then reach
        // onBookmarkClick.
        savedItemAdapter.clickListener = this

        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading == true) {
                binding.progressBar.visibility = View.VISIBLE
                binding.rvSavedItems.visibility = View.GONE
            } else {
                binding.progressBar.visibility = View.GONE
                binding.rvSavedItems.visibility = View.VISIBLE
            }
        }

        viewModel.diagnosisRequest.observe(viewLifecycleOwner) { eventData ->
            if (eventData == null) {
                return@observe
            }
            // The event pairs the saved item's id (first) with the request (second). Both go into
            // the event properties before the preview opens, and the cast requires MainActivity as
            // host.
            val request = eventData.second
            val properties = HashMap<String, String?>()
            properties.put("diagnosis_name", request.diagnosisName)
            properties.put("diagnosis_id", request.diagnosisId.toString())
            properties.put("module_id", request.moduleId.toString())
            properties.put("saved_diagnosis_id", eventData.first)
            segmentAnalytics.trackEvent("Saved Dx Selected", properties)
            (requireActivity() as MainActivity).openDiagnosisPreview(request)
        }

        viewModel.deleteStatus.observe(
            viewLifecycleOwner
        ) { status ->
            if (status == null) {
                return@observe
            }
            // Any non-null delete status triggers a reload with the same id and page size, so the
            // list reflects the deletion.
            viewModel.searchDiagnoses(diagnosisId, pageSize)
        }
    }

    override fun onBookmarkClick(bookmark: Bookmark) {
        // The dialog shows only while the adapter holds a bookmark, but it receives the clicked
        // bookmark, not the adapter's.
        val adapterState = savedItemAdapter.itemList
        if (adapterState != null) {
            val dialogFragment =
                BookmarkDialogFragment(
                    bookmark
                )
            dialogFragment.isCancelable = true
            // The fixed tag names the dialog within the child fragment manager.
            dialogFragment.show(childFragmentManager, dialogTag)
        }
    }

}
