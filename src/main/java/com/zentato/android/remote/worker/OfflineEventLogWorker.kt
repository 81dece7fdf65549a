/*
 * Uploads events recorded while offline to the remote service as a background job, with
 * dependencies injected at construction through notifyApplication. Events from the repository are
 * converted and sent in fixed-size batches. Conflicts that the server reports are logged and
 * passed to analytics without stopping the loop, while a RemoteException on any batch ends the job
 * as a failure after the earlier batches have already been sent.
 */
package com.zentato.android.remote.worker

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.zentato.android.model.OfflineEvent
import com.zentato.android.model.toEvent
import com.zentato.android.remote.Analytics
import com.zentato.android.remote.LogEventResponse
import com.zentato.android.remote.RemoteException
import com.zentato.android.remote.ZentaToApi
import app.ui2.notifyApplication
import data.offline.OfflineDataRepository
import javax.inject.Inject

class OfflineEventLogWorker(
    context: Context, workerParameters: WorkerParameters,
) : CoroutineWorker(context, workerParameters) {

    @Inject lateinit var offlineService: OfflineDataRepository
    @Inject lateinit var remoteService: ZentaToApi
    @Inject lateinit var analytics: Analytics

    init {
        notifyApplication(this, context.applicationContext)
    }

    override suspend fun doWork(): Result {
        return try {
            // Events are sent in batches of up to 100
            offlineService.getAllEvents()
                .windowed(100, 100, partialWindows = true).forEach { items ->
                    val response = remoteService.recordEvents(*items.map(OfflineEvent::toEvent).toTypedArray())
                    // Any response other than the default one counts as a partial failure. Its
                    // conflicted events are logged one by one and reported together as a single
                    // exception, with their messages as context.
                    if (response != LogEventResponse.getDefaultResponse()) {
                        response.conflictedEvents.forEach {
                            Log.w("OfflineData", "Discarded unloggable event: $it")
                        }
                        analytics.recordExceptionWithContext(
                            RemoteException("Offline event sync partially failed"),
                            response.conflictedEvents.map {
                                "Discarded unloggable event: $it"
                            },
                        )
                    }
                    // This runs for every batch, conflicts or not, and logs whatever countEvents
                    // returns for that batch.
                    Log.d("OfflineData", "Cleared ${offlineService.countEvents(items)} events")
                }
            Result.success()
        } catch (e: RemoteException) {
            Log.w("OfflineData", "Failed logging events", e)
            Result.failure()
        }
    }

    companion object
}
