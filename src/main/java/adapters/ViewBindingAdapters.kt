/*
 * Binding adapter of the account menu rows: a row takes its click listener only while enabled, and
 * is not clickable otherwise.
 */
package adapters

import android.view.View

object ViewBindingAdapters {
    @JvmStatic
    fun setClickListener(view: View, listener: View.OnClickListener?, enabled: Boolean) {
        view.setOnClickListener(if (enabled) listener else null)
        view.isClickable = enabled
    }
}
