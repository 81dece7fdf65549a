/*
 * Lists a profile's contact fields and inquiries, diffing each submitted list on the given
 * executor. submitList adds two marker rows, getItemViewType maps every item to a ViewType code,
 * and onCreateViewHolder builds holders for those codes while onBindViewHolder binds only contact
 * fields and inquiries.
 */
package app.cme

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zentato.android.R
import com.zentato.android.model.CmeInquiryItemBinding
import com.zentato.android.model.ContactField
import com.zentato.android.model.ContactFieldItemBinding
import com.zentato.android.model.Inquiry
import common.Identifiable
import java.util.concurrent.Executor

class ProfileAdapter(executor: Executor) :
    ListAdapter<Any, RecyclerView.ViewHolder>(AsyncDifferConfig.Builder<Any>(ItemDiffCallback).setBackgroundThreadExecutor(executor).build()) {
    lateinit var inflater: LayoutInflater

    override fun getItemViewType(position: Int): Int {
        val data = getItem(position)
        // The first ViewType whose matcher accepts the item wins; an item that no matcher accepts
        // throws IllegalStateException.
        val type = ViewType.values().firstOrNull { it.matcher(data) }
            ?: error("Unknown data $data at position $position")
        return type.code
    }

    // Puts an account info header first and an edit info row after the last contact field.
    override fun submitList(list: List<Any>?) {
        // Index is -1 when the list is null or has no contact field, and then the list goes
        // through unchanged, with no marker rows. Example: [fieldA, fieldB, inquiry] gives index 1
        // and becomes [AccountInfoItem, fieldA, fieldB, EditInfoItem, inquiry].
        val index = list?.indexOfLast { ViewType.CONTACT_FIELD.matcher(it) } ?: -1
        if (list == null || index < 0) {
            super.submitList(list)
        } else {
            super.submitList(listOf(AccountInfoItem) + list.subList(0, index + 1) + listOf(
                EditInfoItem) + list.drop(index + 1))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Marker rows have no data to bind, so their holders are left as inflated.
        when (holder) {
            is ContactFieldViewHolder -> holder.bind(getItem(position) as ContactField)
            is InquiryViewHolder -> holder.bind(getItem(position) as Inquiry)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        if (!::inflater.isInitialized) {
            inflater = LayoutInflater.from(parent.context)
        }

        return when (viewType) {
            ViewType.ACCOUNT_INFO.code -> AccountInfoViewHolder(inflater.inflate(
                R.layout.list_item_account_info, parent, false))
            ViewType.EDIT_INFO.code -> PlainViewHolder(inflater.inflate(
                R.layout.list_item_edit_info, parent, false))
            ViewType.CONTACT_FIELD.code -> ContactFieldViewHolder(ContactFieldItemBinding.inflate(inflater, parent, false))
            ViewType.INQUIRY.code -> InquiryViewHolder(CmeInquiryItemBinding.inflate(inflater, parent, false)) {
                // Position of the inquiry counted from the row after the edit info item
                val editIndex = currentList.indexOfLast { ViewType.EDIT_INFO.matcher(it) } + 1
                // With no edit info row, indexOfLast gives -1, so editIndex is 0 and the absolute
                // position is used. Example: edit info at 3 gives editIndex 4, so the first
                // inquiry, at position 4, reports 0.
                it.absoluteAdapterPosition - editIndex
            }
            else -> error("Unknown view type $viewType")
        }
    }

    private enum class ViewType(val code: Int, val matcher: (Any) -> Boolean) {
        ACCOUNT_INFO(1, { it is AccountInfoItem }),
        CONTACT_FIELD(2, { it is ContactField }),
        EDIT_INFO(3, { it is EditInfoItem }),
        INQUIRY(4, { it is Inquiry })
    }

    class AccountInfoViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * These are singletons, so equality in ItemDiffCallback keeps each marker the same item from
     * one list to the next.
     */
    private object AccountInfoItem
    private object EditInfoItem

    private object ItemDiffCallback : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
            (oldItem is Identifiable<*> && newItem is Identifiable<*> && oldItem.id == newItem.id) || oldItem == newItem

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
    }
}
