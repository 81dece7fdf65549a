/*
 * Pages of the article's image carousel (ViewPager2): one full-size image per carousel item,
 * loaded from the item's url.
 */
package article

import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader
import com.zentato.android.R
import com.zentato.android.remote.articles.ImageCarouselItem
import imageoptions.ImageOptions

/**
 * The adapter never changes the list, so the page count stays the list size.
 */
class CarouselAdapter(private val items: List<ImageCarouselItem>) :
    RecyclerView.Adapter<CarouselAdapter.ImageHolder>() {

    /**
     * The holder's item view is the image itself, with no wrapping layout.
     */
    class ImageHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        // ViewPager2 requires pages that fill the pager.
        val imageView = AppCompatImageView(parent.context)
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        // FIT_CENTER keeps the whole image visible at its aspect ratio, leaving empty bands where
        // the page's shape differs.
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        return ImageHolder(imageView)
    }

    override fun onBindViewHolder(holder: ImageHolder, position: Int) {
        val item = items[position]
        // The description is set on every bind, so a recycled page gets the new item's alt text
        // and not the old one's.
        holder.imageView.contentDescription = item.alt
        // The placeholder shows while the item's url loads.
        ImageLoader.with(holder.imageView)
            .load(item.url)
            .placeholder(R.drawable.image_loading)
            .transition(ImageOptions.defaultTransition())
            .into(holder.imageView)
    }
}
