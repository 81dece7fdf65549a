/*
 * Navigation arguments for the image review screen: the non-null "imageUri" that
 * ImageAnalysisFragmentDirections.actionToReviewImage stores.
 */
package app.inference;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

public class ViewImageFragmentArgs implements NavArgs {
  private Uri imageUri;

  /**
   * Private so that instances come only from fromBundle, which fills imageUri after both checks
   * pass.
   */
  private ViewImageFragmentArgs() {
  }

  @NonNull
  public static ViewImageFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ViewImageFragmentArgs __result = new ViewImageFragmentArgs();
    // Setting the class loader before getParcelable lets the Bundle resolve the Uri's class when
    // it unparcels the stored value.
    bundle.setClassLoader(ViewImageFragmentArgs.class.getClassLoader());
    if (!bundle.containsKey("imageUri")) {
      throw new IllegalArgumentException("Required argument \"imageUri\" is missing and does not have an android:defaultValue");
    }
    __result.imageUri = bundle.getParcelable("imageUri");
    // A key that is present but holds null gets past the containsKey check, so this second check
    // is needed to keep getImageUri from ever returning null.
    if (__result.imageUri == null) {
      throw new IllegalArgumentException("Argument \"imageUri\" is marked as non-null but was passed a null value.");
    }
    return __result;
  }

  @NonNull
  public Uri getImageUri() {
    return imageUri;
  }
}
