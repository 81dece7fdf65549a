/*
 * Writes each log entry's kind and message to standard output.
 */
package app.analytics.logging

class ConsoleLogger : Logger {
    override fun log(log: LogEntry) {
        println("[Segment ${log.kind} ${log.message}")
    }
}
