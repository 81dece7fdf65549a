/*
 * Holds one event: a header with id, type and time, plus named parameters linked through eventId.
 */
package com.zentato.android.model

import java.time.OffsetDateTime

data class OfflineEvent(
    val details: Details,
    val parameters: List<Parameter>
) {
    data class Details(
        val id: Long,
        val eventType: Int,
        val time: OffsetDateTime
    )

    data class Parameter(
        val id: Long,
        val eventId: Long,
        val name: String,
        val value: String?
    )
}
