/*
 * Builds the action to the lesion leaf screen, carrying one int parentId. The value is boxed into
 * a private map and written to the Bundle with putInt under the same key.
 */
package com.zentato.android.dermexpert;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.zentato.android.R;

import java.util.HashMap;

public abstract class LesionLeafFragmentDirections {
  public static ActionToLesionLeafFragment actionToLesionLeafFragment(int parentId) {
    return new ActionToLesionLeafFragment(parentId);
  }

  public static class ActionToLesionLeafFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Has no null check because the only argument is a primitive int.
     */
    private ActionToLesionLeafFragment(int parentId) {
      this.arguments.put("parentId", parentId);
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("parentId")) {
        // Unboxes the Integer the constructor stored; the key is always present.
        int parentId = (int) arguments.get("parentId");
        __result.putInt("parentId", parentId);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_to_LesionLeafFragment;
    }

    @SuppressWarnings("unchecked")
    public int getParentId() {
      return (int) arguments.get("parentId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToLesionLeafFragment that = (ActionToLesionLeafFragment) object;
      if (arguments.containsKey("parentId") != that.arguments.containsKey("parentId")) {
        return false;
      }
      if (getParentId() != that.getParentId()) {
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
      // Example: parentId 5 gives 31·1+5 = 36, then 36·31 + actionId = 1116 + actionId.
      result = 31 * result + getParentId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionToLesionLeafFragment(actionId=" + getActionId() + "){"
          + "parentId=" + getParentId()
          + "}";
    }
  }
}
