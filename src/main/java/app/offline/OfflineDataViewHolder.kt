/*
 * Holds one data-bound row. bind sets the row's state and executes pending bindings at once,
 * before the row is drawn.
 */
package app.offline

import androidx.recyclerview.widget.RecyclerView
import com.zentato.android.remote.offline.OfflineDataState

class OfflineDataViewHolder(val binding: OfflineDataItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(offlineDataState: OfflineDataState) {
        binding.setViewModel(offlineDataState)
        binding.executePendingBindings()
    }
}
