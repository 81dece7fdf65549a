/*
 * Rebuilds an Event from stored type and time, passing every parameter to putString in list order.
 */
package com.zentato.android.model

import com.zentato.android.remote.Event

fun OfflineEvent.toEvent(): Event {
    val event = Event(this.details.eventType, this.details.time)

    this.parameters.forEach { parameter ->
        event.putString(parameter.name, parameter.value)
    }

    return event
}
