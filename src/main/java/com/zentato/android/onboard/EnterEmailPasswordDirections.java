/*
 * Builds the navigation action that takes onboarding to the email-and-password step while handing
 * on the AccountProfile. The static factory feeds a private constructor that rejects null and puts
 * the profile into a private map. On each call, getArguments creates a new Bundle and stores the
 * profile as Parcelable or Serializable, according to what AccountProfile implements. equals,
 * hashCode and toString all depend on the stored profile and the action id from getActionId().
 */
package com.zentato.android.onboard;

import android.os.Bundle;
import android.os.Parcelable;

import com.zentato.android.R;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

public abstract class EnterEmailPasswordDirections {
    public static ActionEnterEmailPassword actionEnterEmailPassword(AccountProfile accountProfile) {
        return new ActionEnterEmailPassword(accountProfile);
    }

    public static class ActionEnterEmailPassword implements NavDirections {
        private final HashMap argumentValues = new HashMap();

        private ActionEnterEmailPassword(AccountProfile accountProfile) {
            // Rejecting null up front guarantees that the accountProfile key always maps to a real
            // object for the life of the instance.
            if (accountProfile == null) {
                throw new IllegalArgumentException("Argument \"accountProfile\" is marked as non-null but was passed a null value.");
            }
            this.argumentValues.put("accountProfile", accountProfile);
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.argumentValues.containsKey("accountProfile")) {
                AccountProfile accountProfile = (AccountProfile) this.argumentValues.get("accountProfile");
                // Parcelable.class.isAssignableFrom checks the declared type, so the same storage
                // form is used for every instance. Parcelable takes priority when both interfaces
                // apply.
                if (Parcelable.class.isAssignableFrom(AccountProfile.class) || accountProfile == null) {
                    __result.putParcelable("accountProfile", (Parcelable) Parcelable.class.cast(accountProfile));
                } else if (Serializable.class.isAssignableFrom(AccountProfile.class)) {
                    __result.putSerializable("accountProfile", (Serializable) Serializable.class.cast(accountProfile));
                } else {
                    // Reached only if AccountProfile is neither Parcelable nor Serializable, and
                    // only when getArguments is called.
                    throw new UnsupportedOperationException(AccountProfile.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_enterEmailPassword;
        }

        public AccountProfile getAccountProfile() {
            return (AccountProfile) this.argumentValues.get("accountProfile");
        }

        @Override
        public boolean equals(Object object) {
            boolean result = true;
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionEnterEmailPassword that = (ActionEnterEmailPassword) object;
            if (this.argumentValues.containsKey("accountProfile") != that.argumentValues.containsKey("accountProfile")) {
                return false;
            }
            if (getAccountProfile() != null) {
                if (!getAccountProfile().equals(that.getAccountProfile())) {
                    return false;
                }
            } else if (that.getAccountProfile() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                result = false;
            }
            return result;
        }

        @Override
        public int hashCode() {
            // Example: a profile hash of 1 gives (1 + 31) * 31 = 992 plus the action id, so
            // actions differing only in id hash differently.
            return (((getAccountProfile() != null ? getAccountProfile().hashCode() : 0) + 31) * 31) + getActionId();
        }

        @Override
        public String toString() {
            return "ActionEnterEmailPassword(actionId=" + getActionId() + "){accountProfile=" + getAccountProfile() + "}";
        }
    }
}
