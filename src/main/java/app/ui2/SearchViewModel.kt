/*
 * Turns typed search text into autocomplete rows, and turns a tapped row into navigation and
 * analytics events for the UI. onQueryChanged hands the query to inputCompleteHandler, and
 * fetchAutoComplete then calls the API on the injected dispatcher. buildEntries converts the
 * returned terms into SearchEntry rows with highlighted text, and observers receive the list
 * through results. onEntrySelected branches on the row's view type to emit one-shot events and log
 * analytics, and any exception in either coroutine is published through errors.
 */
package app.ui2

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.PagingSourceFactory
import app.ui.SingleLiveEvent
import app.ui.TaskDispatcher
import data.offline.OfflineDataRepository
import com.zentato.android.model.Age
import com.zentato.android.model.DiagnosisRequestParams
import com.zentato.android.model.Finding
import com.zentato.android.model.SearchTerm
import com.zentato.android.model.DiagnosisTerm
import com.zentato.android.model.ElronoRequestParams
import com.zentato.android.remote.Analytics
import com.zentato.android.remote.Analytics.AnalyticsEvent
import com.zentato.android.remote.Event
import com.zentato.android.remote.ZentaToApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.time.Clock
import java.time.ZoneId
import java.util.concurrent.ExecutorService

/**
 * The dispatcher runs the API calls, and singleThreadExecutorService queues the step that pushes
 * fetched rows to the UI.
 */
