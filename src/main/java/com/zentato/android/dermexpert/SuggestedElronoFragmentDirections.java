/*
 * Builds the action that carries a ElronoRequestParams from the suggested elrono screen to the
 * additional findings screen. A private constructor, reached only through the static factory,
 * rejects a null elrono and stores it in a private map. getArguments copies that entry into a new
 * Bundle, using putParcelable or putSerializable depending on the class. equals and hashCode read
 * the same entry through getElrono.
 */
package com.zentato.android.dermexpert;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.zentato.android.R;
import com.zentato.android.model.ElronoRequestParams;

import java.io.Serializable;
import java.util.HashMap;

public abstract class SuggestedElronoFragmentDirections {
  public static ActionSuggestedElronoFragmentToAdditionalFindingsFragment actionToAdditionalFindingsFragment(
      @NonNull ElronoRequestParams elrono) {
    return new ActionSuggestedElronoFragmentToAdditionalFindingsFragment(elrono);
  }

  public static class ActionSuggestedElronoFragmentToAdditionalFindingsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionSuggestedElronoFragmentToAdditionalFindingsFragment(
        @NonNull ElronoRequestParams elrono) {
      // Throws before storing anything, so a built action always holds a non-null elrono.
      if (elrono == null) {
        throw new IllegalArgumentException("Argument \"elrono\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("elrono", elrono);
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("elrono")) {
        ElronoRequestParams elrono = (ElronoRequestParams) arguments.get("elrono");
        // The check is on the ElronoRequestParams class, not the instance, so the same branch runs
        // on every call. Neither interface means an UnsupportedOperationException whenever
        // arguments are requested.
        if (Parcelable.class.isAssignableFrom(ElronoRequestParams.class) || elrono == null) {
          __result.putParcelable("elrono", (Parcelable) Parcelable.class.cast(elrono));
        } else if (Serializable.class.isAssignableFrom(ElronoRequestParams.class)) {
          __result.putSerializable("elrono", (Serializable) Serializable.class.cast(elrono));
        } else {
          throw new UnsupportedOperationException(ElronoRequestParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // Each call returns a fresh Bundle built from the map; nothing is cached between calls.
      return __result;
    }

    @SuppressWarnings("unchecked")
    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_suggestedElronoFragment_to_additionalFindingsFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ElronoRequestParams getElrono() {
      return (ElronoRequestParams) arguments.get("elrono");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSuggestedElronoFragmentToAdditionalFindingsFragment that = (ActionSuggestedElronoFragmentToAdditionalFindingsFragment) object;
      if (arguments.containsKey("elrono") != that.arguments.containsKey("elrono")) {
        return false;
      }
      // Two actions are equal only if their workups are equal under ElronoRequestParams.equals and
      // their action ids match.
      if (getElrono() != null ? !getElrono().equals(that.getElrono()) : that.getElrono() != null) {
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
      // Example: a elrono hashing to 2 gives 31·1+2 = 33, then 33·31 + actionId = 1023 + actionId.
      result = 31 * result + (getElrono() != null ? getElrono().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSuggestedElronoFragmentToAdditionalFindingsFragment(actionId=" + getActionId() + "){"
          + "elrono=" + getElrono()
          + "}";
    }
  }
}
