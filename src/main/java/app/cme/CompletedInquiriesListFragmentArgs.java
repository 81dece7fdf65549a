/*
 * Wraps the claimInquiries and certId navigation arguments read from a Bundle in a map, and gives
 * them value equality, hashing and a readable string. Instances come only from fromBundle, since
 * the constructor is private. fromBundle always stores both keys, so the getters never unbox a
 * missing value.
 */
package app.cme;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CompletedInquiriesListFragmentArgs implements NavArgs {
  private final HashMap values = new HashMap();

  private CompletedInquiriesListFragmentArgs() {}

  @SuppressWarnings("unchecked")
  public static CompletedInquiriesListFragmentArgs fromBundle(Bundle bundle) {
    CompletedInquiriesListFragmentArgs result = new CompletedInquiriesListFragmentArgs();
    // Set before any read, so the bundle unpacks its values with this class's loader.
    bundle.setClassLoader(CompletedInquiriesListFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("claimInquiries")) {
      boolean claimInquiries = bundle.getBoolean("claimInquiries");
      result.values.put("claimInquiries", claimInquiries);
    } else {
      result.values.put("claimInquiries", false);
    }
    if (bundle.containsKey("certId")) {
      int certId = bundle.getInt("certId");
      result.values.put("certId", certId);
    } else {
      result.values.put("certId", 0);
    }
    return result;
  }

  public int getCertId() {
    return (int) values.get("certId");
  }

  @SuppressWarnings("unchecked")
  public boolean getClaimInquiries() {
    return (boolean) values.get("claimInquiries");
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
    CompletedInquiriesListFragmentArgs that = (CompletedInquiriesListFragmentArgs) object;
    // Instances from fromBundle always hold both keys, so equality in practice rests on the two
    // values.
    if (values.containsKey("claimInquiries") != that.values.containsKey("claimInquiries")) {
      return false;
    }
    if (getClaimInquiries() != that.getClaimInquiries()) {
      return false;
    }
    if (values.containsKey("certId") != that.values.containsKey("certId")) {
      return false;
    }
    if (getCertId() != that.getCertId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For claimInquiries true and certId 5: 31*1+1=32, then 31*32+5=997; int arithmetic wraps on
    // overflow.
    result = 31 * result + (getClaimInquiries() ? 1 : 0);
    result = 31 * result + getCertId();
    return result;
  }

  @Override
  public String toString() {
    return "CompletedInquiriesListFragmentArgs{"
        + "claimInquiries=" + getClaimInquiries()
        + ", certId=" + getCertId()
        + "}";
  }
}
