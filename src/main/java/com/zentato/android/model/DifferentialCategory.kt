/*
 * Lists differential categories, each pairing a hyphenated lowercase id with an analytics label,
 * and findById maps an id back to its constant.
 */
package com.zentato.android.model

import android.util.Log

enum class DifferentialCategory(val id: String, val analyticsLabel: String) {
    CONSIDER_1ST("consider-1st", "Consider_1st"),
    CONSIDER_2ND("consider-2nd", "Consider_2nd"),
    EMERGENCIES("emergencies", "Emergencies"),
    INFECTIOUS_DISEASES("infectious-diseases", "Infectious_Diseases"),
    DRUG_REACTIONS("drug-reactions", "Drug_Induced"),
    ALL("all", "View_All");

    companion object {
        @JvmStatic
        fun findById(id: String) : DifferentialCategory? {
            val value = DifferentialCategory.values().firstOrNull { it.id == id }
            if (value == null) {
                // Matching is exact and case-sensitive. An unknown id is logged as an error and
                // returns null, so callers must handle null.
                Log.e("ViewSortClass", "Unsupported class '$id' not found")
            }
            return value
        }
    }
}