class SearchViewModel(
    private val service: ZentaToApi,
    private val offlineDataService: OfflineDataRepository,
    private val analytics: Analytics,
    private val inputCompleteHandler: TaskDispatcher,
    private val recentsRepository: PagingSourceFactory,
    private val dispatcher: CoroutineDispatcher,
    private val singleThreadExecutorService: ExecutorService,
    private val clock: Clock,
    private val zoneId: ZoneId,
) : ViewModel() {

    /**
     * The list may contain null, because buildEntries fills the first slot with null whenever
     * viewId is not "f".
     */
    val results = MutableLiveData<List<SearchEntry?>>()
    val resultsVisibility = MutableLiveData<Int>()
    private val emptyVisibility = MutableLiveData<Int>()
    val progressVisibility = MutableLiveData<Int>()
    /**
     * The Boolean is always false when set from onEntrySelected; the params describe the chosen
     * diagnosis.
     */
    val diagnosisRequests = SingleLiveEvent<Pair<Boolean, DiagnosisRequestParams>>()
    /**
     * Pairs the module id fetched for the term with the Finding built from its index and text.
     */
    val findingRequests = SingleLiveEvent<Pair<Int, Finding>>()
    val termClicks = SingleLiveEvent<String>()
    val errors = SingleLiveEvent<Exception>()
    private val statusText = MutableLiveData<String>()

    val fullTextQuery = SingleLiveEvent<ElronoRequestParams>()
    private val _selection = MutableLiveData<Boolean>()
    val selection: LiveData<Boolean>
        get() = _selection

    init {
        Log.d("SearchViewModel", "ExecutorService type: ${singleThreadExecutorService::class.simpleName}")
    }
    /**
     * Parses the term's HTML and colours every bold range white on top of its bold style, so
     * "<b>ecz</b>ema" becomes "eczema" with "ecz" both bold and white. Other spans are kept but
     * not recoloured.
     */
    private fun toHighlightedText(html: String): Spannable {
        val spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
        val spannable = SpannableString(spanned)

        val styleSpans = spannable.getSpans(0, spanned.length, StyleSpan::class.java)
        for (span in styleSpans) {
            if (span.style == android.graphics.Typeface.BOLD) {
                spannable.setSpan(
                    ForegroundColorSpan(Color.WHITE),
                    spanned.getSpanStart(span),
                    spanned.getSpanEnd(span),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        return spannable
    }

    /**
     * Builds at most MAX_ENTRY_COUNT rows, each with view type 0 and termCode "<viewId>-<id>", so
     * term id 42 under viewId "d" becomes "d-42". A null term list yields no result rows. The
     * first slot holds the DDX bar only for viewId "f" and is null otherwise, so the returned list
     * always has at least one element.
     */
    private fun buildEntries(query: CharSequence, terms: List<SearchTerm>?, viewId: String): List<SearchEntry?> {
        val postfix = terms?.take(MAX_ENTRY_COUNT)?.map {
            val span = toHighlightedText(it.hlName)  // HTML <b> -> bold span
            SearchEntry(span, query.toString(), "$viewId-${it.id}", "${it.id}", 0)
        }.orEmpty()

        return listOf(
            if (viewId == "f")  SearchEntry.buildDdxEntry else null,
            *postfix.toTypedArray()
        )
    }

    private fun fetchAutoComplete(query: String) {
        viewModelScope.launch(dispatcher) {
            try {
                // An empty query skips the network call and produces an empty list.
                val data = if (query.isNotEmpty()) {
                    Log.d("SearchViewModel", "fetchAutoCompleteData, calling service autocomplete query=$query")
                    val result = service.fetchDiagnosisTerms(query)
                    Log.d("SearchViewModel", "fetchAutoCompleteData, service autocomplete returned.")
                    buildEntries(query, result.data?.diagnoses, "d")
                } else {
                    emptyList()
                }

                // The visibility and result updates are queued on singleThreadExecutorService, and
                // the list itself is posted through a Main-dispatcher coroutine.
                singleThreadExecutorService.submit{
                    Log.d("SearchViewModel", "queued task running to update adapter data")
                    resultsVisibility.postValue(if (data.any { it != null }) View.VISIBLE else View.GONE)
                    viewModelScope.launch(Dispatchers.Main) {
                        results.value = data
                    }
                }
            } catch (e: Exception) {
                Log.e("SearchViewModel", "exception data ", e)
                errors.postValue(e)
            }
        }
    }

    fun onEntrySelected(entry: SearchEntry) {
        viewModelScope.launch(dispatcher) {
            try {
                // Rows of any other view type, such as the DDX bar, do nothing when selected.
                when (entry.viewType) {
                    0 -> {  // term result
                        val term = entry.text.toString()
                        val termCode = entry.termCode
                        val termIndex = DiagnosisTerm.parseDigits(termCode)
                        // The module lookup runs before either branch, so both request kinds carry
                        // it; if it throws, no event is sent and the exception goes to errors.
                        var moduleId = service.fetchModuleForTerm(term, termCode)

                        if (entry.isDiagnosisTerm) {
                            // Age is fixed to the 50–59 band's ordinal, and sphere, timeline and
                            // translate are left null.
                            val params = DiagnosisRequestParams(
                                diagnosisName = term,
                                diagnosisId = termIndex,
                                moduleId = moduleId,
                                age = Age.AGE_50_TO_59_YEARS.ordinal
                            )

                            diagnosisRequests.postValue(false to params)
                        } else if (entry.isFindingTerm) {
                            findingRequests.postValue(moduleId to Finding(termIndex, term))
                        }

                        // A finding logs two events. Every other term, including one that is
                        // neither diagnosis nor finding, is logged as a diagnosis search.
                        if (entry.isFindingTerm) {
                            analytics.logEvent(
                                AnalyticsEvent.PerformSearchEvent(AnalyticsEvent.PerformSearchEvent.SearchType.FINDING)
                            )
                            analytics.logEvent(
                                AnalyticsEvent.EnteredChiefComplaintEvent(term, termIndex)
                            )
                        } else {
                            analytics.logEvent(
                                AnalyticsEvent.PerformSearchEvent(AnalyticsEvent.PerformSearchEvent.SearchType.DIAGNOSIS)
                            )
                        }
                    }
                    3 -> {  // full text
                        termClicks.postValue(entry.query)
                        analytics.logEvent(
                            AnalyticsEvent.PerformSearchEvent(AnalyticsEvent.PerformSearchEvent.SearchType.TEXT)
                        )

                        // Records the full-text search with the server under event id 100,
                        // repeating that id as the viewId string alongside the query.
                        val event = Event(VIEW_ID_SEARCH_FULLTEXT_SEARCH_TERM)
                        event.putString("viewId", "$VIEW_ID_SEARCH_FULLTEXT_SEARCH_TERM")
                        event.putString("query", entry.query)
                        service.recordEvents(*arrayOf(event))
                    }
                }
            } catch (e: Exception) {
                errors.postValue(e)
            }
        }
    }

    /**
     * Shows the results area at once, then leaves it to inputCompleteHandler to decide when
     * fetchAutoComplete runs for this query.
     */
    fun onQueryChanged(query: String) {
        val q = query
        Log.d("SearchViewModel", "query updated = \"$q\"")
        resultsVisibility.value = View.VISIBLE

        inputCompleteHandler.execute {
            fetchAutoComplete(q)
        }
    }

    companion object {
        /**
         * Caps the result rows taken from one response; the optional first slot is not counted.
         */
        private const val MAX_ENTRY_COUNT = 15

        private const val VIEW_ID_SEARCH_FULLTEXT_SEARCH_TERM = 100

    }
}
