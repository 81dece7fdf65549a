/*
 * An auto-complete field whose suggestions are already chosen by the search behind its adapter,
 * so typing does not run the adapter's filter; the drop-down follows the adapter's data changes.
 */
package com.zentato.android.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatAutoCompleteTextView

class NonFilteringAutoCompleteTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.autoCompleteTextViewStyle
) : AppCompatAutoCompleteTextView(context, attrs, defStyleAttr) {

    override fun performFiltering(text: CharSequence?, keyCode: Int) {
        // no filtering: the adapter's list is the search result for the current text
    }
}
