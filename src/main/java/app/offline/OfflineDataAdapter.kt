/*
 * RecyclerView adapter for OfflineDataState rows. It keeps its own copy of the list, inflates a
 * data-bound item view for each holder, and passes each position's state to the holder to bind.
 */
package app.offline

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zentato.android.remote.offline.OfflineDataState

class OfflineDataAdapter : RecyclerView.Adapter<OfflineDataViewHolder>() {
    private val items = ArrayList<OfflineDataState>()

    private fun bindItem(holder: OfflineDataViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfflineDataViewHolder {
        val binding = OfflineDataItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OfflineDataViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(newOfflineDataStateList: List<OfflineDataState>) {
        items.clear()
        items.addAll(newOfflineDataStateList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: OfflineDataViewHolder, position: Int) {
        bindItem(holder, position)
    }
}
