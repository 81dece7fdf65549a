/*
 * Builds and runs a diagnosis summary screen from a view model shared with the parent fragment. It
 * turns that model's LiveData streams into images, text sections, a module picker, related
 * diagnoses and sortable citation tables. onCreate must run first: it injects dependencies and
 * reads the request params from the arguments, and every listener and observer later reads those
 * params. onCreateView inflates the binding and wires each section, tying every observer to the
 * view lifecycle. User actions go out through the listener fields, which log analytics, update
 * params and the view model, or ask the hosting activity to open another screen.
 */
package app.diagnosis2

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TableLayout
import androidx.core.text.HtmlCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsTracker
import app.handout.ChoiceListAdapter
import app.handout.ThumbnailAdapter
import app.handout.ThumbnailListener
import tasks.AddFindingTask
import app.ui.EventRecorder
import app.ui.AlphabeticBulletSpan
import app.ui.ConfigValue
import app.ui.DiagnosisSpan
import app.ui.DiagnosisSpan2
import app.ui.Href
import app.ui.LinkSpan
import app.ui.LineHeightSpacingSpan
import app.ui.ModuleInfo
import app.ui.OrderedListItemSpan
import app.ui.ParagraphSpan
import app.ui.SymbolBulletSpan
import app.ui.binding.DiagnosisSummaryBinding
import app.ui.binding.MedCitationRowBinding
import app.ui.binding.StatsTablesBinding
import com.zentato.android.MainActivity
import com.zentato.android.R
import com.zentato.android.model.DiagnosisRequestParams
import com.zentato.android.remote.Analytics
import com.zentato.android.remote.Event
import com.zentato.android.remote.ZentaToApi
import com.zentato.android.remote.accountNameOf
import com.zentato.android.view.HorizontalDiagnosisImagesLayout
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

class DiagnosisFragment : Fragment() {
    /**
     * Scoped to the parent fragment, so sibling fragments under the same parent share one
     * instance. It is built by the injected factory, so the first access must come after the
     * injection in onCreate.
     */
    internal val viewModel: DiagnosisViewModel by viewModels({ requireParentFragment() }) { viewModelFactory }
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var service: ZentaToApi
    @Inject lateinit var remoteClient: Analytics
    @Inject lateinit var segmentAnalytics: AnalyticsTracker
    @Inject lateinit var imageEventReporter: EventRecorder
    /**
     * Set in onCreate from the arguments bundle, and reading it earlier throws because it is
     * lateinit. Module changes write into this same object, so later listeners and observers see
     * the new module id.
     */
    lateinit var params: DiagnosisRequestParams
    /**
     * Last vertical offset reported by the scroll callback; it is written to the saved state and
     * read back in onCreate.
     */
    private var scrollPos = 0

    /**
     * Opens a preview of another diagnosis, copying age, sex, required findings and selected
     * findings from the current params so the new screen keeps the same search context.
     */
    private val diagnosisListener = { diagnosisId: Int, diagnosisName: String, moduleId: Int ->
        val requestParams = DiagnosisRequestParams(diagnosisName, diagnosisId, moduleId, params.age, params.sex, params.requiredFindingIds, params.selectedFindings)
        (requireActivity() as MainActivity).openDiagnosisPreview(requestParams)
    }

    /**
     * Handed to the subtitle as a view tag. Selection reports an event through the service, logs
     * analytics, stores the module id in params and then passes it to the view model, in that
     * order.
     */
    private val moduleListener = object : ContextLinkNavigator {
        override fun navigate(moduleId: Int) {
            // The plain keys and the "selected" keys carry the same module and diagnosis ids.
            val reportEvent = Event(130).apply {
                val diagnosisIdString = this@DiagnosisFragment.params.diagnosisId.toString()
                putString("viewId", "140")
                putString("newView", "140")
                putString("moduleId", moduleId.toString())
                putString("diagnosisId", diagnosisIdString)
                putString("selectedModuleId", moduleId.toString())
                putString("selectedDiagnosisId", diagnosisIdString)
            }
            AddFindingTask(service).execute(reportEvent)
            trackModuleChanged(moduleId)
            params.moduleId = moduleId
            // Params are updated before this call, so the view model and any later listener read
            // the same module id.
            viewModel.updateParamAge(moduleId)
        }
    }

