/*
 * Writes the given factory straight into a PageIndicatorFragment's viewModelFactory field, with no
 * null check.
 */
package app.databinding;

import com.zentato.android.onboard.PageIndicatorFragment;

public abstract class PageIndicatorFragmentInjector {

    public static void injectViewModel(PageIndicatorFragment instance, androidx.lifecycle.ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
