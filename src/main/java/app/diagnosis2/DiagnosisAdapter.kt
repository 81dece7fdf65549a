/*
 * Feeds a RecyclerView with alert rows, each a Pair of text and a Number used as a drawable
 * resource id; setItems replaces the whole list and rebinds every row.
 */
package app.diagnosis2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ListItemAlertBinding

class DiagnosisAdapter : RecyclerView.Adapter<DiagnosisViewHolder>() {
  private val items = mutableListOf<Pair<out CharSequence, out Number>>()

  fun setItems(newData: List<Pair<out CharSequence, out Number>>) {
    items.clear()
    items.addAll(newData)
    notifyDataSetChanged()
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiagnosisViewHolder = DiagnosisViewHolder(ListItemAlertBinding.inflate(LayoutInflater.from(parent.context), parent, false))

  override fun onBindViewHolder(holder: DiagnosisViewHolder, position: Int) {
    // toInt narrows any Number, Long or Double alike, to the Int resource id that bind expects.
    val (text, src) = items[position]
    holder.bind(text, src.toInt())
  }

  override fun getItemCount(): Int = items.size

  override fun getItemId(position: Int): Long = position.toLong()
}
