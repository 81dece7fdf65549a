/*
 * Reads and holds the one required navigation argument, an AccountProfile stored under the key
 * accountProfile. fromBundle is the only way to build an instance, and it rejects a missing or
 * null profile, so a built instance always holds a non-null profile. equals, hashCode and toString
 * all go through that stored profile.
 */
package app.databinding;

import android.os.Bundle;
import android.os.Parcelable;

import com.zentato.android.onboard.AccountProfile;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class EnterInstitutionCountryFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private EnterInstitutionCountryFragmentArgs() {
    }

    public static EnterInstitutionCountryFragmentArgs fromBundle(Bundle bundle) {
        EnterInstitutionCountryFragmentArgs __result = new EnterInstitutionCountryFragmentArgs();
        // Gives the bundle this class's class loader so it can rebuild the stored AccountProfile
        // when the value is read.
        bundle.setClassLoader(EnterInstitutionCountryFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("accountProfile")) {
            AccountProfile accountProfile;
            // Checks that AccountProfile can be stored in a Bundle at all; if it cannot,
            // UnsupportedOperationException is thrown before any read.
            if (Parcelable.class.isAssignableFrom(AccountProfile.class) || Serializable.class.isAssignableFrom(AccountProfile.class)) {
                accountProfile = (AccountProfile) bundle.get("accountProfile");
            } else {
                throw new UnsupportedOperationException(AccountProfile.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A key that is present but holds null is rejected just like a missing key, with
            // IllegalArgumentException.
            if (accountProfile == null) {
                throw new IllegalArgumentException("Argument \"accountProfile\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("accountProfile", accountProfile);
        } else {
            throw new IllegalArgumentException("Required argument \"accountProfile\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public AccountProfile getAccountProfile() {
        return (AccountProfile) arguments.get("accountProfile");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        EnterInstitutionCountryFragmentArgs that = (EnterInstitutionCountryFragmentArgs) object;
        // Compares key presence first, then the profiles with equals, treating two null profiles
        // as equal.
        if (arguments.containsKey("accountProfile") != that.arguments.containsKey("accountProfile")) {
            return false;
        }
        if (getAccountProfile() != null ? !getAccountProfile().equals(that.getAccountProfile()) : that.getAccountProfile() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // For example, a null profile gives 31 * 1 + 0 = 31, and a profile with hash h gives 31 +
        // h, so equal profiles give equal hashes.
        result = 31 * result + (getAccountProfile() != null ? getAccountProfile().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "EnterInstitutionCountryFragmentArgs{"
                + "accountProfile=" + getAccountProfile()
                + "}";
    }

}
