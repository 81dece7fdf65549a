/*
 * Holds one selectable distribution row: a finding with its thumbnail and label.
 */
package app.body

import android.graphics.drawable.Drawable

import com.zentato.android.model.Finding

data class BodyDistributionItem(val finding: Finding, val drawable: Drawable, val label: String) {
    /**
     * This is declared outside the constructor, so equals and hashCode ignore it.
     */
    var isSelected = false
}
