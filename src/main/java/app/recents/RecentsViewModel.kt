/*
 * Builds the paged recents list. A Pager reads the repository's paging source, and a custom Flow
 * and collector filter each page, wrap it as content rows and interleave headers. Headers depend
 * on the day each item's time falls on in zoneId, and their labels on the injected clock. Each
 * getItems call builds a new Pager, so each collection starts its own load.
 */
package app.recents

import androidx.lifecycle.ViewModel
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.filter
import androidx.paging.insertSeparators
import androidx.paging.map
import app.repository.PagingSourceFactory
import com.zentato.android.remote.recentItems.Recent
import com.zentato.android.remote.recentItems.RecentsType
import java.time.Clock
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RecentsViewModel constructor(
    private val recentsRepository: PagingSourceFactory,
    private val clock: Clock,
    private val zoneId: ZoneId
) : ViewModel() {
    private val formatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)

    fun getItems(filterToday: Boolean): Flow<PagingData<RecentListItemModel>> {
        val pages = createPagingData()
        return RecentsFlow(pages, filterToday, this)
    }

    private fun createPagingData(): Flow<PagingData<Recent>> {
        // The first load is one page of 50 rather than Paging's default of three pages.
        return Pager(
            PagingConfig(pageSize = 50, initialLoadSize = 50)
        ) {
            recentsRepository.create()
        }.flow
    }

    // A dated header goes before the first item and wherever the day changes;
    // an undated header follows the last item.
    private fun headerBetween(
        before: RecentListItemModel?,
        after: RecentListItemModel?
    ): RecentListItemModel? {
        val beforeTime = before?.item?.time?.let { ZonedDateTime.ofInstant(it, zoneId) }?.toLocalDate()
        val afterTime = after?.item?.time?.let { ZonedDateTime.ofInstant(it, zoneId) }?.toLocalDate()

        // Example: at the start of the list, a first item on day D gives a header labelled D.
        // Items on D and then D+1 give a header for D+1, and two items on D give none. An item
        // without a time counts as a null before-date, so a header always follows it.
        return if (beforeTime == null || (afterTime != beforeTime && afterTime != null)) {
            val formatted = afterTime?.let { describeDate(it) }
            RecentListItemModel(ViewType.HEADER, formatted, null)
        } else if (afterTime == null) {
            RecentListItemModel(ViewType.HEADER, null, null)
        } else {
            null
        }
    }

    private fun describeDate(date: LocalDate) = when (date) {
        // Today and yesterday come from the injected clock, and other days use the locale's medium
        // date format.
        LocalDate.now(clock) -> "TODAY"
        LocalDate.now(clock).minusDays(1) -> "YESTERDAY"
        else -> formatter.format(date)
    }

    private class RecentsFlow constructor(
        private val pages: Flow<PagingData<Recent>>,
        private val filterToday: Boolean,
        private val viewModel: RecentsViewModel
    ) : Flow<PagingData<RecentListItemModel>> {
        override suspend fun collect(collector: FlowCollector<PagingData<RecentListItemModel>>) {
            // Each collect wraps the downstream collector, so every collector gets its own
            // transformation of every PagingData.
            pages.collect(RecentsFlowCollector(collector, filterToday, viewModel))
        }
    }

    private class RecentsFlowCollector(
        private val collector: FlowCollector<PagingData<RecentListItemModel>>,
        private val filterToday: Boolean,
        private val viewModel: RecentsViewModel
    ) : FlowCollector<PagingData<Recent>> {
        override suspend fun emit(value: PagingData<Recent>) {
            val transformedData = value
                .filter {
                    // With filterToday set, only DXVIEW entries are kept, and item dates play no
                    // part in this filter.
                    !filterToday || it.type == RecentsType.DXVIEW
                }
                .map {
                    RecentListItemModel(
                        ViewType.CONTENT,
                        null,
                        it
                    )
                }
                .insertSeparators { before, after ->
                    viewModel.headerBetween(before, after)
                }

            collector.emit(transformedData)
        }
    }
}
