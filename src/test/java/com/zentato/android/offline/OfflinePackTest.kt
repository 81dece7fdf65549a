package com.zentato.android.offline

import android.app.Application
import androidx.work.ListenableWorker
import app.diagnosis.data.DifferentialApiImpl
import app.diagnosis.data.SqlDiagnosisRepository
import app.diagnosis.model.DifferentialApi
import app.diagnosis.model.DifferentialParams
import app.diagnosis.model.SelectedFinding
import com.zentato.android.offline.OfflineFixtures.PACK
import com.zentato.android.offline.OfflineFixtures.off
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.sqldroid.SQLDroidDriver
import java.io.File
import java.sql.DriverManager

/** N3 (extract/decrypt worker) and N4 (the offline engine answering from the installed pack). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OfflinePackTest {
    private val graph = OfflineFixtures.Graph()
    private val dir = graph.dir

    private fun install(key: String) = graph.install(key)

    /** The engine over the active pack's database, opened the way SQLiteService opens it at the next start. */
    private fun engine(started: OfflineFixtures.Graph): DifferentialApi {
        val data = off { started.repository.findData(started.repository.activeDataLive.value!!) }!!
        DriverManager.registerDriver(SQLDroidDriver())
        val db = DriverManager.getConnection("jdbc:sqlite:${File(graph.context.filesDir, data.dataPath!!).absolutePath}")
        return DifferentialApiImpl.builder(SqlDiagnosisRepository(db)).build()
    }

    @Test
    fun installedPackAnswersOffline() {
        assertEquals(ListenableWorker.Result.success(), install(OfflineFixtures.KEY))
        val record = off { graph.repository.findData(PACK.id) }!!
        assertTrue(record.isInstalled)
        assertEquals(graph.storage.sizeOf(dir), record.fileSizeBytes)
        assertFalse("intermediate zip removed", File(graph.context.filesDir, "$dir/data.sqlite.zip").exists())

        off { graph.repository.activate(PACK.id, OfflineFixtures.account(PACK)) }
        val started = OfflineFixtures.Graph() // the app's objects at the next start, with the pack active
        val api = engine(started)
        assertEquals(listOf(3, 2, 1), api.version.run { listOf(majorVersionNumber, minorVersionNumber, incrementedVersionNumber) })
        // differential in Skin for Papule (required) + Pustule: Acne has both and ranks first; Folliculitis lacks Papule
        val params = DifferentialParams(7, listOf(SelectedFinding(11, required = true), SelectedFinding(12)), ageIndex = 5, sex = 'F')
        val ranked = off { api.getDifferential(params, null, null) }.differential.diagnosisMatches
        assertEquals(1000, ranked.first().diagnosis.id)
        assertEquals(listOf(11, 12), ranked.first().findingIdMatchList.sorted())
        assertFalse(ranked.any { it.diagnosis.id == 1001 })
        // dx texts, and the pack's encrypted image read with the account's key
        val writeup = off { api.getDiagnosisDetails(1000, params) }
        assertTrue(writeup.processedTexts.any { it.fullName == "Synopsis" && it.content.contains("Acne summary") })
        val image = off { api.getImage(9002) }!!
        assertArrayEquals(OfflineFixtures.IMAGE, off { started.repository.openWebStream(image.webFileName).readBytes() })
        assertArrayEquals(OfflineFixtures.SPONSOR, off { started.repository.openStream("sponsor/sponsor_image.png.enc").readBytes() })
    }

    @Test
    fun packUnderAnotherKeyIsNotInstalled() {
        assertEquals(ListenableWorker.Result.failure(), install(OfflineFixtures.OTHER_KEY))
        assertFalse(off { graph.repository.findData(PACK.id) }!!.isInstalled)
    }
}
