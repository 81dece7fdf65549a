/*
 * A radio button that adds the platform's first, middle or last drawable state according to its
 * place among its parent's children. A state-list drawable can then style the ends of a row of
 * buttons differently from the buttons between them.
 */
package com.zentato.android.dermexpert.body.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.view.children

class PositionAwareRadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatRadioButton(context, attrs, defStyleAttr) {

    companion object {
        private val firstStateSet = intArrayOf(android.R.attr.state_first)
        private val middleStateSet = intArrayOf(android.R.attr.state_middle)
        private val lastStateSet = intArrayOf(android.R.attr.state_last)
    }

    /**
     * Two extra slots are reserved because a lone child is both first and last and so receives two
     * merged states.
     */
    override fun onCreateDrawableState(extraSpace: Int): IntArray = super.onCreateDrawableState(extraSpace + 2).also {
        val isFirst = (parent as? ViewGroup)?.children?.firstOrNull() == this
        if (isFirst) {
            View.mergeDrawableStates(it, firstStateSet)
        }
        if ((parent as? ViewGroup)?.children?.lastOrNull() == this) {
            View.mergeDrawableStates(it, lastStateSet)
        } else if (!isFirst) {
            View.mergeDrawableStates(it, middleStateSet)
        }
    }
}
