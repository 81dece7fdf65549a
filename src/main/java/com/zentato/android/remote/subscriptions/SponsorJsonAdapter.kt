/*
 * Converts Sponsor to and from a JSON object with the keys id, name and image, all of them
 * required. Reading matches each key by its index in options and skips unknown keys. It throws on
 * an explicit null, and after the loop it throws for any key it never saw. Writing emits all three
 * keys in a fixed order.
 */
package com.zentato.android.remote.subscriptions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SponsorJsonAdapter(moshi: Moshi) : JsonAdapter<Sponsor>() {
    /**
     * Indices 0, 1 and 2 here are the case numbers in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "name", "image")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * This non-null String adapter is shared by name and image.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "name")

    override fun fromJson(reader: JsonReader): Sponsor {
        reader.beginObject()
        var id: Int? = null
        var name: String? = null
        var image: String? = null
        while (reader.hasNext()){
            when (reader.selectName(options)) {
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                // Unlike in ContactInfo, a null string is an error here because both string fields
                // are non-null.
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                2 -> image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image",
                        "image", reader)
            }
        }
        reader.endObject()
        // The checks run in argument order, so input that lacks both name and image reports name.
        return Sponsor(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                image = image ?: throw Util.missingProperty("image", "image", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Sponsor?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("image")
        stringAdapter.toJson(writer, value_.image)
        writer.endObject()
    }

    /**
     * Capacity 29 fits "GeneratedJsonAdapter(Sponsor)": 21 + 7 + 1 characters.
     */
    override fun toString(): String = StringBuilder(29)
            .append("GeneratedJsonAdapter(").append("Sponsor").append(')').toString()
}
