/*
 * Loads one diagnosis through DiagnosisCache and turns it into LiveData the screen observes: the
 * title, the dated labels, the rendered text sections, the emergency notice, a module switcher,
 * links to other contexts, the image filter and the dynamic links. getDiagnosis must run first,
 * because it stores the lateinit request params that bookmark matching, updateParamAge, removeBookmark
 * and fetchBookmarkCount all read. One mutable Diagnosis.ImageFilter lasts for the ViewModel's
 * whole life; every filter call changes it, posts that same instance again and recomputes the
 * filtered images from currentDiagnosis. Bookmark state comes from the saved-items flow collected
 * in init and from the add and remove calls, and both write the (bookmarked, item id) pair.
 */
package app.diagnosis2

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.diagnosis.cache.DiagnosisCache
import app.repository.SavedItemsRepository
import app.ui.ImageLink
import com.zentato.android.R
import com.zentato.android.model.Diagnosis
import com.zentato.android.model.DiagnosisRequestParams
import com.zentato.android.model.DiagnosisText
import com.zentato.android.model.DynamicLink
import com.zentato.android.model.FindingTerm
import filter.ImageFilterResult
import com.zentato.android.model.Module
import com.zentato.android.remote.Analytics
import com.zentato.android.remote.RemoteException
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class DiagnosisViewModel(
    private val diagnosisRepository: DiagnosisCache,
    private val savedItemsRepository: SavedItemsRepository,
    private val analytics: Analytics,
    private val dispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Set only by getDiagnosis; updateParamAge changes its moduleId in place, so the stored object
     * and the caller's object change together.
     */
    private lateinit var params: DiagnosisRequestParams
    /**
     * Assigned only after a successful load in fetchDiagnosis, so it stays null until the first
     * load completes.
     */
    var currentDiagnosis: Diagnosis? = null
        private set
    /**
     * A single instance that is never replaced. Observers of imageFilter always get this same
     * object, changed in place.
     */
    private val currentImageFilter = Diagnosis.ImageFilter()

    // Backing LiveData
    private val _sections = MutableLiveData<List<Triple<Int, Int, String>>>()
    private val _textsByType = MutableLiveData<Map<Int, Spanned>>()
    private val _medCitationTableData = MutableLiveData<MedCitationTableData?>()
    private val _title = MutableLiveData<Spanned>()
    /**
     * Holds the switcher entries with the index of the selected entry. Each label is a string
     * resource id, or -1 for contexts that have no age or sex label.
     */
    private val _moduleList = MutableLiveData<Pair<List<ModuleAndTitle>, Int>>()
    /**
     * Holds a string resource id, a plain String such as a context name or "", or null when no
     * header applies.
     */
    private val _moduleHeader = MutableLiveData<Any?>()
    private val _moduleOverview = MutableLiveData<SpannableStringBuilder?>()
    private val _emergencyMessage = MutableLiveData<Int?>()
    private val _saved = MutableLiveData<String?>()
    /**
     * Each pair is link text carrying an ImageLink span and the drawable resource for its icon.
     */
    private val _dynamicLinks = MutableLiveData<List<Pair<SpannableString, Int>>>()
    private val _subtitle = MutableLiveData<Date?>()
    private val _description = MutableLiveData<Date?>()
    private val _diagnosis = MutableLiveData<Diagnosis>()
    private val _imageFilter = MutableLiveData<Diagnosis.ImageFilter>()
    private val _filteredImages = MutableLiveData<ImageFilterResult>()
    private val _bookmarkState = MutableLiveData<Boolean>()
    /**
     * Holds (whether the current diagnosis and module are bookmarked, the saved item id, or 0 when
     * there is none).
     */
    private val _bookmarkCount = MutableLiveData<Pair<Boolean, Int>>()
    private val _imageFilterMessage = MutableLiveData<Boolean>()

    // Public LiveData
    val synopsis: LiveData<String?> get() = _saved
    val emergencyMessage: LiveData<Int?> get() = _emergencyMessage
    val imageFilter: LiveData<Diagnosis.ImageFilter> get() = _imageFilter
    val filteredImages: LiveData<ImageFilterResult> get() = _filteredImages
    internal val medCitationTableData: LiveData<MedCitationTableData?> get() = _medCitationTableData
    val moduleList: LiveData<Pair<List<ModuleAndTitle>, Int>> get() = _moduleList
    val moduleHeader: LiveData<Any?> get() = _moduleHeader
    val moduleOverview: LiveData<SpannableStringBuilder?> get() = _moduleOverview
    val bookmarkState: LiveData<Boolean> get() = _bookmarkState
    val imageFilterMessage: LiveData<Boolean> get() = _imageFilterMessage
    val title: LiveData<Spanned> get() = _title
    val bookmarkCount: LiveData<Pair<Boolean, Int>> get() = _bookmarkCount
    val dynamicLinks: LiveData<List<Pair<SpannableString, Int>>> get() = _dynamicLinks
    val sections: LiveData<List<Triple<Int, Int, String>>> get() = _sections
    val textsByType: LiveData<Map<Int, Spanned>> get() = _textsByType
    /**
     * Backed by lastUpdatedLabel; description below is backed by lastReviewedLabel.
     */
    val subtitle: LiveData<Date?> get() = _subtitle
    val description: LiveData<Date?> get() = _description
    val diagnosis: LiveData<Diagnosis> get() = _diagnosis

    /**
     * Collects for the ViewModel's lifetime. Each emission of saved items recomputes the bookmark
     * pair, which overrides the value fetchDiagnosis took from the diagnosis flags.
     */
    init {
        viewModelScope.launch {
            savedItemsRepository.savedItemsState.collect { resource ->
                // Bookmarks are only matched once request params have been set
                val mark = resource.data?.find {
                    this@DiagnosisViewModel::params.isInitialized &&
                        it.diagnosisId == params.diagnosisId && params.moduleId == it.moduleId
                }
                // When nothing matches, including before params exist, the pair becomes (false,
                // 0).
                _bookmarkCount.value = Pair(mark != null, mark?.bookmarkId ?: 0)
            }
        }
    }

    /**
     * An ageCategoryId of 1 on either side matches anything; otherwise the two ids must be equal.
     * For example, a module with 3 against a current 1 gives true, and a module with 2 against a
     * current 4 gives false.
     */
    private fun matchesAgeCategory(module: Module, ageCategoryId: Int): Boolean {
        return module.ageCategoryId == 1 || ageCategoryId == 1 || module.ageCategoryId == ageCategoryId
    }

    /**
     * With "M", modules 9 and 30 are dropped; with "F", modules 17 and 31 are dropped; any other
     * value, null included, keeps every module. The comparison is case-sensitive, so callers pass
     * an upper-cased value.
     */
    private fun matchesGender(module: Module, sex: String?): Boolean {
        return if (sex == "M") module.id != 9 && module.id != 30
        else if (sex == "F") module.id != 17 && module.id != 31
        else true
    }

    /**
     * Each link's whole display text carries an ImageLink span, and imageLinkId picks the icon: 2
     * and 3 have their own drawables and any other value falls back to ic_dynlink_0. A null list
     * posts an empty list.
     */
    private fun postDynamicLinks(links: List<DynamicLink>?) {
        _dynamicLinks.value = links?.map {
            val spannable = SpannableString(it.text)
            spannable.setSpan(
                ImageLink(it.id, it.level, it.url),
                0,
                it.text.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            val imageRes = when (it.level) {
                2 -> R.drawable.ic_dynlink_2
                3 -> R.drawable.ic_dynlink_3
                else -> R.drawable.ic_dynlink_0
            }

            Pair(spannable, imageRes)
        } ?: emptyList()
    }

    /**
     * Status 1 clears the message. Any status other than 1, 2 or 3 leaves the previously posted
     * message in place.
     */
    private fun postEmergencyMessage(diagnosis: Diagnosis) {
        when (diagnosis.severity) {
            1 -> _emergencyMessage.value = null
            2 -> _emergencyMessage.value = R.string.emergency_requires_immediate_attention
            3 -> _emergencyMessage.value = R.string.potentially_life_threatening_emergency
        }
    }

    /**
     * The shared filter is refreshed only when the request has a moduleId. Either way the same
     * instance is posted, so observers see it even if it was not updated.
     */
    private fun postImageFilter(diagnosis: Diagnosis, reqDiagnosis: DiagnosisRequestParams, b: Boolean) {
        reqDiagnosis.moduleId?.let {
            currentImageFilter.update(
                reqDiagnosis.diagnosisId,
                it,
                diagnosis.images,
                diagnosis.skinOfColorImages,
                b
            )
        }
        Log.d("DiagnosisViewModel", "fetched diagnosis & links")

        _imageFilter.value = currentImageFilter
    }

    /**
     * Builds the switcher from modules that share the current module's context, labelling each by
     * age category or by id. The header is whatever the last handled module set. If the current
     * module is not in diagnosis.modules, an empty list with index 0 and a null header are posted.
     */
    private fun postModuleList(diagnosis: Diagnosis) {
        val moduleMap = (diagnosis.modules as List<Module>).associateBy { it.id }
        val moduleList = mutableListOf<ModuleAndTitle>()

        var hasInfant = false
        var hasChild = false
        var hasAdult = false
        var hasCellulitisDdx = false

        moduleMap[diagnosis.moduleId]?.let { currentModule ->
            var header: Any? = null

            // Example: a current Skin adult module among modules [Skin infant, Skin adult, Generic
            // adult] yields [infant, adult] with the header skin_in_, and the selected index is
            // later 1.
            for (module in diagnosis.modules as List<Module>) {
                if (module.id == FindingTerm.MODULE_ACCUDX_MASTER || module.id == 440 || module.context != currentModule.context) continue

                when (module.context) {
                    "Generic" -> {
                        header = R.string.`in`
                        when (module.ageCategoryId) {
                            2 -> moduleList.add(Pair(module, R.string.infant_neonate))
                            3 -> moduleList.add(Pair(module, R.string.child))
                            4 -> moduleList.add(Pair(module, R.string.adult))
                        }
                    }
                    "Skin" -> {
                        header = R.string.skin_in_
                        // A second Skin module for an age category that is already listed ends the
                        // whole scan, so later modules are not considered.
                        if ((module.ageCategoryId == 2 && hasInfant) ||
                            (module.ageCategoryId == 3 && hasChild) ||
                            (module.ageCategoryId == 4 && hasAdult)) break

                        when (module.ageCategoryId) {
                            2 -> {
                                hasInfant = true
                                moduleList.add(Pair(module, R.string.infant_neonate))
                            }
                            3 -> {
                                hasChild = true
                                moduleList.add(Pair(module, R.string.child))
                            }
                            4 -> {
                                hasAdult = true
                                moduleList.add(Pair(module, R.string.adult))
                            }
                        }
                    }
                    "Anogenital" -> {
                        header = R.string.anogenital_in
                        when (module.id) {
                            9 -> moduleList.add(Pair(module, R.string.female_adult))
                            17 -> moduleList.add(Pair(module, R.string.male_adult))
                            30 -> moduleList.add(Pair(module, R.string.female_child))
                            31 -> moduleList.add(Pair(module, R.string.male_child))
                        }
                    }
                    else -> {
                        // Only one Cellulitis DDx entry is listed; reaching a second one ends the
                        // scan.
                        if (module.context == "Cellulitis DDx") {
                            if (hasCellulitisDdx) break
                            hasCellulitisDdx = true
                        }
                        moduleList.add(Pair(module, -1))
                        header = null
                    }
                }
            }

            // If several entries share the current module's id, the last matching index wins; with
            // no match, index 0 is selected.
            var selectedIndex = 0
            moduleList.forEachIndexed { index, moduleToList ->
                if (currentModule.id == moduleToList.first.id) selectedIndex = index
            }

            // A lone entry leaves nothing to switch to, so the list is emptied and its context's
            // label becomes the header instead, with "" for Generic.
            if (moduleList.size == 1) {
                val singleModule = moduleList[0].first
                header = when (singleModule.context) {
                    "Generic" -> ""
                    "Skin" -> R.string.skin
                    "Anogenital" -> R.string.anogenital
                    else -> singleModule.context
                }
                moduleList.clear()
            }

            _moduleList.value = Pair(moduleList, selectedIndex)
            _moduleHeader.value = header
        } ?: run {
            _moduleList.value = Pair(moduleList, 0)
            _moduleHeader.value = null
        }
    }

    /**
     * Builds comma-separated links to each other module context of the diagnosis. Age matching
     * applies only to Generic, Skin and Anogenital modules, and sex matching applies only to
     * Anogenital ones.
     */
    private fun postModuleOverview(diagnosis: Diagnosis, params: DiagnosisRequestParams) {
        val moduleMap = (diagnosis.modules as List<Module>).associateBy { it.id }

        moduleMap[diagnosis.moduleId]?.let { currentModule ->
            val sex = params.sex?.uppercase(Locale.ROOT)
            // When the request gives no usable sex, the current module id decides: 17 and 31 give
            // "M", and every other id, 9 and 30 included, gives "F".
            val genderId = if (sex == "F" || sex == "M") sex
            else if (currentModule.id == 9 || (currentModule.id != 17 && (currentModule.id == 30 || currentModule.id != 31))) "F"
            else "M"

            val ageFilteredModules = (diagnosis.modules as List<Module>).filter { module ->
                module.context !in listOf("Generic", "Skin", "Anogenital") ||
                        matchesAgeCategory(module, currentModule.ageCategoryId)
            }

            val genderFilteredModules = ageFilteredModules.filter { module ->
                module.context != "Anogenital" || matchesGender(module, genderId)
            }

            // groupBy keeps the order in which contexts first appear. Contexts missing from
            // moduleContexts and the current context itself get no link.
            val moduleOverviewMap = genderFilteredModules
                .groupBy { it.context }
                .filterKeys { it in diagnosis.moduleContexts }
                .filterKeys { it != currentModule.context }

            var moduleLinks = SpannableStringBuilder()

            // Only the first module of each context becomes the link target. "Generic" inside the
            // translated label is shown as "Overview".
            moduleOverviewMap.forEach { (_, modules) ->
                modules[0].let {
                    moduleLinks = appendLink(
                        moduleLinks,
                        it.translatedContext.replace("Generic", "Overview"),
                        it.id
                    )
                }
            }

            // Posts null rather than an empty builder when no other context survives the filters.
            _moduleOverview.value = if (moduleLinks.isNotEmpty()) moduleLinks else null
        } ?: run {
            _moduleOverview.value = null
        }
    }

    /**
     * Every text type except 103 is rendered by DiagnosisTextRenderer into a map keyed by type id;
     * associate keeps the last entry when ids repeat. Type 103 goes to MedCitationRenderer as
     * table data instead, and the table is null when that type is absent.
     */
    private fun postDiagnosisTexts(diagnosis: Diagnosis) {
        val diagTextTypes = (diagnosis.contents as List<DiagnosisText>)
            .filter { it.textTypeId != 103 }

        val diagTextMap = diagTextTypes
            .associate { it.textTypeId to DiagnosisTextRenderer().render(it) }

        val drugReaction = (diagnosis.contents as List<DiagnosisText>)
            .find { it.textTypeId == 103 }
            ?.let { content ->
                val drugTextRenderer = MedCitationRenderer()
                drugTextRenderer.render(content)
            }

        _textsByType.value = diagTextMap
        _medCitationTableData.value = drugReaction
    }

    /**
     * One triple per text entry, in list order and including type 103, pairing the type id with a
     * localized title resource and a fixed English title. Unlisted types fall back to Unknown.
     */
    private fun postSectionTitles(diagnosis: Diagnosis) {
        _sections.value = (diagnosis.contents as List<DiagnosisText>).map { content ->
            val (titleResId, englishTitle) = when (content.textTypeId) {
                1 -> R.string.best_tests to "Best Tests"
                2 -> R.string.diagnostic_pearls to "Diagnostic Pearls"
                3 -> R.string.look_for to "Look For"
                4 -> R.string.synopsis to "Synopsis"
                5 -> R.string.management_pearls to "Management Pearls"
                7 -> R.string.therapy to "Therapy"
                12 -> R.string.differential_diagnosis_and_pitfalls to "Differential Diagnosis & Pitfalls"
                101 -> R.string.codes to "Codes"
                102 -> R.string.associated_findings to "Associated Findings"
                103 -> R.string.drug_reaction_data to "Drug Reaction Data"
                104 -> R.string.references to "References"
                else -> R.string.unknown to "Unknown"
            }
            Triple(content.textTypeId, titleResId, englishTitle)
        }
    }

    // Clickable span that asks the view's ContextLinkNavigator tag to open the given module
    class LinkSpan(private val targetId: Int) : ClickableSpan() {
        /**
         * Without a ContextLinkNavigator under that tag, the click does nothing.
         */
        override fun onClick(textView: View) {
            val navigator = textView.getTag(R.id.context_link_navigator)
            if (navigator is ContextLinkNavigator) {
                navigator.navigate(targetId)
            }
        }
    }

    /**
     * Changes the given builder and returns that same instance. The separator goes only before
     * entries after the first, so two links read "Overview, Skin".
     */
    private fun appendLink(
        string: SpannableStringBuilder,
        title: String,
        id: Int
    ): SpannableStringBuilder {
        string.apply {
            if (isNotEmpty()) append(", ")
            val span = LinkSpan(id)
            append(SpannableString(title).apply { setSpan(span, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) })
        }
        return string
    }

    private suspend fun fetchDiagnosis(params: DiagnosisRequestParams) {
        // Clears the selection before loading, so a reload or a module change starts with no image
        // filters chosen.
        currentImageFilter.clearSelection()
        try {
            val diagnosis = diagnosisRepository.getDiagnosis(params)
            currentDiagnosis = diagnosis

            _title.value = HtmlCompat.fromHtml(diagnosis.name, 0)
            _subtitle.value = diagnosis.lastUpdated
            _description.value = diagnosis.lastReviewed

            // postImageFilter must run before filterImages below, because the filtered images are
            // computed from the filter it just updated.
            postDiagnosisTexts(diagnosis)
            postSectionTitles(diagnosis)
            postEmergencyMessage(diagnosis)
            postModuleList(diagnosis)
            postModuleOverview(diagnosis, params)
            postImageFilter(diagnosis, params, false)

            _saved.value = diagnosis.textContributors
            _filteredImages.value = diagnosis.filterImages(currentImageFilter)
            // Bookmark state here comes from the diagnosis flags; later emissions from the
            // saved-items collector in init replace it.
            _bookmarkCount.value = Pair(diagnosis.isBookmarked, diagnosis.bookmarkedId)
            // True when the diagnosis has images outside its images list, which tells the screen
            // to show the image filter message.
            _imageFilterMessage.value = diagnosis.skinOfColorImages != diagnosis.images

            val dynamicLinks = diagnosisRepository.getDynamicLinks(
                params.diagnosisId
            )

            // Only type 0 links are shown. With no type 0 links, the previously posted dynamic
            // links stay as they were.
            val dynLinkMap = dynamicLinks.groupBy { it.type }

            if (dynLinkMap[0].orEmpty().isNotEmpty()) {
                postDynamicLinks(dynLinkMap[0])
            }

            // Posted last, so observers of diagnosis see every other value already set. A
            // RemoteException from getDynamicLinks skips this post even though the earlier values
            // were already sent.
            _diagnosis.value = diagnosis
        } catch (e: RemoteException) {
            // load failures are logged and recorded
            Log.e("DiagnosisViewModel", "failed to load diagnosis", e)
            analytics.recordException(e)
        }
    }

    /**
     * Removes the bookmark with the given id, clears the cache flags with
     * item id 0, and posts (false, 0). A RemoteException is recorded and leaves the state
     * unchanged.
     */
    fun removeBookmark(id: Int) {
        viewModelScope.launch(dispatcher) {
            try {
                savedItemsRepository.removeBookmark(id)
                diagnosisRepository.updateDiagnosisFlags(params, false, 0)
                _bookmarkCount.value = Pair(false, 0)
            } catch (e: RemoteException) {
                analytics.recordException(e)
            }
        }
    }

    /**
     * Clears every image filter selection and recomputes the filtered images for the loaded
     * diagnosis without fetching again.
     */
    fun refreshDiagnosisView() {
        viewModelScope.launch(dispatcher) {
            currentImageFilter.clearSelection()
            _imageFilter.value = currentImageFilter
            _filteredImages.value = currentDiagnosis!!.filterImages(currentImageFilter)
        }
    }

    /**
     * Stores params before fetching, so the init collector and later calls can match against them
     * once loading starts.
     */
    fun getDiagnosis(params: DiagnosisRequestParams) {
        viewModelScope.launch(dispatcher) {
            this@DiagnosisViewModel.params = params
            fetchDiagnosis(params)
        }
    }

    /**
     * Switches the filter parameter at index on or off, then posts the shared filter and the
     * images it now selects.
     */
    fun setImageFilterSelection(index: Int, isSelected: Boolean) {
        viewModelScope.launch(dispatcher) {
            currentImageFilter.setParamEnabled(index, isSelected)
            _imageFilter.value = currentImageFilter
            _filteredImages.value = currentDiagnosis!!.filterImages(currentImageFilter)
        }
    }

    /**
     * The given value replaces params.moduleId, and the diagnosis is then fetched again with the
     * changed params.
     */
    fun updateParamAge(age: Int) {
        viewModelScope.launch(dispatcher) {
            params.moduleId = age
            fetchDiagnosis(params)
        }
    }

    fun setSavedState(state: Boolean) {
        viewModelScope.launch(dispatcher) {
            _bookmarkState.value = state
        }
    }

    /**
     * Does nothing until a diagnosis has loaded. Otherwise it works like postImageFilter, but with
     * the caller's flag and the stored params.
     */
    fun applyImageFilter(b: Boolean) {
        viewModelScope.launch(dispatcher) {
            currentDiagnosis?.let { diagnosis ->
                _imageFilterMessage.value = diagnosis.skinOfColorImages != diagnosis.images
                params.moduleId?.let {
                    currentImageFilter.update(
                        params.diagnosisId,
                        it,
                        diagnosis.images,
                        diagnosis.skinOfColorImages,
                        b
                    )
                }
                _imageFilter.value = currentImageFilter
                _filteredImages.value = diagnosis.filterImages(currentImageFilter)
            }
        }
    }

    /**
     * Adds a bookmark for the loaded diagnosis and its current module, using an empty module name
     * when that module is missing from the list. It then saves the new item id into the cache
     * flags and posts (true, new id). It returns early when nothing is loaded, and a
     * RemoteException is recorded.
     */
    fun fetchBookmarkCount() {
        viewModelScope.launch(dispatcher) {
            try {
                val diagnosis = currentDiagnosis ?: return@launch
                val diagnosisId = diagnosis.id
                val title = diagnosis.name
                val id = diagnosis.moduleId
                val moduleName = (diagnosis.modules as List<Module>).firstOrNull { it.id == id }?.name ?: ""

                val newBookId = savedItemsRepository.addBookmark(
                    diagnosisId, title, id, moduleName
                )

                diagnosisRepository.updateDiagnosisFlags(params, true, newBookId)
                _bookmarkCount.value = Pair(true, newBookId)
            } catch (e: RemoteException) {
                analytics.recordException(e)
            }
        }
    }

    companion object
}
