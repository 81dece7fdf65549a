/*
 * Holds filtered key questions plus the full list, which defaults to filtered.
 */
package app.elrono

import com.zentato.android.model.Tools.KeyQuestion

data class KeyQuestions(
	val filtered: List<KeyQuestion>,
	val all: List<KeyQuestion> = filtered,
)
