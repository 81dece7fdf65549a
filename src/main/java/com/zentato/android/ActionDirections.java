/*
 * Builds navigation requests for app-level actions: each static factory returns a NavDirections
 * whose getActionId names a navigation action and whose getArguments supplies that action's
 * Bundle. Actions without arguments reuse ActionOnlyNavDirections, which carries no arguments. The
 * welcome and subscription-message actions use nested classes that keep their arguments in a
 * private map keyed by argument name. Those classes check their arguments for null when built,
 * then turn the map into a new Bundle on every getArguments call, so one instance can be navigated
 * with more than once.
 */
package com.zentato.android;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zentato.android.subscription.DismissalNavigation;
import com.zentato.android.subscription.SubscriptionMessageData;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

/**
 * It is abstract and has only static members, so callers use the factories without ever creating
 * an instance.
 */
public abstract class ActionDirections {
  @NonNull
  public static NavDirections institutionalInfoAction() {
    return new ActionOnlyNavDirections(R.id.action_institutionalInfoActivity);
  }

  @NonNull
  public static NavDirections mainAction() {
    return new ActionOnlyNavDirections(R.id.action_main);
  }

  @NonNull
  public static NavDirections onboardAction() {
    return new ActionOnlyNavDirections(R.id.action_onboard);
  }

  @NonNull
  public static NavDirections productKeyPromoCodeAction() {
    return new ActionOnlyNavDirections(R.id.action_productKeyPromoCodeActivity);
  }

  @NonNull
  public static ActionWelcome welcomeAction(@NonNull int[] layoutIds) {
    return new ActionWelcome(layoutIds);
  }

  /**
   * Both arguments are required; a null for either throws IllegalArgumentException before any
   * directions object is returned.
   */
  @NonNull
  public static ActionSubscriptionMessage subscriptionMessageAction(
      @NonNull SubscriptionMessageData messageTexts,
      @NonNull DismissalNavigation dismissalNavigation) {
    return new ActionSubscriptionMessage(messageTexts, dismissalNavigation);
  }

  @NonNull
  public static NavDirections showNavigationDialogAction() {
    return new ActionOnlyNavDirections(R.id.action_ShowNavigationDialog);
  }

  public static class ActionWelcome implements NavDirections {
    /**
     * Holds each argument under the same string key that getArguments later writes into the
     * Bundle; only the constructor writes it, so every instance always contains the "layoutIds"
     * key.
     */
    private final HashMap arguments = new HashMap();

