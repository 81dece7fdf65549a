/*
 * Converts CuriesItem to and from a JSON object with templated, name and href. While reading, each
 * recognised key clears its own bit in mask0 (bit 0 templated, bit 1 name, bit 2 href), unknown
 * keys are skipped and an explicit null throws. A fully read object goes straight to the primary
 * constructor. Anything else goes through the cached synthetic constructor, which applies defaults
 * for the bits still set. Writing emits all three keys in declaration order.
 */
package com.zentato.android.remote.articles

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CuriesItemJsonAdapter(moshi: Moshi) : JsonAdapter<CuriesItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("templated", "name", "href")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "templated")

    /**
     * One String adapter serves both name and href.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    @Volatile
    private var constructorRef: Constructor<CuriesItem>? = null

    override fun fromJson(reader: JsonReader): CuriesItem {
        // Preset to false so a missing key still hands a non-null primitive to the reflective
        // constructor.
        var templated: Boolean? = false

        reader.beginObject()

        var name: String? = null
        var href: String? = null
        // A cleared bit marks a parameter that was read from the JSON
        var mask0 = -1

        while (reader.hasNext()) {
            // A key repeated in the JSON overwrites the earlier value, and its bit is simply
            // cleared again.
            when (reader.selectName(options)) {
                0 -> {
                    templated = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("templated", "templated", reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    href = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("href", "href", reader)
                    mask0 = mask0 and 4.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // -8 means bits 0 to 2 are all cleared. Example: {"name":"x"} gives -1 & ~2 = -3, so the
        // reflective call receives templated=false, href=null and mask -3, and the constructor
        // substitutes false and an empty string for the two unread fields.
        if (mask0 == -8) {
            return CuriesItem(
                templated = templated as Boolean,
                name = name as String,
                href = href as String
            )
        }
        // Missing values fall back to their defaults through the synthetic constructor
        val localConstructor: Constructor<CuriesItem> = constructorRef
            ?: CuriesItem::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        return localConstructor.newInstance(templated, name, href, mask0, null)
    }

    override fun toJson(writer: JsonWriter, `value`: CuriesItem?) {
        writeCuriesItem(writer, `value`)
    }

    fun writeCuriesItem(writer: JsonWriter, curiesItem: CuriesItem?) {
        if (curiesItem == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("templated")
        booleanAdapter.toJson(writer, curiesItem.templated)
        writer.name("name")
        stringAdapter.toJson(writer, curiesItem.name)
        writer.name("href")
        stringAdapter.toJson(writer, curiesItem.href)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CuriesItem)"
}
