/*
 * Writes the given ViewModelProvider.Factory straight into a CertificatePagerFragment's viewModelProviderFactory
 * field, replacing any earlier value.
 */
package app.cme;

import androidx.lifecycle.ViewModelProvider;

import com.zentato.android.cme.CertificatePagerFragment;

public abstract class CertificatePagerFragmentBinder {

   public static void injectViewModelFactory(final CertificatePagerFragment fragment, final ViewModelProvider.Factory viewModelProviderFactory) {
        fragment.mViewModelFactory = viewModelProviderFactory;
    }
}
