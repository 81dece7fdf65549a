/*
 * Derives presence flags for each body region from a fixed list of findings and combines them into
 * a set of exam types. Each flag scans the list once, on its first read, using one of the shared
 * prefix predicates. Reading categories forces every flag, so later flag reads cost nothing.
 */
package app.database

import app.diagnosis.Finding2
import app.health.MedicalConstants
import com.zentato.android.model.FindingTerm

/** Lazy wrapper computing display flags and exam categories from the given findings. */
class FindingFlags(private val findings: List<Finding2>) {

    val hasOral: Boolean by lazy { findings.any(::isOral) }
    val hasHair: Boolean by lazy { findings.any(::isHair) }
    val hasNail: Boolean by lazy { findings.any(::isNail) }
    val hasEye: Boolean by lazy { findings.any(::isEye) }
    val hasChestRadiology: Boolean by lazy { findings.any(::isChestRadiology) }
    /**
     * Medication is the only flag matched by finding type id rather than by name prefix.
     */
    val hasMedication: Boolean by lazy { findings.any { it.findingTypeId == FindingTerm.FINDING_TYPE_MEDICATION } }
    val hasAnogenital: Boolean by lazy { findings.any(::isAnogenital) }
    /**
     * isSkin counts a Body Location finding only when no oral, hair, nail, eye or anogenital
     * predicate claims it.
     */
    val hasDermatology: Boolean by lazy { findings.any(::isSkin) }

    /**
     * buildSet keeps insertion order, so categories iterate in the order listed here; empty
     * findings give an empty set.
     */
    val categories: Set<MedicalConstants.Category> by lazy {
        buildSet {
            if (hasOral) add(MedicalConstants.Category.ORAL)
            if (hasHair) add(MedicalConstants.Category.HAIR)
            if (hasNail) add(MedicalConstants.Category.NAIL)
            if (hasEye) add(MedicalConstants.Category.EYE)
            if (hasChestRadiology) add(MedicalConstants.Category.CHEST_RADIOLOGY)
            if (hasMedication) add(MedicalConstants.Category.MEDICATION)
            if (hasAnogenital) add(MedicalConstants.Category.ANOGENITAL)
            if (hasDermatology) add(MedicalConstants.Category.DERMATOLOGY)
        }
    }
}