    /**
     * Reports image and sympticon impressions under the same view id string, sending an empty
     * group id when none is given. A click opens the zoom viewer in the activity.
     */
    private val imageListener = object : ThumbnailListener {
        override fun onMediumImageShown(pos: Int, modId: Int, alertLvl: Int, groupId: String?) =
                imageEventReporter.recordImageView("140", pos, modId, alertLvl, groupId ?: "")
        override fun onSympticonShown(pos: Int, modId: Int, alertLvl: Int, groupId: String?) =
                imageEventReporter.recordSympticonView("140", pos, modId, alertLvl, groupId ?: "")
        // This params parameter shadows the fragment's field, so the clicked item's own params are
        // the ones forwarded.
        override fun onItemClick(params: DiagnosisRequestParams, images: List<*>, sympticons: List<*>, imageId: Int, isSympticon: Boolean, position: Int) =
                (requireActivity() as MainActivity).openZoomImage(params, images, sympticons, isSympticon, imageId, position)
    }

    /**
     * Forwards a medication link to the activity; diagnosisId is accepted to fit the lambda's
     * shape but is not passed on.
     */
    internal val medicationListener = { drugId: Int, medicationName: String, moduleId: Int, diagnosisName: String, diagnosisId: Int ->
        (requireActivity() as MainActivity).showMedCitation(drugId, medicationName, moduleId, diagnosisName)
    }

    /**
     * One shared instance, added to the image list only when that list scrolls horizontally.
     */
    private val itemDecoration = DiagnosisItemDecoration()

