/*
 * Wraps the required month and year navigation arguments from a Bundle in a map, and gives them
 * value equality, hashing and a readable string. fromBundle is the only way to build an instance.
 * It throws IllegalArgumentException when either key is missing, so the getters always find both
 * values.
 */
package app.cme;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PotentialInquiriesListFragmentArgs implements NavArgs {
  private final HashMap values = new HashMap();

  private PotentialInquiriesListFragmentArgs() {}

  @SuppressWarnings("unchecked")
  public static PotentialInquiriesListFragmentArgs fromBundle(Bundle bundle) {
    PotentialInquiriesListFragmentArgs result = new PotentialInquiriesListFragmentArgs();
    bundle.setClassLoader(PotentialInquiriesListFragmentArgs.class.getClassLoader());
    // Month is checked first, so a bundle missing both keys reports the month.
    if (bundle.containsKey("month")) {
      // No range check is made; any int stored under the key is accepted.
      int month = bundle.getInt("month");
      result.values.put("month", month);
    } else {
      throw new IllegalArgumentException("Required argument \"month\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("year")) {
      int year = bundle.getInt("year");
      result.values.put("year", year);
    } else {
      throw new IllegalArgumentException("Required argument \"year\" is missing and does not have an android:defaultValue");
    }
    return result;
  }

  public int getMonth() {
    return (int) values.get("month");
  }

  public int getYear() {
    return (int) values.get("year");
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
    PotentialInquiriesListFragmentArgs that = (PotentialInquiriesListFragmentArgs) object;
    // Both instances always hold both keys, so only the value comparisons can differ.
    if (values.containsKey("month") != that.values.containsKey("month")) {
      return false;
    }
    if (getMonth() != that.getMonth()) {
      return false;
    }
    if (values.containsKey("year") != that.values.containsKey("year")) {
      return false;
    }
    if (getYear() != that.getYear()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For month 5 and year 7: 31*1+5=36, then 31*36+7=1123.
    result = 31 * result + getMonth();
    result = 31 * result + getYear();
    return result;
  }

  @Override
  public String toString() {
    return "PotentialInquiriesListFragmentArgs{"
        + "month=" + getMonth()
        + ", year=" + getYear()
        + "}";
  }
}
