/*
 * Makes the spinner's collapsed view always show the selected item by wrapping whatever adapter is
 * set in an inner adapter. Every other adapter call passes straight to the wrapped one, including
 * observer registration, so data-change notifications still reach the spinner. The wrapper is an
 * inner class because getView reads the spinner's own selectedItemPosition.
 */
package com.zentato.android.common.view

import android.content.Context
import android.database.DataSetObserver
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.SpinnerAdapter
import androidx.appcompat.widget.AppCompatSpinner

/**
 * ResizingSpinner wraps the SpinnerAdapter so that the spinner's own view is always built
 * from the currently selected item.
 */
class ResizingSpinner : AppCompatSpinner {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * A non-null adapter is wrapped before it reaches the base class, so the base spinner only
     * ever holds the wrapper; null is passed through unwrapped.
     */
    override fun setAdapter(adapter: SpinnerAdapter?) {
        if (adapter != null) {
            super.setAdapter(ResizingSpinnerAdapter(adapter))
        } else {
            super.setAdapter(null)
        }
    }

    /**
     * Forwards count, items, ids, drop-down views and observer registration unchanged to delegate,
     * so the open drop-down list still shows every item at its own position.
     */
    private inner class ResizingSpinnerAdapter(private val delegate: SpinnerAdapter) : SpinnerAdapter {
        override fun getCount(): Int {
            return delegate.count
        }

        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
            return delegate.getDropDownView(position, convertView, parent)
        }

        override fun getItem(position: Int): Any? {
            return delegate.getItem(position)
        }

        override fun getItemId(position: Int): Long {
            return delegate.getItemId(position)
        }

        override fun getItemViewType(position: Int): Int {
            return delegate.getItemViewType(position)
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
            // The requested position is ignored and the selected item is shown instead.
            // An out-of-range selection (such as -1 before anything is selected) falls back
            // to the first item.
            val selectedPosition = selectedItemPosition
            var index = selectedPosition
            // Example: with five items and item 2 selected, every requested position renders item
            // 2, while a selection of -1 renders item 0.
            index = when {
                (selectedPosition < 0) || (selectedPosition >= count) -> 0
                else -> index
            }
            return delegate.getView(index, convertView, parent)
        }

        override fun getViewTypeCount(): Int {
            return delegate.viewTypeCount
        }

        override fun hasStableIds(): Boolean {
            return delegate.hasStableIds()
        }

        override fun isEmpty(): Boolean {
            return delegate.isEmpty
        }

        override fun registerDataSetObserver(observer: DataSetObserver) {
            delegate.registerDataSetObserver(observer)
        }

        override fun unregisterDataSetObserver(observer: DataSetObserver) {
            delegate.unregisterDataSetObserver(observer)
        }
    }
}
