/*
 * Holds the elrono request parameters and the tools data fetched from RemoteService, and publishes
 * derived state to the UI through LiveData. Callers change the parameters through setParams,
 * setAgeAndSex and selectFinding. Each change rebuilds paramsState and may call fetchTools, which
 * loads Tools on networkDispatcher and links findings into a parent/child tree. It then filters
 * the key questions for age and sex and recomputes which findings relate to the required finding.
 * selectedFinding, selectedFindings and relatedFindings are shared mutable state that buildParams,
 * selectFinding and fetchTools all read and rewrite.
 */
package app.elrono

import android.content.res.Resources
import android.util.Log
import android.util.SparseArray
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.SingleLiveEvent
import androidx.core.util.Pair
import com.zentato.android.model.Age
import com.zentato.android.model.Finding
import com.zentato.android.model.DermExpertFinding
import com.zentato.android.model.NonNullMutableLiveData
import com.zentato.android.model.ObservableValue
import com.zentato.android.model.Sex
import com.zentato.android.model.Tools
import com.zentato.android.model.Tools.KeyQuestion
import com.zentato.android.model.Tools.KeyQuestionType
import com.zentato.android.model.ElronoRequestParams
import com.zentato.android.remote.RemoteException
import com.zentato.android.remote.ZentaToApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Stores and publishes data used by Elrono pages. Responsible for interactions
 * with the API.
 */
