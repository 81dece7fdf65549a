/*
 * Counts every event passed to onEvent and asks for a flush once the count reaches the limit,
 * until reset sets the count back to zero.
 */
package analytics.flush

import com.segment.analytics.kotlin.core.BaseEvent

class CountFlushPolicy(maxEvents: Int) : FlushPolicy {
    /**
     * A limit below 1 falls back to 20, so a value of 0 or -5 gives a flush after every 20 events.
     */
    private val maxEvents = if (maxEvents < 1) 20 else maxEvents
    private var eventCount = 0

    override fun shouldFlush(): Boolean {
        return eventCount >= maxEvents
    }

    override fun reset() {
        eventCount = 0
    }

    override fun onEvent(event: BaseEvent) {
        eventCount++
    }
}
