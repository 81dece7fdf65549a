/*
 * Prunes a two-level tree of key questions and finding links to the entries that apply to one age
 * band and sex. The walk runs question, link, second-level question, second-level link, and each
 * copy is attached to its copied parent, so a skipped question or link drops its whole subtree.
 * Children are always read from the original objects, never from the copies. The result pairs the
 * pruned list with the unchanged input list.
 */
package app.elrono

import com.zentato.android.model.Age
import com.zentato.android.model.Sex
import com.zentato.android.model.Tools.FindingLink
import com.zentato.android.model.Tools.KeyQuestion

class QuestionFilter {

    /**
     * Age bands map to one flag each: both month bands use the neonate flag, 2–12 years uses the
     * child flag, and every band from 13 years up uses the adult flag. Any other Age value gets no
     * age check.
     */
    private fun shouldSkipLink(link: FindingLink, age: Age, sex: Sex): Boolean {
        when (age) {
            Age.AGE_UNDER_ONE_MONTH, Age.AGE_1_TO_23_MONTHS -> if (!link.isInNeonate()) return true
            Age.AGE_2_TO_12_YEARS -> if (!link.isInChild()) return true
            Age.AGE_13_TO_19_YEARS, Age.AGE_20_TO_29_YEARS, Age.AGE_30_TO_39_YEARS,
            Age.AGE_40_TO_49_YEARS, Age.AGE_50_TO_59_YEARS, Age.AGE_60_TO_69_YEARS,
            Age.AGE_70_TO_79_YEARS, Age.AGE_OVER_80_YEARS -> if (!link.isInAdult()) return true
            else -> {}
        }
        // Only MALE and FEMALE are checked; any other Sex value passes. For example, age
        // AGE_2_TO_12_YEARS with MALE skips a link that is in child but does not accept male.
        when (sex) {
            Sex.MALE -> if (!link.acceptsMale()) return true
            Sex.FEMALE -> if (!link.acceptsFemale()) return true
            else -> {}
        }

        return false
    }

    /**
     * Same age and sex rules as for links, applied to the question's own flags.
     */
    private fun shouldSkipQuestion(question: KeyQuestion, age: Age, sex: Sex): Boolean {
        when (age) {
            Age.AGE_UNDER_ONE_MONTH, Age.AGE_1_TO_23_MONTHS -> if (!question.isInNeonate()) return true
            Age.AGE_2_TO_12_YEARS -> if (!question.isInChild()) return true
            Age.AGE_13_TO_19_YEARS, Age.AGE_20_TO_29_YEARS, Age.AGE_30_TO_39_YEARS,
            Age.AGE_40_TO_49_YEARS, Age.AGE_50_TO_59_YEARS, Age.AGE_60_TO_69_YEARS,
            Age.AGE_70_TO_79_YEARS, Age.AGE_OVER_80_YEARS -> if (!question.isInAdult()) return true
            else -> {}
        }
        when (sex) {
            Sex.MALE -> if (!question.acceptsMale()) return true
            Sex.FEMALE -> if (!question.acceptsFemale()) return true
            else -> {}
        }

        return false
    }

    // Copies the question tree two levels deep, dropping questions and links that don't apply to the age and sex.
    fun filterForAgeAndSex(
        keyQuestions: List<KeyQuestion>,
        age: Age,
        sex: Sex
    ): KeyQuestions {
        val filteredQuestions = mutableListOf<KeyQuestion>()

        for (question in keyQuestions) {
            if (!shouldSkipQuestion(question, age, sex)) {
                // The copy joins the result before its links are added, and links are read from
                // the original question, not from the copy.
                val questionCopy = question.copy()
                filteredQuestions.add(questionCopy)
                for (firstLink in question.findingLinks) {
                    if (!shouldSkipLink(firstLink, age, sex)) {
                        val firstLinkCopy = firstLink.copy()
                        questionCopy.findingLinks.add(firstLinkCopy)
                        // Questions below second-level links are never visited.
                        for (secondLevelQuestion in firstLink.keyQuestions) {
                            if (!shouldSkipQuestion(secondLevelQuestion, age, sex)) {
                                val secondLevelCopy = secondLevelQuestion.copy()
                                firstLinkCopy.keyQuestions.add(secondLevelCopy)
                                for (secondLevelLink in secondLevelQuestion.findingLinks) {
                                    if (!shouldSkipLink(secondLevelLink, age, sex)) {
                                        val linkCopy = secondLevelLink.copy()
                                        secondLevelCopy.findingLinks.add(linkCopy)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // The original list is passed along with the filtered one.
        return KeyQuestions(filteredQuestions, keyQuestions)
    }
}
