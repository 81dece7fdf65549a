/*
 * Marks a link to another diagnosis in rendered diagnosis text (DiagnosisTextRenderer); the screen
 * turns it into a click that opens that diagnosis.
 */
package app.ui

class DiagnosisSpan(val diagnosisId: Int, val text: String, val diagnosisModuleId: Int)
