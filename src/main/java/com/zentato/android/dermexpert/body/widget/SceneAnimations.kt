/*
 * Helpers that snap view properties back into ranges and tell whether a view is scaled up.
 */
package com.zentato.android.dermexpert.body.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import kotlin.math.max

fun View.animateIntoRange(vararg rules: PropertyRange) = AnimatorSet().apply {
    playTogether(rules
        .mapNotNull { rule ->
            val value = rule.property.get(this@animateIntoRange)
            when {
                // Only out-of-range values get an animator, toward the nearer bound, e.g. scaleX
                // 3.4 eases to 3; all in range leaves the set empty.
                value < rule.range.lower -> ObjectAnimator.ofFloat(
                    this@animateIntoRange, rule.property.name, value, rule.range.lower
                )
                value > rule.range.upper -> ObjectAnimator.ofFloat(
                    this@animateIntoRange, rule.property.name, value, rule.range.upper
                )
                else -> null
            }
        }
    )
    interpolator = AccelerateDecelerateInterpolator()
}

/**
 * True if either axis is scaled above 1.
 */
val View.isZoomed get() = max(scaleX, scaleY) > 1
