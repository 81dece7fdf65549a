package com.zentato.android.offline

import android.app.Application
import androidx.work.ListenableWorker
import com.zentato.android.offline.OfflineFixtures.PACK
import com.zentato.android.offline.OfflineFixtures.off
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/** The extract/decrypt worker installing a downloaded pack. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OfflinePackTest {
    private val graph = OfflineFixtures.Graph()
    private val dir = graph.dir

    private fun install(key: String) = graph.install(key)

    @Test
    fun downloadedPackIsExtractedAndRecorded() {
        assertEquals(ListenableWorker.Result.success(), install(OfflineFixtures.KEY))
        val record = off { graph.repository.findData(PACK.id) }!!
        assertTrue(record.isInstalled)
        assertEquals(graph.storage.sizeOf(dir), record.fileSizeBytes)
        assertFalse("intermediate zip removed", File(graph.context.filesDir, "$dir/data.sqlite.zip").exists())
    }

    @Test
    fun packUnderAnotherKeyIsNotInstalled() {
        assertEquals(ListenableWorker.Result.failure(), install(OfflineFixtures.OTHER_KEY))
        assertFalse(off { graph.repository.findData(PACK.id) }!!.isInstalled)
    }
}
