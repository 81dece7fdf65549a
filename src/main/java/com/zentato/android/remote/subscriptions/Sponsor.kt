/*
 * Holds a sponsor's id, name and image, all required and non-null.
 */
package com.zentato.android.remote.subscriptions

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Sponsor(
    val id: Int,
    val name: String,
    val image: String,
)
