/*
 * Wraps one integer id, read from the JSON field "id", and flattens it to a Parcel as a single
 * int.
 */
package com.zentato.android.dermexpert

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import common.Identifiable

@JsonClass(generateAdapter = true)
data class LesionExampleImage(@Json(name = "id") override val id: Int) : Identifiable<Int>, Parcelable {

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LesionExampleImage> = object : Parcelable.Creator<LesionExampleImage> {
            // Reads back the single int that writeToParcel wrote, so any added field must be
            // written and read in the same order.
            override fun createFromParcel(parcel: Parcel) = LesionExampleImage(parcel.readInt())
            override fun newArray(size: Int) = arrayOfNulls<LesionExampleImage>(size)
        }
    }
}
