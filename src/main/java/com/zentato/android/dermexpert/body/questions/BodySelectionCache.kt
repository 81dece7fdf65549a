/*
 * Keeps an insertion-ordered map from string keys to SelectionPoint values and carries it across a
 * Parcel. The parcel holds the entry count, then each key followed by its point, and the parcel
 * constructor reads that same layout back through putPoint.
 */
package com.zentato.android.dermexpert.body.questions

import android.os.Parcel
import android.os.Parcelable

class BodySelectionCache() : Parcelable {
    val points = LinkedHashMap<String, SelectionPoint>()

    private constructor(parcel: Parcel) : this() {
        repeat(parcel.readInt()) {
            val key = parcel.readString()
            // An entry whose key or point reads back as null is skipped, so the restored map can
            // hold fewer entries than the count written.
            if (key != null) {
                val point = parcel.readParcelable<SelectionPoint>(this::class.java.classLoader)
                if (point != null) {
                    putPoint(key, point)
                }
            }
        }
    }

    fun putPoint(key: String, value: SelectionPoint) = points.put(key, value)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(points.size)
        points.forEach { (key, point) ->
            parcel.writeString(key)
            parcel.writeParcelable(point, flags)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BodySelectionCache> {
            override fun createFromParcel(parcel: Parcel) = BodySelectionCache(parcel)
            override fun newArray(size: Int) = arrayOfNulls<BodySelectionCache>(size)
        }
    }
}
