/*
 * Recycler adapter that shows a list of articles, binding each one through ArticleViewHolder with
 * the click and share callbacks it was built with.
 */
package app.article

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zentato.android.remote.articles.Article
import app.databinding.articles.ArticleItemBinding

class ArticleAdapter(
        private val clickAction: (Article) -> Unit,
        private val shareAction: (Article) -> Unit
) : RecyclerView.Adapter<ArticleViewHolder>() {

    lateinit var inflater: LayoutInflater
    private val items = ArrayList<Article>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ArticleViewHolder, position: Int) {
        holder.bind(
                items[position],
                { clickAction(it) },
                { shareAction(it) }
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleViewHolder {
        // The inflater is created once from the first parent's context and reused for every later
        // view holder.
        if (!::inflater.isInitialized) {
            inflater = LayoutInflater.from(parent.context)
        }
        val binding = ArticleItemBinding.inflate(
                inflater,
                parent,
                false
        )

        return ArticleViewHolder(binding)
    }

    /**
     * Replaces the whole list with a copy of the given items and redraws everything, so passing an
     * empty list clears the view.
     */
    fun setItems(items: List<Article>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }
}
