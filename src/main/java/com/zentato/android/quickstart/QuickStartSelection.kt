/*
 * A parcelable quick-start choice holding a required finding, any extra findings and an id;
 * primaryFinding always returns the required finding.
 */
package com.zentato.android.quickstart

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import common.Identifiable

@Parcelize
data class QuickStartSelection(
    val selectionName: Int = 0,
    private val selectionMask: Int = 0,
    val enumName: String = "",
    val requiredFinding: QuickStartFinding,
    val additionalFindings: List<QuickStartFinding> = listOf(),
    override val id: Int
) : Parcelable, Identifiable<Int> {

    val primaryFinding : QuickStartFinding
        get() = requiredFinding
}
