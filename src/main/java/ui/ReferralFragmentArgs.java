/*
 * Reads the referral screen's one required argument, the "link" string that
 * NavGraphDirections.toReferral puts in its Bundle. A missing or null link throws
 * IllegalArgumentException in fromBundle.
 */
package ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

public class ReferralFragmentArgs implements NavArgs {
  private final String link;

  private ReferralFragmentArgs(String link) {
    this.link = link;
  }

  @NonNull
  public static ReferralFragmentArgs fromBundle(@NonNull Bundle bundle) {
    bundle.setClassLoader(ReferralFragmentArgs.class.getClassLoader());
    if (!bundle.containsKey("link")) {
      throw new IllegalArgumentException("Required argument \"link\" is missing and does not have an android:defaultValue");
    }
    String link = bundle.getString("link");
    if (link == null) {
      throw new IllegalArgumentException("Argument \"link\" is marked as non-null but was passed a null value.");
    }
    return new ReferralFragmentArgs(link);
  }

  @NonNull
  public String getLink() {
    return link;
  }
}
