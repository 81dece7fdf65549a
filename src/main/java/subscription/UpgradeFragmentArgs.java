/*
 * Navigation arguments of the upgrade screen (UpgradeFragment): the required, non-null array of
 * entitlement names put under "requiredEntitlements" by UiSubscriptionFragmentDirections and
 * CmeHomeDirections.toUpgrade.
 */
package subscription;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/**
 * Built only by fromBundle, because the constructor is private; fromBundle checks the key before
 * the value, so an absent key and a key holding null fail with different IllegalArgumentException
 * messages.
 */
public class UpgradeFragmentArgs implements NavArgs {
  private final String[] requiredEntitlements;

  private UpgradeFragmentArgs(String[] requiredEntitlements) {
    this.requiredEntitlements = requiredEntitlements;
  }

  @NonNull
  public static UpgradeFragmentArgs fromBundle(@NonNull Bundle bundle) {
    // The class loader is set before any read so the Bundle can unparcel its contents with the
    // app's classes.
    bundle.setClassLoader(UpgradeFragmentArgs.class.getClassLoader());
    if (!bundle.containsKey("requiredEntitlements")) {
      throw new IllegalArgumentException("Required argument \"requiredEntitlements\" is missing and does not have an android:defaultValue");
    }
    String[] requiredEntitlements = bundle.getStringArray("requiredEntitlements");
    if (requiredEntitlements == null) {
      throw new IllegalArgumentException("Argument \"requiredEntitlements\" is marked as non-null but was passed a null value.");
    }
    return new UpgradeFragmentArgs(requiredEntitlements);
  }

  @NonNull
  public String[] getRequiredEntitlements() {
    // Hands back the stored array itself, not a copy.
    return requiredEntitlements;
  }
}
