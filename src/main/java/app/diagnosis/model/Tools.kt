/*
 * Gathers one module's chief complaint, required, selected and tool findings, key questions, icon
 * image lists, lesion ExamCategory and AccuDxManifest into one value; the findings are sets, so
 * duplicates collapse.
 */
package app.diagnosis.model

import app.diagnosis.AccuDxManifest
import app.diagnosis.ExamCategory
import app.diagnosis.Finding2
import app.diagnosis.IconImage2
import app.diagnosis.KeyQuestion

data class Tools(
	val chiefComplaint: String,
	val moduleName: String,
	val requiredFindings: Set<Finding2>,
	val selectedFindings: Set<Finding2>,
	val keyQuestions: List<KeyQuestion>,
	val toolFindings: Set<Finding2>,
	val iconImages: List<IconImage2.IconGroup>,
	val lesionType: ExamCategory,
	val visualFindingIconImages: List<IconImage2>,
	val distributionFindingIconImages: List<IconImage2>,
	val accuDxManifest: AccuDxManifest,
)
