/*
 * Parses the four required arguments of the subscription success screen from a Bundle: price,
 * hasFreeTrial, planName and renewalPeriod. Every key must exist and every string must be
 * non-null; otherwise fromBundle throws IllegalArgumentException at the first failure. The values
 * are kept in a private map behind typed getters. equals, hashCode and toString cover all four in
 * that same order.
 */
package app.subscription;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SubscriptionSuccessFragmentArgs implements NavArgs {
  @SuppressWarnings("unchecked")
  private final HashMap arguments = new HashMap();

  private SubscriptionSuccessFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static SubscriptionSuccessFragmentArgs fromBundle(Bundle bundle) {
    SubscriptionSuccessFragmentArgs __result = new SubscriptionSuccessFragmentArgs();
    bundle.setClassLoader(SubscriptionSuccessFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("price")) {
      String price;
      // getString returns null both for a stored null and for a non-String value under the key.
      // Both cases end at the null check below.
      price = bundle.getString("price");
      if (price == null) {
        throw new IllegalArgumentException("Argument \"price\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("price", price);
    } else {
      throw new IllegalArgumentException("Required argument \"price\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("hasFreeTrial")) {
      boolean hasFreeTrial;
      // getBoolean returns false when the stored value is not a boolean. Only the key's presence
      // is enforced.
      hasFreeTrial = bundle.getBoolean("hasFreeTrial");
      __result.arguments.put("hasFreeTrial", hasFreeTrial);
    } else {
      throw new IllegalArgumentException("Required argument \"hasFreeTrial\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("planName")) {
      String planName;
      planName = bundle.getString("planName");
      if (planName == null) {
        throw new IllegalArgumentException("Argument \"planName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("planName", planName);
    } else {
      throw new IllegalArgumentException("Required argument \"planName\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("renewalPeriod")) {
      String renewalPeriod;
      renewalPeriod = bundle.getString("renewalPeriod");
      if (renewalPeriod == null) {
        throw new IllegalArgumentException("Argument \"renewalPeriod\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("renewalPeriod", renewalPeriod);
    } else {
      throw new IllegalArgumentException("Required argument \"renewalPeriod\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public boolean getHasFreeTrial() {
    // Unboxing is safe here because fromBundle always stores this key and instances come only from
    // fromBundle.
    return (boolean) arguments.get("hasFreeTrial");
  }

  public String getPlanName() {
    return (String) arguments.get("planName");
  }

  @SuppressWarnings("unchecked")
  public String getPrice() {
    return (String) arguments.get("price");
  }

  @SuppressWarnings("unchecked")
  public String getRenewalPeriod() {
    return (String) arguments.get("renewalPeriod");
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
    SubscriptionSuccessFragmentArgs that = (SubscriptionSuccessFragmentArgs) object;
    // Each field is compared by key presence first and then by value, in the same order fromBundle
    // reads them.
    if (arguments.containsKey("price") != that.arguments.containsKey("price")) {
      return false;
    }
    if (getPrice() != null ? !getPrice().equals(that.getPrice()) : that.getPrice() != null) {
      return false;
    }
    if (arguments.containsKey("hasFreeTrial") != that.arguments.containsKey("hasFreeTrial")) {
      return false;
    }
    // Booleans compare by value. The strings use null-safe equals.
    if (getHasFreeTrial() != that.getHasFreeTrial()) {
      return false;
    }
    if (arguments.containsKey("planName") != that.arguments.containsKey("planName")) {
      return false;
    }
    if (getPlanName() != null ? !getPlanName().equals(that.getPlanName()) : that.getPlanName() != null) {
      return false;
    }
    if (arguments.containsKey("renewalPeriod") != that.arguments.containsKey("renewalPeriod")) {
      return false;
    }
    if (getRenewalPeriod() != null ? !getRenewalPeriod().equals(that.getRenewalPeriod()) : that.getRenewalPeriod() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getPrice() != null ? getPrice().hashCode() : 0);
    // Example: if every string slot contributed 0 and hasFreeTrial were true, the steps would be
    // 31, then 31 * 31 + 1 = 962, then 29822, then 924482.
    result = 31 * result + (getHasFreeTrial() ? 1 : 0);
    result = 31 * result + (getPlanName() != null ? getPlanName().hashCode() : 0);
    result = 31 * result + (getRenewalPeriod() != null ? getRenewalPeriod().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SubscriptionSuccessFragmentArgs{"
        + "price=" + getPrice()
        + ", hasFreeTrial=" + getHasFreeTrial()
        + ", planName=" + getPlanName()
        + ", renewalPeriod=" + getRenewalPeriod()
        + "}";
  }
}
