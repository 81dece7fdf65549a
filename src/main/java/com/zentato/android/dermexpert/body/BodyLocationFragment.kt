/*
 * Shows a body diagram on which the user marks affected areas: one area at a time when the first
 * key question is a radio group, and many otherwise. The shared view model emits body snapshots.
 * For each snapshot the fragment loads the body image and sets up the paired-aspect switch. Once
 * the scene is laid out, it parses the aspect's region SVG, fits every region path to the scene
 * and hands the resulting BodyRegion list to the RecyclerView adapter. Taps on regions go back to
 * the view model as either a change of aspect or a selection, and the selectionState flow then
 * drives the hint, panels and edit menu.
 */
package com.zentato.android.dermexpert.body

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.method.ScrollingMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import androidx.core.view.doOnLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.caverock.androidsvg.RenderOptions
import com.caverock.androidsvg.SVG
import com.zentato.android.R
import com.zentato.android.model.Tools
import com.zentato.android.remote.Analytics
import dagger.android.support.AndroidSupportInjection
import app.ui.binding.BodyLocationBinding
import app.body.BodyAspect
import app.body.BodyLocationFragmentArgs
import app.body.BodyLocationViewModelImpl
import app.body.BodyModel
import app.image.ImageLoader
import kotlinx.coroutines.launch
import image.loaders.RawResourceLoader
import app.inference.onMenuItemSelected
import ui.adapter.ClickBinder
import ui.adapter.RegionSelectionListener
import app.body.selection.BodyLocations
import app.body.selection.BodyRegion
import app.body.selection.BodyLocations.joinLocationLabels
import com.zentato.android.dermexpert.body.BodyRegion as BodyRegionAspect
import app.body.selection.DoubleScaleStrategy
import app.body.selection.FaceSelectionFactory
import app.body.selection.MirroredRegion
import app.body.selection.PathCache
import app.body.selection.PathElement
import app.body.selection.SelectableRegionAdapter
import app.body.selection.SelectableRegionViewHolder
import app.body.selection.SelectionStrategy
import app.body.selection.SingleRegionAdapter
import app.body.selection.SingleRegionViewHolder
import app.body.selection.TransformedRegion
import app.body.selection.createRotationMatrix
import analytics.AnalyticsTracker
import app.ui.widgets.FloatingMenuController
import app.ui.widgets.formatHtml
import java.util.Stack
import javax.inject.Inject

/**
 * Dependencies are injected in onAttach, so the injected fields, and bodyViewModel whose factory
 * is viewModelFactory, may only be read from onAttach onward.
 */
class BodyLocationFragment : Fragment() {
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var analytics: Analytics
    @Inject lateinit var segmentAnalytics: AnalyticsTracker

    /**
     * Starts disabled and is enabled only after a tapped region switches to another aspect, so
     * ordinary back presses reach other handlers until then.
     */
    private val backPressCallback = BackPressCallback()

    /**
     * Wide scenes fit the whole image inside, while tall or square ones crop it to fill. This
     * reads the scene size, so it is only meaningful after layout; bodyImageRequest uses the same
     * choice so the loaded image and the ImageView agree.
     */
    private fun getScaleType(): ImageView.ScaleType =
        if (binding.bodyPanel.bodyScene.width > binding.bodyPanel.bodyScene.height) {
            ImageView.ScaleType.FIT_CENTER
        } else {
            ImageView.ScaleType.CENTER_CROP
        }

