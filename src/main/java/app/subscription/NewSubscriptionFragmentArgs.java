/*
 * Holds the navigation arguments of a subscription screen, which are a single required boolean,
 * nestedNavFragment. fromBundle reads it from a Bundle into a private map, and a typed getter
 * exposes it. The constructor is private, so fromBundle is the only way to get an instance, and
 * every instance holds the value. equals, hashCode and toString read only that value, so two
 * instances are equal exactly when their flags match.
 */
package app.subscription;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class NewSubscriptionFragmentArgs implements NavArgs {
  @SuppressWarnings("unchecked")
  private final HashMap arguments = new HashMap();

  private NewSubscriptionFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static NewSubscriptionFragmentArgs fromBundle(Bundle bundle) {
    NewSubscriptionFragmentArgs __result = new NewSubscriptionFragmentArgs();
    // The class loader is set before any read so that the bundle can rebuild values that use this
    // app's classes.
    bundle.setClassLoader(NewSubscriptionFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("nestedNavFragment")) {
      boolean nestedNavFragment;
      nestedNavFragment = bundle.getBoolean("nestedNavFragment");
      __result.arguments.put("nestedNavFragment", nestedNavFragment);
    } else {
      // The boolean has no default, so a bundle without the key fails here instead of silently
      // meaning false.
      throw new IllegalArgumentException("Required argument \"nestedNavFragment\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public boolean getNestedNavFragment() {
    // This unboxes the stored Boolean. It cannot be null, because fromBundle always stores the key
    // before returning.
    return (boolean) arguments.get("nestedNavFragment");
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
    NewSubscriptionFragmentArgs that = (NewSubscriptionFragmentArgs) object;
    if (arguments.containsKey("nestedNavFragment") != that.arguments.containsKey("nestedNavFragment")) {
      return false;
    }
    if (getNestedNavFragment() != that.getNestedNavFragment()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: true gives 31 * 1 + 1 = 32, and false gives 31.
    result = 31 * result + (getNestedNavFragment() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "NewSubscriptionFragmentArgs{"
        + "nestedNavFragment=" + getNestedNavFragment()
        + "}";
  }
}
