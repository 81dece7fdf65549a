/*
 * Builds a standalone chip drawable from the chip_tab_count XML, passing the colour to setChipBackgroundColor and the
 * count text to setText.
 */
package app.ui

import android.content.Context
import android.content.res.ColorStateList
import com.google.android.material.chip.ChipDrawable
import com.zentato.android.R

fun createChipCountDrawable(count: String, color: Int, context: Context): ChipDrawable {
    return ChipDrawable.createFromResource(context, R.xml.chip_tab_count).apply {
        setChipBackgroundColor(ColorStateList.valueOf(color))
        setText(count)
        // Sets the bounds to the intrinsic size, since a Drawable with empty bounds draws nothing.
        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
    }
}
