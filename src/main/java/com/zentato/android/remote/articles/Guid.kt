/*
 * Holds one rendered string for JSON binding, with a default used when the key is absent.
 */
package com.zentato.android.remote.articles

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Guid(
    @Json(name = "rendered")
    public val rendered: String = ""
)