    /**
     * Builds the tappable region list for one snapshot from the aspect's region SVG and the
     * current scene size, so it must only run once bodyScene has a real size.
     */
    private fun renderRegions(bodyModel: BodyModel) {
        // A lookup result of 0 means no resource, which is treated as a hard error rather than as
        // an empty diagram.
        val svgRes = RawResourceLoader.resolveResourceId(requireContext(), bodyModel.bodyAspect, "${bodyModel.bodyAspect.aspect.idPattern}_region")
            .takeIf { it != 0 }
            ?: throw IllegalStateException("${bodyModel.bodyAspect} has no rash regions defined")
        // Only paths accepted by the matcher are collected, and their union bounds are in SVG
        // units.
        val bodyLocations = PathCache.parse(resources.openRawResource(svgRes), RashRegionsStackMatcher)
        //scale the regions
        val bounds = RectF()
        val fillMatrix = Matrix()
        binding.bodyPanel.bodyImage.scaleType = getScaleType()
        val viewWidth = binding.bodyPanel.bodyScene.width.toFloat()

        // Picks the smaller of the two axis ratios so all regions fit inside the scene. Example: a
        // 1080x1920 scene (ratio 0.5625) and 400x800 region bounds (ratio 0.5) give 0.5625 > 0.5,
        // so scale = 1920/800 = 2.4. The regions then become 960 wide, and the translate below
        // centres them with (1080 - 960)/2 = 60 px on each side.
        val scaleFactor =
            if (viewWidth / binding.bodyPanel.bodyScene.height > bodyLocations.bounds.width() / bodyLocations.bounds.height()) {
                //the scaled view height will match the fit height
                binding.bodyPanel.bodyScene.height / bodyLocations.bounds.height()
            } else {
                binding.bodyPanel.bodyScene.width / bodyLocations.bounds.width()
            }
        // Scale first, then translate in scene pixels: the bounds origin moves to 0,0 and the
        // leftover space on each axis is split evenly.
        fillMatrix.preScale(scaleFactor, scaleFactor)
        fillMatrix.postTranslate(
            -bodyLocations.bounds.left * scaleFactor + (binding.bodyPanel.bodyScene.width - (bodyLocations.bounds.width() * scaleFactor)) / 2,
            -bodyLocations.bounds.top * scaleFactor + (binding.bodyPanel.bodyScene.height - (bodyLocations.bounds.height() * scaleFactor)) / 2
        )

        val svg = SVG.getFromResource(requireContext(), svgRes)

        // The strategy decides what a tap on a region of this aspect records, and one instance is
        // shared by every region of the aspect.
        val selectionStrategy =
            when (bodyModel.bodyAspect.aspect) {
                BodyRegionAspect.FACE ->
                    FaceSelectionFactory(bodyLocations, fillMatrix)

                BodyRegionAspect.HAND_FRONT_RIGHT ->
                    TransformedRegion(bodyLocations, fillMatrix, createRotationMatrix(-170))
                BodyRegionAspect.HAND_BACK_RIGHT ->
                    TransformedRegion(bodyLocations, fillMatrix, createRotationMatrix(-190))

                BodyRegionAspect.HAND_FRONT_LEFT ->
                    TransformedRegion(bodyLocations, fillMatrix, createRotationMatrix(170, true))
                BodyRegionAspect.HAND_BACK_LEFT ->
                    TransformedRegion(bodyLocations, fillMatrix, createRotationMatrix(190, true))

                BodyRegionAspect.FOOT_TOP_RIGHT -> MirroredRegion(
                    bodyLocations,
                    fillMatrix
                )

                BodyRegionAspect.FOOT_BOTTOM_RIGHT ->
                    DoubleScaleStrategy()

                BodyRegionAspect.FOOT_TOP_LEFT ->
                    MirroredRegion(bodyLocations, fillMatrix, true)
                BodyRegionAspect.FOOT_BOTTOM_LEFT ->
                    DoubleScaleStrategy()
                else ->
                    SelectionStrategy.DefaultSelectionStrategy

            }

        val regions = ArrayList<BodyRegion>(bodyLocations.paths.size)

        for (entry in bodyLocations.paths) {
            // Bounds are taken before the transform, so the picture's viewBox is expressed in SVG
            // coordinates.
            entry.value.computeBounds(bounds, false)
            val regionPicture = svg.renderToPicture(
                (bounds.width() * scaleFactor).toInt(), (bounds.height() * scaleFactor).toInt(),
                RenderOptions().viewBox(
                    bounds.left,
                    bounds.top,
                    bounds.width(),
                    bounds.height()
                )
            )

            // transform changes the path in place, so the BodyRegion below receives the path
            // already in scene pixels, and the bounds are then recomputed for that transformed
            // path.
            entry.value.transform(fillMatrix)
            entry.value.computeBounds(bounds, false)
            val id = bodyModel.bodyAspect.aspect.qualifyRegionId(entry.key)
            // For the initial selection, the first selected entry whose key is listed in the
            // catalog's regionLocations for this id supplies its global value. If none matches, or
            // that global value is null, the region's own entry supplies its local value, and null
            // remains when neither exists.
            regions.add(
                BodyRegion(
                    id,
                    entry.value,
                    selectionStrategy,
                    regionPicture,
                    bodyModel.selectionState.selected.entries.firstOrNull { e ->
                        BodyLocations.regionLocations[id]?.contains(e.key) == true
                    }?.value?.global ?: bodyModel.selectionState.selected[id]?.local
                )
            )
        }

        // submitList replaces the whole list, so each call shows only the regions of the current
        // aspect.
        regionAdapter.submitList(regions)
    }


