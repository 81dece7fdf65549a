/*
 * Holds a log-event reply with an optional status and any conflicting events; getDefaultResponse
 * returns one shared instance whose status is "OK".
 */
package com.zentato.android.remote

import com.squareup.moshi.JsonClass

/**
 * Represents the response from the Log Event API.
 */
@JsonClass(generateAdapter = true)
data class LogEventResponse(
    val status: String? = null,
    val conflictedEvents: List<Event> = listOf()
) {
    companion object {
        fun getDefaultResponse() = OK_RESPONSE

        private val OK_RESPONSE = LogEventResponse("OK")
    }
}
