/*
 * Holds the three actions that leave the image analysis screen. ActionReviewImage carries an image
 * Uri, the manual-selection action carries nothing, and the patient-info action carries a
 * ElronoRequestParams. Each typed action checks its argument for null in a private constructor and
 * keeps it in a private map. getArguments then copies that map into a fresh Bundle under the same
 * key, and equals, hashCode and toString read from the map through the getters. The navigation
 * library uses getActionId to find the destination, and the receiving screen must read the Bundle
 * under the matching key.
 */
package com.zentato.android.dermexpert;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zentato.android.R;
import com.zentato.android.model.ElronoRequestParams;

import java.io.Serializable;
import java.util.HashMap;

public abstract class ImageAnalysisFragmentDirections {
  public static ActionReviewImage actionToReviewImage(@NonNull Uri imageUri) {
    return new ActionReviewImage(imageUri);
  }

  /**
   * Needs no arguments, so it uses ActionOnlyNavDirections, which carries the action id and an
   * empty Bundle.
   */
  public static NavDirections actionToManualSelection() {
    return new ActionOnlyNavDirections(R.id.action_manual_selection);
  }

  public static ActionImageAnalysisFragmentToPatientInfoFragment actionToPatientInfoFragment(
      @NonNull ElronoRequestParams elrono) {
    return new ActionImageAnalysisFragmentToPatientInfoFragment(elrono);
  }

  /**
   * Action that carries only an image Uri; getArguments and getImageUri both read the single
   * "imageUri" entry.
   */
  public static class ActionReviewImage implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionReviewImage(@NonNull Uri imageUri) {
      // Rejects null before the put, so getImageUri never returns null for a built action.
      if (imageUri == null) {
        throw new IllegalArgumentException("Argument \"imageUri\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("imageUri", imageUri);
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("imageUri")) {
        Uri imageUri = (Uri) arguments.get("imageUri");
        // Uri implements Parcelable, so this branch stores it with putParcelable. The check is on
        // the class, so the choice is the same on every call.
        if (Parcelable.class.isAssignableFrom(Uri.class) || imageUri == null) {
          __result.putParcelable("imageUri", (Parcelable) Parcelable.class.cast(imageUri));
        } else if (Serializable.class.isAssignableFrom(Uri.class)) {
          __result.putSerializable("imageUri", (Serializable) Serializable.class.cast(imageUri));
        } else {
          throw new UnsupportedOperationException(Uri.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // A new Bundle is built on each call, so changes a caller makes to it do not reach the
      // stored map.
      return __result;
    }

    @SuppressWarnings("unchecked")
    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_review_image;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Uri getImageUri() {
      return (Uri) arguments.get("imageUri");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionReviewImage that = (ActionReviewImage) object;
      if (arguments.containsKey("imageUri") != that.arguments.containsKey("imageUri")) {
        return false;
      }
      // Uses Uri.equals, so two actions built from different Uri objects with the same value
      // compare equal.
      if (getImageUri() != null ? !getImageUri().equals(that.getImageUri()) : that.getImageUri() != null) {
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
      // Example: an image Uri hashing to 10 gives 31·1+10 = 41, then 41·31 + actionId.
      result = 31 * result + (getImageUri() != null ? getImageUri().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionReviewImage(actionId=" + getActionId() + "){"
          + "imageUri=" + getImageUri()
          + "}";
    }
  }

  /**
   * Action that passes a ElronoRequestParams on to the patient info screen under the key "elrono".
   */
  public static class ActionImageAnalysisFragmentToPatientInfoFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionImageAnalysisFragmentToPatientInfoFragment(
        @NonNull ElronoRequestParams elrono) {
      // A null elrono is rejected here, so getElrono always has a value for actions built through
      // actionToPatientInfoFragment.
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
        // The branch depends on which interface the ElronoRequestParams class implements:
        // Parcelable goes through putParcelable, Serializable through putSerializable. If it
        // implements neither, the UnsupportedOperationException is thrown here on every call, not
        // when the action is built.
        if (Parcelable.class.isAssignableFrom(ElronoRequestParams.class) || elrono == null) {
          __result.putParcelable("elrono", (Parcelable) Parcelable.class.cast(elrono));
        } else if (Serializable.class.isAssignableFrom(ElronoRequestParams.class)) {
          __result.putSerializable("elrono", (Serializable) Serializable.class.cast(elrono));
        } else {
          throw new UnsupportedOperationException(ElronoRequestParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_imageAnalysisFragment_to_patientInfoFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ElronoRequestParams getElrono() {
      // Returns the same object the caller passed in, since the map holds it by reference.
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
      ActionImageAnalysisFragmentToPatientInfoFragment that = (ActionImageAnalysisFragmentToPatientInfoFragment) object;
      if (arguments.containsKey("elrono") != that.arguments.containsKey("elrono")) {
        return false;
      }
      // Value equality is whatever ElronoRequestParams.equals defines.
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
      // Mixes the elrono's own hashCode with the action id, so equal workups give equal hashes for
      // this action.
      result = 31 * result + (getElrono() != null ? getElrono().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionImageAnalysisFragmentToPatientInfoFragment(actionId=" + getActionId() + "){"
          + "elrono=" + getElrono()
          + "}";
    }
  }
}
