/*
 * Builds lazy lookup maps over a list of key questions so that a selected finding can be linked to
 * related findings. It maps findings to the findings under them and children to their parents,
 * covering both linked questions and icon-image trees, and maps radio-group findings to their
 * question. Each map is built on first use from the same question list.
 */
package app.elrono

import com.zentato.android.model.Finding
import com.zentato.android.model.Tools.KeyQuestion
import com.zentato.android.model.Tools.KeyQuestionType

class FindingLinkIndex constructor(private val questions: List<KeyQuestion>) {

    /**
     * toMap keeps the last question when one finding appears in several radio groups.
     */
    private val radioGroupMap: Map<Finding, KeyQuestion> by lazy {
        questions.filter { it.keyQuestionType == KeyQuestionType.RADIO_GROUP }
                .flatMap {
                    it.flattenFindings().map { f ->
                        f to it
                    }.toSet()
                }
                .toMap()
    }

    // Each finding mapped to the findings one level below it.
    private val findingMap: Map<Finding?, Set<Finding?>> by lazy {
        // With associate, a later link to the same finding overwrites an earlier one's children.
        val topLevelMap = questions.filter { it.keyQuestionType != KeyQuestionType.ICON_IMAGE }
        .flatMap { it.findingLinks }
        .associate {
            it.finding to it.keyQuestions.flatMap { question -> question.findingLinks.map { it.finding } }.toSet()
        }

        val iconImageLinks = questions.filter { it.keyQuestionType == KeyQuestionType.ICON_IMAGE }
                .flatMap { it.rootIconImage.childIcons }
        val iconImageFindingMap = iconImageLinks.associate { it.finding to it.childIcons.map { child -> child.finding }.toSet() }

        // On a duplicate key the icon-image entry wins, since it is the right operand.
        topLevelMap + iconImageFindingMap
    }

    // Each child finding mapped to its parent finding.
    private val iconImageMap: Map<Finding?, Finding?> by lazy {
        val automaticIconLinks = questions.filter { it.keyQuestionType != KeyQuestionType.ICON_IMAGE }
                .flatMap { it.findingLinks }
                .flatMap {
                    it.keyQuestions.flatMap { question -> question.findingLinks }
                            .map { link -> link.finding to it.finding }
                }.toMap()

        val userIconLinks = questions.filter { it.keyQuestionType == KeyQuestionType.ICON_IMAGE }
            .flatMap { it.rootIconImage.childIcons }
            .flatMap { icon -> icon.childIcons.map { it.finding to icon.finding } }
            .toMap()

        // Icon-image parents override automatic parents for the same child.
        automaticIconLinks + userIconLinks
    }

    /**
     * Unions the children, the parent, and the radio-group part. That part adds the other options
     * of the selected finding's radio group. For example, a radio-group finding A with children
     * B and C and sibling option D gives {B, C, D}.
     */
    fun findRelatedFindings(selectedFinding: Finding): Set<Finding> {
        return findingMap.getOrElse(selectedFinding, { emptySet() }).filterNotNull().toSet() +
                listOfNotNull(iconImageMap[selectedFinding]) +
                (radioGroupMap[selectedFinding]?.let { keyQuestion ->
                    keyQuestion.flattenFindings()
                }?.filter { it != selectedFinding }?.toSet() ?: emptySet())
    }
}
