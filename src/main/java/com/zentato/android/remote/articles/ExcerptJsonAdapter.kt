/*
 * Reads and writes Excerpt objects for Moshi, mapping "rendered" to excerptText and "protected" to
 * the flag. fromJson records in a bit mask which keys it saw. When both keys appear, it calls the
 * normal constructor. Otherwise it falls back to the Kotlin synthetic defaults constructor, so
 * absent fields get the data class defaults.
 */
package com.zentato.android.remote.articles

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ExcerptJsonAdapter(moshi: Moshi) : JsonAdapter<Excerpt>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("rendered",
                "protected")

    private val excerptTextAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "excerptText")

    private val protectedAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "protected")

    /**
     * Cached by the first fromJson call that needs default values; the volatile write lets other
     * threads reuse it, and a race only repeats the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Excerpt>? = null

    override fun toJson(writer: JsonWriter, value: Excerpt?) {
        writeExcerpt(writer, value)
    }

    override fun fromJson(reader: JsonReader): Excerpt {
        var excerptText: String? = null
        var protectedFlag: Boolean? = false
        // A set bit marks a parameter that was absent and takes its default value
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    excerptText = excerptTextAdapter.fromJson(reader)
                    // An explicit JSON null is rejected rather than replaced by the default.
                    if (excerptText == null) {
                        throw Util.unexpectedNull("excerptText", "rendered",
                                reader)
                    }
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    protectedFlag = protectedAdapter.fromJson(reader)
                    if (protectedFlag == null) {
                        throw Util.unexpectedNull("protected_",
                                "protected", reader)
                    }
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both bits cleared means every parameter was supplied: -1 and not 1 and not 2 gives -4.
        // With only "rendered" present the mask is -2, bit 1 stays set, and the defaults path
        // fills protected with false.
        if (mask0 == -4) {
            return Excerpt(
                excerptText = excerptText as String,
                `protected` = protectedFlag as Boolean
            )
        }
        val localConstructor: Constructor<Excerpt> = this.constructorRef
            ?: Excerpt::class.java.getDeclaredConstructor(String::class.java,
                    Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The trailing null fills the marker parameter that identifies the synthetic constructor.
        return localConstructor.newInstance(excerptText, protectedFlag, mask0, null)
    }

    fun writeExcerpt(writer: JsonWriter, value_: Excerpt?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("rendered")
        excerptTextAdapter.toJson(writer, value_.excerptText)
        writer.name("protected")
        protectedAdapter.toJson(writer, value_.`protected`)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "Excerpt" + ")"
    }
}
