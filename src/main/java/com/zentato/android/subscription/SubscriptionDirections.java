/*
 * Builds the two navigation requests of the subscription flow. One shows a message and carries the
 * message data and a dismissal navigation object. The other shows success and carries price, trial
 * flag, plan name and renewal period. The static factories are the only way to create either
 * request, because both constructors are private. Each constructor rejects null objects and fills
 * a map, which getArguments turns into a Bundle for the navigation component. The getters, equals,
 * hashCode and toString read the same map.
 */
package com.zentato.android.subscription;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.zentato.android.R;

import java.io.Serializable;
import java.util.HashMap;

public abstract class SubscriptionDirections {
    /**
     * Both arguments are required; a null for either makes the constructor throw
     * IllegalArgumentException.
     */
    public static ActionSubscriptionMessage actionSubscriptionMessage(
            SubscriptionMessageData messageTexts,
            DismissalNavigation dismissalNavigation) {
        return new ActionSubscriptionMessage(messageTexts, dismissalNavigation);
    }

    /**
     * The three strings are required and checked by the constructor, while hasFreeTrial is a
     * primitive and cannot be null.
     */
    public static ActionSubscriptionSuccess actionSubscriptionSuccess(
            String price, boolean hasFreeTrial,
            String planName, String renewalPeriod) {
        return new ActionSubscriptionSuccess(price, hasFreeTrial, planName, renewalPeriod);
    }

    public static class ActionSubscriptionMessage implements NavDirections {
        /**
         * Maps argument names to values; the keys must stay identical to those read in
         * getArguments, the getters and equals, because they are also the Bundle keys the
         * destination reads.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionSubscriptionMessage(SubscriptionMessageData messageTexts,
                DismissalNavigation dismissalNavigation) {
            // messageTexts is checked before dismissalNavigation, so when both are null the
            // exception names messageTexts.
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
        public int getActionId() {
            return R.id.action_subscription_message;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle _args = new Bundle();
            // The constructor always stores both keys, so each branch runs and the Bundle always
            // holds both entries.
            if (this.arguments.containsKey("messageTexts")) {
                SubscriptionMessageData messageTexts = (SubscriptionMessageData) this.arguments.get("messageTexts");
                // How messageTexts is written depends on its class: putParcelable if
                // SubscriptionMessageData implements Parcelable, otherwise putSerializable if it
                // is Serializable. If it is neither, this call throws
                // UnsupportedOperationException, so the failure shows up only when the arguments
                // are requested.
                if (!Parcelable.class.isAssignableFrom(SubscriptionMessageData.class) && messageTexts != null) {
                    if (Serializable.class.isAssignableFrom(SubscriptionMessageData.class)) {
                        _args.putSerializable("messageTexts", (Serializable) Serializable.class.cast(messageTexts));
                    } else {
                        throw new UnsupportedOperationException(SubscriptionMessageData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                } else {
                    _args.putParcelable("messageTexts", (Parcelable) Parcelable.class.cast(messageTexts));
                }
            }

            if (this.arguments.containsKey("dismissalNavigation")) {
                DismissalNavigation dismissalNavigation = (DismissalNavigation) this.arguments.get("dismissalNavigation");
                // The same class-based choice applies to DismissalNavigation, each argument being
                // decided separately, so one can go in as Parcelable and the other as
                // Serializable.
                if (!Parcelable.class.isAssignableFrom(DismissalNavigation.class) && dismissalNavigation != null) {
                    if (Serializable.class.isAssignableFrom(DismissalNavigation.class)) {
                        _args.putSerializable("dismissalNavigation", (Serializable) Serializable.class.cast(dismissalNavigation));
                    } else {
                        throw new UnsupportedOperationException(DismissalNavigation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                } else {
                    _args.putParcelable("dismissalNavigation", (Parcelable) Parcelable.class.cast(dismissalNavigation));
                }
            }

            return _args;
        }

        /**
         * Returns the object stored by the constructor itself, not a copy, so the caller sees the
         * same instance that getArguments writes.
         */
        public SubscriptionMessageData getMessageTexts() {
            return (SubscriptionMessageData) this.arguments.get("messageTexts");
        }

