/*
 * The context of a list row's view.
 */
package ui

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.ViewHolder.getViewContext(): Context = itemView.context
