/*
 * Gives a view holder direct access to the Context of its item view.
 */
package app.ui

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

val RecyclerView.ViewHolder.viewContext: Context get() = itemView.context
