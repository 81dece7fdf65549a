/*
 * Base holder that keeps the item last passed to bind in data.
 */
package ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class DataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    lateinit var data: Any
        protected set

    open fun bind(data: Any) {
        this.data = data
    }
}
