/*
 * Builds the two navigation actions that leave the subscription screen. Each action pairs a fixed
 * action id, returned by getActionId(), with arguments that only its private constructor writes into a map.
 * The static factory methods are the only way to create them. getArguments copies the map into a
 * Bundle for navigation; the typed getters, equals, hashCode and toString read the same map and
 * include the action id.
 */
package app.databinding;

import android.os.Bundle;
import android.os.Parcelable;

import com.zentato.android.R;
import com.zentato.android.subscription.DismissalNavigation;
import com.zentato.android.subscription.SubscriptionMessageData;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

public abstract class SubscriptionFragmentDirections {
   /**
    * Throws IllegalArgumentException when either argument is null, so a returned action always has
    * both values.
    */
   public static ActionSubscriptionMessage actionSubscriptionMessage(
         SubscriptionMessageData messageTexts,
         DismissalNavigation dismissalNavigation) {
      return new ActionSubscriptionMessage(messageTexts, dismissalNavigation);
   }

   /**
    * price, planName and renewalPeriod must be non-null. hasFreeTrial is a primitive, so it is
    * always stored.
    */
   public static SubscriptionFragmentDirections.ActionSubscriptionSuccess actionSubscriptionSuccess(
         String price, boolean hasFreeTrial, String planName,
         String renewalPeriod) {
      return new SubscriptionFragmentDirections.ActionSubscriptionSuccess(price, hasFreeTrial,
            planName, renewalPeriod);
   }

   /**
    * Action for R.id.action_subscription_message with two required object arguments.
    */
   public static class ActionSubscriptionMessage implements NavDirections {
      private final HashMap arguments;

      private ActionSubscriptionMessage(SubscriptionMessageData messageTexts,
            DismissalNavigation dismissalNavigation) {
         this.arguments = new HashMap();
         // messageTexts is checked first, so when both arguments are null the message names
         // messageTexts. A throw leaves no object behind, so a half-filled map is never visible.
         if (messageTexts == null) {
            throw new IllegalArgumentException("Argument \"messageTexts\" is marked as non-null but was passed a null value.");
         } else {
            this.arguments.put("messageTexts", messageTexts);
            if (dismissalNavigation == null) {
               throw new IllegalArgumentException("Argument \"dismissalNavigation\" is marked as non-null but was passed a null value.");
            } else {
               this.arguments.put("dismissalNavigation", dismissalNavigation);
            }
         }
      }

      /**
       * @return A resource to identify the navigation action to perform
       */
      @Override
      public int getActionId() {
         // This constant also feeds equals, hashCode and toString.
         return R.id.action_subscription_message;
      }

