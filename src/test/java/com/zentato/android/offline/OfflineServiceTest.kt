/*
 * Installs and activates the pack, then checks SQLiteService's differential ranking, diagnosis
 * text, term-to-module lookup and pack images decrypted under the account key. Items the pack
 * lacks, and a pack that was recorded but not extracted, must come back as RemoteException.
 * dataService builds a new Graph on each call, so the service sees the repository as at a fresh
 * start. remoteError runs a call through off and returns the wrapped RemoteException's message.
 */
package com.zentato.android.offline

import androidx.work.ListenableWorker
import app.image.ImageRequest
import app.image.ImageSize
import app.image.SponsorImageRequest
import com.zentato.android.model.Diagnosis
import com.zentato.android.model.DiagnosisRequestParams
import com.zentato.android.model.DiagnosisText
import com.zentato.android.model.ElronoRequestParams
import com.zentato.android.model.Finding
import com.zentato.android.offline.OfflineFixtures.PACK
import com.zentato.android.offline.OfflineFixtures.off
import com.zentato.android.remote.RemoteException
import com.zentato.android.remote.SQLiteService
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.ExecutionException

/** With a pack active at start, the app's data service (RepositoryModule.provideDataService) is SQLiteService. */
@RunWith(RobolectricTestRunner::class)
class OfflineServiceTest {
    private val graph = OfflineFixtures.Graph()

    /** The data service of the app's next start. */
    private fun dataService() = OfflineFixtures.Graph().dataService() as SQLiteService

    /**
     * Asserts that the call failed with a RemoteException; off's Future.get wraps it in
     * ExecutionException.
     */
    private fun remoteError(call: () -> Any?): String {
        val e = runCatching { off(call) }.exceptionOrNull()
        assertTrue(e.toString(), e is ExecutionException && e.cause is RemoteException)
        // A null message becomes an empty string, so a later contains check fails as an assertion
        // rather than with a NullPointerException.
        return e!!.cause!!.message.orEmpty()
    }

    @Test
    fun activePackAnswersTheApp() {
        assertEquals(ListenableWorker.Result.success(), graph.install())
        off { graph.repository.activate(PACK.id, OfflineFixtures.account(PACK)) }
        val service = dataService()
        // differential in Skin for Papule (required) + Pustule: Acne first, Folliculitis (no Papule) left out
        val papule = Finding(11, "Papule")
        val diff = off { service.fetchMatchingDiagnoses(ElronoRequestParams(7, listOf(papule), listOf(papule, Finding(12, "Pustule")))) }
        val ranked = (diff.diagnoses as List<Diagnosis>).map { it.id }
        assertEquals(1000, ranked.first())
        // Folliculitis (1001) lacks the required Papule, so it must be absent from the ranking.
        assertFalse(1001 in ranked)
        val dx = off { service.fetchDiagnosis(DiagnosisRequestParams(diagnosisId = 1000, moduleId = 7, selectedFindings = intArrayOf(11))) }
        assertEquals("Acne", dx.name)
        assertTrue((dx.contents as List<DiagnosisText>).any { it.name == "Synopsis" && it.contentHtml.contains("Acne summary") })
        // Finding term "f-11" resolves to module 7.
        assertEquals(7, off { service.fetchModuleForTerm(null, "f-11") })
        // images are read from the pack and decrypted with the account's key
        assertArrayEquals(OfflineFixtures.IMAGE, off { service.openImageConnection(ImageRequest(9002, ImageSize.SMALL)).readBytes() })
        // The null cast selects the sponsor-image overload, which returns the pack's sponsor
        // image.
        assertArrayEquals(OfflineFixtures.SPONSOR, off { service.openImageConnection(null as SponsorImageRequest?).readBytes() })
        // what the pack lacks is a RemoteException
        assertTrue(remoteError { service.openImageConnection(ImageRequest(4242, ImageSize.SMALL)) }.contains("4242"))
        // "x" is not a valid term code, and the message says so.
        assertTrue(remoteError { service.fetchModuleForTerm(null, "x") }.contains("invalid term code"))
    }

    @Test
    fun activePackNotYetExtractedIsNotInstalled() {
        // The record is left as startInstall leaves it, but the extract worker never runs, so the
        // pack is not extracted.
        off { graph.repository.insertData(PACK.copy(dataPath = "${graph.dir}/data.sqlite", filePath = "${graph.dir}/package.vdxd")) }
        off { graph.repository.activate(PACK.id, OfflineFixtures.account(PACK)) }
        val service = dataService()
        // Activation alone is not enough: the service refuses requests because the pack isn't
        // installed.
        assertTrue(remoteError { service.fetchDiagnosis(DiagnosisRequestParams(diagnosisId = 1000, moduleId = 7)) }.contains("isn't installed"))
    }
}
