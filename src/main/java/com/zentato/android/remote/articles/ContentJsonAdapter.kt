/*
 * Converts Content to and from JSON with a rendered string and a protected flag. fromJson clears
 * one bit of mask0 per key it reads, skips unknown keys and rejects an explicit null. When both
 * keys were present it calls the primary constructor; otherwise it passes the mask to the cached
 * synthetic constructor so absent fields take their declared defaults. toJson writes both keys
 * every time.
 */
package com.zentato.android.remote.articles

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ContentJsonAdapter(moshi: Moshi) : JsonAdapter<Content>() {
    private val options: JsonReader.Options = JsonReader.Options.of("rendered", "protected")
    private val renderedAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "rendered")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "protected")

    @Volatile
    private var constructorRef: Constructor<Content>? = null

    override fun fromJson(reader: JsonReader): Content {
        // Starts as false rather than null, so the value handed to the reflective constructor is a
        // valid primitive even when the key is absent; the still-set mask bit selects the declared
        // default anyway.
        var protected: Boolean? = false
        reader.beginObject()
        var rendered: String? = null
        // A cleared bit marks a parameter that was read from the JSON
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    rendered = renderedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rendered", "rendered", reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    protected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("protected_", "protected", reader)
                    mask0 = mask0 and 2.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"rendered":"x"} leaves mask0 at -1 & ~1 = -2, not -4, so the reflective path
        // runs with protected defaulting to false.
        if (mask0 == -4) {
            return Content(rendered = rendered as String, protected = protected as Boolean)
        }
        // Missing values fall back to their defaults through the synthetic constructor
        val localConstructor: Constructor<Content> = constructorRef
            ?: Content::class.java.getDeclaredConstructor(
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        return localConstructor.newInstance(rendered, protected, mask0, null)
    }

    override fun toJson(writer: JsonWriter, `value`: Content?) {
        writeContent(writer, `value`)
    }

    fun writeContent(writer: JsonWriter, content: Content?) {
        // Null is rejected here; callers must wrap the adapter with nullSafe to write null.
        if (content == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rendered")
        renderedAdapter.toJson(writer, content.rendered)
        writer.name("protected")
        booleanAdapter.toJson(writer, content.protected)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Content)"
}
