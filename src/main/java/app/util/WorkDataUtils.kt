/*
 * Small helpers the offline workers use: reading a required WorkManager input, and a URL form safe
 * for logs (its query, which can carry a signed token, is left out).
 */
package app.util

import androidx.work.Data

fun Data.requireString(key: String): String =
    requireNotNull(getString(key)) { "Missing input data: $key" }

fun String.redact(): String =
    if (contains('?')) substringBefore('?') + "?…" else this
