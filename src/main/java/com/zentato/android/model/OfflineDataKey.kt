/*
 * Identifies offline data by an add-on license id and a version timestamp, and carries that pair
 * between components both as a Parcelable and as WorkManager Data. Data is written from
 * workDataFields and read back through fromWorkData, which share the ADDON_LICENSE_ID and VERSION
 * keys and store the Date as epoch milliseconds.
 */
package com.zentato.android.model

import android.os.Parcel
import android.os.Parcelable
import androidx.work.Data
import java.util.Date

data class OfflineDataKey(
    val addonLicenseId: Int,
    val version: Date
) : Parcelable {
    override fun describeContents() = 0

    /**
     * The write order must match the read order in createFromParcel: the int first, then the
     * serialized Date.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeInt(addonLicenseId)
            writeSerializable(version)
        }
    }

    companion object {
        const val ADDON_LICENSE_ID = "addonLicenseId"
        const val VERSION = "version"

        @JvmField
        val CREATOR = object : Parcelable.Creator<OfflineDataKey> {
            override fun createFromParcel(source: Parcel): OfflineDataKey {
                return OfflineDataKey(
                    addonLicenseId = source.readInt(),
                    version = source.readSerializable() as Date
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<OfflineDataKey>(size)
        }

        /**
         * Builds a key from the loaded fields, or returns null when either value is negative.
         */
        fun fromLoader(loadFields: () -> Pair<Int, Long>): OfflineDataKey? =
            with(loadFields()) {
                OfflineDataKey(
                    addonLicenseId = first,
                    version = Date(second)
                ).takeIf {
                    // Negative values are rejected, so the -1 defaults used by fromWorkData for
                    // absent keys yield null; e.g. Data without addonLicenseId gives (-1, t) and
                    // returns null, while zero is accepted.
                    it.addonLicenseId >= 0 && it.version.time >= 0
                }
            }

        fun fromWorkData(data: Data) = fromLoader {
            data.getInt(ADDON_LICENSE_ID, -1) to data.getLong(VERSION, -1L)
        }
    }

    /**
     * Key/value pairs describing this key as work data.
     */
    val workDataFields: Array<Pair<String, Any>> by lazy {
        // Built once per instance on first use; version is stored as a Long so fromWorkData can
        // read it back with getLong.
        arrayOf(
            ADDON_LICENSE_ID to addonLicenseId,
            VERSION to version.time
        )
    }
}
