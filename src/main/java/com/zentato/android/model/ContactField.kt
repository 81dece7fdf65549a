/*
 * Describes one contact field, whose id is read from the JSON key fieldResourceKey, with an
 * optional display name and current value; it can be passed between Android components as a
 * Parcelable.
 */
package com.zentato.android.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import common.Identifiable
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ContactField(
    @Json(name = "fieldResourceKey")
    override val id: String,
    val fieldDisplayName: String? = null,
    val currentValue: String? = null
) : Parcelable, Identifiable<String>
