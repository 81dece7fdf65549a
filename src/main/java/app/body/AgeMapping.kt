/*
 * Converts each Age value to the AgeGroup constant of the same name, one to one.
 */
package app.body

import com.zentato.android.model.Age

/**
 * The when has no else branch, so a new Age value must be mapped here before this compiles.
 */
fun Age.toAgeGroup() =
    when (this) {
        Age.AGE_UNDER_ONE_MONTH -> AgeGroup.AGE_UNDER_ONE_MONTH
        Age.AGE_1_TO_23_MONTHS -> AgeGroup.AGE_1_TO_23_MONTHS
        Age.AGE_2_TO_12_YEARS -> AgeGroup.AGE_2_TO_12_YEARS
        Age.AGE_13_TO_19_YEARS -> AgeGroup.AGE_13_TO_19_YEARS
        Age.AGE_20_TO_29_YEARS -> AgeGroup.AGE_20_TO_29_YEARS
        Age.AGE_30_TO_39_YEARS -> AgeGroup.AGE_30_TO_39_YEARS
        Age.AGE_40_TO_49_YEARS -> AgeGroup.AGE_40_TO_49_YEARS
        Age.AGE_50_TO_59_YEARS -> AgeGroup.AGE_50_TO_59_YEARS
        Age.AGE_60_TO_69_YEARS -> AgeGroup.AGE_60_TO_69_YEARS
        Age.AGE_70_TO_79_YEARS -> AgeGroup.AGE_70_TO_79_YEARS
        Age.AGE_OVER_80_YEARS -> AgeGroup.AGE_OVER_80_YEARS
    }
