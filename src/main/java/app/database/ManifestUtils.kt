package app.database

import app.diagnosis.Diagnosis2
import app.diagnosis.model.DiagnosisWriteup
import java.util.Date

/**
 * Maps each consumer text language code to the result of [Diagnosis2.getTextsFor] for it
 */
fun Diagnosis2.languageTextMap(): Map<String, List<*>> =
    consumerTextLanguageCodes.associateWith(this::getTextsFor)

/**
 * Returns the most recent date from this writeup
 */
fun DiagnosisWriteup.latestDate(): Date? =
    processedTexts.maxByOrNull { it.date ?: Date(Long.MIN_VALUE) }?.date
