/*
 * Gives an EnterProfessionSpecialtyFragment its view-model factory by writing straight into its
 * viewModelFactory field, replacing any factory already there.
 */
package app.databinding;

import com.zentato.android.onboard.EnterProfessionSpecialtyFragment;

public abstract class EnterProfessionSpecialtyFragmentInjector {

    public static void injectViewModel(EnterProfessionSpecialtyFragment instance, androidx.lifecycle.ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
