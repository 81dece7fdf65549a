/*
 * Supplies the carousel adapter's view types, view holders and bindings by delegating to one card
 * view object per card type. getItemViewType turns a card's type into an int, onCreateViewHolder
 * maps that int back to a type to build a holder, and onBindViewHolder looks up the card's type
 * again to bind it. setCallback must run before the first short news view is made, because that
 * view is handed itemCallback when it is created.
 */
package com.zentato.android.braze

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.view.ViewGroup
import callback.FactoryHolderFragment
import com.braze.enums.CardType
import com.braze.models.cards.Card
import com.braze.ui.contentcards.handlers.IContentCardsViewBindingHandler
import com.braze.ui.contentcards.view.BaseContentCardView
import com.braze.ui.contentcards.view.CaptionedImageContentCardView
import com.braze.ui.contentcards.view.ContentCardViewHolder
import com.braze.ui.contentcards.view.DefaultContentCardView
import com.braze.ui.contentcards.view.ImageOnlyContentCardView
import com.braze.ui.contentcards.view.TextAnnouncementContentCardView

/**
 * Creates and binds the views for content cards, one cached view per card type.
 * Short news cards use [CustomShortNewsContentCardView], which reports taps to the item callback.
 */
class CustomIContentCardsViewBindingHandler() : IContentCardsViewBindingHandler {
    /**
     * Each view is created with the context of the first call for its type and reused for every
     * later holder and bind of that type; parceling writes nothing, so a recreated handler starts
     * with an empty cache and no callback.
     */
    private val viewCache = mutableMapOf<CardType, BaseContentCardView<*>>()

    lateinit var itemCallback: FactoryHolderFragment

    constructor(parcel: Parcel) : this()

    fun getOrCreateView(context: Context, cardType: CardType): BaseContentCardView<*> {
        // A view is built only on a cache miss, so a short news view receives the callback once,
        // when it is created; reading itemCallback before setCallback throws, since it is
        // lateinit.
        if(!viewCache.containsKey(cardType) || viewCache[cardType] == null){
            val baseContentCardView = when(cardType){
                // Create the respective views for the different types of content cards
                CardType.IMAGE -> ImageOnlyContentCardView(context)
                CardType.CAPTIONED_IMAGE -> CaptionedImageContentCardView(context)
                CardType.SHORT_NEWS -> CustomShortNewsContentCardView(context)
                CardType.TEXT_ANNOUNCEMENT -> TextAnnouncementContentCardView(context)
                else -> DefaultContentCardView(context)
            }

            viewCache[cardType] = baseContentCardView
            if (baseContentCardView is CustomShortNewsContentCardView) {
                baseContentCardView.setCallback(itemCallback)
            }
        }

        return viewCache[cardType] ?: DefaultContentCardView(context)
    }

    override fun onCreateViewHolder(
        context: Context,
        cards: List<Card>,
        viewGroup: ViewGroup,
        viewType: Int
    ): ContentCardViewHolder {
        // viewType is the int from getItemViewType, so CardType.fromValue turns it back into the
        // type that picks the cached view.
        val customView = getOrCreateView(context, CardType.fromValue(viewType))
        return customView.createViewHolder(viewGroup)
    }

    override fun onBindViewHolder(context: Context, cards: List<Card>, viewHolder: ContentCardViewHolder, position: Int) {
        // Positions outside the card list are skipped and leave the holder unbound, for example
        // position 5 with 4 cards.
        if(position in cards.indices){
            val card = cards[position]
            val typedView = getOrCreateView(context, card.cardType)
            typedView.bindViewHolder(viewHolder, card)
        }
    }

    override fun getItemViewType(context: Context, cards: List<Card>, adapterPosition: Int): Int {
        // An out-of-range position gives -1 instead of throwing.
        return if(adapterPosition in cards.indices){
            cards[adapterPosition].cardType.value
        } else {
            -1
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    fun setCallback(myCallback: FactoryHolderFragment) {
        itemCallback = myCallback
    }

    companion object CREATOR : Parcelable.Creator<CustomIContentCardsViewBindingHandler> {
        override fun createFromParcel(parcel: Parcel) = CustomIContentCardsViewBindingHandler(parcel)

        override fun newArray(size: Int) = arrayOfNulls<CustomIContentCardsViewBindingHandler?>(size)
    }
}
