/*
 * Converts MediaDetails to and from a JSON object with the keys file, sizes, image_meta, width,
 * filesize and height. While reading, each key is matched against a precomputed option list and
 * its value goes to a delegate adapter that was taken from the Moshi instance at construction. A
 * bit mask records which constructor parameters were actually supplied. At the end of the object,
 * the mask decides between the plain constructor and a reflective call to the Kotlin
 * default-argument constructor, whose lookup is cached in a volatile field shared by all calls.
 * Writing emits all six keys in a fixed order through the same delegates.
 */
package com.zentato.android.remote.articles

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MediaDetailsJsonAdapter(moshi: Moshi) :
    JsonAdapter<MediaDetails>() {
    /**
     * selectName returns indices in this order, so the when branches 0 to 5 in fromJson must stay
     * aligned with it, and any reordering here has to be mirrored there.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("file", "sizes", "image_meta", "width", "filesize", "height")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "file",
        )

    /**
     * The type is nullable, so a JSON null for sizes is stored as null instead of being rejected.
     */
    private val sizesAdapter: JsonAdapter<Sizes?> =
        moshi.adapter(
            Sizes::class.java,
            emptySet(),
            "sizes",
        )

    private val imageMetaAdapter: JsonAdapter<ImageMeta> =
        moshi.adapter(
            ImageMeta::class.java,
            emptySet(),
            "imageMeta",
        )

    /**
     * One instance serves width, filesize and height.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType!!,
            emptySet(),
            "width",
        )

    /**
     * Holds the synthetic constructor after its first reflective lookup, so later calls skip
     * getDeclaredConstructor; volatile so that a reference written by one thread is visible to
     * others.
     */
    @Volatile
    private var constructorRef: Constructor<MediaDetails>? = null

    override fun fromJson(reader: JsonReader): MediaDetails {
        // The field is copied to a local so it is read only once per call.
        var constructorRef = constructorRef
        var sizes: Sizes? = null
        var imageMeta: ImageMeta? = null
        // These start at 0 so the Int? locals are non-null even for keys never read; on the
        // reflective path an unread 0 is discarded in favour of the declared default.
        var width: Int? = 0
        var filesize: Int? = 0
        var height: Int? = 0
        // All bits set means every parameter still wants its default. Each key that is read clears
        // its parameter's bit: file 0x1, width 0x8, filesize 0x10, height 0x20.
        var mask: Int = -1
        reader.beginObject()

        var file: String? = null
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed along with their values, so extra fields in the
                    // payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for file throws instead of falling back to the default.
                    file =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "file_",
                                "file",
                                reader,
                            )
                    mask = mask and 0x1.inv()
                }

                // No mask bit is cleared for sizes or imageMeta, so bits 1 and 2 stay set in every
                // mask.
                1 -> sizes = sizesAdapter.fromJson(reader)

                2 -> {
                    imageMeta =
                        imageMetaAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "imageMeta",
                                "image_meta",
                                reader,
                            )
                }

                3 -> {
                    width =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "width",
                                "width",
                                reader,
                            )
                    mask = mask and 0x8.inv()
                }

                4 -> {
                    filesize =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "filesize",
                                "filesize",
                                reader,
                            )
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    height =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "height",
                                "height",
                                reader,
                            )
                    mask = mask and 0x20.inv()
                }
            }
        }
        reader.endObject()

        // 0xFFFFFFC6 has only bits 0, 3, 4 and 5 cleared, which happens when file, width, filesize
        // and height were all present. A payload lacking height leaves bit 5 set, giving
        // 0xFFFFFFE6 and the reflective path.
        if (mask == 0xFFFFFFC6.toInt()) {
            // Calling default constructor
            if (imageMeta == null) {
                // imageMeta gets no default on either path, so its absence throws here and also in
                // the reflective branch.
                throw Util.missingProperty(
                    "imageMeta",
                    "image_meta",
                    reader,
                )
            }
            // The cast and the !! operators cannot fail here, because matching the mask proves
            // that each value was assigned a non-null result.
            return MediaDetails(
                file as String,
                sizes,
                imageMeta,
                width!!,
                filesize!!,
                height!!,
            )
        } else {
            // Reflectively invoke synthetic constructor
            @Suppress("UNCHECKED_CAST")
            if (constructorRef == null) {
                // The parameters are the six properties, one Int for the mask and the marker type,
                // which matches the constructor Kotlin emits for default arguments.
                constructorRef =
                    MediaDetails::class.java.getDeclaredConstructor(
                        String::class.java,
                        Sizes::class.java,
                        ImageMeta::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType!!,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                this.constructorRef = constructorRef
            }
            // Set mask bits tell the constructor which parameters to replace with their declared
            // defaults, so a null or 0 passed for an unread key is discarded; the trailing null
            // fills the marker slot.
            return constructorRef!!.newInstance(
                file,
                sizes,
                imageMeta ?: throw Util.missingProperty(
                    "imageMeta",
                    "image_meta",
                    reader,
                ),
                width,
                filesize,
                height,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: MediaDetails?,
    ) {
        // Only non-null values are accepted; nullable values need the nullSafe wrapper named in
        // the message.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Every key is always written, in the same order as the options list.
        writer.beginObject()
        writer.name("file")
        stringAdapter.toJson(writer, value.file)
        writer.name("sizes")
        sizesAdapter.toJson(writer, value.sizes)
        writer.name("image_meta")
        imageMetaAdapter.toJson(writer, value.imageMeta)
        writer.name("width")
        intAdapter.toJson(writer, value.width)
        writer.name("filesize")
        intAdapter.toJson(writer, value.filesize)
        writer.name("height")
        intAdapter.toJson(writer, value.height)
        writer.endObject()
    }

    /**
     * The capacity of 34 is the exact length: 21 characters of GeneratedJsonAdapter(, 12 of
     * MediaDetails and the closing parenthesis.
     */
    override fun toString(): String =
        buildString(34) {
            append("GeneratedJsonAdapter(").append("MediaDetails").append(')')
        }
}
