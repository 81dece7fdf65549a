/*
 * Reads and writes single CommonFinding JSON objects field by field using Moshi's streaming reader
 * and writer. name, id, confidence and typeId are required and must not be null; photoUrl is
 * optional and nullable, and unknown keys are skipped. Values are kept in nullable locals while
 * the object is read and only checked for presence once it ends.
 */
package com.zentato.android.dermexpert

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CommonFindingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CommonFinding>() {
    /**
     * The position of each name here is the index selectName returns (name 0 through photoUrl 4),
     * so reordering this list requires reordering the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "id",
        "confidence",
        "typeId",
        "photoUrl"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "name"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(), "id"
    )

    private val photoUrlAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "photoUrl"
    )

    override fun fromJson(reader: JsonReader): CommonFinding {
        var name: String? = null
        var id_ : Int? = null
        var confidence: Int? = null
        var typeId: Int? = null
        var photoUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws unexpectedNull here; an absent key is caught
                    // only later by missingProperty.
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                1 -> {
                    id_ = intAdapter.fromJson(reader)
                    if (id_ == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                2 -> {
                    confidence = intAdapter.fromJson(reader)

                    if (confidence == null) {
                        throw Util.unexpectedNull("confidence", "confidence", reader)
                    }
                }
                3 -> {
                    typeId = intAdapter.fromJson(reader)
                    if (typeId == null) {
                        throw Util.unexpectedNull("typeId", "typeId", reader)
                    }
                }
                // photoUrl accepts null with no check; for every field a repeated key overwrites
                // the earlier value.
                4 -> photoUrl = photoUrlAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // For {"name":"x","id":3,"confidence":80,"typeId":1} the result has photoUrl null;
        // dropping "typeId" from that input throws missingProperty for typeId.
        return CommonFinding(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            id = id_ ?: throw Util.missingProperty("id", "id", reader),
            confidence = confidence ?: throw Util.missingProperty("confidence", "confidence", reader),
            typeId = typeId ?: throw Util.missingProperty("typeId", "typeId", reader),
            photoUrl = photoUrl
        )
    }

    override fun toJson(writer: JsonWriter, value_: CommonFinding?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All five keys are always written in fixed order, with photoUrl present even when its
        // value is null.
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)

        writer.name("id")
        intAdapter.toJson(writer, value_.id)

        writer.name("confidence")
        intAdapter.toJson(writer, value_.confidence)

        writer.name("typeId")
        intAdapter.toJson(writer, value_.typeId)

        writer.name("photoUrl")
        photoUrlAdapter.toJson(writer, value_.photoUrl)

        writer.endObject()
    }

    /**
     * 35 is only the builder's starting capacity; the text grows if needed.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("CommonFinding").append(')')
    }

}
