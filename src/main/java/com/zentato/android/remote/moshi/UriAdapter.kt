/*
 * Maps JSON strings to android.net.Uri through Uri.parse and back through toString; null stays
 * null.
 */
package com.zentato.android.remote.moshi

import android.net.Uri
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class UriAdapter {
    @FromJson
    fun fromJson(input: String?): Uri? = input?.let { Uri.parse(input) }

    @ToJson
    fun toJson(input: Uri?): String? = input?.toString()

}
