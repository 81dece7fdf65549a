/*
 * Lists selectable images, inflating each item from the select-image layout and handing the
 * caching revision to every holder it creates.
 */
package app.handout

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zentato.android.R
import ui.adapter.BaseListAdapter

class ImageSelectAdapter(private val revision: String) : BaseListAdapter() {

  override fun createHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ImageViewHolder {
    val v = inflater.inflate(R.layout.list_item_select_image, parent, false)
    return ImageViewHolder(v, revision)
  }
}
