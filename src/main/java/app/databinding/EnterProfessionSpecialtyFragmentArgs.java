/*
 * Holds the navigation arguments of the profession/specialty screen, which carry one required
 * AccountProfile. Instances come only from fromBundle, which validates the bundle and copies the
 * profile into a private map. getAccountProfile, equals, hashCode and toString all read from that
 * map.
 */
package app.databinding;

import android.os.Bundle;
import android.os.Parcelable;

import com.zentato.android.onboard.AccountProfile;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class EnterProfessionSpecialtyFragmentArgs implements NavArgs {
   private final HashMap arguments;

   private EnterProfessionSpecialtyFragmentArgs() {
      this.arguments = new HashMap();
   }

   /**
    * Fails in three ways: a missing key, a null value, or an AccountProfile class that is neither
    * Parcelable nor Serializable. On success the map always holds a non-null profile.
    */
   public static EnterProfessionSpecialtyFragmentArgs fromBundle(Bundle bundle) {
      EnterProfessionSpecialtyFragmentArgs __args = new EnterProfessionSpecialtyFragmentArgs();
      // Points the bundle at this class's loader so it can rebuild the AccountProfile stored under
      // the key when the value is read.
      bundle.setClassLoader(EnterProfessionSpecialtyFragmentArgs.class.getClassLoader());
      if (bundle.containsKey("accountProfile")) {
         // The check tests the class, not the stored value, so its outcome is the same for every
         // bundle.
         if (Parcelable.class.isAssignableFrom(AccountProfile.class) || Serializable.class.isAssignableFrom(AccountProfile.class)) {
            AccountProfile accountProfile = (AccountProfile)bundle.get("accountProfile");
            if (accountProfile == null) {
               throw new IllegalArgumentException("Argument \"accountProfile\" is marked as non-null but was passed a null value.");
            } else {
               __args.arguments.put("accountProfile", accountProfile);
            }
         } else {
            throw new UnsupportedOperationException(AccountProfile.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
         }
      } else {
         throw new IllegalArgumentException("Required argument \"accountProfile\" is missing and does not have an android:defaultValue");
      }
      return __args;
   }

   public AccountProfile getAccountProfile() {
      return (AccountProfile)this.arguments.get("accountProfile");
   }

   public boolean equals(Object object) {
      if (this == object) {
         return true;
      } else if (object != null && this.getClass() == object.getClass()) {
         EnterProfessionSpecialtyFragmentArgs that = (EnterProfessionSpecialtyFragmentArgs)object;
         if (this.arguments.containsKey("accountProfile") != that.arguments.containsKey("accountProfile")) {
            return false;
         } else {
            // For instances from fromBundle both profiles are non-null, so equality comes down to
            // AccountProfile.equals.
            return this.getAccountProfile() != null ? this.getAccountProfile().equals(that.getAccountProfile()) : that.getAccountProfile() == null;
         }
      } else {
         return false;
      }
   }

   public int hashCode() {
      int result = 1;
      // Example: a profile hashing to 7 gives 31*1+7 = 38.
      result = 31 * result + (this.getAccountProfile() != null ? this.getAccountProfile().hashCode() : 0);
      return result;
   }

   public String toString() {
      return "EnterProfessionSpecialtyFragmentArgs{accountProfile=" + this.getAccountProfile() + "}";
   }
}
