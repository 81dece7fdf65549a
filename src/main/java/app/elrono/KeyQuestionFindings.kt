/*
 * Walks a key question's finding links depth-first, yielding each link's finding, possibly null,
 * before its nested questions' findings.
 */
package app.elrono

import com.zentato.android.model.Finding
import com.zentato.android.model.Tools.KeyQuestion

fun KeyQuestion.flattenFindings(): Sequence<Finding> =
	findingLinks.asSequence().flatMap {
		sequenceOf(it.finding) +
		it.keyQuestions.asSequence().flatMap { it.flattenFindings() }
	}
