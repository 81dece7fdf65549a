/*
 * Converts ProfileInfo to and from a JSON object with thirteen string members. Writing emits every
 * member in a fixed order through one shared string adapter. Reading walks the object once,
 * matches each name by its index in options and hands the value to that same adapter, then builds
 * the profile from whatever was found. toJson only delegates to writeProfileInfo, which can also
 * be called directly with the same rules.
 */
package com.zentato.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Moshi JSON adapter for [ProfileInfo].
 */
class ProfileInfoJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ProfileInfo>() {
    /**
     * The position of each name here is the branch number in fromJson's when, so reordering or
     * inserting a name must be mirrored there and in the ProfileInfo constructor call.
     */
    private val options = JsonReader.Options.of(
            "firstName",
            "middleName",
            "lastName",
            "institution",
            "professionId",
            "specialty",
            "countryCodeId",
            "suffix",
            "postalCode",
            "licenseNumber",
            "deaNumber",
            "npi",
            "policyNumber"
    )

    /**
     * One adapter is reused for all thirteen members because they all have the type String.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(
            String::class.java, emptySet(), "firstName"
    )

    override fun toJson(writer: JsonWriter, value: ProfileInfo?) {
        writeProfileInfo(writer, value)
    }

    fun writeProfileInfo(writer: JsonWriter, value_: ProfileInfo?) {
        // A null profile is rejected rather than written as JSON null; to write null, the adapter
        // has to be wrapped with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Members are always written in this order, whichever of them are null.
        writer.beginObject()
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("middleName")
        nullableStringAdapter.toJson(writer, value_.middleName)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("institution")
        nullableStringAdapter.toJson(writer, value_.institution)
        writer.name("professionId")
        nullableStringAdapter.toJson(writer, value_.professionId)
        writer.name("specialty")
        nullableStringAdapter.toJson(writer, value_.specialty)
        writer.name("countryCodeId")
        nullableStringAdapter.toJson(writer, value_.countryCodeId)
        writer.name("suffix")
        nullableStringAdapter.toJson(writer, value_.suffix)
        writer.name("postalCode")
        nullableStringAdapter.toJson(writer, value_.postalCode)
        writer.name("licenseNumber")
        nullableStringAdapter.toJson(writer, value_.licenseNumber)
        writer.name("deaNumber")
        nullableStringAdapter.toJson(writer, value_.deaNumber)
        writer.name("npi")
        nullableStringAdapter.toJson(writer, value_.npi)
        writer.name("policyNumber")
        nullableStringAdapter.toJson(writer, value_.policyNumber)
        writer.endObject()
    }

    /**
     * Every field starts as null, so an empty object gives a profile with all fields null, a
     * missing member leaves its field null, and a repeated member keeps the last value read.
     */
    override fun fromJson(reader: JsonReader): ProfileInfo? {
        var firstName: String? = null
        var middleName: String? = null
        var lastName: String? = null
        var institution: String? = null
        var professionId: String? = null
        var specialty: String? = null
        // Receives the countryCodeId member, index 6 in options.
        var country: String? = null
        var suffix: String? = null
        var postalCode: String? = null
        var licenseNumber: String? = null
        var deaNumber: String? = null
        var npi: String? = null
        var policyNumber: String? = null
        reader.run {
            beginObject()
            while (hasNext()) {
                // selectName consumes the name only when it matches; -1 means the name is not in
                // options and is still unread, which is why skipName must run before skipValue.
                when (selectName(options)) {
                    0 -> firstName = nullableStringAdapter.fromJson(this)
                    1 -> middleName = nullableStringAdapter.fromJson(this)
                    2 -> lastName = nullableStringAdapter.fromJson(this)
                    3 -> institution = nullableStringAdapter.fromJson(this)
                    4 -> professionId = nullableStringAdapter.fromJson(this)
                    5 -> specialty = nullableStringAdapter.fromJson(this)
                    6 -> country = nullableStringAdapter.fromJson(this)
                    7 -> suffix = nullableStringAdapter.fromJson(this)
                    8 -> postalCode = nullableStringAdapter.fromJson(this)
                    9 -> licenseNumber = nullableStringAdapter.fromJson(this)
                    10 -> deaNumber = nullableStringAdapter.fromJson(this)
                    11 -> npi = nullableStringAdapter.fromJson(this)
                    12 -> policyNumber = nullableStringAdapter.fromJson(this)
                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        skipValue()
                    }
                }
            }
            // Consumes the closing brace before the profile is built.
            endObject()
            return ProfileInfo(
                    firstName,
                    middleName,
                    lastName,
                    institution,
                    professionId,
                    specialty,
                    country,
                    suffix,
                    postalCode,
                    licenseNumber,
                    deaNumber,
                    npi,
                    policyNumber
            )
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ProfileInfo)"
    }
}
