/*
 * Lets Moshi handle Event by converting it to and from JsonEvent, whose adapter does the JSON
 * work; null stays null.
 */
package com.zentato.android.remote.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.zentato.android.remote.Event

class EventJsonAdapter {

    @FromJson
    fun fromJson(jsonEvent: JsonEvent?): Event? = jsonEvent?.event

    @ToJson
    fun toJson(event: Event?): JsonEvent? = event?.let { JsonEvent.from(event) }
}
