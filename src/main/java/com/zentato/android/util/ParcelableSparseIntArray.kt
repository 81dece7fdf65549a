/*
 * Lets a SparseIntArray travel in a Parcel by writing its keys and values as two parallel int
 * arrays and rebuilding the map from them. writeToParcel and the private parcel constructor must
 * keep the same order, keys first and then values.
 */
package com.zentato.android.util

import android.os.Parcel
import android.os.Parcelable
import android.util.SparseIntArray

class ParcelableSparseIntArray : SparseIntArray, Parcelable {
    constructor() : super()

    private constructor(parcel: Parcel) : this() {
        // A null array reads as empty, which gives an empty map.
        val keys = parcel.createIntArray() ?: intArrayOf()
        val values = parcel.createIntArray() ?: intArrayOf()
        // Only indices present in both arrays are used, so with 3 keys and 2 values the third key
        // is dropped.
        for (n in keys.indices.intersect(values.indices)) {
            put(keys[n], values[n])
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val keys = IntArray(size())
        val values = IntArray(size())
        // Index n gives a matching key and value, so both arrays stay aligned.
        for (n in 0 until size()) {
            keys[n] = keyAt(n)
            values[n] = valueAt(n)
        }
        dest.writeIntArray(keys)
        dest.writeIntArray(values)
    }

    companion object CREATOR : Parcelable.Creator<ParcelableSparseIntArray> {
        override fun createFromParcel(parcel: Parcel): ParcelableSparseIntArray {
            return ParcelableSparseIntArray(parcel)
        }

        override fun newArray(size: Int): Array<ParcelableSparseIntArray?> {
            return arrayOfNulls(size)
        }
    }
}
