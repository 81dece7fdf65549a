/*
 * Defines the two elrono choices a user picks between. Each choice carries an id, title,
 * description and icon resources and a key, and builds its own ordered list of questions from JSON
 * assets. Both choices use the shared loadQuestions helper, which opens one asset, copies the
 * cached finding map, overlays fixed yes/no labels and parses the JSON into a Tools.KeyQuestion.
 * createQuestions reads assets, so callers run it off the main thread; DermExpertViewModel calls
 * it inside its injected dispatcher.
 */
package com.zentato.android.dermexpert

import android.content.Context
import android.util.JsonReader
import android.util.SparseArray
import androidx.annotation.DrawableRes
import androidx.annotation.WorkerThread
import com.zentato.android.R
import com.zentato.android.model.Finding
import com.zentato.android.model.FindingTranslationCache
import com.zentato.android.model.IconImage
import com.zentato.android.model.Tools
import java.io.InputStreamReader

/**
 * Sealed with exactly the two objects below, so a when over ElronoOption needs only two branches.
 * The id also becomes a finding id and part of the module term in DermExpertViewModel.
 */
sealed class ElronoOption(
    val id: Int,
    val titleRes: Int,
    val descRes: Int,
    @DrawableRes val iconRes: Int,
    val key: String
) {
    /**
     * Each call reads and parses the assets again, with no caching, and the list order is the
     * order the questions are asked.
     */
    @WorkerThread
    abstract fun createQuestions(context: Context): List<DermExpertQuestion>

    /**
     * Asks four questions: body location from the single-lesion asset, then itch, timing and
     * appearance.
     */
    object SingleGrowthOption :
        ElronoOption(
            25220,
            R.string.single_growth_or_lesions,
            R.string.answer_single_lesion_desc,
            R.drawable.fa_distribution_single,
            "singleGrowth"
        ) {
        @WorkerThread
        override fun createQuestions(context: Context): List<DermExpertQuestion> = listOf(
            DermExpertQuestion(
                R.string.body_location, null, loadQuestions(
                    context,
                    "DermExpertQuestions/kq_single_body_location.json"
                )
            ),
            DermExpertQuestion(
                R.string.itch_title,
                R.string.itch_question,
                loadQuestions(context, "DermExpertQuestions/itch_question.json")
            ),
            DermExpertQuestion(
                R.string.timing_title,
                R.string.timing_question,
                loadQuestions(context, "DermExpertQuestions/onset_question.json")
            ),
            DermExpertQuestion(
                R.string.appearance_title,
                R.string.appearance_question,
                loadQuestions(context, "DermExpertQuestions/appearance_question.json")
            )
        )
    }

    /**
     * Asks five questions: body location from the multi-lesion asset, then itch, fever, timing and
     * appearance, with fever placed before timing.
     */
    object MultipleLesionsOption :
        ElronoOption(
            25221,
            R.string.multiple_lesions_or_rash,
            R.string.answer_widespread_desc,
            R.drawable.fa_distribution_widespread,
            "multipleLesions"
        ) {
        @WorkerThread
        override fun createQuestions(context: Context): List<DermExpertQuestion> = listOf(
            DermExpertQuestion(
                R.string.body_location, null, loadQuestions(
                    context,
                    "DermExpertQuestions/kq_multi_body_location.json"
                )
            ),
            DermExpertQuestion(
                R.string.itch_title,
                R.string.itch_question,
                loadQuestions(context, "DermExpertQuestions/itch_question.json")
            ),
            DermExpertQuestion(
                R.string.fever_title,
                R.string.fever_question,
                loadQuestions(context, "DermExpertQuestions/fever_question.json")
            ),
            DermExpertQuestion(
                R.string.timing_title,
                R.string.timing_question,
                loadQuestions(context, "DermExpertQuestions/onset_question.json")
            ),
            DermExpertQuestion(
                R.string.appearance_title,
                R.string.appearance_question,
                loadQuestions(context, "DermExpertQuestions/appearance_question.json")
            )
        )
    }

    /**
     * Protected, so only the options call it. assets.open throws IOException for a missing path,
     * and use closes the stream even when parsing throws.
     */
    protected fun loadQuestions(context: Context, filePath: String): Tools.KeyQuestion {
        return context.assets.open(filePath).use { stream ->
            val reader = JsonReader(InputStreamReader(stream))
            // The map is cloned so that the puts below change only this copy and leave the shared
            // cached map untouched.
            val findings =
                FindingTranslationCache.getFindingMap(context) // SparseArray<Finding>
                    .clone()

            // SparseArray.put replaces any entry with the same key, so these localized labels
            // override what the cache held for these ids.
            findings.put(
                20080,
                Finding(
                    20080,
                    context.getString(R.string.yes)
                )
            )

            findings.put(26240, Finding(26240, context.getString(R.string.no)))

            findings.put(
                20002,
                Finding(20002, context.getString(R.string.yes))
            )

            // Key 0 also gets the localized "no" label, like 26240 above.
            findings.put(0, Finding(0, context.getString(R.string.no)))

            // The parser receives the augmented finding map and a new empty SparseArray, and its
            // KeyQuestion becomes the value returned from use.
            Tools.KeyQuestion.fromJson4(reader, findings, SparseArray<IconImage>())
        }
    }
}
