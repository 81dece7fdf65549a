/*
 * Builds the navigation actions that leave the additional-findings screen. The search action
 * carries no arguments. The results action keeps a ElronoRequestParams and a caching revision
 * string in a map and checks both for null when it is created. It writes them into a Bundle under
 * the keys "ElronoRequestParams" and "cachingRevision" only when getArguments is called.
 */
package app.inference;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zentato.android.R;
import com.zentato.android.model.ElronoRequestParams;

import java.io.Serializable;
import java.util.HashMap;

public abstract class AdditionalFindingsFragmentDirections {

  /**
   * Returns an argument-free ActionOnlyNavDirections, so nothing travels to the search
   * destination.
   */
  public static NavDirections actionToAdditionalFindingsSearch() {
    return new ActionOnlyNavDirections(R.id.action_to_additionalFindingsSearchFragment);
  }

  /**
   * Both arguments are required. Passing null for either throws IllegalArgumentException here,
   * before any navigation is attempted.
   */
  public static ActionAdditionalFindingsFragmentToTabbedDiagnosisResultsFragment actionToTabbedDiagnosisResults(ElronoRequestParams ElronoRequestParams, String cachingRevision) {
    return new ActionAdditionalFindingsFragmentToTabbedDiagnosisResultsFragment(ElronoRequestParams, cachingRevision);
  }

  public static class ActionAdditionalFindingsFragmentToTabbedDiagnosisResultsFragment implements NavDirections {

    private final HashMap arguments = new HashMap();

    private ActionAdditionalFindingsFragmentToTabbedDiagnosisResultsFragment(ElronoRequestParams ElronoRequestParams,
        String cachingRevision) {
      if (ElronoRequestParams == null) {
        throw new IllegalArgumentException("Argument \"ElronoRequestParams\" is marked as non-null but was passed a null value.");
      }
      // The map key is the same string getArguments later writes into the Bundle.
      this.arguments.put("ElronoRequestParams", ElronoRequestParams);
      if (cachingRevision == null) {
        throw new IllegalArgumentException("Argument \"cachingRevision\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cachingRevision", cachingRevision);
    }

    @Override
    public int getActionId() {
      return R.id.action_additionalFindingsFragment_to_tabbedDiagnosisResultsFragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      // A new Bundle is built on every call, so changes made to a returned Bundle do not reach
      // this action.
      Bundle __result = new Bundle();
      if (arguments.containsKey("ElronoRequestParams")) {
        ElronoRequestParams ElronoRequestParams = (ElronoRequestParams) arguments.get("ElronoRequestParams");
        // Parcelable is tried first, so a class that implements both interfaces is stored with
        // putParcelable. A null value also takes that branch, but the constructor never stores
        // null.
        if (Parcelable.class.isAssignableFrom(ElronoRequestParams.class) || ElronoRequestParams == null) {
          __result.putParcelable("ElronoRequestParams", Parcelable.class.cast(ElronoRequestParams));
        } else if (Serializable.class.isAssignableFrom(ElronoRequestParams.class)) {
          __result.putSerializable("ElronoRequestParams", Serializable.class.cast(ElronoRequestParams));
        } else {
          throw new UnsupportedOperationException(ElronoRequestParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // The revision is a plain String and goes straight in with putString.
      if (arguments.containsKey("cachingRevision")) {
        String cachingRevision = (String) arguments.get("cachingRevision");
        __result.putString("cachingRevision", cachingRevision);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public ElronoRequestParams getElronoRequestParams() {
      return (ElronoRequestParams) arguments.get("ElronoRequestParams");
    }

    @SuppressWarnings("unchecked")
    public String getCachingRevision() {
      return (String) arguments.get("cachingRevision");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAdditionalFindingsFragmentToTabbedDiagnosisResultsFragment that = (ActionAdditionalFindingsFragmentToTabbedDiagnosisResultsFragment) object;
      if (arguments.containsKey("ElronoRequestParams") != that.arguments.containsKey("ElronoRequestParams")) {
        return false;
      }
      // Null-aware comparison: equal nulls match, and otherwise this side's equals decides.
      if (getElronoRequestParams() != null ? !getElronoRequestParams().equals(that.getElronoRequestParams()) : that.getElronoRequestParams() != null) {
          return false;
      }
      if (arguments.containsKey("cachingRevision") != that.arguments.containsKey("cachingRevision")) {
          return false;
      }
      // The revision is compared by String.equals, so two equal strings from different sources
      // still match.
      if (getCachingRevision() != null ? !getCachingRevision().equals(that.getCachingRevision()) : that.getCachingRevision() != null) {
          return false;
      }
      // The action id is part of equality even though it is a fixed constant for this class.
      if (getActionId() != that.getActionId()) {
          return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getElronoRequestParams() != null ? getElronoRequestParams().hashCode() : 0);
      result = 31 * result + (getCachingRevision() != null ? getCachingRevision().hashCode() : 0);
      // Worked example with both values null: 31*1+0 = 31, then 31*31+0 = 961, then 31*961 = 29791
      // plus the action id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The action id is printed before the argument list.
      return "ActionAdditionalFindingsFragmentToTabbedDiagnosisResultsFragment(actionId=" + getActionId() + "){"
          + "ElronoRequestParams=" + getElronoRequestParams()
          + ", cachingRevision=" + getCachingRevision()
          + "}";
    }
  }
}