    private ActionWelcome(@NonNull int[] layoutIds) {
      if (layoutIds == null) {
        throw new IllegalArgumentException("Argument \"layoutIds\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("layoutIds", layoutIds);
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor always stores this key, so for any built instance this branch always runs
      // and the Bundle always carries the int array.
      if (arguments.containsKey("layoutIds")) {
        int[] layoutIds = (int[]) arguments.get("layoutIds");
        __result.putIntArray("layoutIds", layoutIds);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_welcome;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public int[] getLayoutIds() {
      return (int[]) arguments.get("layoutIds");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionWelcome that = (ActionWelcome) object;
      if (arguments.containsKey("layoutIds") != that.arguments.containsKey("layoutIds")) {
        return false;
      }
      if (getLayoutIds() != null ? !getLayoutIds().equals(that.getLayoutIds()) : that.getLayoutIds() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Starts at 1, then multiplies by 31 and adds each part in turn, in int arithmetic that wraps
     * on overflow; an empty array gives Arrays.hashCode of 1, so with action id a the result is 31
     * * (31 + 1) + a = 992 + a.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (Arrays.hashCode(getLayoutIds()));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionWelcome(actionId=" + getActionId() + "){"
          + "layoutIds=" + getLayoutIds()
          + "}";
    }
  }

  /**
   * Carries the message texts and the dismissal navigation for the action_subscription_message
   * action, both required and both stored in the private map.
   */
  public static class ActionSubscriptionMessage implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Checks and stores each argument in turn; if dismissalNavigation is null, the exception is
     * thrown after messageTexts was stored, but the half-filled object is never returned.
     */
    private ActionSubscriptionMessage(@NonNull SubscriptionMessageData messageTexts,
        @NonNull DismissalNavigation dismissalNavigation) {
      if (messageTexts == null) {
        throw new IllegalArgumentException("Argument \"messageTexts\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("messageTexts", messageTexts);
      if (dismissalNavigation == null) {
        throw new IllegalArgumentException("Argument \"dismissalNavigation\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dismissalNavigation", dismissalNavigation);
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("messageTexts")) {
        SubscriptionMessageData messageTexts = (SubscriptionMessageData) arguments.get("messageTexts");
        // The test looks at the declared class SubscriptionMessageData, not the runtime object. A
        // Parcelable type is written with putParcelable; otherwise a Serializable type is written
        // with putSerializable. A type that is neither makes getArguments throw
        // UnsupportedOperationException when the Bundle is requested, not when the object is
        // built. The null test lets a null value through putParcelable, since casting null never
        // fails.
        if (Parcelable.class.isAssignableFrom(SubscriptionMessageData.class) || messageTexts == null) {
          __result.putParcelable("messageTexts", Parcelable.class.cast(messageTexts));
        } else if (Serializable.class.isAssignableFrom(SubscriptionMessageData.class)) {
          __result.putSerializable("messageTexts", Serializable.class.cast(messageTexts));
        } else {
          throw new UnsupportedOperationException(SubscriptionMessageData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("dismissalNavigation")) {
        DismissalNavigation dismissalNavigation = (DismissalNavigation) arguments.get("dismissalNavigation");
        // The same rule as above, decided by the declared DismissalNavigation class.
        if (Parcelable.class.isAssignableFrom(DismissalNavigation.class) || dismissalNavigation == null) {
          __result.putParcelable("dismissalNavigation", Parcelable.class.cast(dismissalNavigation));
        } else if (Serializable.class.isAssignableFrom(DismissalNavigation.class)) {
          __result.putSerializable("dismissalNavigation", Serializable.class.cast(dismissalNavigation));
        } else {
          throw new UnsupportedOperationException(DismissalNavigation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_subscription_message;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public DismissalNavigation getDismissalNavigation() {
      return (DismissalNavigation) arguments.get("dismissalNavigation");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public SubscriptionMessageData getMessageTexts() {
      return (SubscriptionMessageData) arguments.get("messageTexts");
    }

    /**
     * Requires the exact same class, then for each argument matching key presence and equal values
     * (two nulls count as equal), then the same action id; the first mismatch returns false.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSubscriptionMessage that = (ActionSubscriptionMessage) object;
      if (arguments.containsKey("messageTexts") != that.arguments.containsKey("messageTexts")) {
        return false;
      }
      if (getMessageTexts() != null ? !getMessageTexts().equals(that.getMessageTexts()) : that.getMessageTexts() != null) {
        return false;
      }
      if (arguments.containsKey("dismissalNavigation") != that.arguments.containsKey("dismissalNavigation")) {
        return false;
      }
      if (getDismissalNavigation() != null ? !getDismissalNavigation().equals(that.getDismissalNavigation()) : that.getDismissalNavigation() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Follows the same fields as equals so equal instances hash alike; with message hash m,
     * dismissal hash d (0 for null) and action id a, the result is 29791 + 961m + 31d + a,
     * wrapping on int overflow.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getMessageTexts() != null ? getMessageTexts().hashCode() : 0);
      result = 31 * result + (getDismissalNavigation() != null ? getDismissalNavigation().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSubscriptionMessage(actionId=" + getActionId() + "){"
          + "messageTexts=" + getMessageTexts()
          + ", dismissalNavigation=" + getDismissalNavigation()
          + "}";
    }
  }
}
