/*
 * Holder for rows that need no binding, wrapping the given view.
 */
package app.cme

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PlainViewHolder(view: View) : RecyclerView.ViewHolder(view)
