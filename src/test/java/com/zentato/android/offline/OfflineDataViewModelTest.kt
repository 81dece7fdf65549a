/*
 * Tests OfflineDataViewModel against the local test server, a WorkManager that runs work on a
 * SynchronousExecutor, and the fixture graph's repository and storage. setUp points the
 * preferences at the server, builds the remote service and the model, keeps offlineDataItems
 * observed and signs in so the model sees the server's account. Each test then calls into the
 * model and uses await, which idles the main looper and polls a value until a condition holds, to
 * check queued work, stored records, files and preferences.
 */
package com.zentato.android.offline

import android.accounts.AccountManager
import android.os.Looper
import androidx.work.Configuration
import androidx.work.NetworkType
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.offline.InstallState
import app.offline.OfflineDataViewModel
import app.offline.tagFor
import com.zentato.android.TestServer
import com.zentato.android.model.OfflineData
import com.zentato.android.offline.OfflineFixtures.PACK
import com.zentato.android.offline.OfflineFixtures.off
import com.zentato.android.remote.RemoteServiceImpl
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.concurrent.Executors

/** The offline packs screen's model listing packs, installing (download then extract), deleting, switching mode. */
@RunWith(RobolectricTestRunner::class)
class OfflineDataViewModelTest {
    private val graph = OfflineFixtures.Graph()
    private lateinit var remote: RemoteServiceImpl
    private lateinit var workManager: WorkManager
    private lateinit var model: OfflineDataViewModel

    @Before
    fun setUp() {
        TestServer.pointAppAtServer()
        // Initialized before WorkManager.getInstance so that the model receives this test's
        // instance rather than one set up earlier.
        WorkManagerTestInitHelper.initializeTestWorkManager(graph.context, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        workManager = WorkManager.getInstance(graph.context)
        remote = RemoteServiceImpl(graph.analytics, AccountManager.get(graph.context), Executors.newSingleThreadExecutor(), graph.preferences)
        model = OfflineDataViewModel(remote, Dispatchers.IO, workManager, graph.repository, graph.analytics)
        // An empty observer keeps the LiveData active, so its value is updated for the polls
        // below.
        model.offlineDataItems.observeForever { }
        off {
            // The token from fetchAuthToken is set first and only then is the account fetched,
            // both off the main thread.
            remote.setAuthToken(remote.fetchAuthToken("demo@example.com", "Demo-pass-24").accessToken)
            remote.fetchAccount()
        }
    }

    /**
     * Polls up to 200 times with 50 ms sleeps, idling the main looper each time so posted updates
     * land, and returns the first value that satisfies done; otherwise it throws with the last
     * value read.
     */
    private fun <T> await(get: () -> T, done: (T) -> Boolean): T {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            get().let { if (done(it)) return it }
            Thread.sleep(50)
        }
        throw AssertionError("not reached: " + get())
    }

    private fun record(data: OfflineData) = off { graph.repository.findData(data.id) }

    @Test
    fun installQueuesDownloadThenExtractAndDeleteRemovesThePack() {
        // the server's account is unlicensed: its packs carry no encryption key, so none is offered
        assertEquals(emptyList<Any>(), await({ model.offlineDataItems.value!! }) { it.isLoaded }.data)

        // The pack is taken from the server's list because the model's list is empty; single fails
        // if that licence id is missing or appears twice.
        val offered = off { remote.listOfflineData() }.single { it.addonLicenseId == PACK.addonLicenseId }
        model.startInstall(offered)
        // The second call must add no work, so the unique work named by tagFor still holds exactly
        // two items below.
        model.startInstall(offered) // pressed twice: still one chain
        val dir = "offline-data/${offered.addonLicenseId}/${offered.version.time}"
        // The record is stored with both paths under the version directory and with isInstalled
        // false until extraction finishes.
        val stored = await({ record(offered) }) { it != null }!!
        assertEquals("$dir/package.vdxd" to "$dir/data.sqlite", stored.filePath to stored.dataPath)
        assertFalse(stored.isInstalled)
        val chain = workManager.getWorkInfosForUniqueWork(offered.tagFor()).get()
        // Exactly two items: the download and the extraction, told apart by their download and
        // install tags.
        assertEquals(2, chain.size)
        val download = chain.single { "download" in it.tags }
        assertEquals(WorkInfo.State.ENQUEUED, download.state)
        assertEquals(NetworkType.UNMETERED, download.constraints.requiredNetworkType) // cellular not allowed by default
        assertEquals(WorkInfo.State.BLOCKED, chain.single { "install" in it.tags }.state) // extraction waits for the download

        // A one-byte partial file gives the delete something on disk to remove.
        graph.storage.openOutput("$dir/package.vdxd").use { it.write(1) } // partly downloaded
        model.deleteOfflineData(stored)
        await({ record(offered) }) { it == null }
        assertFalse(File(graph.context.filesDir, "$dir/package.vdxd").exists())
    }

    @Test
    fun activePackIsListedUntilOfflineModeIsLeft() {
        // Making PACK's id the offline data key makes that pack the active one, which the list
        // must show with state ACTIVE.
        graph.preferences.setOfflineDataKey(PACK.id)
        val shown = await({ model.offlineDataItems.value!! }) { it.isLoaded && !it.data.isNullOrEmpty() }.data!!
        assertEquals(listOf(PACK.addonLicenseId to InstallState.ACTIVE), shown.map { it.offlineData.addonLicenseId to it.installState })

        // Passing null leaves offline mode; the test then expects the key to be cleared and the
        // remote service's account to be null.
        model.switchOfflineMode(null)
        await({ graph.preferences.getOfflineDataKey() }) { it == null }
        assertEquals(null, remote.account)
    }
}
