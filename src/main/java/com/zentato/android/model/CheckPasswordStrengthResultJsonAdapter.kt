/*
 * Converts CheckPasswordStrengthResult to and from a JSON object with the keys success and
 * messages, handing each value to an adapter obtained from the given Moshi instance. Reading
 * matches each key by index against a prepared options table, skips unknown keys, and fails on
 * null or missing values. Writing always emits both keys in the same order.
 */
package com.zentato.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CheckPasswordStrengthResultJsonAdapter(moshi: Moshi) : JsonAdapter<CheckPasswordStrengthResult>() {
    /**
     * The index order here (success 0, messages 1) is what selectName returns, so it must stay in
     * step with the branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("success", "messages")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(), "success"
    )

    /**
     * Built from a parameterized MutableList<String> type so the String element type is known at
     * runtime despite generic erasure.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(MutableList::class.java, String::class.java),
        emptySet(), "messages"
    )

    override fun fromJson(reader: JsonReader): CheckPasswordStrengthResult {
        reader.beginObject()
        var success: Boolean? = null
        var messages: List<String>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip it and its value
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for either key throws at once, while a key that never appears is
                // only caught after the loop.
                0 -> success = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("success", "success", reader)
                1 -> messages = listOfStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("messages", "messages", reader)
                else -> continue
            }
        }
        reader.endObject()

        // Example: {"success":true} reaches here with messages still null, so a missing-property
        // error is thrown.
        return CheckPasswordStrengthResult(
            success = success ?: throw Util.missingProperty("success", "success", reader),
            messages = messages ?: throw Util.missingProperty("messages", "messages", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CheckPasswordStrengthResult?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value.success)
        writer.name("messages")
        listOfStringAdapter.toJson(writer, value.messages)
        writer.endObject()
    }

    override fun toString(): String {
        val s = StringBuilder(49).append("GeneratedJsonAdapter(").append("CheckPasswordStrengthResult")
            .append(')').toString()
        return s
    }
}
