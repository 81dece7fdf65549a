/*
 * Holds one recent-activity entry read from JSON. The activityType key maps to type and
 * activityTime maps to time, and time is the only field that may be absent or null.
 */
package com.zentato.android.remote.recentItems

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.Instant

@JsonClass(generateAdapter = true)
/**
 * @property time recent module activity instant.
 */
data class Recent(
    @Json(name = "id") val id: Long,
    @Json(name = "title") val title: String,
    @Json(name = "hlTitle") val hlTitle: String,
    @Json(name = "activityType") val type: RecentsType,
    @Json(name = "activityTime") val time: Instant?,
    @Json(name = "payload") val payload: Payload,
)
