/*
 * Reads the required accountProfile argument out of a Bundle and holds it in a map, giving
 * value-based equality, hashing and a readable string.
 */
package app.databinding;

import android.os.Bundle;
import android.os.Parcelable;

import com.zentato.android.onboard.AccountProfile;

import java.io.Serializable;
import java.util.HashMap;

public class EnterEmailPasswordFragmentArgs implements androidx.navigation.NavArgs {
  /**
   * Only fromBundle fills this map, with the single key accountProfile.
   */
  private final HashMap arguments = new HashMap();

  private EnterEmailPasswordFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static EnterEmailPasswordFragmentArgs fromBundle(Bundle bundle) {
    EnterEmailPasswordFragmentArgs __result = new EnterEmailPasswordFragmentArgs();
    // The class loader is set first so a Parcelable or Serializable AccountProfile can be restored
    // from the bundle.
    bundle.setClassLoader(EnterEmailPasswordFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("accountProfile")) {
      // Throws UnsupportedOperationException when AccountProfile is neither Parcelable nor
      // Serializable; a missing key and a present null value both throw IllegalArgumentException.
      if (Parcelable.class.isAssignableFrom(AccountProfile.class) || Serializable.class.isAssignableFrom(AccountProfile.class)) {
        AccountProfile accountProfile = (AccountProfile) bundle.get("accountProfile");
        if (accountProfile == null) {
          throw new IllegalArgumentException("Argument \"accountProfile\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("accountProfile", accountProfile);
      } else {
        throw new UnsupportedOperationException(AccountProfile.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"accountProfile\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public AccountProfile getAccountProfile() {
    return (AccountProfile) arguments.get("accountProfile");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    EnterEmailPasswordFragmentArgs that = (EnterEmailPasswordFragmentArgs) object;
    // Compares key presence first, then the values with equals; two null profiles count as equal.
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
    // Starts from 1, so a null profile hashes to 31 and any other to 31 plus its own hash code.
    result = 31 * result + (getAccountProfile() != null ? getAccountProfile().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "EnterEmailPasswordFragmentArgs{"
        + "accountProfile=" + getAccountProfile()
        + "}";
  }
}
