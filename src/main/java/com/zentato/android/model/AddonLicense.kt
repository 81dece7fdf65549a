/*
 * Holds one add-on license as parcelable data. It also offers a lazily built adapter that reads
 * lists of licenses, using DateAdapter for Date values and EscapedHtmlJsonAdapter.
 */
package com.zentato.android.model

import android.os.Parcelable
import app.cme.DateAdapter
import com.zentato.android.remote.moshi.EscapedHtmlJsonAdapter
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.util.Date

@JsonClass(generateAdapter = true)
@Parcelize
data class AddonLicense(
    val addonLicenseId: Int,
    val licenseTypeId: Int,
    val addonName: String,
    val startsDate: Date,
    val expiresDate: Date,

    /**
     * The username can be assigned after the initial JSON request.
     */
    @Transient val userName: String = ""
) : Parcelable {

    /**
     * Returns a changed copy. The original keeps its userName, so callers must use the result.
     */
    fun withUserName(userName: String) = copy(userName = userName)

    companion object {
        /**
         * Adapter for lists of [AddonLicense].
         */
        @JvmStatic
        val jsonAdapter: JsonAdapter<List<AddonLicense>> by lazy {
            // Built once, on first access, then reused for every list.
            Moshi.Builder()
                .add(Date::class.java, DateAdapter())
                .add(EscapedHtmlJsonAdapter())
                .build()
                .adapter<List<AddonLicense>>(
                    Types.newParameterizedType(List::class.java, AddonLicense::class.java)
                )
        }
    }
}
