/*
 * Static setter that stores a LocalImageService in a public field of SelectImageActivity, with no
 * null check.
 */
package app.ui2;

import app.images.LocalImageService;
import com.zentato.android.SelectImageActivity;

public abstract class SelectImageActivityInjector {
    public static void injectImageSelector(SelectImageActivity instance, LocalImageService localImageService) {
        instance.localImageService = localImageService;
    }
}
