/*
 * Builds the navigation action that takes the subscription screen to the upgrade screen, carrying
 * a required, non-null array of entitlement strings. Callers go through the static factory because
 * the action's constructor is private. The action keeps the array in an argument map and copies it
 * into a Bundle under "requiredEntitlements" when the navigation library asks for arguments,
 * together with the fixed action id from resources.
 */
package com.zentato.android.subscription.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.zentato.android.R;

import java.util.Arrays;
import java.util.HashMap;

public abstract class UiSubscriptionFragmentDirections {
  @NonNull
  public static ActionUiSubscriptionFragmentToUpgradeFragment actionToUpgradeFragment(@NonNull
      String[] requiredEntitlements) {
    return new ActionUiSubscriptionFragmentToUpgradeFragment(requiredEntitlements);
  }

  /**
   * Immutable after construction: the argument map is filled once by the constructor and only read
   * afterwards.
   */
  public static class ActionUiSubscriptionFragmentToUpgradeFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionUiSubscriptionFragmentToUpgradeFragment(@NonNull String[] requiredEntitlements) {
      // Rejecting null here means an action built through the factory always holds the key, so the
      // getter does not return null for it.
      if (requiredEntitlements == null) {
        throw new IllegalArgumentException("Argument \"requiredEntitlements\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("requiredEntitlements", requiredEntitlements);
    }

    @Override
    public int getActionId() {
      return R.id.action_uiSubscriptionFragment_to_upgradeFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String[] getRequiredEntitlements() {
      return (String[]) arguments.get("requiredEntitlements");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor always stores the key, so for any instance this branch runs and the Bundle
      // always carries the array.
      if (arguments.containsKey("requiredEntitlements")) {
        String[] value = (String[]) arguments.get("requiredEntitlements");
        __result.putStringArray("requiredEntitlements", value);
      }
      return __result;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionUiSubscriptionFragmentToUpgradeFragment that = (ActionUiSubscriptionFragmentToUpgradeFragment) object;
      if (arguments.containsKey("requiredEntitlements") != that.arguments.containsKey("requiredEntitlements")) {
        return false;
      }
      if (getRequiredEntitlements() != null ? !getRequiredEntitlements().equals(that.getRequiredEntitlements()) : that.getRequiredEntitlements() != null) {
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
      // The hash starts at 1 and folds in Arrays.hashCode of the array and then the action id,
      // multiplying by 31 at each step; a null array would contribute 0.
      result = 31 * result + (Arrays.hashCode(getRequiredEntitlements()));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionUiSubscriptionFragmentToUpgradeFragment(actionId=" + getActionId() + "){"
          + "requiredEntitlements=" + getRequiredEntitlements()
          + "}";
    }
  }
}
