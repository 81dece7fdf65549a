/*
 * Backs a classic list widget with triples whose second value is a string resource id, shown as each
 * row's text; the other two values are never read here.
 */
package app.handout

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

class ChoiceListAdapter(private val layoutResId: Int) : BaseAdapter() {

  /**
   * Assigning a new list does not notify the widget, so callers must call notifyDataSetChanged
   * themselves.
   */
  var items: List<Triple<Int, Int, String>> = ArrayList()

  override fun getItem(position: Int): Triple<Int, Int, String> = items[position]

  override fun getCount(): Int = items.size

  override fun getItemId(position: Int): Long = position.toLong()

  override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
    // Reuses the recycled view when given, so the layout must contain android.R.id.text1.
    val cv = convertView ?: LayoutInflater.from(parent.context)
      .inflate(layoutResId, parent, false)
    val lesionType = getItem(position)
    cv.findViewById<TextView>(android.R.id.text1).setText(lesionType.second.toInt())
    return cv
  }
}
