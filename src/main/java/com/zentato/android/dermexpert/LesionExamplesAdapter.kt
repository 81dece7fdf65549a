/*
 * Lists a lesion's example images, one LesionExampleViewHolder per example, each on a newly
 * inflated list_item_view_lesion_examples row.
 */
package com.zentato.android.dermexpert

import android.view.LayoutInflater
import android.view.ViewGroup
import app.inference.LesionExampleViewHolder
import com.zentato.android.R
import ui.adapter.BaseListAdapter

class LesionExamplesAdapter : BaseListAdapter() {
    override fun createHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int) =
        LesionExampleViewHolder(inflater.inflate(R.layout.list_item_view_lesion_examples, parent, false))
}
