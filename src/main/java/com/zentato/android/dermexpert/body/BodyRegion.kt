/*
 * Describes the body regions a finding can be placed on, each with an id pattern, a label string
 * and optional aliases. Regions that share a pattern, such as the left and right hand or foot
 * views, are told apart by qualifyRegionId, which prefixes the region's single alias.
 * mirroredPairs links each front or top view to its back or bottom counterpart.
 */
package com.zentato.android.dermexpert.body

import androidx.annotation.StringRes
import com.zentato.android.R

enum class BodyRegion(
    val idPattern: String,
    @StringRes val labelRes: Int,
    vararg val aliases: String
) {
    BODY_FRONT("%c%c_body_front", R.string.front),
    BODY_BACK("%c%c_body_back", R.string.back),
    FACE("%c%c_face", 0, "face"),
    HAND_FRONT_LEFT("hand_front", R.string.front, "hand-left"),
    HAND_FRONT_RIGHT("hand_front", R.string.front, "hand-right"),
    HAND_BACK_LEFT("hand_back", R.string.back, "hand-left--back"),
    HAND_BACK_RIGHT("hand_back", R.string.back, "hand-right--back"),
    FOOT_TOP_LEFT("foot_top", R.string.top, "foot-left"),
    FOOT_TOP_RIGHT("foot_top", R.string.top, "foot-right"),
    FOOT_BOTTOM_LEFT("foot_bottom", R.string.bottom, "foot-left--back"),
    FOOT_BOTTOM_RIGHT("foot_bottom", R.string.bottom, "foot-right--back");

    // True when another region shares this region's id pattern.
    private val isAmbiguousLazy: Lazy<Boolean> = lazy {
        values().any { it !== this && it.idPattern == idPattern }
    }

    private val isAmbiguous: Boolean get() = isAmbiguousLazy.value

    /**
     * HAND_FRONT_LEFT shares "hand_front" with HAND_FRONT_RIGHT, so "x" becomes "hand-left.x";
     * FACE's pattern is unique, so "x" comes back unchanged despite its alias.
     */
    fun qualifyRegionId(regionId: String): String =
        when (isAmbiguous) {
            false -> regionId
            true -> when (aliases.size) {
                1 -> "${aliases.first()}.$regionId"
                else -> regionId
            }
        }

    companion object {
        val mirroredPairs = listOf(
            BODY_FRONT to BODY_BACK,
            HAND_FRONT_LEFT to HAND_BACK_LEFT,
            HAND_FRONT_RIGHT to HAND_BACK_RIGHT,
            FOOT_TOP_LEFT to FOOT_BOTTOM_LEFT,
            FOOT_TOP_RIGHT to FOOT_BOTTOM_RIGHT
        )
    }
}
