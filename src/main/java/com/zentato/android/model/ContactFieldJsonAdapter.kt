/*
 * Reads and writes ContactField as a JSON object, mapping the key fieldResourceKey to id. When
 * both optional keys are present it calls the primary constructor directly. Otherwise it
 * reflectively calls Kotlin's synthetic defaults constructor with a bit mask naming the parameters
 * that should take their defaults, and caches that constructor. Writing always emits all three
 * keys, with nulls passed through the nullable adapter.
 */
package com.zentato.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ContactFieldJsonAdapter(moshi: Moshi) : JsonAdapter<ContactField>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("fieldResourceKey", "fieldDisplayName", "currentValue")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "id"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "fieldDisplayName"
    )

    @Volatile
    private var constructorRef: Constructor<ContactField>? = null
    override fun fromJson(reader: JsonReader): ContactField {
        reader.beginObject()
        var id: String? = null
        var fieldDisplayName: String? = null
        var currentValue: String? = null
        // Bits stay set for parameters that fall back to their defaults
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Unlike the optional keys, a JSON null for fieldResourceKey throws rather than
                // being stored.
                0 -> {
                    id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "fieldResourceKey",
                            reader
                        )
                }
                1 -> {
                    fieldDisplayName = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 1 (value 2) marks fieldDisplayName as supplied, even when its
                    // JSON value is null.
                    mask = mask and 2.inv()
                }
                2 -> {
                    currentValue = nullableStringAdapter.fromJson(reader)
                    // Bit 2 (value 4) does the same for currentValue.
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF9 is -1 with bits 1 and 2 cleared, meaning both optional keys were read.
        // Example: if only fieldResourceKey is present, mask stays -1, so the reflective branch
        // runs and both optional fields take their declared defaults.
        if (mask == 0xFFFFFFF9.toInt()) {
            return ContactField(id = id ?:
                throw Util.missingProperty("id", "fieldResourceKey", reader), fieldDisplayName = fieldDisplayName,
                currentValue = currentValue
            )
        } else {
            val localConstructor = constructorRef ?: ContactField::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // Passes mask so that unread optional parameters get their defaults; the final null
            // fills the marker parameter that separates this constructor from the public one.
            val result = localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "fieldResourceKey", reader),
                fieldDisplayName,
                currentValue,
                mask,
                null
            )
            return result
        }
    }

    override fun toJson(writer: JsonWriter, value: ContactField?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fieldResourceKey")
        stringAdapter.toJson(writer, value.id)
        writer.name("fieldDisplayName")
        nullableStringAdapter.toJson(writer, value.fieldDisplayName)
        writer.name("currentValue")
        nullableStringAdapter.toJson(writer, value.currentValue)
        writer.endObject()
    }

    override fun toString(): String {
        val s = StringBuilder(34).append("GeneratedJsonAdapter(").append("ContactField").append(')').toString()
        return s
    }
}
