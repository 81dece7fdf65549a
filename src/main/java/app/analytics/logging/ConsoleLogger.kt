/*
 * Writes each log entry's kind and message to standard output.
 */
package app.analytics.logging

import com.segment.analytics.kotlin.core.platform.plugins.logger.LogMessage
import com.segment.analytics.kotlin.core.platform.plugins.logger.Logger

class ConsoleLogger : Logger {
    override fun parseLog(log: LogMessage) {
        println("[Segment ${log.kind} ${log.message}")
    }
}
