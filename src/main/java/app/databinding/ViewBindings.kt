/*
 * Declares data binding adapters that let layout attributes call straight through to view setters.
 * A bound XML value can set an auto-complete or list adapter, a page indicator's count and
 * selection, or a text input's end icon and error.
 */
package app.databinding

import android.graphics.drawable.Drawable
import android.widget.AutoCompleteTextView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.rd.PageIndicatorView
import com.zentato.android.onboard.CountryAdapter

/**
 * Two adapters share the "adapter" attribute; data binding picks one by view type,
 * AutoCompleteTextView or RecyclerView.
 */
@BindingAdapter("adapter")
fun AutoCompleteTextView.bindAutoCompleteAdapter(adapter: CountryAdapter) {
    setAdapter(adapter)
}

@BindingAdapter("count")
fun PageIndicatorView.setPageCount(count: Int) {
    setCount(count)
}

@BindingAdapter("endIconDrawable")
fun TextInputLayout.setEndIconDrawable(drawable: Drawable?) {
    setEndIconDrawable(drawable)
}

/**
 * Passing null clears the error shown by the TextInputLayout.
 */
@BindingAdapter("error")
fun TextInputLayout.setErrorText(error: CharSequence?) {
    setError(error)
}

@BindingAdapter("adapter")
fun RecyclerView.bindRecyclerAdapter(adapter: RecyclerView.Adapter<*>) {
    setAdapter(adapter)
}

@BindingAdapter("selection")
fun PageIndicatorView.setPageSelection(selection: Int) {
    setSelection(selection)
}
