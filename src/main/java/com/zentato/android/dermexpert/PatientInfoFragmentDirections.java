/*
 * Builds the action that carries a ElronoRequestParams from the patient info screen to the
 * lesion-count selection screen. The static factory calls a private constructor that rejects a
 * null elrono and stores it in a private map under "elrono". getArguments copies that entry into a
 * new Bundle, choosing putParcelable or putSerializable by the class's type. The getter, equals
 * and hashCode all read the same entry, so two actions match when their workups are equal and
 * their action ids agree.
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

public abstract class PatientInfoFragmentDirections {
  public static ActionPatientInfoFragmentToNumberLesionsSelectionFragment actionToNumberLesionsSelectionFragment(
      @NonNull ElronoRequestParams elrono) {
    return new ActionPatientInfoFragmentToNumberLesionsSelectionFragment(elrono);
  }

  public static class ActionPatientInfoFragmentToNumberLesionsSelectionFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionPatientInfoFragmentToNumberLesionsSelectionFragment(
        @NonNull ElronoRequestParams elrono) {
      // The check comes before the put, so a null never reaches the map and getElrono can stay
      // @NonNull.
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
        // The choice follows the declared class ElronoRequestParams and is the same on every call;
        // a class that is neither Parcelable nor Serializable makes every call throw.
        if (Parcelable.class.isAssignableFrom(ElronoRequestParams.class) || elrono == null) {
          __result.putParcelable("elrono", (Parcelable) Parcelable.class.cast(elrono));
        } else if (Serializable.class.isAssignableFrom(ElronoRequestParams.class)) {
          __result.putSerializable("elrono", (Serializable) Serializable.class.cast(elrono));
        } else {
          throw new UnsupportedOperationException(ElronoRequestParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // The Bundle holds the single "elrono" key, because the constructor always stores it.
      return __result;
    }

    @SuppressWarnings("unchecked")
    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_patientInfoFragment_to_numberLesionsSelectionFragment;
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
      ActionPatientInfoFragmentToNumberLesionsSelectionFragment that = (ActionPatientInfoFragmentToNumberLesionsSelectionFragment) object;
      if (arguments.containsKey("elrono") != that.arguments.containsKey("elrono")) {
        return false;
      }
      // Defers to ElronoRequestParams.equals when this elrono is non-null.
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
      // Example: a elrono hashing to 7 gives 31·1+7 = 38, then 38·31 + actionId = 1178 + actionId.
      result = 31 * result + (getElrono() != null ? getElrono().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPatientInfoFragmentToNumberLesionsSelectionFragment(actionId=" + getActionId() + "){"
          + "elrono=" + getElrono()
          + "}";
    }
  }
}
