/*
 * Holds a user's contract id and contract type id (read and written by ContractJsonAdapter).
 */
package com.zentato.android.remote.subscriptions

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Contract(
    val id: Int,
    val typeId: Int,
)
