/*
 * Binds a search term row and shows up to two thumbnails, filling image1 first: the photo for
 * imageId, then the sympticon for sympticonId.
 */
package app.recents

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader
import app.image.ImageQuality
import app.image.ImageRequest
import app.image.ImageSize
import app.image.SympticonRequest
import com.zentato.android.R
import com.zentato.android.model.SearchTerm
import com.bumptech.glide.request.RequestOptions

class SearchTermViewHolder(val binding: ListItemSearchTermImagesBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(searchTerm: SearchTerm) {
        binding.setSearchTerm(searchTerm)
        Log.d("SearchTermViewHolder", "searchTerm.images = " + searchTerm.images)
        // With neither id, both image views are removed from the layout.
        if (searchTerm.images?.imageId == null && searchTerm.images?.sympticonId == null) {
            binding.image1.visibility = View.GONE
            binding.image2.visibility = View.GONE
            return
        }

        // targetView moves to image2 only after a photo is loaded, so a lone sympticon lands in
        // image1.
        var targetView = binding.image1
        binding.image1.visibility = View.VISIBLE
        binding.image2.visibility = View.VISIBLE
        if (searchTerm.images?.imageId != null) {
            ImageLoader.with(targetView)
                .load(ImageRequest(searchTerm.images?.imageId?.toInt()!!, ImageSize.SMALL))
                .placeholder(R.drawable.image_loading)
                .apply(RequestOptions.centerCropTransform())
                .into(targetView)
            targetView = binding.image2
        } else {
            // With no photo, image2 stays unused but keeps its space.
            binding.image2.visibility = View.INVISIBLE
        }

        val imageLoader = if (searchTerm.images?.sympticonId != null) ImageLoader.with(targetView)
            .load(
                SympticonRequest(
                    searchTerm.images?.sympticonId?.toInt()!!, ImageQuality.SMALL
                )
            )
            .placeholder(R.drawable.image_loading)
            .apply(RequestOptions.centerCropTransform())
            .into(targetView) else null

        // Null only when there is no sympticon id, and the slot it would have filled is hidden but
        // keeps its space. Example: a photo with no sympticon leaves image2 invisible.
        if (imageLoader == null) {
            targetView.visibility = View.INVISIBLE
        }
    }

    companion object {
    }
}
