/*
 * Converts AddonLicense to and from JSON by hand, one field at a time. c reads an object into five
 * nullable locals. It rejects a null value at once and an absent key after the loop, then builds
 * the license. g hands writing to writeValue, which emits the same five names. The names in
 * options, the branch numbers in c and the write order all follow one order, so adding a field
 * means changing all three. userName is neither read nor written.
 */
package com.zentato.android.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException
import java.lang.reflect.Constructor
import java.util.Date

class AddonLicenseJsonAdapter(moshi: Moshi): JsonAdapter<AddonLicense>() {
    /**
     * Positions 0 to 4 here must match the when branches in c.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("addonLicenseId", "licenseTypeId", "addonName", "startsDate", "expiresDate")

    /**
     * One adapter serves both int fields, as dateAdapter does for both dates.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "addonLicenseId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "addonName")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "startsDate")

    @Volatile
    private var constructorRef: Constructor<AddonLicense>? = null

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: AddonLicense?) {
        writeValue(writer, value_)
    }

    override fun fromJson(reader: JsonReader): AddonLicense {
        // Every field starts null, so a key absent from the JSON can be told apart after the loop.
        var addonLicenseId: Int? = null
        var licenseTypeId: Int? = null
        var addonName: String? = null
        var startsDate: java.util.Date? = null
        var expiresDate: java.util.Date? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val addonLicenseIdIncoming = intAdapter.fromJson(reader) as Int?
                    if (addonLicenseIdIncoming != null) {
                        addonLicenseId = addonLicenseIdIncoming
                    } else {
                        throw Util.unexpectedNull("addonLicenseId", "addonLicenseId", reader)
                    }
                }
                1 -> {
                    val licenseTypeIdIncoming = intAdapter.fromJson(reader) as Int?
                    if (licenseTypeIdIncoming != null) {
                        licenseTypeId = licenseTypeIdIncoming
                    } else {
                        throw Util.unexpectedNull("licenseTypeId", "licenseTypeId", reader)
                    }
                }
                2 -> {
                    val addonNameIncoming = stringAdapter.fromJson(reader) as String?
                    if (addonNameIncoming != null) {
                        addonName = addonNameIncoming
                    } else {
                        throw Util.unexpectedNull("addonName", "addonName", reader)
                    }
                }
                3 -> {
                    val startsDateIncoming = dateAdapter.fromJson(reader) as java.util.Date?
                    if (startsDateIncoming != null) {
                        startsDate = startsDateIncoming
                    } else {
                        throw Util.unexpectedNull("startsDate", "startsDate", reader)
                    }
                }
                4 -> {
                    val expiresDateIncoming = dateAdapter.fromJson(reader) as java.util.Date?
                    if (expiresDateIncoming != null) {
                        expiresDate = expiresDateIncoming
                    } else {
                        throw Util.unexpectedNull("expiresDate", "expiresDate", reader)
                    }
                }
            }
        }
        reader.endObject()
        with(AddonLicense) {
            // These checks throw o for keys never seen. They also let the compiler treat each
            // local as non-null in the constructor call below.
            if (addonLicenseId == null) {
                throw Util.missingProperty("addonLicenseId", "addonLicenseId", reader)
            }
            if (licenseTypeId == null) {
                throw Util.missingProperty("licenseTypeId", "licenseTypeId", reader)
            }
            if (addonName == null) {
                throw Util.missingProperty("addonName", "addonName", reader)
            }
            if (startsDate == null) {
                throw Util.missingProperty("startsDate", "startsDate", reader)
            }
            if (expiresDate == null) {
                throw Util.missingProperty("expiresDate", "expiresDate", reader)
            }
            // userName takes its default here; withUserName can set it later.
            return AddonLicense(
                    addonLicenseId = addonLicenseId,
                    licenseTypeId = licenseTypeId,
                    addonName = addonName,
                    startsDate = startsDate,
                    expiresDate = expiresDate
            )
        }
    }

    override fun toString(): String{
        // Capacity 34 is the exact length: 21 for "GeneratedJsonAdapter(", 12 for "AddonLicense"
        // and 1 for the parenthesis, giving "GeneratedJsonAdapter(AddonLicense)".
        return StringBuilder(34).append("GeneratedJsonAdapter(").append("AddonLicense").append(')').toString()
    }
    @Throws(IOException::class)
    fun writeValue(writer: JsonWriter, value_: AddonLicense?) {
        // A null value is refused with NullPointerException; nullable writes need the wrapper
        // named in the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }
        writer.beginObject()
        // Names go out in the same order as options. userName is never written, so a round trip
        // returns it to its default.
        writer.name("addonLicenseId")
        intAdapter.toJson(writer, value_.addonLicenseId)
        writer.name("licenseTypeId")
        intAdapter.toJson(writer, value_.licenseTypeId)
        writer.name("addonName")
        stringAdapter.toJson(writer, value_.addonName)
        writer.name("startsDate")
        dateAdapter.toJson(writer, value_.startsDate)
        writer.name("expiresDate")
        dateAdapter.toJson(writer, value_.expiresDate)
        writer.endObject()
    }
}
