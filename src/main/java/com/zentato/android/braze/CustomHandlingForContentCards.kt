/*
 * Chooses which content cards the carousel shows. From each update it keeps the cards whose extras
 * mark feed_type as home_carousel, trims them to maxCards and orders them with compareCards.
 * Parceling stores nothing, so a recreated handler is a fresh instance with the same fixed rules.
 */
package com.zentato.android.braze

import android.os.Parcel
import android.os.Parcelable
import com.braze.events.ContentCardsUpdatedEvent
import com.braze.models.cards.Card
import com.braze.ui.contentcards.handlers.IContentCardsUpdateHandler

class CustomHandlingForContentCards(): IContentCardsUpdateHandler {
    private val maxCards = 4

    override fun handleCardUpdate(event: ContentCardsUpdatedEvent): List<Card> {
        val cardsToAdd = mutableListOf<Card>()
        cardsToAdd.addAll(
            event.allCards.filter { card ->
                card.extras.containsKey("feed_type") && card.extras["feed_type"] == "home_carousel"
            })
        // Trimming comes before sorting, so the cards kept are the first four matches in event
        // order; sorting only reorders those four.
        val sortedCards = cardsToAdd.take(maxCards).sortedWith(::compareCards)
        return sortedCards
    }

    companion object {
        /**
         * Pinned cards take precedence over the non-pinned
         * Next, sort by the updated timestamp
         */
        private fun compareCards(cardA: Card, cardB: Card): Int {
            var compareValue = -1
            if (cardA.isPinned && !cardB.isPinned) {
                return compareValue
            } else if (!cardA.isPinned && cardB.isPinned) {
                compareValue = 1
                return compareValue
            }
            // With both cards unpinned, A updated at 200 and B at 100 gives -1, so newer cards
            // come first; equal timestamps give 0 and keep their order, since sortedWith is
            // stable.
            if (cardA.created > cardB.created) {
                return compareValue
            } else {
                compareValue = if (cardA.created < cardB.created) {
                    1
                } else {
                    0
                }
                return compareValue
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<CustomHandlingForContentCards> = object : Parcelable.Creator<CustomHandlingForContentCards> {
            override fun createFromParcel(source: Parcel) = CustomHandlingForContentCards()

            override fun newArray(size: Int) = arrayOfNulls<CustomHandlingForContentCards?>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
    }
}
