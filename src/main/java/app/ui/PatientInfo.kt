/*
 * Holds a patient's sex and age; DEFAULT is a female aged 50 to 59.
 */
package app.ui

import com.zentato.android.model.Age
import com.zentato.android.model.Sex

data class PatientInfo(val sex: Sex, val age: Age) {

    companion object {
        val DEFAULT = PatientInfo(Sex.FEMALE, Age.AGE_50_TO_59_YEARS)
    }

}
