/*
 * A Finding that also carries a list of Evidence. It parcels the base Finding fields first and the
 * evidence list after them, and the private constructor reads them back in that same order.
 */
package com.zentato.android.model

import android.os.Parcel
import android.os.Parcelable

class DermExpertFinding(
    selectedLesion: Finding,
    val additionalEvidence: List<Evidence>
) : Finding(selectedLesion) {

    private constructor(parcel: Parcel) : this(
            selectedLesion = Finding(parcel),
            additionalEvidence = ArrayList<Evidence>().also {
                // readList fills the new list using Evidence's class loader to rebuild each item.
                parcel.readList(it, Evidence::class.java.classLoader)
            }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeList(additionalEvidence as List<*>)
    }

    class Creator : Parcelable.Creator<DermExpertFinding> {
        override fun createFromParcel(parcel: Parcel) = DermExpertFinding(parcel)
        override fun newArray(size: Int): Array<DermExpertFinding?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
