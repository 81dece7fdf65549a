/*
 * Binds one ImageData into a grid cell: it chooses a sympticon or regular image request from the
 * id, loads it through ImageLoader with the caching revision and a loading placeholder, and
 * mirrors the data's selection flag onto the item view.
 */
package app.handout

import android.view.View
import app.image.ImageLoader
import app.image.ImageQuality
import app.image.ImageRequest
import app.image.ImageSize
import app.image.SympticonRequest
import app.ui.binding.ImageItemBinding
import com.zentato.android.R
import com.bumptech.glide.signature.ObjectKey
import com.bumptech.glide.request.RequestOptions
import ui.adapter.DataViewHolder

class ImageViewHolder(v: View, private val revision: String) : DataViewHolder(v) {
  private var binding = ImageItemBinding.bind(v)

  override fun bind(image: Any) {
    bindImage(image as ImageData)
  }

  private fun bindImage(image: ImageData) {
    super.bind(image)

    val imageView = binding.imageView
    // Sympticon ids request LARGE quality; every other image requests MEDIUM size.
    val request = if (image.id.isSympticon) SympticonRequest(image.id.imageOrSympticonId, ImageQuality.LARGE)
                  else ImageRequest(image.id.imageOrSympticonId, ImageSize.MEDIUM)

    ImageLoader.with(imageView)
      .load(request)
      .signature(ObjectKey(revision))
      .placeholder(R.drawable.image_loading)
      .apply(RequestOptions.centerCropTransform())
      .into(imageView)

    itemView.isSelected = image.selected
  }
}
