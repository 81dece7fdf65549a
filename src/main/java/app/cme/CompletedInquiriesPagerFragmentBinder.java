/*
 * Writes the given ViewModelProvider.Factory straight into a CompletedInquiriesPagerFragment's
 * viewModelProviderFactory field, replacing any earlier value.
 */
package app.cme;

import androidx.lifecycle.ViewModelProvider;

import com.zentato.android.cme.CompletedInquiriesPagerFragment;

public abstract class CompletedInquiriesPagerFragmentBinder {

   public static void injectViewModelFactory(final CompletedInquiriesPagerFragment fragment, final ViewModelProvider.Factory viewModelProviderFactory) {
        fragment.mViewModelFactory = viewModelProviderFactory;
    }
}
