/*
 * Checks that usage events recorded through the offline data service are stored in the offline
 * repository, and that the periodic upload work sends them and cancels itself once none remain. It
 * also checks that a failed upload leaves the events in place. setUp points the app at the test
 * server and installs a test WorkManager whose executor runs work synchronously, so the test
 * driver can start the work at once. Repository reads go through off, because Room refuses the
 * main thread. await keeps pumping the Robolectric main looper, so main-thread tasks run while the
 * test waits for a state.
 */
package com.zentato.android.offline

import android.accounts.AccountManager
import android.os.Looper
import com.zentato.android.TestServer
import com.zentato.android.remote.RemoteServiceImpl
import java.util.concurrent.Executors
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import app.di.RepositoryModule
import app.offline.OfflineEventLogScheduler
import com.zentato.android.offline.OfflineFixtures.PACK
import com.zentato.android.offline.OfflineFixtures.off
import com.zentato.android.remote.Event
import com.zentato.android.remote.SQLiteService
import com.zentato.android.remote.worker.OfflineEventLogWorker
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.ServerSocket

/** Usage events recorded offline are stored (EventDaoImpl) and uploaded by the hourly job while any remain. */
@RunWith(RobolectricTestRunner::class)
class OfflineEventLogTest {
    private val app = RuntimeEnvironment.getApplication()
    private val graph = OfflineFixtures.Graph()
    /**
     * A lambda rather than a value, so each call reads the repository afresh on a worker thread;
     * await relies on that to see the store empty.
     */
    private val events = { off { graph.repository.getAllEvents() } }

    @Before
    fun setUp() = TestServer.pointAppAtServer().also { WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build()) }

    /** With a pack active the app's data service is SQLiteService, which stores the events it is given. */
    private fun offlineService(): SQLiteService {
        // Setting the offline data key to the pack id makes provideDataService return
        // SQLiteService; with any other service the cast below throws ClassCastException.
        graph.preferences.setOfflineDataKey(PACK.id)
        val remote = RemoteServiceImpl(graph.analytics, AccountManager.get(app), Executors.newSingleThreadExecutor(), graph.preferences)
        return RepositoryModule().provideDataService(app, graph.preferences, remote, graph.repository, graph.analytics) as SQLiteService
    }

    /**
     * Polls at most 200 times with 50 ms sleeps, roughly 10 s in all. The main looper is idled
     * before each check, so posted work can change the condition; after the last try it throws
     * AssertionError.
     */
    private fun await(condition: () -> Boolean) {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(50)
        }
        throw AssertionError("condition not reached")
    }

    @Test
    fun offlineEventsAreUploadedAndTheJobEndsWhenNoneRemain() {
        val service = offlineService()
        off {
            // 1001 type-30 events whose "n" parameter is their index, plus one type-12 event from
            // reportEvent, giving 1002 stored events.
            service.recordEvents(*Array(1001) { Event(30).putString("n", "$it") })
            service.reportEvent(12, "diagnosisId", "1000")
        }
        // each event comes back with its own parameters (more events than one IN query may bind)
        val stored = events()
        assertEquals(1002, stored.size)
        // single() also asserts that each type-30 event carries exactly one parameter, and the set
        // must hold every index from 0 to 1000.
        assertEquals((0..1000).map { "$it" }.toSet(), stored.filter { it.details.eventType == 30 }.map { it.parameters.single().value }.toSet())
        assertEquals("1000", stored.single { it.details.eventType == 12 }.parameters.single { it.name == "diagnosisId" }.value)

        val scheduler = OfflineEventLogScheduler.getInstance(app) // as Application.initServices starts it
        val work = { WorkManager.getInstance(app).getWorkInfosForUniqueWork("OfflineEventWorker").get() }
        // singleOrNull is null until the scheduler has enqueued the unique work, so the wait
        // covers the time before it exists.
        await { work().singleOrNull()?.state == WorkInfo.State.ENQUEUED }
        // Marking constraints and the period delay as met runs the periodic work now, on the
        // synchronous executor.
        WorkManagerTestInitHelper.getTestDriver(app)!!.run {
            setAllConstraintsMet(work().single().id)
            setPeriodDelayMet(work().single().id)
        }
        await { events().isEmpty() }
        // The work ends up cancelled rather than merely idle once the repository holds no events.
        await { work().single().state == WorkInfo.State.CANCELLED }
        // Stops the scheduler observing, at the end of the test.
        scheduler.stopObserving()
    }

    @Test
    fun failedUploadKeepsTheEvents() {
        val service = offlineService()
        off { service.recordEvents(Event(30).putString("n", "1"), Event(31)) }
        // the server goes away
        app.getSharedPreferences("zentatoPrefs", 0).edit().putString("pref_port", "${ServerSocket(0).use { it.localPort }}").commit()
        // Built directly rather than through WorkManager, so startWork's result can be checked.
        val worker = TestListenableWorkerBuilder<OfflineEventLogWorker>(app).build()
        assertEquals(ListenableWorker.Result.failure(), worker.startWork().get())
        // Both events stay stored after the failed upload.
        assertEquals(2, events().size)
    }
}
