/*
 * Converts a Recent to and from a JSON object, mapping the activityType and activityTime keys onto
 * the type and time properties. fromJson stores each recognised key in a local variable. It
 * rejects an explicit null for any of the five required fields as soon as that field is read.
 * After the object closes, it throws for any required field that never appeared, so only time may
 * be null or missing. writeRecent emits all six keys in the same order as the options table, and
 * nested payloads go through whatever Payload adapter the Moshi instance supplies.
 */
package com.zentato.android.remote.recentItems

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.Instant

class RecentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Recent>() {
    /**
     * The order matches the when branches in fromJson: index 3 is "activityType", so a key matched
     * there is decoded into type.
     */
    private val options = JsonReader.Options.of(
        "id",
        "title",
        "hlTitle",
        "activityType",
        "activityTime",
        "payload"
    )

    private val idAdapter = moshi.adapter<Long>(Long::class.java, emptySet(), "id")
    /**
     * Shared by title and hlTitle, which are both non-null strings.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "title")
    private val typeAdapter = moshi.adapter<RecentsType>(RecentsType::class.java, emptySet(), "type")
    /**
     * Nullable because activityTime may be absent or null; Instant has no built-in Moshi adapter,
     * so one must be registered on the Moshi instance, as RecentsResponse.adapter does.
     */
    private val timeAdapter = moshi.adapter<Instant?>(Instant::class.java, emptySet(), "time")
    private val payloadAdapter = moshi.adapter<Payload>(Payload::class.java, emptySet(), "payload")

    /**
     * Entry point for writing Recent.
     */
    override fun toJson(writer: JsonWriter, value: Recent?) {
        writeRecent(writer, value)
    }

    override fun fromJson(reader: JsonReader): Recent {
        reader.beginObject()
        var id: Long? = null
        var title: String? = null
        var hlTitle: String? = null
        var type: RecentsType? = null
        var time: Instant? = null
        var payload: Payload? = null

        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = this.idAdapter.fromJson(reader)
                    if(id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    title = this.stringAdapter.fromJson(reader)
                    if(title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                2 -> {
                    hlTitle = this.stringAdapter.fromJson(reader)
                    if(hlTitle == null) {
                        throw Util.unexpectedNull("hlTitle", "hlTitle", reader)
                    }
                }
                3 -> {
                    type = this.typeAdapter.fromJson(reader)
                    // Both the property name "type" and the JSON name "activityType" are passed,
                    // so the error can report each of them.
                    if(type == null) {
                        throw Util.unexpectedNull("type", "activityType", reader)
                    }
                }
                4 -> {
                    time = this.timeAdapter.fromJson(reader)
                }
                5 -> {
                    payload = this.payloadAdapter.fromJson(reader)
                    if (payload == null) {
                        throw Util.unexpectedNull("payload", "payload", reader)
                    }
                }
            }
        }

        reader.endObject()
        // Missing required keys can only be detected here, once the whole object has been read,
        // because keys may arrive in any order.
        if(id == null) throw Util.missingProperty("id", "id", reader)
        if(title == null) throw Util.missingProperty("title", "title", reader)
        if(hlTitle == null) throw Util.missingProperty("hlTitle", "hlTitle", reader)
        if(type == null) throw Util.missingProperty("type", "activityType", reader)
        if(payload == null) throw Util.missingProperty("payload", "payload", reader)

        return Recent(
            id,
            title,
            hlTitle,
            type,
            time,
            payload
        )
    }

    /**
     * Write Recent entries as JSON.
     */
    fun writeRecent(writer: JsonWriter, value_: Recent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // name is called for every key, so timeAdapter receives time even when it is null; the
        // order is id, title, hlTitle, activityType, activityTime, payload.
        writer.beginObject()
        writer.name("id")
        this.idAdapter.toJson(writer, value_.id)
        writer.name("title")
        this.stringAdapter.toJson(writer, value_.title)
        writer.name("hlTitle")
        this.stringAdapter.toJson(writer, value_.hlTitle)
        writer.name("activityType")
        this.typeAdapter.toJson(writer, value_.type)
        writer.name("activityTime")
        this.timeAdapter.toJson(writer, value_.time)
        writer.name("payload")
        this.payloadAdapter.toJson(writer, value_.payload)
        writer.endObject()
    }

    override fun toString(): String {
        val typeName = "Recent"
        // A capacity of 28 is the exact length: 21 for "GeneratedJsonAdapter(", 6 for "Recent" and
        // 1 for ')'.
        var builder = StringBuilder(28).append("GeneratedJsonAdapter(")
        return builder.append(typeName).append(')').toString()
    }
}
