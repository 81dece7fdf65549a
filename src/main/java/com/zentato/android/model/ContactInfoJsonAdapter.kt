/*
 * Converts ContactInfo to and from a JSON object with seven fixed keys. The constructor takes one
 * delegate adapter each for String, Int and Boolean from the given Moshi, and every field value
 * passes through one of them in both directions. fromJson accepts the keys in any order and
 * gathers them into nullable locals. It checks that all seven are present before it builds the
 * object. toJson always writes the seven keys in one fixed order, and the adapter holds no state
 * apart from its options and delegates.
 */
package com.zentato.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class ContactInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ContactInfo>() {
    /**
     * The position of each name must match the branches in fromJson, because selectName returns
     * the index of the matched key; "professionId", for example, yields 3. Reordering this list
     * alone would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "firstName", "lastName", "institution", "professionId",
        "specialty", "countryCodeId", "isEmailAccepted"
    )

    /**
     * Shared by the four String fields: firstName, lastName, institution and specialty.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "firstName"
    )

    /**
     * Serves both professionId and countryCodeId.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(), "professionId"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(), "isEmailAccepted"
    )

    override fun fromJson(reader: JsonReader): ContactInfo {
        var firstName: String? = null
        var lastName: String? = null
        var institution: String? = null
        var professionId: Int? = null
        var specialty: String? = null
        var countryCodeId: Int? = null
        var isEmailAccepted: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any known key throws at once with unexpectedNull. It never
                // leaves the local null for the later missing-property check.
                0 -> firstName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("firstName", "firstName", reader)
                1 -> lastName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("lastName", "lastName", reader)
                2 -> institution = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("institution", "institution", reader)
                3 -> professionId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("professionId", "professionId", reader)
                4 -> specialty = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("specialty", "specialty", reader)
                5 -> countryCodeId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("countryCodeId", "countryCodeId", reader)
                6 -> isEmailAccepted = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isEmailAccepted", "isEmailAccepted", reader)
                -1 -> {
                    // An unmatched key returns -1. The key is dropped and its whole value is
                    // skipped, nested objects or arrays included, so extra keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Presence is checked only after the whole object is consumed. If a key appears twice, its
        // last value wins.
        reader.endObject()

        // Show missing property failures
        if (firstName == null) throw Util.missingProperty("firstName", "firstName", reader)
        if (lastName == null) throw Util.missingProperty("lastName", "lastName", reader)
        if (institution == null) throw Util.missingProperty("institution", "institution", reader)
        if (professionId == null) throw Util.missingProperty("professionId", "professionId", reader)
        if (specialty == null) throw Util.missingProperty("specialty", "specialty", reader)
        if (countryCodeId == null) throw Util.missingProperty("countryCodeId", "countryCodeId", reader)
        if (isEmailAccepted == null) throw Util.missingProperty("isEmailAccepted", "isEmailAccepted", reader)

        // Each local is non-null by this point, because every null case above throws.
        return ContactInfo(
            firstName = firstName,
            lastName = lastName,
            institution = institution,
            professionId = professionId,
            specialty = specialty,
            countryCodeId = countryCodeId,
            isEmailAccepted = isEmailAccepted
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: ContactInfo?) {
        // A null value throws instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Keys are always written in this order, whatever order fromJson read them in.
        writer.beginObject()
        writer.name("firstName")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("institution")
        stringAdapter.toJson(writer, value_.institution)
        writer.name("professionId")
        intAdapter.toJson(writer, value_.professionId)
        writer.name("specialty")
        stringAdapter.toJson(writer, value_.specialty)
        writer.name("countryCodeId")
        intAdapter.toJson(writer, value_.countryCodeId)
        writer.name("isEmailAccepted")
        booleanAdapter.toJson(writer, value_.isEmailAccepted)
        writer.endObject()
    }

    override fun toString(): String {
        // The builder's capacity equals the length of the final text, so it never has to grow.
        return "GeneratedJsonAdapter(ContactInfo)".length.let {
            StringBuilder(it).apply {
                append("GeneratedJsonAdapter(").append("ContactInfo").append(')')
            }.toString()
        }
    }
}
