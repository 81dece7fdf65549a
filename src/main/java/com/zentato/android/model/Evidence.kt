/*
 * Every implementation must be Parcelable and expose an int id and a float confidence.
 */
package com.zentato.android.model

import android.os.Parcelable

/**
 * Evidence represents a report of evidence supporting a diagnosis.
 */
interface Evidence : Parcelable {
    val id: Int
    val confidence: Float
}
