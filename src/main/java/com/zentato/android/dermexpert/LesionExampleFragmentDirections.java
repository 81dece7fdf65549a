/*
 * Builds the action that opens lesion example images, carrying an array of LesionExampleImage and
 * an int named name. The static factory hands both to a private constructor, which rejects a null
 * array and stores both values in a private map. getArguments writes the array with
 * putParcelableArray and the int with putInt under the same keys. equals and hashCode read the
 * values back through the getters.
 */
package com.zentato.android.dermexpert;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.zentato.android.R;

import java.util.Arrays;
import java.util.HashMap;

public abstract class LesionExampleFragmentDirections {
  public static ActionCheckLesionExample actionCheckLesionExample(
      @NonNull LesionExampleImage[] examples, int name) {
    return new ActionCheckLesionExample(examples, name);
  }

  public static class ActionCheckLesionExample implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionCheckLesionExample(@NonNull LesionExampleImage[] examples, int name) {
      // Only the array is checked; name is a primitive and cannot be null.
      if (examples == null) {
        throw new IllegalArgumentException("Argument \"examples\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("examples", examples);
      // The int is autoboxed for the raw map and unboxed again in getArguments and getName.
      this.arguments.put("name", name);
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("examples")) {
        LesionExampleImage[] examples = (LesionExampleImage[]) arguments.get("examples");
        // putParcelableArray needs a Parcelable[], so LesionExampleImage must implement Parcelable
        // for this to compile.
        __result.putParcelableArray("examples", examples);
      }
      if (arguments.containsKey("name")) {
        int name = (int) arguments.get("name");
        __result.putInt("name", name);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_checkLesionExample;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public LesionExampleImage[] getExamples() {
      return (LesionExampleImage[]) arguments.get("examples");
    }

    @SuppressWarnings("unchecked")
    public int getName() {
      return (int) arguments.get("name");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCheckLesionExample that = (ActionCheckLesionExample) object;
      if (arguments.containsKey("examples") != that.arguments.containsKey("examples")) {
        return false;
      }
      // Arrays compare by identity here, so two actions match only when they share the same array
      // instance.
      if (getExamples() != null ? !getExamples().equals(that.getExamples()) : that.getExamples() != null) {
        return false;
      }
      if (arguments.containsKey("name") != that.arguments.containsKey("name")) {
        return false;
      }
      if (getName() != that.getName()) {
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
      // Example: an empty array hashes to 1, giving 31·1+1 = 32; with name 3 that becomes 32·31+3
      // = 995, then 995·31 + actionId.
      result = 31 * result + Arrays.hashCode(getExamples());
      result = 31 * result + getName();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCheckLesionExample(actionId=" + getActionId() + "){"
          + "examples=" + getExamples()
          + ", name=" + getName()
          + "}";
    }
  }
}
