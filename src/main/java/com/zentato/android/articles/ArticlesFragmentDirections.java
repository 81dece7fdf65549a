/*
 * Builds the navigation action from the articles list to a single article, carrying the article id
 * as a Bundle argument. The static factory creates an ArticlesToArticleAction, which keeps its
 * argument in a map and turns it into a Bundle on demand. Value equality lets two actions for the
 * same article and destination compare equal.
 */
package com.zentato.android.articles;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.zentato.android.R;

import androidx.navigation.NavDirections;

import java.util.HashMap;

public abstract class ArticlesFragmentDirections {

    public static ArticlesToArticleAction actionArticleFragment(int articleId) {
        return new ArticlesToArticleAction(articleId);
    }

    public static class ArticlesToArticleAction implements NavDirections {
        /**
         * Raw map keyed by argument name. The only constructor always stores articleId, so the
         * getters and getArguments can unbox it without a null check.
         */
        private final HashMap arguments = new HashMap();

        private ArticlesToArticleAction(int articleId) {
            arguments.put("articleId", articleId);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("articleId")) {
                int articleId = (Integer) arguments.get("articleId");
                __result.putInt("articleId", articleId);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_articlesFragment_to_articleFragment;
        }

        @SuppressWarnings("unchecked")
        public int getArticleId() {
            return (Integer) arguments.get("articleId");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ArticlesToArticleAction that = (ArticlesToArticleAction) object;
            // Both instances always hold the key from the constructor, so the outcome rests on the
            // article id and the action id.
            if (arguments.containsKey("articleId") != that.arguments.containsKey("articleId")) {
                return false;
            }
            if (getArticleId() != that.getArticleId()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Example: articleId 5 gives 31*1+5 = 36, then 36*31 + actionId = 1116 + actionId. Int
            // overflow simply wraps.
            result = 31 * result + getArticleId();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionArticlesFragmentToArticleFragment(actionId=" + getActionId() + "){"
                    + "articleId=" + getArticleId()
                    + "}";
        }
    }
}
