/*
 * Age groups of the body picture, one for each Age value in the same order, so an ordinal means the
 * same age in both. code is the age letter in the body picture's resource name (see
 * RawResourceLoader.formatName): 'i' for the infant picture (under 2 years, the neonate band of
 * QuestionFilter), 'c' for the child picture (2 to 12 years) and null for the adult one, which
 * formatName writes as 'a'.
 */
package app.body

enum class AgeGroup(val code: Char?) {
    AGE_UNDER_ONE_MONTH('i'),
    AGE_1_TO_23_MONTHS('i'),
    AGE_2_TO_12_YEARS('c'),
    AGE_13_TO_19_YEARS(null),
    AGE_20_TO_29_YEARS(null),
    AGE_30_TO_39_YEARS(null),
    AGE_40_TO_49_YEARS(null),
    AGE_50_TO_59_YEARS(null),
    AGE_60_TO_69_YEARS(null),
    AGE_70_TO_79_YEARS(null),
    AGE_OVER_80_YEARS(null);

    companion object {
        // The app's default patient age (PatientInfo.DEFAULT): 50 to 59 years.
        fun defaultValue() = AGE_50_TO_59_YEARS
    }
}
