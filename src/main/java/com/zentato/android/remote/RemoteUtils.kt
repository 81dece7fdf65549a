/*
 * Small helpers for reading a cached account value and picking the right HTTP response stream.
 */
@file:JvmName("RemoteUtils")

package com.zentato.android.remote

import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection

fun ZentaToApi.accountNameOf(): String {

    // Falls back to an empty string when any link in the chain is null.
    return accountResource
        .value.let { it as com.zentato.android.model.Resource<com.zentato.android.model.Account>? }
        ?.data
        ?.cachingRevision
            ?:
    ""

}

/**
 * Status codes of 400 and above are read from the error stream.
 */
@Throws(IOException::class)
fun HttpURLConnection.getResponseStream(): InputStream? =
    if (responseCode >= 400) errorStream else inputStream
