/*
 * Converts AddonLicense to and from JSON by hand, one field at a time. c reads an object into five
 * nullable locals. It rejects a null value at once and an absent key after the loop, then builds
 * the license. g hands writing to writeValue, which emits the same five names. The names in
 * options, the branch numbers in c and the write order all follow one order, so adding a field
 * means changing all three. userName is neither read nor written.
 */
package com.zentato.android.model

import app.json.b_2
import app.reflect.h_2
import app.reflect.m_2
import app.reflect.q_2
import app.reflect.t_2
import java.io.IOException
import java.lang.reflect.Constructor
import java.util.Date

class AddonLicenseJsonAdapter(moshi: t_2): h_2<AddonLicense>() {
    /**
     * Positions 0 to 4 here must match the when branches in c.
     */
    private val options: m_2.b_2 = m_2.b_2.a("addonLicenseId", "licenseTypeId", "addonName", "startsDate", "expiresDate")

    /**
     * One adapter serves both int fields, as dateAdapter does for both dates.
     */
    private val intAdapter: h_2<Int> = moshi.f(Int::class.java, emptySet(), "addonLicenseId")

    private val stringAdapter: h_2<String> = moshi.f(String::class.java, emptySet(), "addonName")

    private val dateAdapter: h_2<Date> = moshi.f(Date::class.java, emptySet(), "startsDate")

    @Volatile
    private var constructorRef: Constructor<AddonLicense>? = null

    @Throws(IOException::class)
    override fun g(writer: q_2, value_: AddonLicense?) {
        writeValue(writer, value_)
    }

    override fun c(reader: m_2): AddonLicense {
        // Every field starts null, so a key absent from the JSON can be told apart after the loop.
        var addonLicenseId: Int? = null
        var licenseTypeId: Int? = null
        var addonName: String? = null
        var startsDate: java.util.Date? = null
        var expiresDate: java.util.Date? = null
        reader.b()
        while (reader.i()) {
            when (reader.I(options)) {
                -1 -> {
                    reader.K()
                    reader.M()
                }
                0 -> {
                    val addonLicenseIdIncoming = intAdapter.c(reader) as Int?
                    if (addonLicenseIdIncoming != null) {
                        addonLicenseId = addonLicenseIdIncoming
                    } else {
                        throw b_2.x("addonLicenseId", "addonLicenseId", reader)
                    }
                }
                1 -> {
                    val licenseTypeIdIncoming = intAdapter.c(reader) as Int?
                    if (licenseTypeIdIncoming != null) {
                        licenseTypeId = licenseTypeIdIncoming
                    } else {
                        throw b_2.x("licenseTypeId", "licenseTypeId", reader)
                    }
                }
                2 -> {
                    val addonNameIncoming = stringAdapter.c(reader) as String?
                    if (addonNameIncoming != null) {
                        addonName = addonNameIncoming
                    } else {
                        throw b_2.x("addonName", "addonName", reader)
                    }
                }
                3 -> {
                    val startsDateIncoming = dateAdapter.c(reader) as java.util.Date?
                    if (startsDateIncoming != null) {
                        startsDate = startsDateIncoming
                    } else {
                        throw b_2.x("startsDate", "startsDate", reader)
                    }
                }
                4 -> {
                    val expiresDateIncoming = dateAdapter.c(reader) as java.util.Date?
                    if (expiresDateIncoming != null) {
                        expiresDate = expiresDateIncoming
                    } else {
                        throw b_2.x("expiresDate", "expiresDate", reader)
                    }
                }
            }
        }
        reader.f()
        with(AddonLicense) {
            // These checks throw o for keys never seen. They also let the compiler treat each
            // local as non-null in the constructor call below.
            if (addonLicenseId == null) {
                throw b_2.o("addonLicenseId", "addonLicenseId", reader)
            }
            if (licenseTypeId == null) {
                throw b_2.o("licenseTypeId", "licenseTypeId", reader)
            }
            if (addonName == null) {
                throw b_2.o("addonName", "addonName", reader)
            }
            if (startsDate == null) {
                throw b_2.o("startsDate", "startsDate", reader)
            }
            if (expiresDate == null) {
                throw b_2.o("expiresDate", "expiresDate", reader)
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
    fun writeValue(writer: q_2, value_: AddonLicense?) {
        // A null value is refused with NullPointerException; nullable writes need the wrapper
        // named in the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }
        writer.b()
        // Names go out in the same order as options. userName is never written, so a round trip
        // returns it to its default.
        writer.l("addonLicenseId")
        intAdapter.g(writer, value_.addonLicenseId)
        writer.l("licenseTypeId")
        intAdapter.g(writer, value_.licenseTypeId)
        writer.l("addonName")
        stringAdapter.g(writer, value_.addonName)
        writer.l("startsDate")
        dateAdapter.g(writer, value_.startsDate)
        writer.l("expiresDate")
        dateAdapter.g(writer, value_.expiresDate)
        writer.i()
    }
}
