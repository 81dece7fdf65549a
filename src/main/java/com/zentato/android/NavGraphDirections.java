/*
 * Supplies navigation actions for the app's nav graph. Most methods return an androidx.navigation.ActionOnlyNavDirections built from a
 * single R.id action id. toReferral instead returns a NavigateToReferralAction, which carries a
 * required "link" string and turns it into a Bundle argument.
 */
package com.zentato.android;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

public abstract class NavGraphDirections {
  @NonNull
  public static androidx.navigation.NavDirections toUpdateAccount() {
    return new androidx.navigation.ActionOnlyNavDirections(R.id.action_accountFragment_to_updateAccountFragment);
  }

  @NonNull
  public static androidx.navigation.NavDirections toCme() {
    return new androidx.navigation.ActionOnlyNavDirections(R.id.action_accountNavHostFragment_to_cmeFragment);
  }

  @NonNull
  public static androidx.navigation.NavDirections restart() {
    return new androidx.navigation.ActionOnlyNavDirections(R.id.action_restart);
  }

  @NonNull
  public static NavigateToReferralAction toReferral(@NonNull String link) {
    return new NavigateToReferralAction(link);
  }

  @NonNull
  public static androidx.navigation.NavDirections toUiSubscriptions() {
    return new androidx.navigation.ActionOnlyNavDirections(R.id.navigateUiSubscriptionsFragment);
  }

  @NonNull
  public static androidx.navigation.NavDirections toSavedItem() {
    return new androidx.navigation.ActionOnlyNavDirections(R.id.navigatetoSavedItem);
  }

  public static class NavigateToReferralAction implements androidx.navigation.NavDirections {
    /**
     * Holds only the "link" entry, which the constructor always puts there.
     */
    private final HashMap arguments = new HashMap();

    private NavigateToReferralAction(@NonNull String link) {
      // A null link is rejected immediately, so getArguments and getLink never have to handle a
      // missing link.
      if (link == null) {
        throw new IllegalArgumentException("Argument \"link\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("link", link);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The key is always present for objects built by the constructor, so the resulting bundle
      // always contains "link".
      if (arguments.containsKey("link")) {
        String link = (String) arguments.get("link");
        __result.putString("link", link);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.navigateToReferral;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLink() {
      return (String) arguments.get("link");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      NavigateToReferralAction that = (NavigateToReferralAction) object;
      // Equal means the same class, the same presence of "link", equal link strings and the same
      // action id.
      if (arguments.containsKey("link") != that.arguments.containsKey("link")) {
        return false;
      }
      if (getLink() != null ? !getLink().equals(that.getLink()) : that.getLink() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Combines the link hash and the action id. Objects that are equal share both values, so
      // their hash codes match.
      int result = 1;
      result = 31 * result + (getLink() != null ? getLink().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "NavigateToReferral(actionId=" + getActionId() + "){"
          + "link=" + getLink()
          + "}";
    }
  }
}
