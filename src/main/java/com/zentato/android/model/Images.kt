/*
 * Holds optional image and sympticon ids, each null when absent from the JSON.
 */
package com.zentato.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Images(
  @Json(name = "imageId") val imageId: Int? = null,
  @Json(name = "sympticonId") val sympticonId: Int? = null
)