    private class DiagnosisItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Only items after the first get a left margin, so gaps appear only between
            // thumbnails; position 0, and NO_POSITION (-1) for detached views, get none.
            if (parent.getChildAdapterPosition(view) > 0) {
                outRect.left = view.resources.getDimensionPixelSize(R.dimen.diagnosis_text_list_item_margin)
            }
        }
    }

    /**
     * An inner class so it can write the fragment's scrollPos on every scroll change; only the
     * vertical offset is kept.
     */
    private inner class ScrollCallback : NestedScrollView.OnScrollChangeListener {
        override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
            scrollPos = scrollY
        }
    }

    private val scrollCallback = ScrollCallback()

    /**
     * Set on the module spinner by SpinnerBinder; picking another module than the current one
     * switches to it like a context link does.
     */
    internal val spinnerCallback = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            if (id.toInt() != params.moduleId) moduleListener.navigate(id.toInt())
        }
        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Each helper is an extension on the binding, so it reaches the widgets directly. The
        // helpers only attach adapters and observers, and content arrives later as the view model
        // emits.
        val binding = DiagnosisSummaryBinding.inflate(inflater, container, false).apply {
            setupTableOfContents()
            setupImageList()
            observeNotes()
            setupModuleList()
            setupLinkNavigation()
            observeTitle()
            observeContributors()
            observeTextSections()
            observeSectionState()
            setupRelatedList()
        }
        return binding.root
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before any use of the injected fields, including the view model delegate,
        // which reads viewModelFactory on first access.
        AndroidSupportInjection.inject(this)
        // A missing params argument fails at once with IllegalArgumentException rather than later
        // as an uninitialized lateinit field.
        val params = arguments?.getParcelable<DiagnosisRequestParams>(PARAMS)
            ?: throw IllegalArgumentException("DiagnosisRequestParams not specified in arguments")
        this.params = params
        savedInstanceState?.run {
            // Restores the module chosen before recreation; Bundle.getInt returns 0 when the key
            // is absent.
            getInt(MODULE_ID).let { params.moduleId = it }
            scrollPos = getInt(SCROLL_POS)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The module id is saved only when it is set, so a null module leaves the key out of the
        // bundle.
        params.moduleId?.apply { outState.putInt(MODULE_ID, this) }
        outState.putInt(SCROLL_POS, scrollPos)
        super.onSaveInstanceState(outState)
    }

    /**
     * The dynamic links list sits inside the scroll view, so nested scrolling is off and the list
     * grows with its items. The alerts card hides when there are no links.
     */
    private fun DiagnosisSummaryBinding.setupRelatedList() {
        val relatedAdapter = DiagnosisAdapter()
        val relatedList = alertsCard.body.findViewById<RecyclerView>(R.id.alerts_list)
        relatedList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        relatedList.setHasFixedSize(false)
        relatedList.isNestedScrollingEnabled = false
        relatedList.adapter = relatedAdapter
        viewModel.dynamicLinks.observe(viewLifecycleOwner, SpannedTextBinder(this, this@DiagnosisFragment, relatedAdapter))
    }

    private fun DiagnosisSummaryBinding.observeContributors() {
        viewModel.synopsis.observe(viewLifecycleOwner) {
            // The label is wrapped in bold HTML, and the count value is inserted into the markup
            // as it is, so any HTML in it is interpreted too.
            contributorsText.text = HtmlCompat.fromHtml("<b>${getString(R.string.contributors)}:</b> $it", HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
    }

    private fun DiagnosisSummaryBinding.observeSectionState() {
        with(viewModel) {
            // description feeds the last-reviewed line and subtitle the last-updated line; each
            // line is hidden while its date is missing.
            description.observe(viewLifecycleOwner, LastReviewedBinder(this@observeSectionState, this@DiagnosisFragment))
            subtitle.observe(viewLifecycleOwner, LastUpdatedBinder(this@observeSectionState, this@DiagnosisFragment))
        }
    }

    private fun DiagnosisSummaryBinding.observeTitle() {
        viewModel.title.observe(viewLifecycleOwner) { titleText.text = it }
    }

    private fun DiagnosisSummaryBinding.setupImageList() {
        // The layout variant picks the orientation: a HorizontalDiagnosisImagesLayout parent gives
        // a horizontal strip, and any other parent gives a vertical list.
        val orientation = if (summaryImageList.parent is HorizontalDiagnosisImagesLayout) RecyclerView.HORIZONTAL else RecyclerView.VERTICAL
        val imageLayoutManager = LinearLayoutManager(requireContext(), orientation, false)
        val imageAccount = service.accountNameOf()
        val imageAdapter = ThumbnailAdapter(imageListener, R.layout.list_item_diagnosis_image, imageAccount)
        summaryImageList.layoutManager = imageLayoutManager
        summaryImageList.adapter = imageAdapter
        if (orientation == RecyclerView.HORIZONTAL) {
            summaryImageList.addItemDecoration(itemDecoration)
        }
        // The current params go with each batch of images, so thumbnail clicks carry them.
        viewModel.filteredImages.observe(viewLifecycleOwner, SelectionBinder(imageAdapter, this@DiagnosisFragment))
    }

    private fun DiagnosisSummaryBinding.setupModuleList() {
        val moduleAdapter = ModuleSpinnerAdapter()
        moduleSpinner.adapter = moduleAdapter
        // params.moduleId is read at each emission, so a module chosen through the listener is the
        // one passed for marking.
        viewModel.moduleList.observe(viewLifecycleOwner, SpinnerBinder(this, moduleAdapter, this@DiagnosisFragment))
        // The message may be an HTML string or a string resource id. Any other non-null type
        // leaves the view visible with no text.
        viewModel.moduleHeader.observe(viewLifecycleOwner) { msg ->
            subtitleText.apply {
                visibility = if (msg != null) View.VISIBLE else View.GONE
                text = when (msg) {
                    null -> null
                    is String -> HtmlCompat.fromHtml(msg, HtmlCompat.FROM_HTML_MODE_LEGACY)
                    is Int -> HtmlCompat.fromHtml(getString(msg), HtmlCompat.FROM_HTML_MODE_LEGACY)
                    else -> null
                }
            }
            // The selector row shows if there is a message or the adapter holds modules; isEmpty
            // reflects the modules set by earlier modulesLive emissions.
            moduleSelectorLayout.visibility = if (msg != null || !moduleAdapter.isEmpty) View.VISIBLE else View.GONE
        }
    }

    private fun DiagnosisSummaryBinding.setupLinkNavigation() {
        // LinkMovementMethod lets clickable spans in the see-also text respond to taps.
        seeAlsoText.movementMethod = LinkMovementMethod.getInstance()
        // Stores the module listener under the context_link_navigator key, so code holding this
        // widget can fetch it by that key.
        seeAlsoText.setTag(R.id.context_link_navigator, moduleListener)
        viewModel.moduleOverview.observe(viewLifecycleOwner, SeeAlsoBinder(this, this@DiagnosisFragment))
    }

    private fun DiagnosisSummaryBinding.setupTableOfContents() {
        // tocList is nullable, so a table of contents is built only in layouts that include one;
        // otherwise this whole step is skipped.
        tocList?.apply {
            val sectionAdapter = ChoiceListAdapter(android.R.layout.simple_list_item_1)
            adapter = sectionAdapter
            onItemClickListener = AdapterView.OnItemClickListener { parent, view, pos, id ->
                sectionAdapter.getItem(pos).apply {
                    trackContentsLinkClicked(params, third)
                    scrollToModule(first)
                }
            }
            viewModel.sections.observe(viewLifecycleOwner, ListAdapterBinder(sectionAdapter))
        }
    }

    private fun DiagnosisSummaryBinding.observeTextSections() {
        val textHorizontalMargin = requireContext().resources.getDimensionPixelSize(R.dimen.diagnosis_text_list_item_margin)
        // getFraction with base 1 and pbase 1 returns the fraction resource scaled by 1, i.e. its
        // raw value.
        val paraMargin = requireContext().resources.getFraction(R.fraction.diagnosis_text_para_vertical_margin, 1, 1)
        val listItemMargin = requireContext().resources.getFraction(R.fraction.diagnosis_text_list_item_vertical_margin, 1, 1)
        viewModel.textsByType.observe(viewLifecycleOwner) { map ->
            viewLifecycleOwner.lifecycleScope.launch {
                setTexts(map, paraMargin, listItemMargin, textHorizontalMargin)
                scrollView.setOnScrollChangeListener(scrollCallback)
            }
        }
        viewModel.medCitationTableData.observe(viewLifecycleOwner) { state ->
            (medsSection.titleText.parent as View).visibility = if (state == null) View.GONE else View.VISIBLE
            if (state == null) return@observe
            medsSection.introText.text = state.intro
            viewLifecycleOwner.lifecycleScope.launch {
                // There are four prebuilt tables, one per column and direction, and each sort
                // fills its own; for example COUNT with DESCENDING fills countDescTable.
                state.tableData.forEach { (sort, rows) ->
                    val (column, direction) = sort
                    val table = when (column) {
                        SortKey.NAME -> if (direction == SortDirection.ASCENDING) medsSection.medicationAscTable else medsSection.medicationDescTable
                        SortKey.COUNT -> if (direction == SortDirection.ASCENDING) medsSection.countAscTable else medsSection.countDescTable
                    }
                    // The header is bound first, so row 0 holds the header before fillTableRows
                    // writes data rows from index 1.
                    bindTableHeader(medsSection, table, state.header, column, direction)
                    fillTableRows(table, rows)
                }
            }
        }
    }

    private fun DiagnosisSummaryBinding.observeNotes() {
        viewModel.emergencyMessage.observe(viewLifecycleOwner, ResultCountBinder(this))
    }

    /**
     * Reuses the table's first row if there is one, otherwise inflates and attaches a new one. It
     * bolds both cells, then highlights the active column and gives it the sort icon. It also
     * clears the other column's highlight and icon, so a rebind never leaves both columns marked.
     */
    private suspend fun bindTableHeader(binding: StatsTablesBinding, table: TableLayout, header: Pair<CharSequence, CharSequence>, activeColumn: SortKey, activeDirection: SortDirection) {
        val context = requireContext()
        // The header is always the first row of the table
        val row = table.getChildAt(0)?.let { MedCitationRowBinding.bind(it) }
            ?: MedCitationRowBinding.inflate(LayoutInflater.from(context), table, true)
        row.medicationText.text = header.first
        row.medicationText.setTypeface(null, Typeface.BOLD)
        row.countText.text = header.second
        row.countText.setTypeface(null, Typeface.BOLD)
        val highlight = Color.parseColor("#8DBDD8")
        val sortIcon = when (activeDirection) {
            SortDirection.ASCENDING -> R.drawable.ic_sort_asc
            SortDirection.DESCENDING -> R.drawable.ic_sort_desc
        }
        when (activeColumn) {
            SortKey.NAME -> {
                row.medicationText.setBackgroundColor(highlight)
                row.medicationText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, sortIcon, 0)
                row.countText.setBackgroundColor(0)
                row.countText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            }
            SortKey.COUNT -> {
                row.countText.setBackgroundColor(highlight)
                row.countText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, sortIcon, 0)
                row.medicationText.setBackgroundColor(0)
                row.medicationText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            }
        }
        // A header click hides this table and shows the one sorted the other way on that column
        row.medicationText.setOnClickListener {
            // Only visibility changes, and nothing is reloaded, so the table that appears shows
            // whatever rows it was last filled with. Clicking name on any table except tableMedAsc
            // shows tableMedAsc.
            table.visibility = View.GONE
            if (table.id == R.id.table_med_asc) {
                binding.medicationDescTable.visibility = View.VISIBLE
            } else {
                binding.medicationAscTable.visibility = View.VISIBLE
            }
        }
        row.countText.setOnClickListener {
            // Same toggle for the count column: tableCountAsc switches to tableCountDesc, and any
            // other table switches to tableCountAsc.
            table.visibility = View.GONE
            if (table.id == R.id.table_count_asc) {
                binding.countDescTable.visibility = View.VISIBLE
            } else {
                binding.countAscTable.visibility = View.VISIBLE
            }
        }
        // Yields to other coroutines on the same dispatcher before the caller fills the rows.
        yield()
    }

    /**
     * Item i of markups goes into child i + 1; an existing row there is rebound, and a missing one
     * is inflated and appended.
     */
    private suspend fun fillTableRows(table: TableLayout, markups: List<Pair<CharSequence, CharSequence>>) {
        markups.forEachIndexed { index, (name, markup) ->
            val context = requireContext()
            // Row 0 holds the header, data rows follow it
            val row = table.getChildAt(index + 1)?.let { MedCitationRowBinding.bind(it) }
                ?: MedCitationRowBinding.inflate(LayoutInflater.from(context), table, true)
            row.medicationText.text = name
            // Needed so the ClickableSpan wrappers added below receive taps.
            row.countText.movementMethod = LinkMovementMethod.getInstance()
            // Each markup must be a Spanned; any other CharSequence throws ClassCastException
            // here.
            val spanned = markup as Spanned
            // Copies the text and its spans. Each ModuleInfo then gets an ItemClickSpan over the
            // same range with the same flags, which opens that medication's citations.
            val text = SpannableString(spanned)
            val spans = spanned.getSpans(0, spanned.length, ModuleInfo::class.java)
            for (span in spans) {
                val start = spanned.getSpanStart(span)
                val end = spanned.getSpanEnd(span)
                val flags = spanned.getSpanFlags(span)
                text.setSpan(ItemClickSpan(this, span), start, end, flags)
            }
            row.countText.text = text
            // Yields after each row, so a long table is filled in steps rather than in one
            // uninterrupted block.
            yield()
        }
    }

    internal fun trackDynamicLinkOpened(dynamicLinkId: Int, alertLevelId: Int, url: String?) = segmentAnalytics.log("Dynamic Link Opened", hashMapOf(
            "dynamic_link_id" to dynamicLinkId.toString(),
            "diagnosis_id" to params.diagnosisId.toString(),
            "diagnosis_name" to params.diagnosisName,
            "alert_level" to alertLevelId.toString(),
            "url" to url))

    /**
     * The event name and keys are fixed strings, and the ids are sent as strings.
     */
    /**
     * Fills each text section by its type id, tags it with that id for scrollToModule and hides
     * the sections the diagnosis does not have.
     */
    private fun DiagnosisSummaryBinding.setTexts(texts: Map<Int, Spanned>, paraMargin: Float, listItemMargin: Float, horizontalMargin: Int) {
        val titles = viewModel.sections.value.orEmpty().associate { it.first to it.second }
        mapOf(1 to bestTestsSection, 2 to dxPearlsSection, 3 to lookForSection, 4 to synopsisSection, 5 to mgmtPearlsSection, 7 to therapySection,
                12 to ddxPitfallsSection, 101 to codesSection, 102 to findingsSection, 104 to referencesSection).forEach { (type, section) ->
            val root = section.contentText.parent as View
            root.tag = type
            root.visibility = if (texts[type] == null) View.GONE else View.VISIBLE
            titles[type]?.let { section.titleText.setText(it) }
            section.contentText.movementMethod = LinkMovementMethod.getInstance()
            section.contentText.text = texts[type]?.let { withDisplaySpans(it, section.contentText.paint.fontMetricsInt, paraMargin, listItemMargin, horizontalMargin) }
        }
        (medsSection.titleText.parent as View).tag = 103
        titles[103]?.let { medsSection.titleText.setText(it) }
    }

    /**
     * Turns the renderer's marker spans into what the text view shows: diagnosis links open a
     * preview through diagnosisListener, web links open in a browser, list items get bullets and paragraphs and list ends get
     * their vertical margins.
     */
    private fun withDisplaySpans(text: Spanned, fm: Paint.FontMetricsInt, paraMargin: Float, listItemMargin: Float, horizontalMargin: Int): SpannableStringBuilder {
        val out = SpannableStringBuilder(text)
        val lineHeight = fm.descent - fm.ascent
        fun mark(span: Any, display: Any) = out.setSpan(display, text.getSpanStart(span), text.getSpanEnd(span), text.getSpanFlags(span))
        text.getSpans(0, text.length, DiagnosisSpan::class.java).forEach { mark(it, DiagnosisSpan2(it.diagnosisId, it.text, it.diagnosisModuleId, diagnosisListener)) }
        text.getSpans(0, text.length, Href::class.java).forEach { mark(it, LinkSpan(it.href, UrlOpener(this))) }
        text.getSpans(0, text.length, OrderedListItemSpan::class.java).forEach {
            mark(it, AlphabeticBulletSpan(horizontalMargin * it.level, lineHeight, fm, if (it.isLast) paraMargin else listItemMargin, it.ordinal, it.level))
        }
        text.getSpans(0, text.length, ConfigValue::class.java).forEach {
            mark(it, SymbolBulletSpan(horizontalMargin * it.version, lineHeight, fm, if (it.isEnabled) paraMargin else listItemMargin, it.version))
        }
        text.getSpans(0, text.length, ParagraphSpan::class.java).forEach { mark(it, LineHeightSpacingSpan(paraMargin, lineHeight, fm)) }
        return out
    }

    private fun trackModuleChanged(moduleId: Int) = segmentAnalytics.log("Dx Module Changed", hashMapOf(
            "diagnosis_name" to params.diagnosisName,
            "diagnosis_id" to params.diagnosisId.toString(),
            "module_id" to moduleId.toString()))

    /**
     * Takes params as an argument instead of reading the field; the table-of-contents click passes
     * the fragment's own params.
     */
    private fun trackContentsLinkClicked(params: DiagnosisRequestParams, contents: String) = segmentAnalytics.log("Dx Contents Link Clicked", hashMapOf(
            "diagnosis_name" to params.diagnosisName,
            "diagnosis_id" to params.diagnosisId.toString(),
            "diagnosis_contents" to contents))

    /**
     * Finds the view tagged with the module id inside the scroll view. It then adds each view's
     * top while walking up the parents to the NestedScrollView: a view at top 40 inside a
     * container at top 300 gives y = 340. If no view has the tag, y stays 0 and the view scrolls
     * to the top.
     */
    fun scrollToModule(moduleId: Int) {
        // Binds to the existing view instead of inflating; requireView throws if the fragment has
        // no view.
        val binding = DiagnosisSummaryBinding.bind(requireView())
        val moduleView = binding.scrollView.findViewWithTag<View>(moduleId)
        var y = 0
        var view: View? = moduleView
        // Sum the offsets up to the scroll view to get the module's scroll position
        while (view != null && view !is NestedScrollView) {
            y += view.top
            view = view.parent as View
        }
        // Posted so the scroll runs after any pending layout pass.
        binding.scrollView.post { binding.scrollView.scrollTo(0, y) }
    }
    companion object {
        /**
         * Key for the arguments bundle; the other two keys are for saved instance state.
         */
        const val PARAMS = "params"
        const val MODULE_ID = "moduleId"
        const val SCROLL_POS = "scrollPos"
        /**
         * Stores params under PARAMS, the one argument onCreate requires.
         */
        fun newInstance(params: DiagnosisRequestParams) = DiagnosisFragment().apply {
            val args = Bundle()
            args.putParcelable(PARAMS, params)
            arguments = args
        }
    }
}
