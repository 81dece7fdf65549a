package com.zentato.android;

import static org.junit.Assert.assertEquals;

import com.braze.events.ContentCardsUpdatedEvent;
import com.braze.models.cards.Card;
import com.braze.models.cards.ShortNewsCard;
import com.zentato.android.braze.CustomHandlingForContentCards;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Home (C2): news carousel rules. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /** C2: the carousel keeps only home_carousel cards, at most four of the first, pinned first, then newest. */
    @Test
    @Config(application = android.app.Application.class)
    public void carouselKeepsFourHomeCardsPinnedThenNewest() throws Exception {
        List<Card> cards = new ArrayList<>();
        cards.add(card("other", "news_feed", 500, false));
        cards.add(card("old", "home_carousel", 100, false));
        cards.add(card("new", "home_carousel", 300, false));
        cards.add(card("pinned", "home_carousel", 50, true));
        cards.add(card("mid", "home_carousel", 200, false));
        cards.add(card("fifth", "home_carousel", 900, true));
        List<Card> shown = new CustomHandlingForContentCards()
                .handleCardUpdate(new ContentCardsUpdatedEvent(cards, "user", 0, false));
        List<String> ids = new ArrayList<>();
        for (Card c : shown) ids.add(c.getId());
        assertEquals(List.of("pinned", "new", "mid", "old"), ids);
    }

    private static Card card(String id, String feed, long created, boolean pinned) throws Exception {
        return new ShortNewsCard(new JSONObject().put("id", id).put("tp", "short_news").put("ca", created)
                .put("ea", -1).put("p", pinned).put("ds", "text").put("tt", id).put("i", "https://x/i.png")
                .put("e", new JSONObject().put("feed_type", feed)));
    }
}
