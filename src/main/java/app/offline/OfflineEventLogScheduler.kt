/*
 * Keeps a periodic event log worker scheduled only while offline events are stored. It observes
 * the repository's live event count as a true-or-false "any events" value. It then enqueues or
 * cancels a uniquely named hourly job that needs a network connection. getInstance injects
 * dependencies before observation starts, and stopObserving detaches the observer.
 */
package app.offline

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.zentato.android.remote.worker.OfflineEventLogWorker
import data.offline.OfflineDataRepository
import app.ui2.notifyApplication
import java.util.concurrent.TimeUnit

class OfflineEventLogScheduler private constructor(private val context: Context) :
    Observer<Boolean> {
    private val offlineWorkerName = "OfflineEventWorker"
    /**
     * Held so that stopObserving removes this observer from the same mapped LiveData it was added
     * to.
     */
    private var liveData: LiveData<Boolean>? = null
    lateinit var  offlineDataRepository: OfflineDataRepository
    lateinit var workManager: WorkManager

    private fun observeNetwork() : OfflineEventLogScheduler {
        // A count going from 3 to 5 still maps to true, so onChanged can enqueue again while
        // events remain.
        val recordCount = offlineDataRepository.getEventsLive()
            .map { recordCount -> recordCount > 0}
        recordCount.observeForever(this)
        liveData = recordCount
        return this
    }

    fun stopObserving() {
        liveData?.removeObserver(this)
    }

    override fun onChanged(value: Boolean) {
        updateWorkerState(value)
    }

    private fun updateWorkerState(
        offlineEventsExist: Boolean
    ) {
        if (offlineEventsExist) {
            Log.d("OfflineData","Enqueuing event log worker")
            // KEEP leaves an already scheduled job as it is, so repeated true values do not
            // restart its hourly period.
            workManager.enqueueUniquePeriodicWork(
                offlineWorkerName,
                ExistingPeriodicWorkPolicy.KEEP,
                PeriodicWorkRequest.Builder(OfflineEventLogWorker::class.java, 1, TimeUnit.HOURS)
                    .setConstraints(
                        Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .build()
                    )

                    .build()
            )
        } else {
            Log.d("OfflineData", "Cancelling event log worker")
            // Runs once the count reaches 0, including on the first value when no events are
            // stored.
            workManager.cancelUniqueWork(offlineWorkerName)
        }
    }

    companion object {
        // Dependencies are injected before the event count is observed.
        @JvmStatic
        fun getInstance(context: Context): OfflineEventLogScheduler {
            return notifyApplication(OfflineEventLogScheduler(context), context)
                .observeNetwork()
        }
    }
}
