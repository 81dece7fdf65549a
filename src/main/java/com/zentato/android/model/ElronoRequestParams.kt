/*
 * Carries the inputs of a elrono request (module, required and selected findings, patient age and
 * sex, selected diagnoses and a skin-of-color flag) and moves them between Android components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel must handle the same fields in the same
 * order, because the parcel holds no field names. flattenedParams, the id arrays and
 * firstRequiredFinding are all derived from the read-only constructor lists, so the lazily cached
 * result stays consistent with them.
 */
package com.zentato.android.model

import android.os.Parcel
import android.os.Parcelable
import app.ui.PatientInfo

data class ElronoRequestParams(
        val moduleId: Int = 0,
        val requiredFindings: List<Finding> = emptyList(),
        val selectedFindings: List<Finding> = requiredFindings,
        val age: Age = PatientInfo.DEFAULT.age,
        val sex: Sex = PatientInfo.DEFAULT.sex,
        val selectedDiagnoses: List<DiagnosisEvidence> = emptyList(),
        val skinOfColor: Boolean = false
) : Parcelable {

    // Ids and confidences of the flattened selected findings (only those with a non-zero id) and diagnoses
    val flattenedParams: DiagnosisInput by lazy {
        val flattenedFindings = EvidenceFlattener.flatten(selectedFindings).filterIsInstance<Finding>().filter { it.id != 0 }
        val flattenedDiagnoses = EvidenceFlattener.flatten(selectedDiagnoses).filterIsInstance<DiagnosisEvidence>()

        // Each id list is paired index by index with the confidence list after it, since both come
        // from the same filtered list; required finding ids are passed unfiltered.
        DiagnosisInput(
                requiredFindings.map(Finding::id),
                flattenedFindings.map(Finding::id),
                flattenedFindings.map(Finding::confidence),
                flattenedDiagnoses.map(DiagnosisEvidence::id),
                flattenedDiagnoses.map(DiagnosisEvidence::confidence)
        )
    }

    /**
     * Built as a new array on every access.
     */
    val requiredFindingIds: IntArray
        get() = requiredFindings.map(Finding::id).toIntArray()

    val selectedFindingIds: IntArray
        get() = selectedFindings.map(Finding::id).toIntArray()

    /**
     * Throws NoSuchElementException when requiredFindings is empty, so callers need at least one
     * required finding.
     */
    val firstRequiredFinding: Finding
        get() = requiredFindings.first()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(moduleId)
        // Each list is written as its size followed by its elements, and createFromParcel reads
        // the same count back before the elements.
        out.writeInt(requiredFindings.size)
        // writeParcelable stores each element's class name, which readParcelable in the creator
        // uses to rebuild it.
        requiredFindings.forEach { out.writeParcelable(it, flags) }
        out.writeInt(selectedFindings.size)
        selectedFindings.forEach { out.writeParcelable(it, flags) }
        out.writeParcelable(age, flags)
        out.writeParcelable(sex, flags)
        out.writeInt(selectedDiagnoses.size)
        // Diagnoses are written without a class header, so the reader must call
        // DiagnosisEvidence.CREATOR directly rather than readParcelable.
        selectedDiagnoses.forEach { it.writeToParcel(out, flags) }
        // The flag is stored as 1 or 0, and the reader treats any non-zero int as true.
        out.writeInt(if (skinOfColor) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ElronoRequestParams> = object : Parcelable.Creator<ElronoRequestParams> {
            override fun createFromParcel(source: Parcel): ElronoRequestParams {
                var moduleId: Int
                var size: Int
                var requiredFindings: MutableList<Finding>
                var selectedFindings: MutableList<Finding>
                var age: Age
                var sex: Sex
                var selectedDiagnoses: MutableList<DiagnosisEvidence>
                var skinOfColor: Boolean

                // Reads follow the write order exactly: moduleId, required findings, selected
                // findings, age, sex, diagnoses, skin-of-color flag.
                moduleId = source.readInt()
                size = source.readInt()
                requiredFindings = mutableListOf()
                (0..(size - 1)).forEach {
                    // This class's class loader is passed so the parceled Finding class can be
                    // resolved.
                    requiredFindings.add(source.readParcelable<Finding>(ElronoRequestParams::class.java.classLoader))
                }
                size = source.readInt()
                selectedFindings = mutableListOf()
                (0 .. (size - 1)).forEach {
                    selectedFindings.add(source.readParcelable<Finding>(ElronoRequestParams::class.java.classLoader))
                }
                age = source.readParcelable<Age>(ElronoRequestParams::class.java.classLoader)
                sex = source.readParcelable<Sex>(ElronoRequestParams::class.java.classLoader)
                size = source.readInt()
                selectedDiagnoses = mutableListOf()
                (0 .. (size - 1)).forEach {
                    selectedDiagnoses.add(DiagnosisEvidence.CREATOR.createFromParcel(source))
                }
                skinOfColor = source.readInt() != 0

                return ElronoRequestParams(moduleId, requiredFindings, selectedFindings, age, sex, selectedDiagnoses, skinOfColor)
            }

            // The parameter is used as the array length, and every slot starts as null.
            override fun newArray(index: Int): Array<ElronoRequestParams?> {
                return arrayOfNulls(index)
            }
        }

    }

}
