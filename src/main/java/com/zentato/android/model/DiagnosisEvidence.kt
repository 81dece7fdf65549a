/*
 * An Evidence item with an id and a confidence. It is parceled as an int followed by a float, and
 * Creator reads them in that same order, so the two sides must change together.
 */
package com.zentato.android.model

import android.os.Parcel
import android.os.Parcelable

data class DiagnosisEvidence(
    override val id: Int,
    override val confidence: Float
) : Evidence {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeFloat(confidence)
    }

    class Creator : Parcelable.Creator<DiagnosisEvidence> {
        override fun createFromParcel(parcel: Parcel): DiagnosisEvidence {
            // Arguments are evaluated left to right, so readInt runs before readFloat, which
            // matches the write order.
            return DiagnosisEvidence(parcel.readInt(), parcel.readFloat())
        }

        override fun newArray(size: Int): Array<DiagnosisEvidence?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }

}
