/*
 * Stores a ViewModelProvider.Factory in a public field of PasswordRequirementsDialogFragment; the
 * argument is not checked, so null is stored as is.
 */
package app.ui2;

import androidx.lifecycle.ViewModelProvider;

import com.zentato.android.PasswordRequirementsDialogFragment;

public abstract class PasswordRequirementsDialogInjector {
    public static void injectViewModelFactory(PasswordRequirementsDialogFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
