/*
 * Builds the navigation action that moves onboarding to the institution-country step and carries
 * the user's AccountProfile along. The static factory hands the profile to a private constructor,
 * which rejects null and stores it in a private map. getArguments later copies the profile into a
 * new Bundle, using Parcelable or Serializable storage depending on the declared AccountProfile
 * type. equals, hashCode and toString all read through getAccountProfile and getActionId(), so two actions
 * with equal profiles and the same id behave as one value.
 */
package com.zentato.android.onboard;

import android.os.Bundle;
import android.os.Parcelable;

import com.zentato.android.R;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

public abstract class EnterInstitutionCountryDirections {
    public static ActionEnterInstitutionCountry actionEnterInstitutionCountry(AccountProfile accountProfile) {
        return new ActionEnterInstitutionCountry(accountProfile);
    }

    public static class ActionEnterInstitutionCountry implements NavDirections {
        private final HashMap argumentValues = new HashMap();

        private ActionEnterInstitutionCountry(AccountProfile accountProfile) {
            // Failing at construction keeps null out of the map, so getAccountProfile returns the
            // stored object and equals and hashCode work on a real profile.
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
                // The test looks at the class, not at the instance, so every call takes the same
                // branch. If AccountProfile implements both interfaces, the Parcelable branch
                // wins.
                if (Parcelable.class.isAssignableFrom(AccountProfile.class) || accountProfile == null) {
                    __result.putParcelable("accountProfile", (Parcelable) Parcelable.class.cast(accountProfile));
                } else if (Serializable.class.isAssignableFrom(AccountProfile.class)) {
                    __result.putSerializable("accountProfile", (Serializable) Serializable.class.cast(accountProfile));
                } else {
                    // This error surfaces only when the Bundle is built, not when the action is
                    // created, so a bad profile type passes the factory unnoticed.
                    throw new UnsupportedOperationException(AccountProfile.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_enterInstitutionCountry;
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
            ActionEnterInstitutionCountry that = (ActionEnterInstitutionCountry) object;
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
            // Example: a profile whose hash is 0 gives (0 + 31) * 31 = 961 plus the action id.
            // Equal profiles with the same id give equal results, which keeps hashCode consistent
            // with equals.
            return (((getAccountProfile() != null ? getAccountProfile().hashCode() : 0) + 31) * 31) + getActionId();
        }

        @Override
        public String toString() {
            return "ActionEnterInstitutionCountry(actionId=" + getActionId() + "){accountProfile=" + getAccountProfile() + "}";
        }
    }
}
