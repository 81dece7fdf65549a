/*
 * Writes the given ViewModelProvider.Factory straight into a CompleteInquiryFragment's viewModelProviderFactory
 * field, replacing any earlier value.
 */
package app.cme;

import androidx.lifecycle.ViewModelProvider;

import com.zentato.android.cme.CompleteInquiryFragment;

public abstract class CompleteInquiryFragmentBinder {

   public static void injectViewModelFactory(final CompleteInquiryFragment fragment, final ViewModelProvider.Factory viewModelProviderFactory) {
        fragment.mViewModelFactory = viewModelProviderFactory;
    }
}
