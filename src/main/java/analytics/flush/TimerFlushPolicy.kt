/*
 * Starts one coroutine in setup that calls flush() on the analytics instance and then waits
 * intervalMillis, repeating while the coroutine is active. stop cancels that job. shouldFlush
 * always returns false, so this policy never asks for a flush through the count-style check.
 */
package analytics.flush

import com.segment.analytics.kotlin.core.Analytics
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class TimerFlushPolicy(val intervalMillis: Long) : FlushPolicy {
    private var flushJob: Job? = null
    private var running = false

    override fun setup(analytics: Analytics) {
        // The running flag turns a second setup call into a no-op, so at most one loop exists
        // until stop clears the flag.
        if (!running) {
            this.running = true

            val job = analytics.analyticsScope.launch(analytics.fileIODispatcher) {
                // With an interval of zero or less the coroutine ends at once, so flush() is never
                // called.
                if (intervalMillis <= 0L) { return@launch }
                // flush periodically while the scope is active
                while (this.isActive) {
                    analytics.flush()
                    delay(intervalMillis)
                }
            }

            flushJob = job
        }
    }

    override fun stop() {
        if (running) {
            this.running = false
            flushJob?.cancel()
        }
    }

    override fun shouldFlush(): Boolean {
        return false
    }
}
