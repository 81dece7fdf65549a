/*
 * Reads and writes MediaSizeDetail as a JSON object with six keys, using a string delegate for
 * file, mime_type and source_url and an int delegate for width, filesize and height. As fromJson
 * reads each known key, it clears one bit of a mask. If every key arrived, the plain constructor
 * is called directly. Otherwise the cached default-argument constructor is invoked reflectively,
 * with the mask selecting which declared defaults to apply. toJson always writes all six keys.
 */
package com.zentato.android.remote.articles

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MediaSizeDetailJsonAdapter(moshi: Moshi) :
    JsonAdapter<MediaSizeDetail>() {
    /**
     * The index of each name here is the branch number in fromJson's when, so the two must change
     * together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("file", "mime_type", "width", "filesize", "source_url", "height")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "file",
        )

    /**
     * Shared by the three integer properties.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType!!,
            emptySet(),
            "width",
        )

    /**
     * Filled lazily on the first payload that lacks a key, then reused by later calls.
     */
    @Volatile
    private var constructorRef: Constructor<MediaSizeDetail>? = null

    override fun fromJson(reader: JsonReader): MediaSizeDetail {
        var constructorRef = constructorRef
        // A 0 start keeps the !! checks on the direct-constructor path from failing; an unread
        // value never reaches the object, because its bit tells the constructor to use the
        // default.
        var width: Int? = 0
        var filesize: Int? = 0
        var height: Int? = 0
        // Bit i stands for constructor parameter i; a cleared bit means the JSON supplied that
        // value.
        var mask0 = -1
        reader.beginObject()

        var file: String? = null
        var mimeType: String? = null
        var sourceUrl: String? = null
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping both the name and the value keeps the reader positioned on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit null for any key throws rather than being treated as missing.
                    file =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "file_",
                                "file",
                                reader,
                            )
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    mimeType =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "mimeType",
                                "mime_type",
                                reader,
                            )
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    width =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "width",
                                "width",
                                reader,
                            )
                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    filesize =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "filesize",
                                "filesize",
                                reader,
                            )
                    mask0 = mask0 and 0x8.inv()
                }

                4 -> {
                    sourceUrl =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "sourceUrl",
                                "source_url",
                                reader,
                            )
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    height =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "height",
                                "height",
                                reader,
                            )
                    mask0 = mask0 and 0x20.inv()
                }
            }
        }
        reader.endObject()

        // 0xFFFFFFC0 has bits 0 to 5 all cleared, so this branch runs only when all six keys were
        // read. A payload without source_url keeps bit 4 set, giving 0xFFFFFFD0, so the reflective
        // branch fills sourceUrl with its default empty string.
        if (mask0 == 0xFFFFFFC0.toInt()) {
            // Calling default constructor
            return MediaSizeDetail(
                file as String,
                mimeType as String,
                width!!,
                filesize!!,
                sourceUrl as String,
                height!!,
            )
        } else {
            // Reflectively invoke synthetic constructor
            @Suppress("UNCHECKED_CAST")
            if (constructorRef == null) {
                // The argument types mirror the property order, then the Int mask and the marker
                // class.
                constructorRef =
                    MediaSizeDetail::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType!!,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                this.constructorRef = constructorRef
            }
            // Strings left null for unread keys are accepted, because their set bits make the
            // constructor substitute the defaults; the mask's set high bits cover no parameter,
            // and the final null fills the marker slot.
            return constructorRef!!.newInstance(
                file,
                mimeType,
                width,
                filesize,
                sourceUrl,
                height,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: MediaSizeDetail?,
    ) {
        // Only non-null values are accepted; nullable values need the nullSafe wrapper named in
        // the message.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Keys are written in options order, including those still holding default values.
        writer.beginObject()
        writer.name("file")
        stringAdapter.toJson(writer, value.file)
        writer.name("mime_type")
        stringAdapter.toJson(writer, value.mimeType)
        writer.name("width")
        intAdapter.toJson(writer, value.width)
        writer.name("filesize")
        intAdapter.toJson(writer, value.filesize)
        writer.name("source_url")
        stringAdapter.toJson(writer, value.sourceUrl)
        writer.name("height")
        intAdapter.toJson(writer, value.height)
        writer.endObject()
    }

    /**
     * The capacity of 37 equals the output length: 21 characters of GeneratedJsonAdapter(, 15 of
     * MediaSizeDetail and the closing parenthesis.
     */
    override fun toString(): String =
        buildString(37) {
            append("GeneratedJsonAdapter(").append("MediaSizeDetail").append(')')
        }
}
