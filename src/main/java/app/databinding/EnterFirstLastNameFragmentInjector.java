/*
 * Writes the given factory into an EnterFirstLastNameFragment's viewModelFactory field,
 * overwriting whatever was set before.
 */
package app.databinding;

import com.zentato.android.onboard.EnterFirstLastNameFragment;

public abstract class EnterFirstLastNameFragmentInjector {

    public static void injectViewModelFactory(EnterFirstLastNameFragment instance, androidx.lifecycle.ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
