/*
 * Pairs a required local RelativePoint with an optional global one and writes both to a Parcel,
 * local first.
 */
package com.zentato.android.dermexpert.body.questions

import android.os.Parcel
import android.os.Parcelable

data class SelectionPoint(
    val local: RelativePoint,
    val global: RelativePoint?
) : Parcelable {

    // Parcelable

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(local, flags)
        out.writeParcelable(global, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectionPoint> = object : Parcelable.Creator<SelectionPoint> {
            // The first read uses a non-null assertion because writeToParcel always writes the
            // non-null local there; the second read may return null for global.
            override fun createFromParcel(parcel: Parcel) = SelectionPoint(
                parcel.readParcelable(SelectionPoint::class.java.classLoader)!!,
                parcel.readParcelable(SelectionPoint::class.java.classLoader)
            )

            override fun newArray(size: Int) = arrayOfNulls<SelectionPoint>(size)
        }
    }
}
