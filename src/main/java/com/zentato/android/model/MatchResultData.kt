/*
 * Holds a matched diagnosis together with its selection count, caching revision, default view and
 * skin-of-color flag.
 */
package com.zentato.android.model

data class MatchResultData(
        val diagnosis: Diagnosis,
        val selectedFindingsCount: Int,
        val cachingRevision: String,
        val defaultView: QuizViewModel.ViewMode?,
        val skinOfColor: Boolean
)
