package com.zentato.android

import android.Manifest
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.workDataOf
import app.offline.tagFor
import com.zentato.android.model.Account
import com.zentato.android.model.Resource
import com.zentato.android.offline.OfflineFixtures
import com.zentato.android.offline.OfflineFixtures.PACK
import com.zentato.android.remote.worker.ExtractDataWorker
import navigator.MainNavigator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** N1: the offline packs screen lists an owned pack, queues its download, and offers the installed pack for use. */
@RunWith(RobolectricTestRunner::class)
class OfflineScreenTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun ownedPackIsListedQueuedAndOfferedOnceInstalled() {
        TestServer.pointAppAtServer()
        AppTestUtil.signedInDemo()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val activity = AppTestUtil.home(null)
        // The stand-in's account has no add-on licence; here (test code only) it owns pack 41 as a licensed one does.
        @Suppress("UNCHECKED_CAST")
        (activity.userRepository.accountResource as MutableLiveData<Resource<Account>>).value = Resource(OfflineFixtures.account(PACK))
        activity.onMenuAction(MainNavigator.NavigationTarget.OFFLINE_SETTINGS)
        val rows = { activity.findViewById<RecyclerView>(R.id.data_list) }
        AppTestUtil.waitFor("pack listed") { rows()?.childCount == 1 }

        rows().getChildAt(0).findViewById<View>(R.id.download).performClick()
        val work = { WorkManager.getInstance(app).getWorkInfosForUniqueWork(PACK.tagFor()).get() }
        AppTestUtil.waitFor("download then extract queued") { work().size == 2 }
        // (the stand-in refuses the download itself, its account being unlicensed; N2 is DownloadWorkerTest)

        // the pack as a licensed download leaves it, then the extract worker with startInstall's input
        val dir = "offline-data/41/${PACK.version.time}"
        File(app.filesDir, "$dir/package.vdxd").apply { parentFile!!.mkdirs() }.writeBytes(OfflineFixtures.pack())
        val extract = TestListenableWorkerBuilder<ExtractDataWorker>(app).setInputData(workDataOf(*PACK.id.workDataFields,
            "download_dest" to "$dir/package.vdxd", "data_dest" to "$dir/data.sqlite", "package_dir" to dir,
            "encryption_key" to OfflineFixtures.KEY)).build()
        assertEquals(ListenableWorker.Result.success(), extract.startWork().get())

        AppTestUtil.waitFor("installed pack") { rows().getChildAt(0)?.findViewById<View>(R.id.use_data)?.isEnabled == true }
    }
}
