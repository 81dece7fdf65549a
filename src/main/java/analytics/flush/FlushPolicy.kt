/*
 * Declares the hooks a flush policy receives; only shouldFlush must be implemented, while setup,
 * onEvent, stop and reset do nothing unless overridden.
 */
package analytics.flush

import com.segment.analytics.kotlin.core.Analytics
import com.segment.analytics.kotlin.core.BaseEvent

interface FlushPolicy {
    fun setup(analytics: Analytics) {
        // do nothing
    }

    fun shouldFlush(): Boolean

    fun onEvent(event: BaseEvent) {
        // do nothing
    }

    fun stop() {
        // do nothing
    }

    fun reset() {
        // do nothing
    }
}
