/*
 * Gathers one module's chief complaint, required, selected and tool findings, key questions, icon
 * image lists, lesion ExamCategory and AccuDxManifest into one value; the findings are sets, so
 * duplicates collapse.
 */
package app.diagnosis.model

import app.diagnosis.AccuDxManifest
import app.diagnosis.ExamCategory

data class Tools(
	val chiefComplaint: String,
	val moduleName: String,
	val requiredFindings: Set<Any>,
	val selectedFindings: Set<Any>,
	val keyQuestions: List<Any>,
	val toolFindings: Set<Any>,
	val iconImages: List<Any>,
	val lesionType: ExamCategory,
	val visualFindingIconImages: List<Any>,
	val distributionFindingIconImages: List<Any>,
	val accuDxManifest: AccuDxManifest,
)
