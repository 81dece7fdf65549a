/*
 * Request parameters for a diagnosis, passed around as a Parcelable. By default the name is empty,
 * the id is 0 and the module is 0, while age and sex come from PatientInfo.DEFAULT. equals and
 * hashCode compare the int arrays by content. writeToParcel and Creator must keep the same field
 * order.
 */
package com.zentato.android.model

import android.os.Parcel
import android.os.Parcelable
import app.ui.PatientInfo

class DiagnosisRequestParams(

    var diagnosisName: String = "",

    var diagnosisId: Int = 0,

    var moduleId: Int? = 0,

    val age: Int = PatientInfo.DEFAULT.age.ordinal,

    val sex: String? = (PatientInfo.DEFAULT.sex.charCode).toString(),

    val requiredFindingIds: IntArray? = null,

    val selectedFindings: IntArray? = null

    ) : Parcelable {

    fun diagnosis(): Int {
        return diagnosisId
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        @Suppress("ReplaceCallWithBinaryOperator")
        if (other !is DiagnosisRequestParams) return false
        // The arrays are compared by content, so separate arrays with equal elements match, and
        // two null arrays also match. A null moduleId matches only another null.
        return diagnosisId.equals(other.diagnosisId).and(moduleId?.equals(other.moduleId) ?: (other.moduleId == null))
        .and(age == other.age)
        .and(diagnosisName == other.diagnosisName)
        .and(sex == other.sex)
        .and(selectedFindings.contentEquals(other.selectedFindings))
        .and(requiredFindingIds.contentEquals(other.requiredFindingIds))
    }

    override fun hashCode(): Int {
        var result = diagnosisName.hashCode()
        result = 31 * result + diagnosisId
        // A missing module id leaves the hash unchanged
        moduleId?.let { result = 31 * result + it }
        result = 31 * result + (age)
        result = 31 * result + (sex?.hashCode() ?: 0)
        result = 31 * result + (requiredFindingIds?.contentHashCode() ?: 0)
        result = 31 * result + (selectedFindings?.contentHashCode() ?: 0)
        return result
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(diagnosisName)
        out.writeInt(diagnosisId)
        // The nullable moduleId is written as a flag: 0 alone for null, or 1 followed by the
        // value. A module of 5, for example, writes 1 and then 5.
        moduleId.let {
            if (it == null) out.writeInt(0)
            else { out.writeInt(1); out.writeInt(it) }
        }
        out.writeInt(age)
        out.writeString(sex)
        out.writeIntArray(requiredFindingIds)
        out.writeIntArray(selectedFindings)
    }

    class Creator : Parcelable.Creator<DiagnosisRequestParams> {
        override fun createFromParcel(parcel: Parcel): DiagnosisRequestParams {
            return DiagnosisRequestParams(
                diagnosisName = parcel.readString()!!,
                diagnosisId = parcel.readInt(),
                moduleId = parcel.readInt().let { flag ->
                    (if (flag == 0) null else parcel.readInt())
                },
                age = parcel.readInt(),
                sex = parcel.readString(),
                requiredFindingIds = parcel.createIntArray(),
                selectedFindings = parcel.createIntArray()
            )
        }

        override fun newArray(size: Int): Array<DiagnosisRequestParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }

}
