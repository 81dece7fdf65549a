/*
 * Builds the fixed list of quick-start categories, each carrying display-name, icon and color
 * resources, a positional integer, a list of entitlements, its selections and an analytics label, passed as the id.
 * Every selection wraps a QuickStartFinding built from its label resource and a numeric finding
 * id, and repeats its parent category's integer. The whole tree comes from one call to
 * buildCategories on the companion, and nothing is kept between calls. All five categories carry
 * the same single clinical content entitlement.
 */
package com.zentato.android.model

import com.zentato.android.R
import com.zentato.android.quickstart.QuickStartCategory
import com.zentato.android.quickstart.QuickStartFinding
import com.zentato.android.quickstart.QuickStartSelection
import com.zentato.android.remote.subscriptions.Entitlement

/**
 * Has no constructor parameters, fields or instance methods, because everything lives in the
 * companion. An instance offers nothing beyond QuickStartCatalog.buildCategories().
 */
class QuickStartCatalog {

    companion object {

        /**
         * Returns a new list on every call and allocates fresh category, selection and finding
         * objects each time, so callers that need it often should keep the result. Categories
         * appear in the order written: ent_oral first, then dermatology_all, dermatology_soc,
         * ophthalmology, and drug_reactions last. Each constructor call mixes named and positional
         * arguments. Kotlin allows that only while the unnamed ones sit at their declared
         * positions, so reordering the QuickStartCategory or QuickStartSelection parameters would
         * break compilation here.
         */
        fun buildCategories(): List<QuickStartCategory> {
            // Read once and shared by every category, each time wrapped in its own one-element
            // list, so all five categories list exactly the same entitlement. To give one category
            // a different or extra entitlement, replace its listOf(contentId) argument rather than
            // this value.
            val contentId = Entitlement.VDX_CONTENT_CLINICAL_ALL

            // Within each category, the fourth positional integer is repeated as the second
            // argument of every selection. For example, it is 7330 for both dermatology categories
            // and 2097154 for all four ophthalmology selections, so changing one without the
            // others leaves a selection out of step with its category. Each selection uses one
            // string resource for its display name, its finding label and its analytics label. The
            // dermatology_soc category copies dermatology_all's six selections and differs only by
            // skinOfColor = true and its own name, icon and color. The drug_reactions category passes
            // an empty selections list.
            return listOf(
                    QuickStartCategory(
                            category = R.string.qs_cat_ent_oral,
                            icon = R.drawable.ic_qs_ent_oral,
                            bkgdColor = R.color.color_qs_ent_oral,
                            1048578,
                            listOf(contentId),
                            selections = listOf(
                                    QuickStartSelection(selectionName = R.string.qs_finding_oral_lesion,
                                            1048578,
                                            requiredFinding = QuickStartFinding(R.string.qs_finding_oral_lesion, 3205),
                                            id = R.string.qs_finding_oral_lesion),
                                    QuickStartSelection(selectionName = R.string.qs_finding_otalgia,
                                            1048578,
                                            requiredFinding = QuickStartFinding(R.string.qs_finding_otalgia, 24180),
                                            id = R.string.qs_finding_otalgia),
                                    QuickStartSelection(selectionName = R.string.qs_finding_pharyngitis,
                                            1048578,
                                            requiredFinding = QuickStartFinding(R.string.qs_finding_pharyngitis, 20126),
                                            id = R.string.qs_finding_pharyngitis),
                                    QuickStartSelection(selectionName = R.string.qs_finding_dysphagia,
                                            1048578,
                                            requiredFinding = QuickStartFinding(R.string.qs_finding_dysphagia, 20175),
                                            id = R.string.qs_finding_dysphagia),
                                    QuickStartSelection(selectionName = R.string.qs_finding_rhinorrhea,
                                            1048578,
                                            requiredFinding = QuickStartFinding(R.string.qs_finding_rhinorrhea, 20079),
                                            id = R.string.qs_finding_rhinorrhea),
                                    QuickStartSelection(selectionName = R.string.qs_finding_toothache,
                                            1048578,
                                            requiredFinding = QuickStartFinding(R.string.qs_finding_toothache, 24937),
                                            id = R.string.qs_finding_toothache),
                                    QuickStartSelection(selectionName = R.string.qs_finding_nasal_congestion,
                                            1048578,
                                            requiredFinding = QuickStartFinding(R.string.qs_finding_nasal_congestion, 20142),
                                            id = R.string.qs_finding_nasal_congestion),
                                    QuickStartSelection(selectionName = R.string.qs_finding_tinnitus,
                                            1048578,
                                            requiredFinding = QuickStartFinding(R.string.qs_finding_tinnitus, 20040),
                                            id = R.string.qs_finding_tinnitus)
                            ),
                            id = R.string.qs_cat_ent_oral
                    ),
                    QuickStartCategory(
                            category = R.string.qs_cat_dermatology_all,
                            icon = R.drawable.ic_qs_derm_all,
                            bkgdColor = R.color.color_qs_derm_all,
                            7330,
                            listOf(contentId),
                            selections = listOf(
                                    QuickStartSelection(selectionName = R.string.qs_finding_multiple_lesions_rash,
                                            7330,
                                            requiredFinding = QuickStartFinding(R.string.qs_finding_multiple_lesions_rash, 25221),
                                            id = R.string.qs_finding_multiple_lesions_rash),
                                    QuickStartSelection(selectionName = R.string.qs_finding_single_skin_lesion,
                                            7330,
                                            requiredFinding = QuickStartFinding(R.string.qs_finding_single_skin_lesion, 25220),
                                            id = R.string.qs_finding_single_skin_lesion),
                                    QuickStartSelection(selectionName = R.string.qs_selection_fever_and_rash,
                                            7330,
                                            requiredFinding = QuickStartFinding(R.string.qs_selection_fever_and_rash, 25221),
                                            id = R.string.qs_selection_fever_and_rash),
                                    QuickStartSelection(selectionName = R.string.qs_finding_nail_lesion,
                                            7330,
                                            requiredFinding = QuickStartFinding(R.string.qs_finding_nail_lesion, 3138),
                                            id = R.string.qs_finding_nail_lesion),
                                    QuickStartSelection(selectionName = R.string.qs_finding_hair_lesion,
                                            7330,
                                            requiredFinding = QuickStartFinding(R.string.qs_finding_hair_lesion, 3183),
                                            id = R.string.qs_finding_hair_lesion),
                                    QuickStartSelection(selectionName = R.string.qs_finding_pruritus,
                                            7330,
                                            requiredFinding = QuickStartFinding(R.string.qs_finding_pruritus, 20080),
                                            id = R.string.qs_finding_pruritus)
                            ),
                            id = R.string.qs_cat_dermatology_all
                    ),
                    QuickStartCategory(
                            category = R.string.qs_cat_dermatology_soc,
                            icon = R.drawable.ic_qs_derm_soc,
                            bkgdColor = R.color.color_qs_derm_soc,
                            7330,
                            listOf(contentId),
                            skinOfColor = true,
                            selections = listOf(
                                    QuickStartSelection(selectionName = R.string.qs_finding_multiple_lesions_rash,
                                            7330,
                                            requiredFinding = QuickStartFinding(R.string.qs_finding_multiple_lesions_rash, 25221),
                                            id = R.string.qs_finding_multiple_lesions_rash),
                                    QuickStartSelection(selectionName = R.string.qs_finding_single_skin_lesion,
                                            7330,
                                            requiredFinding = QuickStartFinding(R.string.qs_finding_single_skin_lesion, 25220),
                                            id = R.string.qs_finding_single_skin_lesion),
                                    QuickStartSelection(selectionName = R.string.qs_selection_fever_and_rash,
                                            7330,
                                            requiredFinding = QuickStartFinding(R.string.qs_selection_fever_and_rash, 25221),
                                            id = R.string.qs_selection_fever_and_rash),
                                    QuickStartSelection(selectionName = R.string.qs_finding_nail_lesion,
                                            7330,
                                            requiredFinding = QuickStartFinding(R.string.qs_finding_nail_lesion, 3138),
                                            id = R.string.qs_finding_nail_lesion),
                                    QuickStartSelection(selectionName = R.string.qs_finding_hair_lesion,
                                            7330,
                                            requiredFinding = QuickStartFinding(R.string.qs_finding_hair_lesion, 3183),
                                            id = R.string.qs_finding_hair_lesion),
                                    QuickStartSelection(selectionName = R.string.qs_finding_pruritus,
                                            7330,
                                            requiredFinding = QuickStartFinding(R.string.qs_finding_pruritus, 20080),
                                            id = R.string.qs_finding_pruritus)
                            ),
                            id = R.string.qs_cat_dermatology_soc
                    ),
                    QuickStartCategory(
                            category = R.string.qs_cat_ophthalmology,
                            icon = R.drawable.ic_qs_ophthalmology,
                            bkgdColor = R.color.color_qs_ophthalmology,
                            2097154,
                            listOf(contentId),
                            selections = listOf(
                                    QuickStartSelection(selectionName = R.string.qs_finding_eye_lesion,
                                            2097154,
                                            requiredFinding = QuickStartFinding(R.string.qs_finding_eye_lesion, 3341),
                                            id = R.string.qs_finding_eye_lesion),
                                    QuickStartSelection(selectionName = R.string.qs_finding_ocular_pain,
                                            2097154,
                                            requiredFinding = QuickStartFinding(R.string.qs_finding_ocular_pain, 20033),
                                            id = R.string.qs_finding_ocular_pain),
                                    QuickStartSelection(selectionName = R.string.qs_finding_diplopia,
                                            2097154,
                                            requiredFinding = QuickStartFinding(R.string.qs_finding_diplopia, 23277),
                                            id = R.string.qs_finding_diplopia),
                                    QuickStartSelection(selectionName = R.string.qs_finding_conjunctival,
                                            2097154,
                                            requiredFinding = QuickStartFinding(R.string.qs_finding_conjunctival, 24312),
                                            id = R.string.qs_finding_conjunctival)
                            ),
                            id = R.string.qs_cat_ophthalmology
                    ),
                    QuickStartCategory(
                            category = R.string.qs_cat_drug_reactions,
                            icon = R.drawable.ic_qs_drug_reactions,
                            bkgdColor = R.color.color_qs_drug_reactions,
                            2,
                            listOf(contentId),
                            selections = listOf(),
                            id = R.string.qs_cat_drug_reactions
                    )
            )
        }
    }
}
