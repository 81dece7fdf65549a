/*
 * Turns evidence items into an array of their ids as strings, keeping iteration order.
 */
@file:JvmName("EvidenceUtils")

package com.zentato.android.model

fun Iterable<Evidence>.toIdArray() : Array<String> {
    return this.map { it.id.toString() }.toTypedArray()
}
