/*
 * Shows the picked skin image, runs lesion inference on it, lists the results for the user to
 * choose one, and turns that choice into a elrono request. Dependencies are injected in onCreate,
 * and the view model and other lateinit fields rely on that having happened first. onViewCreated
 * then wires the toolbar, the results list and the manual-selection result listener.
 * setupMlResults observes the merged inference state, fills the list and keeps
 * FindingSyncViewModel in step. The Next button hands the latest state to onConfirmClick, which
 * either warns about healthy skin or navigates to patient info.
 */
package com.zentato.android.dermexpert

import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.view.MenuProvider
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.recyclerview.widget.RecyclerView

import analytics.AnalyticsTracker
import app.image.ImageLoader
import app.inference.ImageAnalysisFragmentArgs
import app.inference.InferenceViewModel
import app.inference.LesionListAdapter
import app.inference.LesionSelectionViewHolder
import app.inference.PredictionStates
import app.inference.onMenuItemSelected
import app.inference.toFindings
import app.ui.binding.ImageAnalysisBinding
import app.ui.withArguments
import app.ui.withData
import app.elrono.FindingSyncViewModel
import classifier.Prediction
import com.bumptech.glide.RequestManager
import com.zentato.android.R
import com.zentato.android.dermexpert.ml.Category
import com.zentato.android.model.DiagnosisEvidence
import com.zentato.android.model.Finding
import com.zentato.android.model.ElronoRequestParams
import com.zentato.android.remote.Analytics
import com.zentato.android.remote.Analytics.AnalyticsEvent.DeImageAnalysisSelectionEvent
import com.zentato.android.remote.Analytics.AnalyticsEvent.DeSelectDiffLesionEvent
import dagger.android.support.AndroidSupportInjection
import ui.adapter.ClickBinder
import ui.adapter.RegionSelectionListener

import java.util.concurrent.Executor

import javax.inject.Inject

class ImageAnalysisFragment : Fragment() {

    companion object {
        /**
         * Attaches the image Uri through withData and also stores it under "data", next to the
         * "skinOfColor" flag.
         */
        fun newInstance(data: Uri, imageSource: String, skinOfColor: Boolean): Fragment {
            return ImageAnalysisFragment()
                .withData(data)
                .withArguments(
                    "skinOfColor" to skinOfColor,
                    "data" to data
                )
        }
    }

    /**
     * imageUri and isSkinOfColor are read from these navigation arguments.
     */
    val args: ImageAnalysisFragmentArgs by navArgs()

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory


    /**
     * Created lazily from viewModelFactory, so it must not be touched before injection runs in
     * onCreate.
     */
    private val selectionViewModel by viewModels<InferenceViewModel> { viewModelFactory }

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var requestManager: RequestManager

    @Inject
    lateinit var executor: Executor

    /**
     * Stays null until the first emission with data. That emission creates and seeds it, and every
     * later one calls syncFindings on it.
     */
    private var findingEventViewModel: FindingSyncViewModel? = null
    /**
     * Sends the action with the chosen option under "ml_option".
     */
    private fun trackSelection(action: String, diagnosis: String) {
        segmentAnalytics.track(action, hashMapOf("ml_option" to diagnosis))
    }

    @Inject
    lateinit var segmentAnalytics: AnalyticsTracker

