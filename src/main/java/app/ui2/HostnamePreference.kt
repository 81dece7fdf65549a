/*
 * Preference dialog that swaps its standard edit field for an AutoCompleteTextView. The hostnames
 * in the HOSTNAMES argument become its suggestions. V builds the view and stores the new input. U
 * then attaches the adapter, so V must have run and found the edit view first.
 */
package app.ui2

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.preference.EditTextPreferenceDialogFragmentCompat

internal class HostnamePreference : EditTextPreferenceDialogFragmentCompat() {

    private var hostnameInput: AutoCompleteTextView? = null

    override fun onBindDialogView(view: View) {
        super.onBindDialogView(view)

        val hostnames: Array<String>? = arguments?.getStringArray("HOSTNAMES")

        // Both the input and the HOSTNAMES array are asserted non-null, so this relies on V having
        // replaced the edit view and on the argument being set.
        hostnameInput!!
            .setAdapter(
                ArrayAdapter(
                    view.context,
                    android.R.layout.simple_list_item_1,
                    hostnames!!
                )
            )
    }

    override fun onCreateDialogView(context: Context): View? {
        val preferenceView = super.onCreateDialogView(context)

        // hacky way to replace default input view with autocomplete input view
        val editText = preferenceView?.findViewById<View>(android.R.id.edit)
        if (editText != null) {
            hostnameInput = AutoCompleteTextView(context)
                .apply {
                    // Suggestions appear after a single typed character.
                    threshold = 1
                    // Reusing the edit id keeps lookups of android.R.id.edit pointing at the new
                    // input.
                    id = android.R.id.edit
                }

            val parent = editText.parent as ViewGroup
            parent.removeView(editText)
            // Reusing the old layout params puts the new input in the same place and size.
            parent.addView(hostnameInput, editText.layoutParams)
        }

        return preferenceView
    }

}
