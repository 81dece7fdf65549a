/*
 * Binding adapters that set a view's state from a bound value.
 */
package app.adapters

import android.widget.CompoundButton

object ViewStateAdapters {
    /**
     * Checks or unchecks the button, as the bound selection says.
     */
    @JvmStatic
    fun setSelectedState(button: CompoundButton, selected: Boolean) {
        button.isChecked = selected
    }
}