      @Override
      public Bundle getArguments() {
         Bundle __result = new Bundle();
         // The key is always present because the constructor stores it. Which setter runs depends
         // on the declared class, not the value, so every instance takes the same branch.
         if (arguments.containsKey("messageTexts")) {
            SubscriptionMessageData messageTexts = (SubscriptionMessageData) arguments.get("messageTexts");
            if (Parcelable.class.isAssignableFrom(SubscriptionMessageData.class) || messageTexts == null) {
               __result.putParcelable("messageTexts", (Parcelable) Parcelable.class.cast(messageTexts));
            } else if (Serializable.class.isAssignableFrom(SubscriptionMessageData.class)) {
               __result.putSerializable("messageTexts", (Serializable) Serializable.class.cast(messageTexts));
            } else {
               throw new UnsupportedOperationException(SubscriptionMessageData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
         }
         if (arguments.containsKey("dismissalNavigation")) {
            DismissalNavigation dismissalNavigation = (DismissalNavigation) arguments.get("dismissalNavigation");
            // The same Parcelable-then-Serializable order applies, and the exception fires only if
            // the class implements neither.
            if (Parcelable.class.isAssignableFrom(DismissalNavigation.class) || dismissalNavigation == null) {
               __result.putParcelable("dismissalNavigation", (Parcelable) Parcelable.class.cast(dismissalNavigation));
            } else if (Serializable.class.isAssignableFrom(DismissalNavigation.class)) {
               __result.putSerializable("dismissalNavigation", (Serializable) Serializable.class.cast(dismissalNavigation));
            } else {
               throw new UnsupportedOperationException(DismissalNavigation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
         }
         return __result;
      }

      public SubscriptionMessageData getMessageTexts() {
         return (SubscriptionMessageData) arguments.get("messageTexts");
      }

      public DismissalNavigation getDismissalNavigation() {
         return (DismissalNavigation) arguments.get("dismissalNavigation");
      }

      @Override
      public boolean equals(Object obj) {
         if (this == obj) {
            return true;
         } else if (obj != null && getClass() == obj.getClass()) {
            ActionSubscriptionMessage that = (ActionSubscriptionMessage) obj;
            // Key presence is compared before values, because get returns null both for an absent
            // key and for a key mapped to null.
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
            // Both objects share this class, and getActionId() returns a constant, so this final test always
            // passes once the arguments match.
            return getActionId() == that.getActionId();
         } else {
            return false;
         }
      }

      @Override
      public int hashCode() {
         int result = 1;
         // Each value is folded in as 31*result + hash, with null counting as 0. Hashes 3 and 5
         // give (31+3)*31+5 = 1059, and the action id is then folded in the same way.
         result = 31 * result + (getMessageTexts() != null ? getMessageTexts().hashCode() : 0);
         result = 31 * result + (getDismissalNavigation() != null ? getDismissalNavigation().hashCode() : 0);
         result = 31 * result + getActionId();
         return result;
      }

      @Override
      public String toString() {
         return "ActionSubscriptionMessage(actionId=" + getActionId() + "){" +
               "messageTexts=" + getMessageTexts() +
               ", dismissalNavigation=" + getDismissalNavigation() +
               "}";
      }
   }

   /**
    * Action for R.id.action_subscription_success with three required strings and a boolean.
    */
   public static class ActionSubscriptionSuccess implements NavDirections {
      private final HashMap arguments;

      private ActionSubscriptionSuccess(String price, boolean hasFreeTrial,
                                        String planName,
                                        String renewalPeriod) {
         this.arguments = new HashMap();
         // Checks run in parameter order, so with price and planName both null the error names
         // price.
         if (price == null) {
            throw new IllegalArgumentException("Argument \"price\" is marked as non-null but was passed a null value.");
         } else {
            this.arguments.put("price", price);
            // Stored boxed. getHasFreeTrial unboxes it, which cannot fail because every instance
            // has this key.
            this.arguments.put("hasFreeTrial", hasFreeTrial);
            if (planName == null) {
               throw new IllegalArgumentException("Argument \"planName\" is marked as non-null but was passed a null value.");
            } else {
               this.arguments.put("planName", planName);
               if (renewalPeriod == null) {
                  throw new IllegalArgumentException("Argument \"renewalPeriod\" is marked as non-null but was passed a null value.");
               } else {
                  this.arguments.put("renewalPeriod", renewalPeriod);
               }
            }
         }
      }

      /**
       * @return A resource to identify the navigation action to perform
       */
      @Override
      public int getActionId() {
         return R.id.action_subscription_success;
      }

      @Override
      public Bundle getArguments() {
         Bundle __result = new Bundle();
         // All four keys are always present, so every branch runs. Strings and the boolean use
         // typed setters, not the Parcelable/Serializable dispatch the message action needs.
         if (arguments.containsKey("price")) {
            String price = (String) arguments.get("price");
            __result.putString("price", price);
         }
         if (arguments.containsKey("hasFreeTrial")) {
            boolean hasFreeTrial = (boolean) arguments.get("hasFreeTrial");
            __result.putBoolean("hasFreeTrial", hasFreeTrial);
         }
         if (arguments.containsKey("planName")) {
            String planName = (String) arguments.get("planName");
            __result.putString("planName", planName);
         }
         if (arguments.containsKey("renewalPeriod")) {
            String renewalPeriod = (String) arguments.get("renewalPeriod");
            __result.putString("renewalPeriod", renewalPeriod);
         }
         return __result;
      }

      public String getPrice() {
         return (String) arguments.get("price");
      }

      public boolean getHasFreeTrial() {
         // Unboxes the stored Boolean; the constructor always puts this key, so the value is never
         // null.
         return (boolean) arguments.get("hasFreeTrial");
      }

      public String getPlanName() {
         return (String) arguments.get("planName");
      }

      public String getRenewalPeriod() {
         return (String) arguments.get("renewalPeriod");
      }

      @Override
      public boolean equals(Object obj) {
         if (this == obj) {
            return true;
         } else if (obj != null && this.getClass() == obj.getClass()) {
            SubscriptionFragmentDirections.ActionSubscriptionSuccess that = (SubscriptionFragmentDirections.ActionSubscriptionSuccess) obj;
            if (this.arguments.containsKey("price") != that.arguments.containsKey("price")) {
               return false;
            } else if (this.getPrice() != null ? this.getPrice().equals(that.getPrice()) : that.getPrice() == null) {
               if (this.arguments.containsKey("hasFreeTrial") != that.arguments.containsKey("hasFreeTrial")) {
                  return false;
               } else if (this.getHasFreeTrial() != that.getHasFreeTrial()) {
                  return false;
               } else if (this.arguments.containsKey("planName") != that.arguments.containsKey("planName")) {
                  return false;
               } else if (this.getPlanName() != null ? this.getPlanName().equals(that.getPlanName()) : that.getPlanName() == null) {
                  if (this.arguments.containsKey("renewalPeriod") != that.arguments.containsKey("renewalPeriod")) {
                     return false;
                  } else if (this.getRenewalPeriod() != null ? this.getRenewalPeriod().equals(that.getRenewalPeriod()) : that.getRenewalPeriod() == null) {
                     // Reached only when all four arguments match; the action ids are then equal
                     // by construction.
                     return this.getActionId() == that.getActionId();
                  } else {
                     return false;
                  }
               } else {
                  return false;
               }
            } else {
               return false;
            }
         } else {
            return false;
         }
      }

      @Override
      public int hashCode() {
         int result = 1;
         result = 31 * result + (this.getPrice() != null ? this.getPrice().hashCode() : 0);
         // The boolean adds 1 or 0. Two objects that differ only here always hash differently,
         // since that difference of 1 is then multiplied by the odd 31 three more times.
         result = 31 * result + (this.getHasFreeTrial() ? 1 : 0);
         result = 31 * result + (this.getPlanName() != null ? this.getPlanName().hashCode() : 0);
         result = 31 * result + (this.getRenewalPeriod() != null ? this.getRenewalPeriod().hashCode() : 0);
         result = 31 * result + this.getActionId();
         return result;
      }

      @Override
      public String toString() {
         // Prints the action id first, then each argument through its getter, so a missing value
         // would show as null.
         return "ActionSubscriptionSuccess(actionId=" + this.getActionId() + "){" +
               "price=" + this.getPrice() +
               ", hasFreeTrial=" + this.getHasFreeTrial() +
               ", planName=" + this.getPlanName() +
               ", renewalPeriod=" + this.getRenewalPeriod() +
               "}";
      }
   }
}
