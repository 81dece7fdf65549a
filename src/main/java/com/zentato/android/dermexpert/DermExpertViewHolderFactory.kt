/*
 * Builds every row holder, whatever the view type, as a LesionViewHolder around a newly inflated
 * LesionRootItemBinding that is not yet attached to the parent.
 */
package com.zentato.android.dermexpert

import ui.adapter.BaseListAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.LesionRootItemBinding
import app.inference.LesionViewHolder

class DermExpertViewHolderFactory : BaseListAdapter() {
    override fun createHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): LesionViewHolder {
        return LesionViewHolder(LesionRootItemBinding.inflate(inflater, parent, false))
    }
}
