/*
 * Converts LogEventResponse to and from the reader and writer types passed in, one field at a
 * time. Writing emits status and then conflictedEvents through per-field adapters taken from the
 * moshi argument. Reading collects both fields and records which ones were seen in a bit mask.
 * When both arrived it builds the object directly; otherwise it uses a cached reflective
 * constructor that receives the mask.
 */
package com.zentato.android.remote

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class LogEventResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LogEventResponse>() {
    /**
     * Order matters: the index that reader.I returns is 0 for status and 1 for conflictedEvents,
     * which is what the branches in c expect.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "status",
        "conflictedEvents"
    )

    private val statusAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "status"
    )

    private val conflictedEventsAdapter: JsonAdapter<List<Event>> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            Event::class.java
        ),
        emptySet(),
        "conflictedEvents"
    )

    @Volatile
    private var cachedConstructor: Constructor<LogEventResponse>? = null

    override fun toJson(writer: JsonWriter, `value`: LogEventResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.name("conflictedEvents")
        conflictedEventsAdapter.toJson(writer, value.conflictedEvents)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): LogEventResponse {
        var status: String? = null
        var conflictedEvents: List<Event>? = null
        // All bits start set; bit 0 is cleared when status is read and bit 1 when conflictedEvents
        // is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    status = statusAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    // A null conflictedEvents value throws instead of being stored, so a field
                    // that was read is never null.
                    conflictedEvents = conflictedEventsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "conflictedEvents", "conflictedEvents", reader
                    )
                    mask0 = mask0 and (2.inv())
                }
            }
        }
        reader.endObject()
        // Both bits cleared gives 0xfffffffc. If only status was read, the mask is -2, so this
        // branch is skipped and the constructor below gets the mask.
        return if (mask0 == 0xfffffffc.toInt()) {
            LogEventResponse(
                status = status,
                conflictedEvents = conflictedEvents as List<Event>
            )
        } else {
            val localConstructor: Constructor<LogEventResponse> = this.cachedConstructor ?:
                LogEventResponse::class.java.getDeclaredConstructor(String::class.java, List::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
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
