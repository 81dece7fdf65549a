/*
 * Converts LogEventResponse to and from the reader and writer types passed in, one field at a
 * time. Writing emits status and then conflictedEvents through per-field adapters taken from the
 * moshi argument. Reading collects both fields and records which ones were seen in a bit mask.
 * When both arrived it builds the object directly; otherwise it uses a cached reflective
 * constructor that receives the mask.
 */
package com.zentato.android.remote

import java.lang.reflect.Constructor
import app.reflect.h_2
import app.reflect.m_2
import app.reflect.q_2
import app.reflect.t_2
import app.reflect.x_2

internal class LogEventResponseJsonAdapter(
    moshi: t_2,
) : h_2<LogEventResponse>() {
    /**
     * Order matters: the index that reader.I returns is 0 for status and 1 for conflictedEvents,
     * which is what the branches in c expect.
     */
    private val options: m_2.b_2 = m_2.b_2.a(
        "status",
        "conflictedEvents"
    )

    private val statusAdapter: h_2<String?> = moshi.f(
        String::class.java,
        emptySet(),
        "status"
    )

    private val conflictedEventsAdapter: h_2<List<Event>> = moshi.f(
        x_2.j(
            MutableList::class.java,
            Event::class.java
        ),
        emptySet(),
        "conflictedEvents"
    )

    @Volatile
    private var cachedConstructor: Constructor<LogEventResponse>? = null

    override fun g(writer: q_2, `value`: LogEventResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.l("status")
        statusAdapter.g(writer, value.status)
        writer.l("conflictedEvents")
        conflictedEventsAdapter.g(writer, value.conflictedEvents)
        writer.i()
    }

    override fun c(reader: m_2): LogEventResponse {
        var status: String? = null
        var conflictedEvents: List<Event>? = null
        // All bits start set; bit 0 is cleared when status is read and bit 1 when conflictedEvents
        // is read.
        var mask0 = -1
        reader.b()
        while (reader.i()) {
            when (reader.I(options)) {
                -1 -> {
                    reader.K()
                    reader.M()
                }
                0 -> {
                    status = statusAdapter.c(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    // A null conflictedEvents value throws instead of being stored, so a field
                    // that was read is never null.
                    conflictedEvents = conflictedEventsAdapter.c(reader) ?: throw ba.b_2.x(
                        "conflictedEvents", "conflictedEvents", reader
                    )
                    mask0 = mask0 and (2.inv())
                }
            }
        }
        reader.f()
        // Both bits cleared gives 0xfffffffc. If only status was read, the mask is -2, so this
        // branch is skipped and the constructor below gets the mask.
        return if (mask0 == 0xfffffffc.toInt()) {
            LogEventResponse(
                status = status,
                conflictedEvents = conflictedEvents as List<Event>
            )
        } else {
            val localConstructor: Constructor<LogEventResponse> = this.cachedConstructor ?:
                LogEventResponse::class.java.getDeclaredConstructor(String::class.java, List::class.java, Integer.TYPE, ba.b_2.c)
                    .also { this.cachedConstructor = it }
            localConstructor.newInstance(
                status,
                conflictedEvents,
                mask0,
                null
            )
        }
    }

    override fun toString(): String = StringBuilder(38).apply {
        append("GeneratedJsonAdapter(").append("LogEventResponse").append(')')
    }.toString()
}