class ElronoViewModel(
  private val service: ZentaToApi,
  private val networkDispatcher: CoroutineDispatcher,
) : ViewModel(), FindingsViewModel {

  /**
   * Null means no data is loaded. setParams and reset clear it so the next fetch goes to the
   * server, while setAgeAndSex reuses it when present.
   */
  private var tools: Tools? = null
  /**
   * The required finding, which comes either from the tools response or from selecting a related
   * finding. buildParams puts it first in both request lists.
   */
  var selectedFinding: Finding? = null

  /** Index used to find the findings related to a newly selected finding. */
  private var findingsIndex: FindingLinkIndex? = null

  /**
   * Exposes paramsState read-only to FindingsViewModel callers.
   */
  override fun getCurrentState(): ObservableValue<ElronoRequestParams> = paramsState

  private val paramsState: NonNullMutableLiveData<ElronoRequestParams> =
    NonNullMutableLiveData(ElronoRequestParams())
  /**
   * Feeds the subtitle. setAgeAndSex sets it directly, and fetchTools posts it only while no tools
   * are loaded.
   */
  private val ageSexLive: MutableLiveData<Pair<Age?, Sex?>> = MutableLiveData()
  private val findingsLive: MutableLiveData<KeyQuestions> = MutableLiveData()
  private val selectedFindingsLive: MutableLiveData<Set<Finding>> = MutableLiveData()
  /**
   * Carries the message of a RemoteException from a failed fetch.
   */
  private val requiredFindingsLive: MutableLiveData<String?> = MutableLiveData()
  private val searchTextLive: MutableLiveData<String> = MutableLiveData()

  /** Publishes finding selection changes together with their origin. */
  private val handoutEvents: SingleLiveEvent<Pair<Finding, String>> = SingleLiveEvent()

  /**
   * Findings the user picked, not counting selectedFinding. It is rebuilt from the server response
   * whenever that response has required findings.
   */
  private val selectedFindings: MutableSet<Finding> = mutableSetOf()

  /**
   * Ancestors, descendants and radio-group matches of the required finding. Selecting one of these
   * makes it the required finding instead of adding it to selectedFindings.
   */
  private var relatedFindings: MutableSet<Finding> = mutableSetOf()

  val searchText: LiveData<String>
    get() = searchTextLive

  override fun getFindings(): LiveData<KeyQuestions> = findingsLive

  override fun getLoadingState(): LiveData<Set<Finding>> = selectedFindingsLive

  val requiredFindings: LiveData<String?>
    get() = requiredFindingsLive

  fun getHandoutEvents(): SingleLiveEvent<Pair<Finding, String>> {
    return handoutEvents
  }

  /**
   * Filters key questions by age and sex. The result's filtered list also seeds findingsIndex.
   */
  private val cache = QuestionFilter()
  var showHandoutParam: MutableLiveData<String> = MutableLiveData("")
    private set
  var handoutLangParam: MutableLiveData<String> = MutableLiveData("")
    private set

  fun setAgeAndSex(sex: Sex, age: Age) {
    // Returns early when neither value changed, so no fetch is made.
    if (age == paramsState.value.age && sex == paramsState.value.sex) {
      return
    }
    paramsState.value = paramsState.value.copy(age = age, sex = sex)
    ageSexLive.value = Pair(age, sex)
    // With tools already loaded, only the key questions are filtered again for the new age and
    // sex.
    fetchTools(forceFetch = false)
  }

  fun setIncludeFlag(value: Boolean) {
    // Updates only the parameter and starts no fetch.
    if (value != paramsState.value.skinOfColor) {
      paramsState.value = paramsState.value.copy(skinOfColor = value)
    }
  }

  private fun buildParams(): ElronoRequestParams {
    // Example: selectedFinding A and selectedFindings {B (required), C} give requiredFindings [A,
    // B] and selectedFindings [A, B, C]. A null selectedFinding is dropped.
    return paramsState.value.copy(
      requiredFindings = listOfNotNull(selectedFinding) + selectedFindings.filter { it.isRequired },
      selectedFindings = listOfNotNull(selectedFinding) + selectedFindings,
    )
  }

  /**
   * Adds the finding and all of its descendants to the related findings.
   *
   * @param finding A Finding object.
   */
  private fun addDescendants(finding: Finding) {
    // Recursion follows childFindings, which fetchTools fills from parentId links.
    relatedFindings.add(finding)
    for (child in finding.childFindings) {
      addDescendants(child)
    }
  }

  private fun addAncestors(finding: Finding, findingMap: SparseArray<Finding?>) {
    relatedFindings.add(finding)
    // Climbs parentId links until the map has no entry for the parent.
    findingMap[finding.parentId]?.let { parent ->
      addAncestors(parent, findingMap)
    }
  }

  /**
   * Recalculates the findings related to a required finding.
   *
   * @param finding A Finding object.
   */
  private fun updateKeyQuestionsFor(finding: Finding, keyQuestions: List<KeyQuestion>) {
    // Cleared first so that findings related to an earlier required finding do not linger.
    relatedFindings.clear()

    // The finding's id must be in the map, or the !! throws. Without tools, only the radio-group
    // step below runs.
    tools?.findingMap?.let { findingMap ->
      val requiredFinding = findingMap[finding.id]!!
      addDescendants(requiredFinding)
      addAncestors(requiredFinding, findingMap)
    }

    // Pair each finding of the radio group questions with its question.
    val groupKeyQuestions = keyQuestions.filter { kq ->
      kq.keyQuestionType == KeyQuestionType.RADIO_GROUP
    }
    // Each finding of a radio group is paired with its question. toMap keeps the last question
    // when a finding appears in several groups.
    val displayFindings = mutableListOf<kotlin.Pair<Finding?, KeyQuestion?>>()
    groupKeyQuestions.forEach { keyQuestion ->
      keyQuestion.flattenFindings().map { finding ->
        finding to keyQuestion
      }.toSet().also {
        displayFindings.addAll(it)
      }
    }

    // Find the radio group question that holds the finding.
    val key = displayFindings.toMap()[finding]
    // A finding that is in no radio group gives a null key and an empty set.
    val exclusiveFindings: Set<Finding> = key?.let { keyQuestion ->
      keyQuestion.flattenFindings().filter { it != finding }.toSet()
    } ?: emptySet()

    // Add the matching findings of that question.
    relatedFindings.addAll(exclusiveFindings)
  }

  private fun fetchTools(forceFetch: Boolean) {
    // Snapshots the parameters so later changes to paramsState do not alter this request.
    val params = paramsState.value.copy()
    viewModelScope.launch {
      try {
        // This empty branch skips the network and goes straight to filtering.
        if (!forceFetch && tools != null) {
          // Tools are already loaded; only the key questions are refreshed.
        } else {
          // Hit the server for the data.
          tools ?: ageSexLive.postValue(Pair(params.age, params.sex))
          // Runs the request on networkDispatcher and resumes in viewModelScope, where the later
          // paramsState assignments happen.
          tools = withContext(networkDispatcher) {
            service.fetchDiffDxTools(
              params.moduleId,
              params.requiredFindings,
              params.selectedFindings,
            )
          }

          // Add each finding to its parent's child findings.
          tools?.findingMap?.let { findingMap ->
            for (i in 0 until findingMap.size()) {
              // The contains check keeps a child from being added twice when its parent's list
              // already holds it.
              val child = findingMap.valueAt(i)
              findingMap[child.parentId]?.apply {
                if (!childFindings.contains(child)) {
                  childFindings.add(child)
                }
              }
            }
          }

          // There may not be a required finding.
          val newTools = tools?.takeIf { it.requiredFindings.any() }

          // Runs only when the response has required findings. Otherwise selectedFindings is left
          // as it was.
          newTools?.let { t ->
            // Rebuild the selected findings from the response, leaving out required ones.
            selectedFindings.clear()
            // Example: the request selects X and Y, and the response lists both as selected with Y
            // as required. The result is {X}, using the server's X. A DermExpertFinding is
            // rewrapped so its additionalEvidence is kept.
            selectedFindings.addAll(
              params.selectedFindings.mapNotNull { finding ->
                val isRequired = t.requiredFindings[finding.id] != null
                t.selectedFindings[finding.id]?.takeIf { !isRequired }?.let {
                  if (finding is DermExpertFinding) {
                    DermExpertFinding(it, finding.additionalEvidence)
                  } else {
                    it
                  }
                }
              },
            )
          }
        }

        val kq = tools?.keyQuestions
        kq?.also { keyQuestions ->
          // Filter the key questions for the current age and sex.
          val filteredQuestions = cache.filterForAgeAndSex(keyQuestions, params.age, params.sex).apply {
            // The index is rebuilt from the filtered questions only, so selectFinding finds
            // related findings among the questions shown.
            findingsIndex = FindingLinkIndex(filtered)
            findingsLive.postValue(this)
          }

          // If there is a required finding, which happens when tools
          // selection request was initiated from search text, then
          // select it, so there's a concrete match with the key question
          // group.
          tools?.requiredFindings?.values?.toList()?.also {
            // Only the first required finding is used.
            val requiredFinding = it.firstOrNull()
            requiredFinding?.also { finding ->
              updateKeyQuestionsFor(finding, filteredQuestions.filtered)
              // Assigned after relatedFindings is rebuilt, so the removal below sees the new set.
              selectedFinding = requiredFinding
            }
          }

          // Remove the required finding from the list of related findings,
          // so it's not greyed out.
          selectedFinding?.also { relatedFindings.remove(it) }

          // Remove selected findings that are related to the required finding.
          selectedFindings.removeIf { relatedFindings.contains(it) }
          // Posts the same mutable set instance that later calls keep changing.
          selectedFindingsLive.postValue(selectedFindings)

          // Runs after the required and selected findings have settled.
          paramsState.value = buildParams()
        }

        // Runs even when tools or key questions are null. The label is then empty or falls back.
        searchTextLive.postValue(getRequiredFindingLabel(tools))
      } catch (e: RemoteException) {
        // Only RemoteException is caught here.
        requiredFindingsLive.postValue(e.message)
      }
    }
  }

  /**
   * Returns the module name or the required finding's label, with everything
   * from the opening parenthesis on removed.
   */
  private fun getRequiredFindingLabel(tools: Tools?): String {
    // For these listed module ids, the subtitle uses the module name instead of a finding label.
    val shouldUseModuleName = paramsState.value.moduleId in listOf(15, 16, 40, 43, 44)
    val label: String? = when {
      tools != null -> {
        when {
          shouldUseModuleName -> tools.moduleName
          tools.requiredFindings.isNotEmpty() -> {
            tools.requiredFindings.values.first().let {
              // Falls back to name when preferredTerm is null or blank.
              it.preferredTerm.takeIf { !it.isNullOrBlank() } ?: it.name
            }
          }
          else -> tools.chiefComplaint
        }
      }
      else -> ""
    }
    // Example: "Rash (generalized)" becomes "Rash". A null label yields "".
    return label.orEmpty().replace(PARENTHESIS_REGEX, "")
  }

  /**
   * Combines the search text and the age and sex into one subtitle through a
   * wrapper [MediatorLiveData]. Whenever either value changes, the subtitle is
   * rebuilt from the latest values of both.
   *
   * @param resources Android system resources used for internationalization.
   * @return the wrapper to use.
   */
  fun getSubtitleLive(resources: Resources): LiveData<String> {
    // Each call builds a new mediator. Its sources update it only while it has an active observer.
    return MediatorLiveData<String>().also { mediator ->
      mediator.addSource(searchTextLive) { text ->
        val value = formatSubtitle(resources, text, ageSexLive.value)
        mediator.value = value
      }
      mediator.addSource(ageSexLive) { ageSex ->
        val value = formatSubtitle(resources, searchTextLive.value, ageSex)
        mediator.value = value
      }
    }
  }

  private fun formatSubtitle(
    resources: Resources,
    text: String?,
    ageSex: Pair<Age?, Sex?>?,
  ): String {
    val safeText = text ?: ""
    return when {
      // Example: text "Rash" with age and sex labels gives "Rash, <age>, <sex>".
      !text.isNullOrEmpty() && ageSex != null ->
        "$text, ${ageSex.first?.getLabel(resources)}, ${ageSex.second?.getLabel(resources)}"
      // With no text, the leading comma is left out.
      ageSex != null -> "${ageSex.first?.getLabel(resources)}, ${ageSex.second?.getLabel(resources)}"
      else -> safeText
    }
  }

  /**
   * Publishes the handout parameters.
   *
   * @param showHandoutParam The handout to show.
   * @param handoutLangParam The language of the handout.
   */
  fun loadHandout(showHandoutParam: String, handoutLangParam: String) {
    // The values are set at once (main thread), so a caller reads them right after.
    this.showHandoutParam.value = showHandoutParam
    this.handoutLangParam.value = handoutLangParam
  }

  /**
   * Clears tools so that fetchTools reloads from the server.
   */
  fun setParams(params: ElronoRequestParams) {
    tools = null
    paramsState.value = params
    fetchTools(forceFetch = true)
  }

  override fun selectFinding(finding: Finding, selected: Boolean, searchText: String) {
    // The current required finding is ignored, whether it is being selected or deselected.
    if (finding == selectedFinding) {
      return
    }

    var updateRequired = false
    if (selected) {
      if (selectedFindings.contains(finding)) {
        return
      }

      // Counted before the removal below, so a drop in required selections can be detected.
      val impactRequiredCount = selectedFindings.count { it.isRequired }

      // Remove redundant findings
      val relatedFindings = findingsIndex?.findRelatedFindings(finding)
      // Findings that the index links to the new one are removed from the selection.
      relatedFindings?.also { selectedFindings.removeAll(it) }

      // Re-query when the number of required selected findings changed.
      val updatedRequiredCount = selectedFindings.count { it.isRequired }
      if (updatedRequiredCount != impactRequiredCount) {
        updateRequired = true
      }
      // A finding related to the required finding takes its place and forces a re-fetch. It is not
      // added to selectedFindings and sends no handout event.
      if (this.relatedFindings.contains(finding)) {
        finding.isRequired = true
        this.selectedFinding = finding
        updateRequired = true
      } else {
        selectedFindings.add(finding)

        // Propagate events upstream.
        val origin = when {
          // The origin depends only on whether the search text is empty.
          searchText.isEmpty() -> "keyQuestion"
          else -> "additionalFindingSearch"
        }
        handoutEvents.postValue(Pair(finding, origin))
      }
    } else {
      // If the finding was not selected, the method returns below, even when isRequired was just
      // cleared, and no fetch follows.
      val removed = selectedFindings.remove(finding)
      if (finding.isRequired) {
        finding.isRequired = false
        updateRequired = true
      }
      if (!removed) {
        return
      }

      // Propagate events upstream.
      handoutEvents.postValue(Pair(finding, "explicitRemove"))
    }

    Log.d(
      "ElronoViewModel",
      "changeFindingSelection(), finding: $finding, selected = $selected",
    )

    // Updated before fetchTools so that its snapshot includes this change.
    paramsState.value = buildParams()

    if (updateRequired) {
      fetchTools(forceFetch = true)
    } else {
      // With no fetch, the selection is published directly on the calling thread.
      selectedFindingsLive.value = selectedFindings
    }
  }

  /**
   * Clears tools, parameters and the published texts and lists.
   */
  fun clear() {
    tools = null
    selectedFinding = null
    selectedFindings.clear()
    relatedFindings.clear()
    paramsState.value = ElronoRequestParams()
    selectedFindingsLive.value = emptySet()
    searchTextLive.value = ""

    // Procedure to clear/hide the UI.
    val emptyProduct = Pair(
      Finding(),
      "",
    )
    // An empty Finding with an empty origin tells handout observers to clear.
    handoutEvents.value = emptyProduct
    findingsLive.postValue(KeyQuestions(ArrayList()))
  }

  companion object {
    /**
     * Matches a space, an opening parenthesis and everything after it.
     */
    private val PARENTHESIS_REGEX = " \\(.*".toRegex()
  }
}
