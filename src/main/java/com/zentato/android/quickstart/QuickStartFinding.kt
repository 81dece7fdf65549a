/*
 * One preset finding of a quick-start selection: the string resource naming it and its finding id.
 */
package com.zentato.android.quickstart

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class QuickStartFinding(val nameRes: Int, val findingId: Int) : Parcelable
