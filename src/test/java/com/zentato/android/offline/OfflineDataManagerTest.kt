/*
 * Drives OfflineDataManager's account handling with two installed packs and checks that the
 * records and files left afterwards match the packs the given account owns. installed() writes a
 * pack's two files under its version directory and inserts a record marked installed;
 * awaitStored() idles the main looper and polls the repository until the sorted licence ids equal
 * the expected list. The second half fetches an account from the local test server that owns no
 * pack, so the remaining pack goes as well.
 */
package com.zentato.android.offline

import android.accounts.AccountManager
import android.os.Looper
import com.zentato.android.TestServer
import com.zentato.android.remote.RemoteServiceImpl
import java.util.concurrent.Executors
import app.offline.OfflineDataManager
import com.zentato.android.model.OfflineData
import com.zentato.android.model.Resource
import com.zentato.android.offline.OfflineFixtures.PACK
import com.zentato.android.offline.OfflineFixtures.off
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.Date

/** Packs the signed-in account does not own are deleted (files and record). */
@RunWith(RobolectricTestRunner::class)
class OfflineDataManagerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val graph = OfflineFixtures.Graph()
    private val retired = OfflineData(99, Date(1700000000000L), "Retired pack")

    /**
     * This is the licence-level directory above the version directories, so walking it finds files
     * of every version.
     */
    private fun dir(data: OfflineData) = File(app.filesDir, "offline-data/${data.addonLicenseId}")

    private fun installed(data: OfflineData) {
        // The directory name uses version.time, the same form of path that DownloadWorkerTest
        // downloads into.
        val dir = "offline-data/${data.addonLicenseId}/${data.version.time}"
        graph.storage.openOutput("$dir/package.vdxd").use { it.write(1) }
        graph.storage.openOutput("$dir/data.sqlite").use { it.write(2) }
        off { graph.repository.insertData(data.copy(filePath = "$dir/package.vdxd", dataPath = "$dir/data.sqlite", isInstalled = true)) }
    }

    private fun awaitStored(ids: List<Int>) {
        // Repository calls run inside off, and the ids are sorted so the comparison ignores
        // storage order.
        val stored = { off { graph.repository.getAllData().map { it.addonLicenseId }.sorted() } }
        // Polls up to 100 times, 50 ms apart, about five seconds in all; if the list never
        // matches, the final assertEquals reports the last state.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (stored() == ids) break
            Thread.sleep(50)
        }
        assertEquals(ids, stored())
    }

    @Test
    fun packsNotOwnedByTheAccountArePurged() {
        installed(PACK)
        installed(retired)
        val manager = OfflineDataManager.getInstance(app) // as Application.initServices starts it
        // A loading resource carries no account, so both packs must still be there when the real
        // account arrives.
        manager.onAccountChanged(Resource.loading()) // no account yet: nothing is decided
        manager.onAccountChanged(Resource(OfflineFixtures.account(PACK)))
        awaitStored(listOf(PACK.addonLicenseId))
        assertFalse(dir(retired).walk().any { it.isFile })
        // The owned pack keeps both of its files, package.vdxd and data.sqlite.
        assertEquals(2, dir(PACK).walk().count { it.isFile })

        // the account the stand-in server sends owns no pack: the rest goes too
        TestServer.pointAppAtServer()
        // Uses the graph's preferences, which pointAppAtServer has just aimed at the local test
        // server, and its own single-thread executor.
        val remote = RemoteServiceImpl(graph.analytics, AccountManager.get(app), Executors.newSingleThreadExecutor(), graph.preferences)
        val account = off {
            remote.setAuthToken(remote.fetchAuthToken("demo@example.com", "Demo-pass-24").accessToken)
            remote.fetchAccount()
        }
        manager.onAccountChanged(Resource(account))
        awaitStored(emptyList())
        assertTrue(dir(PACK).walk().none { it.isFile })
        // Stops the manager obtained from getInstance from reacting to any later account change.
        manager.unsubscribeFromAccount()
    }
}
