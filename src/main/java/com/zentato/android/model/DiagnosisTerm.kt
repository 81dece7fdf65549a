/*
 * Holds a diagnosis term's text, id code and highlighted text, with equality over all three, plus
 * a helper that pulls a number out of a string.
 */
package com.zentato.android.model

import java.util.regex.Pattern

import org.apache.commons.lang3.math.NumberUtils

class DiagnosisTerm(
        val text: String? = null,
        val idCode: String? = null,
        val highlightedText: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DiagnosisTerm) return false

        if (text != other.text) return false
        if (idCode != other.idCode) return false
        if (highlightedText != other.highlightedText) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text?.hashCode() ?: 0
        result = 31 * result + (idCode?.hashCode() ?: 0)
        result = 31 * result + (highlightedText?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Term(text=$text, idCode=$idCode, highlightedText=$highlightedText)"
    }

    companion object {
        private val DIGITS = Pattern.compile(".*?(\\d+).*")
        /**
         * Returns the first run of digits in s as an Int. For "abc123def45", the lazy prefix stops
         * at the first digit, so the result is 123. It returns 0 when s is null, has no digits,
         * contains a line break (matches() needs the whole input and "." skips line terminators),
         * or holds digits too large for an Int, because NumberUtils.toInt then falls back to 0.
         */
        fun parseDigits(s: String?): Int {
            val m = s ?.let { DIGITS.matcher(it) }
            return if (m ?.matches() == true) NumberUtils.toInt(m.group(1)) else 0
        }
    }
}