    private fun setupMlResults(binding: ImageAnalysisBinding) {
        val adapter = LesionListAdapter(executor)
        // With no item animator, resubmitted lists redraw without change animations.
        binding.mlResultList.itemAnimator = null

        // Every clicked row gets the lesion background. Only a LesionSelectionViewHolder whose
        // bound item has a prediction also selects that lesion in the view model.
        ClickBinder.attach(binding.mlResultList).setClickListener(object : RegionSelectionListener {
            override fun onItemClick(viewHolder: RecyclerView.ViewHolder) {
                viewHolder.itemView.setBackgroundResource(R.drawable.background_lesion_items)
                (viewHolder as? LesionSelectionViewHolder)?.binding?.item?.prediction?.let {
                    selectionViewModel.selectLesion(it)
                }
            }
        })

        binding.mlResultList.adapter = adapter
        // A null resource means no inference has run yet, so the observer starts it. The progress
        // bar stays visible until data arrives.
        selectionViewModel.mergedLiveData.observe(viewLifecycleOwner) { resource ->
            if (resource == null) {
                selectionViewModel.runInference(args.imageUri)
            }
            binding.allLesionTypes.visibility =
                if (resource?.data != null) View.VISIBLE else View.GONE
            binding.llProgress.visibility =
                if (binding.allLesionTypes.visibility == View.VISIBLE) View.GONE else View.VISIBLE

            // Next stays enabled while nothing has loaded. After that it needs a selected
            // prediction or a manual result. For example, three predictions with none selected and
            // no manual result disable it.
            binding.btnNext.isEnabled =
                resource == null || resource.data?.lesionPredictions?.any { it.selected } == true || resource.data?.manuallySelected != null

            resource?.data?.let { data ->
                if (data.manuallySelected != null) {
                    adapter.submitList(
                        listOf(data.manuallySelected!!)
                    )
                    binding.tvTitle.text = context?.getString(R.string.manual_lesion_title)
                    binding.tvSubtitle.visibility = View.GONE
                } else {
                    adapter.submitList(data.lesionPredictions.take(3))
                }

                // The FindingSyncViewModel is scoped to this fragment and built with the same
                // factory.
                if (findingEventViewModel == null) {
                    findingEventViewModel = ViewModelProvider(this, viewModelFactory).get(
                        FindingSyncViewModel::class.java
                    )
                    findingEventViewModel?.setFindings(data.toFindings())
                } else {
                    findingEventViewModel?.syncFindings(data.toFindings())
                }
                // The listener is reset on each emission, so a confirm always uses the newest
                // state.
                binding.btnNext.setOnClickListener { onConfirmClick(data) }
            }
        }

        // A highlighted lesion restores the selection title and subtitle, then marks the lesion as
        // selected.
        selectionViewModel.highlightedLesionLiveData.observe(viewLifecycleOwner) { prediction ->
            if (prediction != null) {
                binding.tvTitle.text = getString(R.string.lesion_type_selection)
                binding.tvSubtitle.text = getString(R.string.lesion_type_subtitle)
                binding.tvSubtitle.visibility = View.VISIBLE
                selectionViewModel.selectLesion(prediction)
            }
        }

    }

    private fun onManualSelectionClick(view: View) {
        val directions = ImageAnalysisFragmentDirections.actionToManualSelection()
        findNavController().navigate(directions)
    }

    private fun onReviewImageClick(view: View) {
        val uri = args.imageUri
        val directions = ImageAnalysisFragmentDirections.actionToReviewImage(uri)
        findNavController().navigate(directions)
    }

