/*
 * Builds the navigation action that takes a captured image's Uri, a source string and a
 * skin-of-color flag to the image analysis screen, and passes through a shared empty action.
 * Callers get the action from the static factory. The navigation library then reads getActionId to
 * pick the destination and getArguments for the Bundle handed to it. All three values sit in one
 * private map that only the constructor fills, so the getters, equals, hashCode and toString all
 * read the same entries. The map keys are also the Bundle keys, so the receiving screen must read
 * them back under the same names.
 */
package com.zentato.android.dermexpert;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.zentato.android.R;

import com.zentato.android.HomeNavDirections;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Abstract and used only as a holder of static factory methods; it is never instantiated.
 */
public abstract class CameraFragmentDirections {
  public static ActionCameraFragmentToImageAnalysisFragment actionToImageAnalysisFragment(
      @NonNull Uri imageUri, @NonNull String imageSource, boolean skinOfColor) {
    return new ActionCameraFragmentToImageAnalysisFragment(imageUri, imageSource, skinOfColor);
  }

  /**
   * Delegates to NavGraphDirections and returns whatever action it builds, with no arguments added
   * here.
   */
  public static NavDirections emptyAction() {
    return HomeNavDirections.navigateHome();
  }

  /**
   * The constructor is private, so instances come only from actionToImageAnalysisFragment and
   * always hold all three keys.
   */
  public static class ActionCameraFragmentToImageAnalysisFragment implements NavDirections {
    /**
     * Raw map: values are stored as Object and cast back by each getter, and the boolean is
     * autoboxed on put. The keys double as the Bundle keys.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionCameraFragmentToImageAnalysisFragment(@NonNull Uri imageUri,
        @NonNull String imageSource, boolean skinOfColor) {
      // Both null checks run before any put, so a rejected call throws IllegalArgumentException
      // without building an action, and the @NonNull getters hold afterwards.
      if (imageUri == null) {
        throw new IllegalArgumentException("Argument \"imageUri\" is marked as non-null but was passed a null value.");
      }
      if (imageSource == null) {
        throw new IllegalArgumentException("Argument \"imageSource\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("imageUri", imageUri);
      this.arguments.put("imageSource", imageSource);
      this.arguments.put("skinOfColor", skinOfColor);
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("imageUri")) {
        Uri imageUri = (Uri) arguments.get("imageUri");
        // The test is on the declared class, not the instance. android.net.Uri implements
        // Parcelable, so the Uri goes in through putParcelable.
        if (Parcelable.class.isAssignableFrom(Uri.class) || imageUri == null) {
          __result.putParcelable("imageUri", (Parcelable) Parcelable.class.cast(imageUri));
        } else if (Serializable.class.isAssignableFrom(Uri.class)) {
          __result.putSerializable("imageUri", (Serializable) Serializable.class.cast(imageUri));
        } else {
          throw new UnsupportedOperationException(Uri.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("imageSource")) {
        String imageSource = (String) arguments.get("imageSource");
        __result.putString("imageSource", imageSource);
      }
      if (arguments.containsKey("skinOfColor")) {
        // Unboxes the Boolean the constructor stored; the key is always present because the
        // constructor always puts it.
        boolean skinOfColor = (boolean) arguments.get("skinOfColor");
        __result.putBoolean("skinOfColor", skinOfColor);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_CameraFragment_to_imageAnalysisFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Uri getImageUri() {
      return (Uri) arguments.get("imageUri");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getImageSource() {
      return (String) arguments.get("imageSource");
    }

    @SuppressWarnings("unchecked")
    public boolean isSkinOfColor() {
      return (boolean) arguments.get("skinOfColor");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCameraFragmentToImageAnalysisFragment that = (ActionCameraFragmentToImageAnalysisFragment) object;
      // Each field is compared first by key presence, then by value. The values of two actions
      // matter only when both hold the key.
      if (arguments.containsKey("imageUri") != that.arguments.containsKey("imageUri")) {
        return false;
      }
      if (getImageUri() != null ? !getImageUri().equals(that.getImageUri()) : that.getImageUri() != null) {
        return false;
      }
      if (arguments.containsKey("imageSource") != that.arguments.containsKey("imageSource")) {
        return false;
      }
      if (getImageSource() != null ? !getImageSource().equals(that.getImageSource()) : that.getImageSource() != null) {
        return false;
      }
      if (arguments.containsKey("skinOfColor") != that.arguments.containsKey("skinOfColor")) {
        return false;
      }
      // Both values are primitives after unboxing, so == compares the flags themselves.
      if (isSkinOfColor() != that.isSkinOfColor()) {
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
      // Folds the fields in order with the factor 31. For example, with Uri hash U, source hash S
      // and the flag true, the steps are 31+U, then 31·(31+U)+S, then ·31+1, then ·31+actionId,
      // all in wrapping int arithmetic.
      result = 31 * result + (getImageUri() != null ? getImageUri().hashCode() : 0);
      result = 31 * result + (getImageSource() != null ? getImageSource().hashCode() : 0);
      result = 31 * result + (isSkinOfColor() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCameraFragmentToImageAnalysisFragment(actionId=" + getActionId() + "){"
          + "imageUri=" + getImageUri()
          + ", imageSource=" + getImageSource()
          + ", skinOfColor=" + isSkinOfColor()
          + "}";
    }
  }
}