        public DismissalNavigation getDismissalNavigation() {
            return (DismissalNavigation) this.arguments.get("dismissalNavigation");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                SubscriptionDirections.ActionSubscriptionMessage that = (SubscriptionDirections.ActionSubscriptionMessage) object;
                if (this.arguments.containsKey("messageTexts") != that.arguments.containsKey("messageTexts")) {
                    return false;
                } else if (this.getMessageTexts() != null ? !this.getMessageTexts().equals(that.getMessageTexts()) : that.getMessageTexts() != null) {
                    return false;
                } else if (this.arguments.containsKey("dismissalNavigation") != that.arguments.containsKey("dismissalNavigation")) {
                    return false;
                } else if (this.getDismissalNavigation() != null ? !this.getDismissalNavigation().equals(that.getDismissalNavigation()) : that.getDismissalNavigation() != null) {
                    return false;
                } else {
                    // Reached only when both arguments match; the action ids must still agree.
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Follows the order of equals with multiplier 31 and null as 0, so instances that are
            // equal always hash alike.
            result = 31 * result + (this.getMessageTexts() != null ? this.getMessageTexts().hashCode() : 0);
            result = 31 * result + (this.getDismissalNavigation() != null ? this.getDismissalNavigation().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionSubscriptionMessage(actionId=" + this.getActionId() + "){messageTexts=" + this.getMessageTexts() + ", dismissalNavigation=" + this.getDismissalNavigation() + "}";
        }
    }

    /**
     * Carries the details shown after a successful subscription, stored in the same map-based way
     * as the message request.
     */
    public static class ActionSubscriptionSuccess implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionSubscriptionSuccess(String price, boolean hasFreeTrial,
                String planName, String renewalPeriod) {
            // Checks run in parameter order, so with both price and planName null the exception
            // names price.
            if (price == null) {
                throw new IllegalArgumentException("Argument \"price\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("price", price);
            // The boolean is boxed to Boolean; getHasFreeTrial and getArguments unbox it, which
            // cannot fail since the key is always stored.
            this.arguments.put("hasFreeTrial", hasFreeTrial);
            if (planName == null) {
                throw new IllegalArgumentException("Argument \"planName\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("planName", planName);
            if (renewalPeriod == null) {
                throw new IllegalArgumentException("Argument \"renewalPeriod\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("renewalPeriod", renewalPeriod);
        }

        @Override
        public int getActionId() {
            return R.id.action_subscription_success;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            // A new Bundle is built on every call; the three strings go in with putString and the
            // flag with putBoolean.
            Bundle _args = new Bundle();
            if (this.arguments.containsKey("price")) {
                String price = (String) this.arguments.get("price");
                _args.putString("price", price);
            }

            if (this.arguments.containsKey("hasFreeTrial")) {
                boolean hasFreeTrial = (Boolean) this.arguments.get("hasFreeTrial");
                _args.putBoolean("hasFreeTrial", hasFreeTrial);
            }

            if (this.arguments.containsKey("planName")) {
                String planName = (String) this.arguments.get("planName");
                _args.putString("planName", planName);
            }

            if (this.arguments.containsKey("renewalPeriod")) {
                String renewalPeriod = (String) this.arguments.get("renewalPeriod");
                _args.putString("renewalPeriod", renewalPeriod);
            }

            return _args;
        }

        public String getPrice() {
            return (String) this.arguments.get("price");
        }

        public boolean getHasFreeTrial() {
            return (Boolean) this.arguments.get("hasFreeTrial");
        }

        public String getPlanName() {
            return (String) this.arguments.get("planName");
        }

        public String getRenewalPeriod() {
            return (String) this.arguments.get("renewalPeriod");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                SubscriptionDirections.ActionSubscriptionSuccess that = (SubscriptionDirections.ActionSubscriptionSuccess) object;
                if (this.arguments.containsKey("price") != that.arguments.containsKey("price")) {
                    return false;
                } else if (this.getPrice() != null ? !this.getPrice().equals(that.getPrice()) : that.getPrice() != null) {
                    return false;
                } else if (this.arguments.containsKey("hasFreeTrial") != that.arguments.containsKey("hasFreeTrial")) {
                    return false;
                } else if (this.getHasFreeTrial() != that.getHasFreeTrial()) {
                    return false;
                } else if (this.arguments.containsKey("planName") != that.arguments.containsKey("planName")) {
                    return false;
                } else if (this.getPlanName() != null ? !this.getPlanName().equals(that.getPlanName()) : that.getPlanName() != null) {
                    return false;
                } else if (this.arguments.containsKey("renewalPeriod") != that.arguments.containsKey("renewalPeriod")) {
                    return false;
                } else if (this.getRenewalPeriod() != null ? !this.getRenewalPeriod().equals(that.getRenewalPeriod()) : that.getRenewalPeriod() != null) {
                    return false;
                } else {
                    // Only after all four arguments agree does the action id decide the result.
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (this.getPrice() != null ? this.getPrice().hashCode() : 0);
            // The flag adds 1 for true and 0 for false. For example, after result = 31 + price
            // hash, true gives 31 * result + 1 before planName is folded in.
            result = 31 * result + (this.getHasFreeTrial() ? 1 : 0);
            result = 31 * result + (this.getPlanName() != null ? this.getPlanName().hashCode() : 0);
            result = 31 * result + (this.getRenewalPeriod() != null ? this.getRenewalPeriod().hashCode() : 0);
            // Every step multiplies by 31 and adds a value, so int overflow can wrap the result to
            // a negative number.
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Lists each value through its getter, so the strings appear as stored.
            return "ActionSubscriptionSuccess(actionId=" + this.getActionId() + "){price=" + this.getPrice() + ", hasFreeTrial=" + this.getHasFreeTrial() + ", planName=" + this.getPlanName() + ", renewalPeriod=" + this.getRenewalPeriod() + "}";
        }
    }
}
