/*
 * Pairs a KeyQuestion with two integers, title and an optional inquiry, gives it value equality
 * over all three, and lets it be passed between components as a Parcelable.
 */
package com.zentato.android.dermexpert

import android.os.Parcel
import android.os.Parcelable
import com.zentato.android.model.Tools

class DermExpertQuestion(
    private val title: Int,
    private val inquiry: Int?,
    val question: Tools.KeyQuestion
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        if (other !is DermExpertQuestion)
            return false

        if (title != other.title)
            return false
        if (inquiry != other.inquiry)
            return false
        if (question != other.question)
            return false
        return true
    }

    /**
     * A null inquiry hashes to 0; for title 2, inquiry null and question hash h, the result is
     * (2*31+0)*31+h = 1922+h.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result *= 31
        result += inquiry.hashCode()
        result *= 31
        result += question.hashCode()
        return result
    }

    override fun toString(): String {
        return "DermExpertQuestion(title=$title, inquiry=$inquiry, question=$question)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(title)
        // A 0 or 1 flag precedes inquiry so a null survives the round trip; createFromParcel must
        // read in exactly this write order.
        if (inquiry == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(inquiry)
        }
        parcel.writeParcelable(question, flags)
    }

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<DermExpertQuestion> = object : Parcelable.Creator<DermExpertQuestion> {
            override fun createFromParcel(parcel: Parcel): DermExpertQuestion {
                return DermExpertQuestion(
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readParcelable<Tools.KeyQuestion>(DermExpertQuestion::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<DermExpertQuestion?> {
                return arrayOfNulls(size)
            }
        }
    }
}
