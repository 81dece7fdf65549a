/*
 * Builds the navigation action that sends onboarding to the profession-and-specialty step, passing
 * the AccountProfile gathered so far. The factory calls a private constructor that refuses null
 * and saves the profile in a private map. getArguments turns that map into a fresh Bundle whenever
 * it is called, with the storage form fixed by the AccountProfile class. Equality, hashing and the
 * string form all go through getAccountProfile and the action id from getActionId(), so the action behaves
 * as a plain value.
 */
package com.zentato.android.onboard;

import android.os.Bundle;
import android.os.Parcelable;

import com.zentato.android.R;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

public abstract class EnterProfessionSpecialtyDirections {
    public static ActionEnterProfessionSpecialty actionEnterProfessionSpecialty(AccountProfile accountProfile) {
        return new ActionEnterProfessionSpecialty(accountProfile);
    }

    public static class ActionEnterProfessionSpecialty implements NavDirections {
        private final HashMap argumentValues = new HashMap();

        private ActionEnterProfessionSpecialty(AccountProfile accountProfile) {
            // Throwing here means no instance ever holds a null profile, so the map lookups below
            // always find the object the factory was given.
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
                // The branch is picked from the AccountProfile type alone, so it never varies
                // between calls. Parcelable is tried before Serializable, so a class implementing
                // both is stored as Parcelable.
                if (Parcelable.class.isAssignableFrom(AccountProfile.class) || accountProfile == null) {
                    __result.putParcelable("accountProfile", (Parcelable) Parcelable.class.cast(accountProfile));
                } else if (Serializable.class.isAssignableFrom(AccountProfile.class)) {
                    __result.putSerializable("accountProfile", (Serializable) Serializable.class.cast(accountProfile));
                } else {
                    // Thrown only when the arguments are requested, not in the constructor, so
                    // creating the action still succeeds for an unsupported profile type.
                    throw new UnsupportedOperationException(AccountProfile.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_enterProfessionSpecialty;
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
            ActionEnterProfessionSpecialty that = (ActionEnterProfessionSpecialty) object;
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
            // Example: a profile hash of 7 gives (7 + 31) * 31 = 1178 plus the action id. Equal
            // profiles with the same id always hash alike, as equals requires.
            return (((getAccountProfile() != null ? getAccountProfile().hashCode() : 0) + 31) * 31) + getActionId();
        }

        @Override
        public String toString() {
            return "ActionEnterProfessionSpecialty(actionId=" + getActionId() + "){accountProfile=" + getAccountProfile() + "}";
        }
    }
}
