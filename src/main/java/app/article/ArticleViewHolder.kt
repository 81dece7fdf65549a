/*
 * Fills one article row: binds the article to the layout, loads its first featured image into the
 * thumbnail when there is one, and wires row and share-button taps to the given callbacks.
 */
package app.article

import androidx.recyclerview.widget.RecyclerView
import app.databinding.articles.ArticleItemBinding
import app.image.ImageLoader
import app.ui.viewContext
import com.zentato.android.R
import com.zentato.android.remote.articles.Article
import com.bumptech.glide.request.RequestOptions

class ArticleViewHolder(private val binding: ArticleItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(article: Article,
             clickAction: (article: Article) -> Unit,
             shareAction: (article: Article) -> Unit) {
        binding.setArticle(article)
        // Only a non-empty URL on the first featured media item sets hasImage and starts the load;
        // otherwise hasImage is not set here.
        article.embedded?.wpFeaturedmedia?.firstOrNull()?.sourceUrl?.let { url ->
            if (url.isNotEmpty()) {
                article.hasImage = true

                ImageLoader.with(this.viewContext.applicationContext)
                        .load(url)
                        .placeholder(R.drawable.image_loading)
                        .apply(RequestOptions.centerCropTransform())
                        .into(binding.thumbnail)

            }
        }
        binding.root.setOnClickListener {
            clickAction(article)
        }
        binding.shareButton.setOnClickListener {
            shareAction(article)
        }
    }
}
