/*
 * Sends a message to the shared analytics logger, dropping debug entries unless debug logging is
 * enabled.
 */
package app.analytics.logging

import com.segment.analytics.kotlin.core.Analytics

/**
 * Omitting kind here means ERROR.
 */
internal fun Analytics.Companion.dispatch(message: String, kind: LogKind = LogKind.ERROR) {
    val innerLogger: Logger = logger
    val logEntry: LogEntry = LogEntry(kind, message)

    // Debug entries are only forwarded when debug logging is enabled.
    when (kind) {
        LogKind.DEBUG -> if (debugLogsEnabled) innerLogger.log(logEntry)
        else -> innerLogger.log(logEntry)
    }
}
