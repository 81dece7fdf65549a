/*
 * Abstract base ViewHolder that adds nothing to RecyclerView.ViewHolder.
 */
package app.inference

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseLesionViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView)
