/*
 * Turns the WorkInfo updates for one offline item into analytics. It subscribes itself forever to
 * the given stream when constructed. Each update widens a range of reported download progress and
 * records exceptions for retries and failures. Then it stores the update in a delegated property.
 * The delegate logs the stop event, and the success event where it applies, when work fails, is
 * cancelled or finishes installing, and then unsubscribes.
 */
package com.zentato.android.remote

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.zentato.android.model.OfflineDataKey
import com.zentato.android.remote.Analytics.AnalyticsEvent.OfflineDownloadStoppedEvent
import com.zentato.android.remote.Analytics.AnalyticsEvent.OfflineDownloadSucceededEvent
import app.offline.OfflineAction
import com.google.firebase.installations.time.SystemClock
import com.google.firebase.installations.time.Clock as TimeProvider
import java.time.Duration
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class DownloadTracker(
        private val analytics: Analytics,
        private val liveData: LiveData<WorkInfo>,
        private val timeProvider: TimeProvider) : Observer<WorkInfo> {

    /**
     * Captured at construction, so the time spent is measured from when tracking began.
     */
    private val startTime = timeProvider.currentTimeMillis()

    private var progressRange: ClosedFloatingPointRange<Double>? = null

    /**
     * Starts from the stream's current value, so re-emitting that same value triggers nothing.
     */
    private var currentState by CurrentStateDelegate(this.liveData.value, this)

    init {
        this.liveData.observeForever(this)
    }

    override fun onChanged(value: WorkInfo) {
        onWorkInfo(value)
    }

    fun onWorkInfo(info: WorkInfo) {
        findDownloaded(info)
            ?.let {
                // The start stays at the first sample while the end follows the latest one. For
                // example, 100 then 250 gives 100..250, a size of 150.
                progressRange = progressRange?.let { range -> range.start..it }
                    ?: it..it
            }

        // An enqueued item that has already run at least once is being retried.
        if (info.state == WorkInfo.State.ENQUEUED && info.runAttemptCount > 0) {
            this.analytics.recordException(RemoteNetworkException())
        }

        if (info.state == WorkInfo.State.FAILED) {
            info.outputData.getString("message")?.also {
                this.analytics.recordException(RemoteIOException(it))
            }
        }

        // Always set this last!
        currentState = info
    }

    /**
     * Reads the tracker's range and start time, which is why onWorkInfo updates them before
     * assigning the state.
     */
    private class CurrentStateDelegate(initialValue: WorkInfo?,
                                       private val tracker: DownloadTracker
    ) : ObservableProperty<WorkInfo?>(initialValue) {

        override fun afterChange(property: KProperty<*>,
                                 oldValue: WorkInfo?,
                                 newValue: WorkInfo?
        ) {
            if (oldValue == newValue) return

            newValue?.let {
                // && binds tighter than ||, so a download that succeeds on its own does not end
                // tracking. Only failure, cancellation or a successful install does.
                if (isFailedOrCancelled(it.state) || it.tags.contains(OfflineAction.INSTALLING.value) && it.state == WorkInfo.State.SUCCEEDED) {
                    val timeSpent = Duration.ofMillis(tracker.timeProvider.currentTimeMillis() - tracker.startTime)
                    // If no running download progress was ever seen, the size is 0.
                    val downloadSize = tracker.progressRange?.rangeSize()?.toLong() ?: 0

                    tracker.analytics.logEvent(OfflineDownloadStoppedEvent(timeSpent, downloadSize, it.state))

                    if (it.state == WorkInfo.State.SUCCEEDED) {
                        tracker.analytics.logEvent(OfflineDownloadSucceededEvent)
                    }
                    // After this, later emissions are no longer tracked.
                    tracker.liveData.removeObserver(tracker)
                }
            }
        }

    }

    companion object {

        private fun findDownloaded(info: WorkInfo?): Double? {

            // Gives null unless the item is running download work. A missing key counts as 0.0.
            val downloaded = info?.progress?.getDouble("downloaded", 0.0) ?: 0.0

            return downloaded.takeIf {
                info?.tags?.contains(OfflineAction.DOWNLOADING.value) == true && info.state == WorkInfo.State.RUNNING
            }
        }

        private fun ClosedFloatingPointRange<Double>.rangeSize() = endInclusive - start

        private fun isFailedOrCancelled(state: WorkInfo.State) =
            state == WorkInfo.State.FAILED || state == WorkInfo.State.CANCELLED

        /**
         * Wraps the manager in a WorkInfoMediator for `id`. By default it uses the system clock.
         */
        fun create(analytics: Analytics,
                   manager: WorkManager,
                   id: OfflineDataKey,
                   timeProvider: TimeProvider = SystemClock.getInstance()
        ) = DownloadTracker(analytics, WorkInfoMediator(manager, id), timeProvider)

    }

}
