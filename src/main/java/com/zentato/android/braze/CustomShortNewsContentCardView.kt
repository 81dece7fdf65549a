/*
 * Builds and binds short news card holders from its own layout and makes the image, title,
 * description and action hint open the card's URL. Each createViewHolder call inflates a new
 * binding, and the holder built next reads its views from it. bindViewHolder fills those views and
 * sets their click handlers. A tap starts a view intent and then tells itemCallback the URL and
 * the holder's adapter position.
 */
package com.zentato.android.braze

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ui.binding.ShortNewsCardBinding
import callback.FactoryHolderFragment
import com.braze.models.cards.Card
import com.braze.models.cards.ShortNewsCard
import com.braze.ui.contentcards.view.ContentCardViewHolder
import com.braze.ui.contentcards.view.ShortNewsContentCardView
import ui.getViewContext

/**
 * Short news card view that opens the card's URL when tapped and reports
 * the selection to the item callback.
 */
class CustomShortNewsContentCardView(context: Context) : ShortNewsContentCardView(context) {
    /**
     * Its init reads the enclosing view's binding field, so it picks up whichever layout was
     * inflated last; createViewHolder must assign binding before constructing it.
     */
    private inner class ShortNewsViewHolder(view: View) : ContentCardViewHolder(view, false) {
        val title: TextView
        val description: TextView
        val imageView: ImageView
        val actionHint: TextView

        init {
            title = binding.title
            description = binding.description
            imageView = binding.image
            actionHint = binding.actionHint
        }
    }

    lateinit var binding: ShortNewsCardBinding

    lateinit var itemCallback: FactoryHolderFragment

    /**
     * Nothing happens for a null or empty URL: no intent is started and no selection is reported.
     * Otherwise the report runs after startActivity and uses the holder's absolute adapter
     * position, which the fragment turns into a one-based carousel position.
     */
    private fun openCard(card: Card, holder: ContentCardViewHolder) {
        val cardAnalytics: Bundle = Bundle()
        for (key in card.extras.keys) {
            cardAnalytics.putString(key, card.extras[key])
        }
        val url = card.url
        if (url != null && url.isNotEmpty()) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setData(Uri.parse(url))
            val context = holder.getViewContext()
            context.startActivity(intent)
            itemCallback.onCarouselItemSelected(url, holder.getAbsoluteAdapterPosition())
        }
    }

    override fun bindViewHolder(viewHolder: ContentCardViewHolder, card: Card) {
        // Cards of any other type are left unbound; the cast assumes the holder came from this
        // view's createViewHolder.
        if (card is ShortNewsCard) {
            val holder = viewHolder as ShortNewsViewHolder
            holder.setPinnedIconVisible(false)
            holder.setUnreadBarVisible(false)
            setOptionalTextView(holder.title, card.title)
            setOptionalTextView(holder.description, card.description)
            // The hint shows the domain when it has text and falls back to the URL; if both are
            // missing, the hint is not set.
            val str = if (!card.domain.isNullOrBlank()) card.domain else card.url
            if (str != null) {
                holder.setActionHintText(str)
            }
            setOptionalCardImage(
                holder.imageView,
                1.0f,
                card.imageUrl,
                card.altImageText,
                card
            )
            safeSetClipToOutline(holder.imageView)
            // Screen readers get the title and description joined by " . ".
            viewHolder.itemView.contentDescription = card.title + " . " + card.description
            // Listeners are reset on every bind, so a recycled holder opens the card it now shows
            // and not an earlier one.
            holder.imageView.setOnClickListener(View.OnClickListener { openCard(card, viewHolder) })
            holder.title.setOnClickListener(View.OnClickListener { openCard(card, viewHolder) })
            holder.description.setOnClickListener(View.OnClickListener { openCard(card, viewHolder) })
            holder.actionHint.setOnClickListener(View.OnClickListener { openCard(card, viewHolder) })
        }
    }

    override fun createViewHolder(viewGroup: ViewGroup): ContentCardViewHolder {
        // binding is reassigned for each new holder, so it always refers to the most recently
        // inflated layout and not to the holder being bound.
        binding = ShortNewsCardBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false)
        return ShortNewsViewHolder(binding.getRoot())
    }

    fun setCallback(myCallback: FactoryHolderFragment) {
        itemCallback = myCallback
    }

    companion object
}