    /**
     * Renders straight away when bodyScene has been laid out; otherwise it defers until the first
     * layout, so the sizes renderRegions reads are real.
     */
    private fun applyBodyModel(bodyModel: BodyModel) {

        if (binding.bodyPanel.bodyScene.isLaidOut) {
            renderRegions(bodyModel)

        } else {
            with(binding.bodyPanel.bodyScene) {
                if (isLaidOut && !isLayoutRequested) {
                    // View is already laid out, handle the matrix scaling
                    renderRegions(bodyModel)

                } else {
                    // View hasn't been laid out yet, so wait for layout
                    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            // Removing the listener first makes it one-shot, and later size
                            // changes arrive through onLayoutChanged on bodyContainer instead.
                            v.removeOnLayoutChangeListener(this)
                            renderRegions(
                                bodyModel
                            )
                        }
                    })
                }
            }
        }
    }

    /**
     * Chosen in onCreateView from isSingleSelection before it is attached to the regions
     * RecyclerView.
     */
    private lateinit var regionAdapter: ListAdapter<BodyRegion, *>

    /**
     * Holds the last snapshot received. onLayoutChanged re-renders from it and onClearClicked
     * reads its selection; it stays null until the first snapshot arrives.
     */
    private var bodyModel: BodyModel? = null

    private lateinit var binding: BodyLocationBinding

    /**
     * Navigation arguments carrying the elrono and the key questions passed on by both navigation
     * actions.
     */
    val questionViewModel: BodyLocationFragmentArgs by navArgs()

    /**
     * Scoped to dermExpertNavGraph, so the same instance and its selection are shared by
     * destinations of that graph.
     */
    private val bodyViewModel: BodyLocationViewModelImpl by navGraphViewModels(R.id.dermExpertNavGraph) { viewModelFactory }

    private val isSingleSelection:Boolean
            by lazy {
                // Decided once, from the first key question; first() throws when keyQuestions is
                // empty. RADIO_GROUP allows one area, and any other type allows many.
                when (questionViewModel.keyQuestions.first().question.keyQuestionType) {
                    Tools.KeyQuestionType.RADIO_GROUP ->
                        true

                    else ->
                        false
                }

            }

    /**
     * Turns a marked-up string resource into a tappable hint: every range that highlightMarkup
     * coloured with a ForegroundColorSpan also gets a LinkClickSpan that calls onClick.
     */
    private fun applyHint(view: TextView, @StringRes textRes: Int, onClick: (View) -> Unit) {
        // The cast relies on highlightMarkup returning a SpannableStringBuilder; any other type
        // throws ClassCastException here.
        val span = getString(textRes).formatHtml(
            ContextCompat.getColor(requireContext(), R.color.selection_blue)
        ) as SpannableStringBuilder

        val matches = span.getSpans(0, span.length, ForegroundColorSpan::class.java)
        for (match in matches) {
            val start = span.getSpanStart(match)
            val end = span.getSpanEnd(match)
            span.setSpan(
                LinkClickSpan(onClick),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        view.text = span
        // Without LinkMovementMethod, the ClickableSpans in a TextView receive no taps.
        view.movementMethod = LinkMovementMethod()
    }

    /**
     * Passes the elrono and key questions unchanged; the selection itself stays in the shared view
     * model.
     */
    private fun navigateToDistribution() {

        val action = BodyLocationFragmentDirections.toBodyDistribution(
            questionViewModel.elrono,
            questionViewModel.keyQuestions
        )
        findNavController().navigate(action)
    }

    private fun navigateToSuggestedElrono() {
        // Throws when there are no questions, because the first one decides which analytics event
        // is logged.
        val first = questionViewModel.keyQuestions.firstOrNull() ?: throw IllegalStateException("No DermExpertQuestions found")
        // Logs one event per selected id: distribution events when the first question's id is 291,
        // and location events for any other id.
        for(id in bodyViewModel.selectedFindingIds) {
            if (first.question.id == 291)
                analytics.logEvent(Analytics.AnalyticsEvent.DeBodyDistributionEvent(id))
            else
                analytics.logEvent(Analytics.AnalyticsEvent.DeBodyLocationsEvent(id))
        }
        // Drops the first question from the queue. The next remaining question's id becomes
        // elronoId, or -1 when none remain, and the selection points plus the remaining questions
        // travel as arguments.
        val questions = questionViewModel.keyQuestions.drop(1)
        val elronoId = questions.firstOrNull()?.question?.id ?: -1
        val action = BodyLocationFragmentDirections.toSuggestedElrono(
            elronoId,
            bodyViewModel.buildElronoParams(),
            questions.toTypedArray()
        )
        findNavController().navigate(action)
    }


    override fun onAttach(context: Context) {
        // Injection must happen before super.onAttach and before anything reads the lateinit
        // fields or bodyViewModel.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * Wires the floating edit menu and the selectionState collector. It is called from
     * onCreateView, so binding must already be inflated.
     */
    private fun setupEditMenu() {

        val menuController = FloatingMenuController.attach(binding.editButton, binding.menuPanel.container)


        // Tracks the body map view only while the fragment is attached to a context.
        if(context!=null)
            segmentAnalytics.track("DE Body Map", null)

        with(this) {

            binding.menuPanel.undo.setOnClickListener { v ->
                onUndoClicked(v)
            }

            binding.menuPanel.redo.setOnClickListener { v ->
                onRedoClicked(v)
            }
            binding.menuPanel.clear.setOnClickListener { v ->
                onClearClicked(v)
            }

            // repeatOnLifecycle on the view lifecycle stops collecting when the view drops below
            // STARTED and restarts on return, so binding is only touched while the view is
            // started.
            lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    bodyViewModel.snapshotRequests.collect { state ->
                        Log.d("BodyLocationFragment", "Selection state: $state")
                        // In single-selection mode, the hint becomes a link to the next step once
                        // something is selected; multi-selection mode keeps the hint set in
                        // onCreateView.
                        if (isSingleSelection) {
                            if (state.selected.isEmpty()) {
                                binding.locationInstructionsText.setText(R.string.title_hint_single_no_selection)
                            } else {
                                applyHint(binding.locationInstructionsText, R.string.title_hint_single) {
                                    navigateToSuggestedElrono()
                                }
                            }
                        }
                        // Shows child 1 while something is selected and child 0 otherwise.
                        binding.footer.displayedChild = if (state.selected.isNotEmpty()) 1 else 0
                        // The menu stays visible while there is anything to undo or redo, even
                        // after everything has been undone. Undo is enabled by a non-empty
                        // selection, and redo by a non-empty undone list.
                        menuController.animateButton(state.selected.isNotEmpty() || state.redo.isNotEmpty())
                        binding.menuPanel.undo.isEnabled = state.selected.isNotEmpty()
                        binding.menuPanel.redo.isEnabled = state.redo.isNotEmpty()
                        binding.instructionsText.text =
                            state.selected.keys.joinLocationLabels(requireContext())
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BodyLocationBinding.inflate(inflater)
        // The mode decides the adapter type and the initial hint. It also decides whether the
        // selection title links to the distribution screen, and later which flag the click
        // listener passes.
        if(isSingleSelection) {
            regionAdapter = SingleRegionAdapter()
            binding.locationInstructionsText.setText(R.string.title_hint_single_no_selection)
        } else {
            regionAdapter = SelectableRegionAdapter()
            applyHint(binding.locationInstructionsText, R.string.title_hint_limited) {
                navigateToDistribution()
            }
            binding.bodyDistributionToggle.setOnClickListener { v ->
                onSelectionTitleClicked(v)
            }
        }
        with(binding.bodyPanel.regions) {
            adapter = regionAdapter
        }
        // Lets a long list of locations scroll inside the selection panel.
        binding.instructionsText.movementMethod = ScrollingMovementMethod()

        // Container size changes re-render the regions for the last snapshot; see onLayoutChanged.
        binding.bodyContainer.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            onLayoutChanged(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
        }

        // Aspect-switching regions are checked first and return early, so they never become
        // selections.
        ClickBinder.attach(binding.bodyPanel.regions)
            .setClickListener(object : RegionSelectionListener {
                override fun onItemClick(viewHolder: RecyclerView.ViewHolder) {
                    if (viewHolder is BodyRegion.BodyRegionViewHolder) {
                        // A region that stands for a whole body aspect switches the view to that aspect
                        val aspect = BodyRegionAspect.values().firstOrNull { it.aliases.contains(viewHolder.region.id) }
                        if (aspect != null) {
                            // Switching aspect resets the zoom to scale 1 and enables the back
                            // callback, so the next back press returns to the front view.
                            bodyViewModel.setBodyView(aspect)
                            binding.bodyContainer.setSceneScale(1f, false)
                            backPressCallback.isEnabled = true
                            Log.d("BodyLocationFragment", "onBackPressedCallback enabled")
                            return
                        }
                        // Both holder types record the strategy's select result for the region id,
                        // and the final flag is true only for single selection.
                        if (viewHolder is SelectableRegionViewHolder) {
                            bodyViewModel.setSelectionState(
                                viewHolder.region.id,
                                viewHolder.region.selectionPointFactory.select(viewHolder),
                                false
                            )
                        } else if (viewHolder is SingleRegionViewHolder) {
                            bodyViewModel.setSelectionState(
                                viewHolder.region.id,
                                viewHolder.region.selectionPointFactory.select(viewHolder),
                                true
                            )
                        }
                    }
                }
            })

        binding.resultsPanel.root.setOnClickListener { onNextClicked(it) }
        setupEditMenu()

        // Also runs setupToolbar before setting the area title.
        updateToolbarTitle(binding.toolbar)

        val onBackPressed = requireActivity().onBackPressedDispatcher
        // Registered with viewLifecycleOwner, so the callback is removed when the view is
        // destroyed.
        onBackPressed.addCallback(viewLifecycleOwner, backPressCallback)

        return binding.root

    }

    private fun setupToolbar() {
        val navController = findNavController()
        // Top-level destinations derived from the graph decide whether the toolbar shows an up
        // arrow.
        val appBarCfg = AppBarConfiguration(navController.graph)
        binding.toolbar.setupWithNavController(findNavController(), appBarCfg)


        val menuProvider = object : MenuProvider {
            // Only cancel is handled, and every branch returns false, so the item is never
            // reported as consumed.
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return when (menuItem.itemId) {
                    R.id.cancel -> {
                        this@BodyLocationFragment.onMenuItemSelected(menuItem, segmentAnalytics)
                        false
                    }
                    else ->
                        false
                }
            }

            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_cancelable, menu)
            }

        }

        binding.toolbar.addMenuProvider(menuProvider)

        // This title is replaced straight away by updateToolbarTitle.
        binding.toolbar.title = getString(R.string.derm_expert_without_symbol)
    }

    private fun updateToolbarTitle(toolbar: Toolbar) {

        // setupToolbar sets its own title, so it must run before the title below for the area
        // title to remain.
        setupToolbar()

        toolbar.setTitle(
            if (isSingleSelection) R.string.affected_area else R.string.affected_areas)
    }

    /**
     * The request's crop mode follows getScaleType, which reads the scene size, so callers build
     * it inside doOnLayout.
     */
    private fun bodyImageRequest(bodyAspect: BodyAspect) =
        ImageLoader.with(this).asBodyImage().load(bodyAspect).apply {
            when (getScaleType()) {
                ImageView.ScaleType.CENTER_CROP -> centerCrop()
                else -> fitCenter()
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each snapshot redraws the image, the aspect switch and the regions.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    bodyViewModel.queryResults.collect { bodyModel ->
                        Log.d("BodyLocationFragment", "got a body model")
                        val bodyAspect = bodyModel.bodyAspect
                        // doOnLayout runs at once if the scene is already laid out and otherwise
                        // after its next layout, so the image size is known when loading.
                        binding.bodyPanel.bodyScene.doOnLayout {
                            bodyImageRequest(bodyAspect).into(binding.bodyPanel.bodyImage)
                        }

                        // Aspects that come in pairs (e.g. front and back) get a switch between the two
                        val aspectPair = BodyRegionAspect.mirroredPairs.firstOrNull {
                            it.toList().contains(bodyModel.bodyAspect.aspect)
                        }
                        // The checked button follows which half of the pair is shown. The other
                        // half is preloaded at the image view's size, so switching finds it ready.
                        if (aspectPair != null) {
                            binding.aspectSwitch.visibility = View.VISIBLE
                            if (bodyModel.bodyAspect.aspect == aspectPair.first) {
                                binding.aspectSwitch.check(R.id.aspect_main)
                                val otherAspect = bodyModel.bodyAspect.copy(aspect = aspectPair.second)
                                binding.bodyPanel.bodyScene.doOnLayout {
                                    bodyImageRequest(otherAspect).preload(
                                        binding.bodyPanel.bodyImage.width,
                                        binding.bodyPanel.bodyImage.height
                                    )
                                }
                            } else {
                                binding.aspectSwitch.check(R.id.aspect_secondary)
                                val otherAspect = bodyModel.bodyAspect.copy(aspect = aspectPair.first)
                                binding.bodyPanel.bodyScene.doOnLayout {
                                    bodyImageRequest(otherAspect).preload(
                                        binding.bodyPanel.bodyImage.width,
                                        binding.bodyPanel.bodyImage.height
                                    )
                                }
                            }
                            // Listeners are reassigned on every snapshot. Tapping either side asks
                            // the view model for that aspect, which comes back as a new snapshot.
                            binding.aspectMainButton.setText(aspectPair.first.labelRes)
                            binding.aspectMainButton.setOnClickListener {
                                bodyViewModel.setBodyView(aspectPair.first)
                            }
                            binding.aspectSecondaryButton.setText(aspectPair.second.labelRes)
                            binding.aspectSecondaryButton.setOnClickListener {
                                bodyViewModel.setBodyView(aspectPair.second)
                            }
                        } else {
                            // INVISIBLE keeps the switch's space, so the layout below does not
                            // move.
                            binding.aspectSwitch.visibility = View.INVISIBLE
                        }
                        // bodyModel is stored only after rendering, so a layout change before this
                        // line finds the previous model.
                        applyBodyModel(bodyModel)
                        this@BodyLocationFragment.bodyModel = bodyModel
                    }
                }
            }
        }
    }

    /**
     * Predicate given to BodyLocations.parse. A path counts when the top element on the parse
     * stack is a g group with id RashRegions, and a null top element yields false.
     */
    private object RashRegionsStackMatcher : (Stack<PathElement>) -> Boolean {
        fun matchesRashRegions(stack: Stack<PathElement>): Boolean {

            val f: PathElement? = stack.peek()

            return f?.run { type == "g" && id == "RashRegions" } ?: false
        }
        override fun invoke(p1: Stack<PathElement>): Boolean =
            matchesRashRegions(p1)
    }


    ///////////////////////////////
    //                           //
    //       Event Handlers      //
    //                           //
    ///////////////////////////////

    private fun onNextClicked(view: View) = navigateToSuggestedElrono()

    private fun onSelectionTitleClicked(view: View) = navigateToDistribution()

    /**
     * Adapts a lambda to ClickableSpan, passing the tapped view through.
     */
    private class LinkClickSpan(private val onClick: (View) -> Unit): ClickableSpan() {
        override fun onClick(widget: View) {
            onClick.invoke(widget)
        }

    }

    private fun onLayoutChanged(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Re-renders only when the container's bounds actually changed and a snapshot exists, so
        // layout passes with identical bounds are ignored.
        if (left != oldLeft
            || top != oldTop
            || right != oldRight
            || bottom != oldBottom
        ) {
            bodyModel?.let { applyBodyModel(it) }
        }
    }

    private inner class BackPressCallback : OnBackPressedCallback(false) {
        /**
         * Consumes exactly one back press. If the current aspect has region ids, it returns to
         * BODY_FRONT and resets the zoom. It then disables itself, so the next press goes to the
         * dispatcher's other callbacks.
         */
        override fun handleOnBackPressed() {
            if (
                bodyViewModel.currentBodyView.aliases.isNotEmpty()
            ) {
                bodyViewModel.setBodyView(BodyRegionAspect.BODY_FRONT)
                binding.bodyContainer.setSceneScale(1f, false)
            }
            isEnabled = false
            Log.d("BodyLocationFragment", "onBackPressedCallback disabled")
        }
    }

    private fun onUndoClicked(view: View) {

        // undo returns the undone location, or null when nothing was undone. The buttons and
        // panels are refreshed by the selectionState collector, not here.
        val undone = bodyViewModel.undoSelection()

        if(undone != null && context!=null) {
            val properties = HashMap<String, String>()
            properties["Location_Undone"] = undone
            segmentAnalytics.track("DE Body Map Undo", properties)
        }
    }

    private fun onRedoClicked(view: View) {

        // redo returns the redone location, or null when nothing was redone; the UI is again
        // refreshed by the collector.
        val redone = bodyViewModel.redoSelection()

        if(redone != null && context!=null) {
            val properties = HashMap<String, String>()
            properties["Location_Redo"] = redone
            segmentAnalytics.track("DE Body Map Redo", properties)
        }
    }

    private fun onClearClicked(view: View) {

        // The keys come from the last snapshot rather than live state and are read before
        // clearSelections. Without a snapshot, the recorded text is "null".
        if(context!=null) {
            val properties = HashMap<String, String>()
            properties["Locations_Cleared"] = bodyModel?.selectionState?.selected?.keys.toString()
            segmentAnalytics.track("DE Body Map Cleared", properties)
        }

        bodyViewModel.requestSnapshot()
    }

    companion object
}
