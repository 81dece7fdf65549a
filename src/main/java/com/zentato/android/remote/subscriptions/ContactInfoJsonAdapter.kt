/*
 * Converts ContactInfo to and from a flat JSON object whose seventeen keys match its property
 * names. Reading walks the object once and matches each key against options to get an index. The
 * value goes into a local slot, and the object is built only after the closing brace. Writing
 * emits the keys in the same fixed order. One shared nullable string adapter handles every value
 * in both directions.
 */
package com.zentato.android.remote.subscriptions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Uses the Moshi instance only to fetch the string adapter and keeps no mutable state between
 * calls.
 */
class ContactInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ContactInfo>() {
    /**
     * A name's position here is its case number in fromJson: "name" is 0 and "policyNumber" is 16.
     * Inserting or reordering a name shifts every branch after it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("name", "email", "profession", "specialty", "country", "firstName", "middleName", "lastName", "suffix", "institution", "postalCode", "countryCodeId", "professionId", "licenseNumber", "deaNumber", "npi", "policyNumber")

    /**
     * The adapter is nullable, so a JSON null in any field becomes a null property rather than an
     * error.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
    "name")

    /**
     * A key absent from the input leaves its local at null, so an empty object {} yields a
     * ContactInfo with all seventeen fields null. If a key repeats, the later value overwrites the
     * earlier one.
     */
    override fun fromJson(reader: JsonReader): ContactInfo {
        reader.beginObject()
        var name: String? = null
        var email: String? = null
        var profession: String? = null
        var specialty: String? = null
        var country: String? = null
        var firstName: String? = null
        var middleName: String? = null
        var lastName: String? = null
        var suffix: String? = null
        var institution: String? = null
        var postalCode: String? = null
        var countryCodeId: String? = null
        var professionId: String? = null
        var licenseNumber: String? = null
        var deaNumber: String? = null
        var npi: String? = null
        var policyNumber: String? = null
        while (reader.hasNext()) {
            // selectName returns the key's position in options, or -1 for a key that is not
            // listed.
            when (reader.selectName(options)) {
                -1 -> { // Unknown name, skip it.
                    // Both the key and its whole value, nested content included, must be consumed
                    // so the reader lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // Each branch reads exactly one value, which keeps the reader aligned for the next
                // hasNext check.
                0 -> name = stringAdapter.fromJson(reader)
                1 -> email = stringAdapter.fromJson(reader)
                2 -> profession = stringAdapter.fromJson(reader)
                3 -> specialty = stringAdapter.fromJson(reader)
                4 -> country = stringAdapter.fromJson(reader)
                5 -> firstName = stringAdapter.fromJson(reader)
                6 -> middleName = stringAdapter.fromJson(reader)
                7 -> lastName = stringAdapter.fromJson(reader)
                8 -> suffix = stringAdapter.fromJson(reader)
                9 -> institution = stringAdapter.fromJson(reader)
                10 -> postalCode = stringAdapter.fromJson(reader)
                11 -> countryCodeId = stringAdapter.fromJson(reader)
                12 -> professionId = stringAdapter.fromJson(reader)
                13 -> licenseNumber = stringAdapter.fromJson(reader)
                14 -> deaNumber = stringAdapter.fromJson(reader)
                15 -> npi = stringAdapter.fromJson(reader)
                16 -> policyNumber = stringAdapter.fromJson(reader)
            }
        }
        // This runs after the loop so the reader is past the closing brace before the value is
        // built.
        reader.endObject()
        // Arguments are passed by position, so their order must follow the ContactInfo constructor
        // exactly.
        return ContactInfo(
                name,
                email,
                profession,
                specialty,
                country,
                firstName,
                middleName,
                lastName,
                suffix,
                institution,
                postalCode,
                countryCodeId,
                professionId,
                licenseNumber,
                deaNumber,
                npi,
                policyNumber,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ContactInfo?) {
        // A null ContactInfo is rejected with an exception instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes the keys in the same order as options and passes null properties through the
        // string adapter as JSON null.
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("profession")
        stringAdapter.toJson(writer, value_.profession)
        writer.name("specialty")
        stringAdapter.toJson(writer, value_.specialty)
        writer.name("country")
        stringAdapter.toJson(writer, value_.country)
        writer.name("firstName")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("middleName")
        stringAdapter.toJson(writer, value_.middleName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("suffix")
        stringAdapter.toJson(writer, value_.suffix)
        writer.name("institution")
        stringAdapter.toJson(writer, value_.institution)
        writer.name("postalCode")
        stringAdapter.toJson(writer, value_.postalCode)
        writer.name("countryCodeId")
        stringAdapter.toJson(writer, value_.countryCodeId)
        writer.name("professionId")
        stringAdapter.toJson(writer, value_.professionId)
        writer.name("licenseNumber")
        stringAdapter.toJson(writer, value_.licenseNumber)
        writer.name("deaNumber")
        stringAdapter.toJson(writer, value_.deaNumber)
        writer.name("npi")
        stringAdapter.toJson(writer, value_.npi)
        writer.name("policyNumber")
        stringAdapter.toJson(writer, value_.policyNumber)
        writer.endObject()
    }

    /**
     * Capacity 33 is the exact length of "GeneratedJsonAdapter(ContactInfo)": 21 + 11 + 1
     * characters.
     */
    override fun toString(): String = StringBuilder(33)
            .append("GeneratedJsonAdapter(").append("ContactInfo").append(')')
            .toString()
}
