/*
 * Builds the action that takes a elrono and an array of key questions from the lesion-count screen
 * to the body location screen. The static factory passes both to a private constructor. The
 * constructor rejects nulls and keeps both values in a private map. getArguments writes the elrono
 * as a Parcelable or Serializable, depending on its class, and the array with putParcelableArray.
 * equals, hashCode and toString read the same map through the getters.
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
import java.util.Arrays;
import java.util.HashMap;

/**
 * Abstract; it only offers the static factory.
 */
public abstract class NumberLesionsSelectionFragmentDirections {
  public static ActionNumberLesionsSelectionFragmentToBodyLocationFragment actionToBodyLocationFragment(
      @NonNull ElronoRequestParams elrono, @NonNull DermExpertQuestion[] keyQuestions) {
    return new ActionNumberLesionsSelectionFragmentToBodyLocationFragment(elrono, keyQuestions);
  }

  public static class ActionNumberLesionsSelectionFragmentToBodyLocationFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNumberLesionsSelectionFragmentToBodyLocationFragment(
        @NonNull ElronoRequestParams elrono, @NonNull DermExpertQuestion[] keyQuestions) {
      if (elrono == null) {
        throw new IllegalArgumentException("Argument \"elrono\" is marked as non-null but was passed a null value.");
      }
      if (keyQuestions == null) {
        // A null array is rejected, but an empty array passes and is carried as a zero-length
        // array.
        throw new IllegalArgumentException("Argument \"keyQuestions\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("elrono", elrono);
      // The map keeps the caller's array itself, not a copy, so getKeyQuestions returns that same
      // array.
      this.arguments.put("keyQuestions", keyQuestions);
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("elrono")) {
        ElronoRequestParams elrono = (ElronoRequestParams) arguments.get("elrono");
        // The ElronoRequestParams class decides the storage call: Parcelable first, then
        // Serializable; if it implements neither, getArguments throws
        // UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(ElronoRequestParams.class) || elrono == null) {
          __result.putParcelable("elrono", (Parcelable) Parcelable.class.cast(elrono));
        } else if (Serializable.class.isAssignableFrom(ElronoRequestParams.class)) {
          __result.putSerializable("elrono", (Serializable) Serializable.class.cast(elrono));
        } else {
          throw new UnsupportedOperationException(ElronoRequestParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("keyQuestions")) {
        DermExpertQuestion[] keyQuestions = (DermExpertQuestion[]) arguments.get("keyQuestions");
        // putParcelableArray takes a Parcelable[], so this line compiles only because
        // DermExpertQuestion implements Parcelable.
        __result.putParcelableArray("keyQuestions", keyQuestions);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_numberLesionsSelectionFragment_to_bodyLocationFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ElronoRequestParams getElrono() {
      return (ElronoRequestParams) arguments.get("elrono");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public DermExpertQuestion[] getKeyQuestions() {
      return (DermExpertQuestion[]) arguments.get("keyQuestions");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNumberLesionsSelectionFragmentToBodyLocationFragment that = (ActionNumberLesionsSelectionFragmentToBodyLocationFragment) object;
      if (arguments.containsKey("elrono") != that.arguments.containsKey("elrono")) {
        return false;
      }
      if (getElrono() != null ? !getElrono().equals(that.getElrono()) : that.getElrono() != null) {
        return false;
      }
      if (arguments.containsKey("keyQuestions") != that.arguments.containsKey("keyQuestions")) {
        return false;
      }
      // Array equals is Object identity, so only the same array instance matches here, even when
      // two arrays hold equal elements.
      if (getKeyQuestions() != null ? !getKeyQuestions().equals(that.getKeyQuestions()) : that.getKeyQuestions() != null) {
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
      result = 31 * result + (getElrono() != null ? getElrono().hashCode() : 0);
      // Arrays.hashCode hashes the elements, so an empty array contributes 1 and equal-content
      // arrays contribute the same value.
      result = 31 * result + Arrays.hashCode(getKeyQuestions());
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNumberLesionsSelectionFragmentToBodyLocationFragment(actionId=" + getActionId() + "){"
          + "elrono=" + getElrono()
          + ", keyQuestions=" + getKeyQuestions()
          + "}";
    }
  }
}
