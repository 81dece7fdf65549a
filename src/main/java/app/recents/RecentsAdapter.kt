/*
 * Displays paged recents rows in a RecyclerView, using each row's viewType ordinal to choose
 * between a header layout and a clickable content layout. getItemViewType and onCreateViewHolder
 * must agree on the same ordinals, and onBindViewHolder then fills whichever holder was created.
 * Tapping a content row passes its Recent to the constructor callback.
 */
package app.recents

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RecentContentItemBinding
import app.ui.binding.RecentHeaderItemBinding
import com.zentato.android.R
import com.zentato.android.remote.recentItems.Recent
import com.zentato.android.remote.recentItems.RecentsType

class RecentsAdapter(
    private val onRecentItemClick: (Recent) -> Unit,
) : PagingDataAdapter<RecentListItemModel, RecentsAdapter.Companion.BaseViewHolder>(object :
    DiffUtil.ItemCallback<RecentListItemModel>() {
    /**
     * Rows count as the same item only when all three fields are equal, so a header and a content
     * row never match.
     */
    override fun areItemsTheSame(
        oldItem: RecentListItemModel,
        newItem: RecentListItemModel,
    ): Boolean = oldItem == newItem

    /**
     * Contents match only for the very same instance, so equal but separate instances are reported
     * as changed.
     */
    override fun areContentsTheSame(
        oldItem: RecentListItemModel,
        newItem: RecentListItemModel,
    ): Boolean = oldItem === newItem

}) {

    companion object {
        abstract class BaseViewHolder constructor(view: View) :
            RecyclerView.ViewHolder(view) {

        }

    }

    inner class ContentViewHolder(val binding: RecentContentItemBinding) :
        BaseViewHolder(binding.root) {

    }

    inner class HeaderViewHolder(val binding: RecentHeaderItemBinding) :
        BaseViewHolder(binding.root) {

    }

    // Null items, which paging hands out as placeholders, are treated as content rows.
    override fun getItemViewType(i: Int): Int {
        return getItem(i)?.viewType?.ordinal ?: ViewType.CONTENT.ordinal
    }

    override fun onBindViewHolder(holder: BaseViewHolder, i: Int) {

        val item = getItem(i)
        if (holder is ContentViewHolder) {
            val value = item?.item
            if (value != null) {
                // The when is used as a value, so it must cover every RecentsType, and adding a
                // constant needs a branch here.
                val iconRes = when (value.type) {
                    RecentsType.DXVIEW -> R.drawable.ic_diagnosis
                    RecentsType.DDX_VIEW -> R.drawable.ic_differential_builder
                    RecentsType.CUSTOM_DDX -> R.drawable.ic_differential_builder
                    RecentsType.DERMEXPERT_DDX -> R.drawable.ic_differential_builder
                }
                holder.binding.root.text = value.title
                holder.binding.root.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0)
                holder.binding.root.setOnClickListener {
                    onRecentItemClick(value)
                }
            } else {
                holder.binding.root.text = null
                holder.binding.root.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                holder.binding.root.setOnClickListener(null)
            }
        } else if (holder is HeaderViewHolder) {
            // The trailing header carries a null date and shows as empty text.
            holder.binding.root.text = item?.date.orEmpty()
        }
    }

    // Any viewType other than the HEADER or CONTENT ordinals throws IllegalArgumentException.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            ViewType.HEADER.ordinal -> {
                val binding = RecentHeaderItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent,
                    false
                )
                return HeaderViewHolder(binding)
            }

            ViewType.CONTENT.ordinal -> {
                val binding = RecentContentItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent,
                    false
                )
                return ContentViewHolder(binding)
            }

            else -> throw IllegalArgumentException("Not a layout")
        }
    }

}
