/*
 * Holds one model output category and lets Android pass it in a Parcel; createFromParcel must read
 * the fields in the same order that writeToParcel writes them.
 */
package com.zentato.android.dermexpert.ml

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Category(
        val index: Int = 0,
        val id: Int = 0,
        val name: String = "",
        val precision: Float = 1f
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(index)
            writeInt(id)
            writeString(name)
            writeFloat(precision)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Category> {
        override fun createFromParcel(parcel: Parcel): Category {
            // Reads index, id, name and precision in write order; the !! throws if the parcel
            // yields a null name.
            return Category(parcel.readInt(), parcel.readInt(), parcel.readString()!!, parcel.readFloat())
        }

        override fun newArray(size: Int): Array<Category?> {
            return arrayOfNulls(size)
        }
    }
}
