/*
 * Maps RepliesItem to a JSON object with href and embeddable. fromJson clears one mask bit per key
 * read. When both keys arrived, it calls the plain constructor; otherwise it calls the cached
 * default-argument constructor reflectively. toJson writes both keys unconditionally.
 */
package com.zentato.android.remote.articles

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RepliesItemJsonAdapter(moshi: Moshi) :
    JsonAdapter<RepliesItem>() {
    /**
     * Index 0 is href and index 1 is embeddable, matching the when branches below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("href", "embeddable")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "href",
        )

    /**
     * Delegate for the primitive boolean.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType!!,
            emptySet(),
            "embeddable",
        )

    /**
     * Cached after the first lookup, which only a payload missing a key triggers.
     */
    @Volatile
    private var constructorRef: Constructor<RepliesItem>? = null

    override fun fromJson(reader: JsonReader): RepliesItem {
        // The false start is only a placeholder; when embeddable is absent, its mask bit makes the
        // constructor use the declared default.
        var embeddable: Boolean? = false
        // href clears 0x1 and embeddable clears 0x2.
        var mask0 = -1
        reader.beginObject()

        var href: String? = null
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for href throws rather than defaulting to the empty string.
                    href =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "href",
                                "href",
                                reader,
                            )
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    embeddable =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "embeddable",
                                "embeddable",
                                reader,
                            )
                    mask0 = mask0 and 0x2.inv()
                }
            }
        }
        reader.endObject()

        // 0xFFFFFFFC means both low bits were cleared. With only href present, the mask is
        // 0xFFFFFFFE and the reflective branch supplies the default for embeddable.
        if (mask0 == 0xFFFFFFFC.toInt()) {
            // Calling default constructor
            return RepliesItem(
                href as String,
                embeddable!!,
            )
        } else {
            // Reflectively invoke synthetic constructor
            @Suppress("UNCHECKED_CAST")
            var constructorRef = this.constructorRef
            // The field is read into a local so that the null check smart-casts and the call below
            // needs no !!.
            if (constructorRef == null) {
                constructorRef =
                    RepliesItem::class.java.getDeclaredConstructor(
                        String::class.java,
                        Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                this.constructorRef = constructorRef
            }
            // The mask marks which arguments to replace with defaults; the null fills the marker
            // parameter.
            return constructorRef.newInstance(
                href,
                embeddable,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: RepliesItem?,
    ) {
        // Only non-null values are accepted; nullable values need the nullSafe wrapper named in
        // the message.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("href")
        stringAdapter.toJson(writer, value.href)
        writer.name("embeddable")
        booleanAdapter.toJson(writer, value.embeddable)
        writer.endObject()
    }

    /**
     * The capacity of 33 is 21 for GeneratedJsonAdapter(, 11 for RepliesItem and 1 for the
     * parenthesis.
     */
    override fun toString(): String =
        buildString(33) {
            append("GeneratedJsonAdapter(").append("RepliesItem").append(')')
        }
}
