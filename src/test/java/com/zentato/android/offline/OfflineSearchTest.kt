/*
 * Installs and activates the pack, switches the JDBC driver so FTS5 is available, then checks
 * SQLiteService's finding autocomplete by prefix, by synonym and under a module filter, and its
 * diagnosis autocomplete by term code.
 */
package com.zentato.android.offline

import androidx.work.ListenableWorker
import com.zentato.android.model.DiagnosisTerm
import com.zentato.android.offline.OfflineFixtures.PACK
import com.zentato.android.offline.OfflineFixtures.off
import com.zentato.android.remote.SQLiteService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Offline search: SQLiteService's autocomplete over the pack's SQLite FTS5 index (SearchIndex). */
@RunWith(RobolectricTestRunner::class)
class OfflineSearchTest {
    private val graph = OfflineFixtures.Graph()

    @Test
    fun searchUsesTheFullTextIndex() {
        assertEquals(ListenableWorker.Result.success(), graph.install())
        off { graph.repository.activate(PACK.id, OfflineFixtures.account(PACK)) }
        // This must run before the service opens the pack, because Robolectric's SQLite has no
        // FTS5.
        OfflineFixtures.useSqliteWithFts5()
        // A fresh Graph builds the data service as the next app start would, after activation.
        val service = OfflineFixtures.Graph().dataService() as SQLiteService
        // prefix and synonym find Papule (f-11), a module filter drops it; autocomplete answers diagnoses too
        assertEquals(listOf(11), off { service.autocompleteFindings("pap", 7, 0) }.findingMatchList.map { it.id })
        assertEquals(listOf(11), off { service.autocompleteFindings("bump", 0, 0) }.findingMatchList.map { it.id })
        assertEquals(emptyList<Int>(), off { service.autocompleteFindings("pap", 99, 0) }.findingMatchList.map { it.id })
        // Diagnosis 1000 comes back with term code "d-1000" for the prefix "acn".
        assertEquals(listOf("d-1000"), off { service.autocomplete("acn") }.terms.map { (it as DiagnosisTerm).idCode })
    }
}
