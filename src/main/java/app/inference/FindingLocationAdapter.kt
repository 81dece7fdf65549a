/*
 * Shows ElronoOption items as finding-location rows. Each row is inflated from
 * list_item_finding_location into a LesionOptionViewHolder, and ListAdapter diffs the lists
 * through LocationDiffCallback.
 */
package app.inference

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.zentato.android.R
import com.zentato.android.dermexpert.ElronoOption

internal class FindingLocationAdapter :
    ListAdapter<ElronoOption, LesionOptionViewHolder>(LocationDiffCallback) {

    override fun onBindViewHolder(holder: LesionOptionViewHolder, i: Int) =
        bindItem(holder, i)

    fun bindItem(holder: LesionOptionViewHolder, i: Int) {
        holder.bind(getItem(i))
    }

    /**
     * Views are inflated without attaching, which leaves RecyclerView to add them to parent.
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): LesionOptionViewHolder =
        LesionOptionViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.list_item_finding_location,
                parent,
                false
            )
        )

    object LocationDiffCallback : DiffUtil.ItemCallback<ElronoOption>() {

        // b keys items on iconRes alone, so two options that share an icon count as the same item;
        // a compares whole options with equals.
        override fun areItemsTheSame(oldItem: ElronoOption, newItem: ElronoOption): Boolean =
            oldItem.iconRes == newItem.iconRes

        override fun areContentsTheSame(oldItem: ElronoOption, newItem: ElronoOption): Boolean =
            oldItem == newItem

    }
}
