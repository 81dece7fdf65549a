/*
 * Builds the two requests that leave the search screen: one to the differential home screen
 * carrying a ElronoRequestParams, and one to the full-text search results carrying the query
 * string. Each factory rejects a null argument with IllegalArgumentException. Each nested class
 * stores its single argument in a private map and writes it into a new Bundle on every
 * getArguments call, and bases equality and hashing on that argument plus the action id.
 */
package com.zentato.android;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.zentato.android.model.ElronoRequestParams;

import java.io.Serializable;
import java.util.HashMap;

public abstract class SearchFragmentDirections {
  @NonNull
  public static ActionSearchFragmentToDifferentialHomeFragment toDifferentialHomeAction(
      @NonNull ElronoRequestParams ElronoRequestParams) {
    return new ActionSearchFragmentToDifferentialHomeFragment(ElronoRequestParams);
  }

  /**
   * An empty query is accepted; only null is rejected.
   */
  @NonNull
  public static ActionSearchFragmentToFullTextSearchResultsFragment toFullTextSearchResultsAction(
      @NonNull String query) {
    return new ActionSearchFragmentToFullTextSearchResultsFragment(query);
  }

  public static class ActionSearchFragmentToDifferentialHomeFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * The key "ElronoRequestParams" is the same one getArguments writes into the Bundle, and only
     * this constructor fills the map, so the key is always present.
     */
    private ActionSearchFragmentToDifferentialHomeFragment(@NonNull ElronoRequestParams ElronoRequestParams) {
      if (ElronoRequestParams == null) {
        throw new IllegalArgumentException("Argument \"ElronoRequestParams\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ElronoRequestParams", ElronoRequestParams);
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("ElronoRequestParams")) {
        ElronoRequestParams ElronoRequestParams = (ElronoRequestParams) arguments.get("ElronoRequestParams");
        // Uses putParcelable when the declared ElronoRequestParams class implements Parcelable and
        // putSerializable when it implements Serializable; otherwise it throws
        // UnsupportedOperationException during getArguments rather than when the object is built.
        if (Parcelable.class.isAssignableFrom(ElronoRequestParams.class) || ElronoRequestParams == null) {
          __result.putParcelable("ElronoRequestParams", Parcelable.class.cast(ElronoRequestParams));
        } else if (Serializable.class.isAssignableFrom(ElronoRequestParams.class)) {
          __result.putSerializable("ElronoRequestParams", Serializable.class.cast(ElronoRequestParams));
        } else {
          throw new UnsupportedOperationException(ElronoRequestParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_searchFragment_to_differentialHomeFragment;
    }

    @NonNull
    public ElronoRequestParams getElronoRequestParams() {
      return (ElronoRequestParams) arguments.get("ElronoRequestParams");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSearchFragmentToDifferentialHomeFragment that = (ActionSearchFragmentToDifferentialHomeFragment) object;
      if (arguments.containsKey("ElronoRequestParams") != that.arguments.containsKey("ElronoRequestParams")) {
        return false;
      }
      if (getElronoRequestParams() != null ? !getElronoRequestParams().equals(that.getElronoRequestParams()) : that.getElronoRequestParams() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * With params hash p and action id a, the 1 becomes 31 + p and then 961 + 31p + a, wrapping on
     * int overflow.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getElronoRequestParams() != null ? getElronoRequestParams().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSearchFragmentToDifferentialHomeFragment(actionId=" + getActionId() + "){"
          + "ElronoRequestParams=" + getElronoRequestParams()
          + "}";
    }
  }

  public static class ActionSearchFragmentToFullTextSearchResultsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionSearchFragmentToFullTextSearchResultsFragment(@NonNull String query) {
      if (query == null) {
        throw new IllegalArgumentException("Argument \"query\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("query", query);
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("query")) {
        String query = (String) arguments.get("query");
        // The query is written unchanged, whether empty or not.
        __result.putString("query", query);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_searchFragment_to_fullTextSearchResultsFragment;
    }

    @NonNull
    public String getQuery() {
      return (String) arguments.get("query");
    }

    /**
     * Compares the query strings with equals, so two requests for the same text and the same
     * action are equal even if they were built separately.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSearchFragmentToFullTextSearchResultsFragment that = (ActionSearchFragmentToFullTextSearchResultsFragment) object;
      if (arguments.containsKey("query") != that.arguments.containsKey("query")) {
        return false;
      }
      if (getQuery() != null ? !getQuery().equals(that.getQuery()) : that.getQuery() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * For the query "a" (String hashCode 97) and action id a, the result is 31 * (31 + 97) + a =
     * 3968 + a.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getQuery() != null ? getQuery().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSearchFragmentToFullTextSearchResultsFragment(actionId=" + getActionId() + "){"
          + "query=" + getQuery()
          + "}";
    }
  }
}
