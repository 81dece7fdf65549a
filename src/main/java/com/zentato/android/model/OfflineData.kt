/*
 * Describes one offline data package tied to an add-on license and a version date, with optional
 * file locations, size, install state, link, expiry and key. Lists of these are read from JSON
 * through the companion's jsonAdapter, and single items move between Android components as a
 * Parcelable. writeToParcel and OfflineDataCreator must use the same field order and encodings.
 */
package com.zentato.android.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.zentato.android.remote.moshi.EscapedHtmlJsonAdapter
import com.zentato.android.remote.moshi.HtmlUnescaped
import common.Identifiable
import java.util.Date

@JsonClass(generateAdapter = true)
data class OfflineData(
        val addonLicenseId: Int,
        val version: Date,
        @HtmlUnescaped
        val name: String,
        @HtmlUnescaped
        val description: String? = null,
        val filePath: String? = null,
        val dataPath: String? = null,
        val fileSizeBytes: Long? = null,
        val isInstalled: Boolean = false,
        @HtmlUnescaped
        val link: String? = null,
        val expires: Date? = null,
        val encryptionKey: String? = null
): Parcelable, Identifiable<OfflineDataKey> {

    /**
     * Built from the two fields that identify a package on first read, then cached.
     */
    override val id: OfflineDataKey by lazy {
        OfflineDataKey(addonLicenseId, version)
    }

    /**
     * For callers that know only the first eight fields; link, expires and encryptionKey are
     * passed as null.
     */
    constructor(
            addonLicenseId: Int,
            version: Date,
            name: String,
            description: String?,
            filePath: String?,
            dataPath: String?,
            fileSizeBytes: Long?,
            isInstalled: Boolean
    ) : this(addonLicenseId, version, name, description, filePath, dataPath, fileSizeBytes, isInstalled, null, null, null)

    override fun describeContents() = 0

    /**
     * createFromParcel reads each value back in the same position, so adding or reordering a field
     * means changing both methods.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(addonLicenseId)
        out.writeSerializable(version)
        out.writeString(name)
        out.writeString(description)
        out.writeString(filePath)
        out.writeString(dataPath)
        // A flag int comes before the Long so that null can be told apart from a size: null writes
        // 0, while a size of 2048 writes 1 and then 2048.
        if (fileSizeBytes == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(fileSizeBytes)
        }
        out.writeInt(if (isInstalled) 1 else 0)
        out.writeString(link)
        out.writeSerializable(expires)
        out.writeString(encryptionKey)
    }

    companion object {

        @JvmField final val CREATOR: Parcelable.Creator<OfflineData> = OfflineDataCreator()

        /**
         * Parses a JSON array of packages, with RFC 3339 dates and HTML unescaping for the
         * annotated fields; it is built once, on first use.
         */
        @JvmStatic val jsonAdapter: JsonAdapter<List<OfflineData>> by lazy {
            Moshi.Builder()
                    .add(Date::class.java, Rfc3339DateJsonAdapter())
                    .add(EscapedHtmlJsonAdapter())
                    .build()
                    .adapter<List<OfflineData>>(Types.newParameterizedType(List::class.java, OfflineData::class.java))
        }
    }

    class OfflineDataCreator : Parcelable.Creator<OfflineData> {

        /**
         * The readInt() == 0 check undoes the size flag, and name is asserted non-null because it
         * was written from a non-null value.
         */
        override fun createFromParcel(parcel: Parcel): OfflineData = OfflineData(
                parcel.readInt(),
                parcel.readSerializable() as Date,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readSerializable() as Date?,
                parcel.readString()
        )

        override fun newArray(size: Int): Array<OfflineData?> = arrayOfNulls(size)
    }
}
