/*
 * Converts the JSON object holding a "wp:featuredmedia" key to and from Embedded, and skips every
 * other key. Reading and writing both pass the array itself to one shared Moshi adapter for a list
 * of WpFeaturedMediaItem.
 */
package com.zentato.android.remote.articles

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class EmbeddedJsonAdapter(moshi: Moshi) : JsonAdapter<Embedded>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("wp:featuredmedia")

    private val wpFeaturedmediaAdapter: JsonAdapter<List<WpFeaturedMediaItem>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                WpFeaturedMediaItem::class.java
            ), emptySet(), "wpFeaturedmedia"
        )

    override fun toJson(writer: JsonWriter, value: Embedded?) {
        writeEmbedded(writer, value)
    }

    override fun fromJson(reader: JsonReader): Embedded {
        var wpFeaturedmedia: List<WpFeaturedMediaItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Index 0 is the only name in options; if the key repeats, the later list
                // overwrites the earlier one.
                0 -> wpFeaturedmedia = wpFeaturedmediaAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appears, the list stays null in the result.
        return Embedded(
            wpFeaturedmedia = wpFeaturedmedia
        )
    }

    fun writeEmbedded(writer: JsonWriter, value_: Embedded?) {
        // A null Embedded is refused here, and toJson passes nullable values straight in, so
        // callers must wrap the adapter with nullSafe.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("wp:featuredmedia")
        wpFeaturedmediaAdapter.toJson(writer, value_.wpFeaturedmedia)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "Embedded" + ")"
    }
}
