/*
 * Builds the request for moving from the drug-reaction search to the tabbed diagnosis results,
 * carrying a ElronoRequestParams and a caching revision string. The static factory validates both
 * arguments, the nested class stores them in a private map, and getArguments copies them into a
 * new Bundle on each call. The params are stored as Parcelable or Serializable depending on their
 * declared class.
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

public abstract class SearchDrugReactionDirections {
  /**
   * Returns the concrete class rather than NavDirections, so callers can read the arguments back
   * through the typed getters.
   */
  @NonNull
  public static ActionSearchDrugReactionFragmentToTabbedDiagnosisResultsFragment toTabbedDiagnosisResultsAction(
      @NonNull ElronoRequestParams ElronoRequestParams,
      @NonNull String cachingRevision
  ) {
    return new ActionSearchDrugReactionFragmentToTabbedDiagnosisResultsFragment(
        ElronoRequestParams,
        cachingRevision
    );
  }

  public static class ActionSearchDrugReactionFragmentToTabbedDiagnosisResultsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionSearchDrugReactionFragmentToTabbedDiagnosisResultsFragment(
        @NonNull ElronoRequestParams ElronoRequestParams,
        @NonNull String cachingRevision
    ) {
      // Each null check runs before its put, so a rejected argument never reaches the map, and the
      // half-built object is discarded along with the exception.
      if (ElronoRequestParams == null) {
        throw new IllegalArgumentException("Argument \"ElronoRequestParams\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ElronoRequestParams", ElronoRequestParams);
      if (cachingRevision == null) {
        throw new IllegalArgumentException("Argument \"cachingRevision\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cachingRevision", cachingRevision);
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("ElronoRequestParams")) {
        ElronoRequestParams ElronoRequestParams = (ElronoRequestParams) arguments.get("ElronoRequestParams");
        // The choice is keyed on the declared class: Parcelable takes precedence over
        // Serializable, and a class implementing neither makes this call throw
        // UnsupportedOperationException, so such a failure appears only when the Bundle is
        // requested.
        if (Parcelable.class.isAssignableFrom(ElronoRequestParams.class) || ElronoRequestParams == null) {
          __result.putParcelable("ElronoRequestParams", Parcelable.class.cast(ElronoRequestParams));
        } else if (Serializable.class.isAssignableFrom(ElronoRequestParams.class)) {
          __result.putSerializable("ElronoRequestParams", Serializable.class.cast(ElronoRequestParams));
        } else {
          throw new UnsupportedOperationException(ElronoRequestParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("cachingRevision")) {
        String cachingRevision = (String) arguments.get("cachingRevision");
        __result.putString("cachingRevision", cachingRevision);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_searchDrugReactionFragment_to_tabbedDiagnosisResultsFragment;
    }

    @NonNull
    public ElronoRequestParams getElronoRequestParams() {
      return (ElronoRequestParams) arguments.get("ElronoRequestParams");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCachingRevision() {
      return (String) arguments.get("cachingRevision");
    }

    /**
     * Equal only for the same concrete class with equal params, an equal revision string and the
     * same action id; two nulls in the same slot count as equal.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSearchDrugReactionFragmentToTabbedDiagnosisResultsFragment that = (ActionSearchDrugReactionFragmentToTabbedDiagnosisResultsFragment) object;
      if (arguments.containsKey("ElronoRequestParams") != that.arguments.containsKey("ElronoRequestParams")) {
        return false;
      }
      if (getElronoRequestParams() != null ? !getElronoRequestParams().equals(that.getElronoRequestParams()) : that.getElronoRequestParams() != null) {
        return false;
      }
      if (arguments.containsKey("cachingRevision") != that.arguments.containsKey("cachingRevision")) {
        return false;
      }
      if (getCachingRevision() != null ? !getCachingRevision().equals(that.getCachingRevision()) : that.getCachingRevision() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * With params hash p, revision hash r and action id a, the result is 29791 + 961p + 31r + a in
     * wrapping int arithmetic, built from the same fields that equals compares.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getElronoRequestParams() != null ? getElronoRequestParams().hashCode() : 0);
      result = 31 * result + (getCachingRevision() != null ? getCachingRevision().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSearchDrugReactionFragmentToTabbedDiagnosisResultsFragment(actionId=" + getActionId() + "){"
          + "ElronoRequestParams=" + getElronoRequestParams()
          + ", cachingRevision=" + getCachingRevision()
          + "}";
    }
  }
}