    /**
     * Category id 0 is the healthy-skin case. If it is selected, the dialog is shown, the choice
     * is tracked as "first" and nothing else happens.
     */
    private fun onConfirmClick(set: PredictionStates) {
        if (set.lesionPredictions.any { it.selected && it.prediction.category.id == 0 }) {
            HealthySkinDialog().show(
                parentFragmentManager,
                "HealthySkinDialog"
            )
            trackSelection("DE Lesion Selected", "first")
            return
        }
        // The manual result, if any, is placed ahead of the predictions, and id 0 is dropped. A
        // selected entry gets confidence 1 so it sorts first. For example, a selected 0.4
        // alongside 0.7 and 0.2 gives the order 1.0, 0.7, 0.2.
        val findings =
            (listOfNotNull(set.manuallySelected) + set.lesionPredictions).filter {
                it.prediction.category.id != 0
            }.map {
                Finding(it.prediction.category.id, null).apply {
                    setConfidence(
                        if (it.selected) 1f else it.prediction.confidence)
                }
            }.sortedByDescending { it.confidence }


        // All diagnosis predictions are passed on as evidence with their original confidences.
        val categories = set.diagnosisPredictions.map {
            DiagnosisEvidence(it.category.id, it.confidence)
        }


        // Only the top finding is forwarded.
        val finding = findings.firstOrNull()

        // The manual path logs the manual category. The other path logs the top finding and the
        // list position of the first selected prediction.
        if (set.manuallySelected != null) {
            analytics.logEvent(DeSelectDiffLesionEvent(set.manuallySelected!!.prediction.category.id))
            trackSelection("DE Lesion Selected", "manual")
        } else {
            finding?.let {
                analytics.logEvent(DeImageAnalysisSelectionEvent(it.id))
                // Stays unassigned when no lesion among the first three is selected
                var position: String? = null
                when (set.lesionPredictions.indexOf(set.lesionPredictions.firstOrNull { state -> state.selected })) {
                    0 -> position = "first"
                    1 -> position = "second"
                    2 -> position = "third"
                }
                position?.let { trackSelection("DE Lesion Selected", it) }
            }
        }

        // Without a finding nothing is navigated. The same single finding fills both the current
        // and the previous findings.
        if (finding != null) {
            val elronoReqParams = ElronoRequestParams(
                requiredFindings = listOf(finding),
                selectedFindings = listOf(finding),
                selectedDiagnoses = categories,
                skinOfColor = args.isSkinOfColor
            )
            val directions =
                ImageAnalysisFragmentDirections.actionToPatientInfoFragment(elronoReqParams)
            findNavController().navigate(directions)
        }
    }

    /**
     * Up navigation follows the nav graph's top-level destinations. The menu provider is tied to
     * viewLifecycleOwner, so it goes away with the view, and item handling is delegated to the
     * shared onMenuItemSelected with segmentAnalytics.
     */
    private fun setupToolbar(toolbar: Toolbar) {
        val navController = findNavController()
        val config = AppBarConfiguration(navController.graph)

        NavigationUI.setupWithNavController(
            toolbar,
            navController,
            config,
        )
        toolbar.addMenuProvider(
            object : MenuProvider {
                override fun onMenuItemSelected(menuItem: MenuItem) =
                    this@ImageAnalysisFragment.onMenuItemSelected(menuItem, segmentAnalytics)

                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    menuInflater.inflate(R.menu.menu_cancelable, menu)
                }
            },
            viewLifecycleOwner
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fields marked @Inject are filled here, before any view setup uses them.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is only needed for its root. onViewCreated binds the same view again to
        // reach the children.
        val binding = ImageAnalysisBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = ImageAnalysisBinding.bind(view)

        // The listener sits on the activity's fragment manager under this key and lives as long as
        // the view. The returned category becomes a diagnosis prediction with confidence 1.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "MANUAL_LESION_SELECTION_ROOT", viewLifecycleOwner
        ) { _, bundle ->
            val cat: Category? = bundle.getParcelable("category")
            selectionViewModel.selectDiagnosis(Prediction(cat!!, 1f))
        }
        // Tracked on every view creation, including returns from back navigation.
        segmentAnalytics.track("DE Select Lesion Type")
        setupToolbar(binding.toolbar)
        setupMlResults(binding)

        val uri = args.imageUri
        ImageLoader.with(this).load(uri).into(binding.ivImage)
        binding.btnReviewImage.setOnClickListener {
            onReviewImageClick(it)
        }

        binding.btnManualSelection.setOnClickListener {
            onManualSelectionClick(it)
        }
    }


    /**
     * Explains that the healthy-skin choice cannot continue. OK only cancels the dialog and leaves
     * the user on this screen.
     */
    class HealthySkinDialog : DialogFragment() {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            return requireContext().let {
                AlertDialog.Builder(it)
                    .setTitle(R.string.finding_0_alert)
                    .setPositiveButton(R.string.okay) { _, _ ->
                        onOkClicked()
                    }
                    .setMessage(getString(R.string.finding_0_alert_message))
                    .create()
            }
        }

        private fun onOkClicked() {
            dialog?.cancel()
        }
    }

}
