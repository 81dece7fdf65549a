/*
 * Reads the two required navigation arguments of the subscription message screen from a Bundle: a
 * SubscriptionMessageData and a DismissalNavigation. They go into a private map behind typed
 * getters. fromBundle checks each key in turn, and at the first failure it throws. The key must be
 * present, the declared type must be Parcelable or Serializable, and the value must be non-null.
 * equals, hashCode and toString cover both values, in the order messageTexts then
 * dismissalNavigation.
 */
package app.subscription;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.zentato.android.subscription.DismissalNavigation;
import com.zentato.android.subscription.SubscriptionMessageData;

import java.io.Serializable;
import java.util.HashMap;

public class SubscriptionMessageFragmentArgs implements NavArgs {
  @SuppressWarnings("unchecked")
  private final HashMap arguments = new HashMap();

  private SubscriptionMessageFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static SubscriptionMessageFragmentArgs fromBundle(Bundle bundle) {
    SubscriptionMessageFragmentArgs __result = new SubscriptionMessageFragmentArgs();
    // The class loader must be set before bundle.get so that Parcelable values of app classes can
    // be rebuilt.
    bundle.setClassLoader(SubscriptionMessageFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("messageTexts")) {
      // This tests the declared class, not the stored value, and throws
      // UnsupportedOperationException before any read if neither interface is implemented.
      if (!Parcelable.class.isAssignableFrom(SubscriptionMessageData.class) &&
          !Serializable.class.isAssignableFrom(SubscriptionMessageData.class)) {
        throw new UnsupportedOperationException(SubscriptionMessageData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      SubscriptionMessageData messageTexts;
      // bundle.get returns the stored object as is. The cast throws ClassCastException if a
      // different type sits under this key.
      messageTexts = (SubscriptionMessageData) bundle.get("messageTexts");
      if (messageTexts == null) {
        // A key that is present but holds null is rejected like a missing key, but with its own
        // message.
        throw new IllegalArgumentException("Argument \"messageTexts\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("messageTexts", messageTexts);
    } else {
      throw new IllegalArgumentException("Required argument \"messageTexts\" is missing and does not have an android:defaultValue");
    }
    // This key is checked only after messageTexts has passed, so a bundle missing both reports
    // messageTexts.
    if (bundle.containsKey("dismissalNavigation")) {
      if (!Parcelable.class.isAssignableFrom(DismissalNavigation.class) &&
          !Serializable.class.isAssignableFrom(DismissalNavigation.class)) {
        throw new UnsupportedOperationException(DismissalNavigation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      DismissalNavigation dismissalNavigation;
      dismissalNavigation = (DismissalNavigation) bundle.get("dismissalNavigation");
      if (dismissalNavigation == null) {
        throw new IllegalArgumentException("Argument \"dismissalNavigation\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("dismissalNavigation", dismissalNavigation);
    } else {
      throw new IllegalArgumentException("Required argument \"dismissalNavigation\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public DismissalNavigation getDismissalNavigation() {
    return (DismissalNavigation) arguments.get("dismissalNavigation");
  }

  @SuppressWarnings("unchecked")
  public SubscriptionMessageData getMessageTexts() {
    return (SubscriptionMessageData) arguments.get("messageTexts");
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
    SubscriptionMessageFragmentArgs that = (SubscriptionMessageFragmentArgs) object;
    // Key presence is compared before the values. fromBundle always stores both keys, so for real
    // instances this check always agrees.
    if (arguments.containsKey("messageTexts") != that.arguments.containsKey("messageTexts")) {
      return false;
    }
    // The null-safe comparison delegates to SubscriptionMessageData.equals, so equality follows
    // that class's own definition.
    if (getMessageTexts() != null ? !getMessageTexts().equals(that.getMessageTexts()) : that.getMessageTexts() != null) {
      return false;
    }
    if (arguments.containsKey("dismissalNavigation") != that.arguments.containsKey("dismissalNavigation")) {
      return false;
    }
    if (getDismissalNavigation() != null ? !getDismissalNavigation().equals(that.getDismissalNavigation()) : that.getDismissalNavigation() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: if the two hash codes are m and d, the result is 31 * (31 + m) + d = 961 + 31m + d,
    // and int overflow wraps.
    result = 31 * result + (getMessageTexts() != null ? getMessageTexts().hashCode() : 0);
    result = 31 * result + (getDismissalNavigation() != null ? getDismissalNavigation().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SubscriptionMessageFragmentArgs{"
        + "messageTexts=" + getMessageTexts()
        + ", dismissalNavigation=" + getDismissalNavigation()
        + "}";
  }
}
