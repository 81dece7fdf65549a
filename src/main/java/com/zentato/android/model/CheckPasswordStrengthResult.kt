/*
 * Holds the outcome of a password strength check, a pass flag plus message strings, and exposes
 * one JSON adapter for it that is built on first use and then reused.
 */
package com.zentato.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi

@JsonClass(generateAdapter = true)
data class CheckPasswordStrengthResult(
    val success: Boolean,
    val messages: List<String>
) {
    companion object {
        /** Lazily create the correct adapter. */
        val adapter: JsonAdapter<CheckPasswordStrengthResult> by lazy {
            Moshi.Builder().build().adapter(CheckPasswordStrengthResult::class.java)
        }
    }
}
