/*
 * Static setters that write an ApiService into a PrintCertificateFragment's service field and an
 * ViewModelProvider.Factory into its viewModelProviderFactory field; each call replaces the earlier value.
 */
package app.cme;

import androidx.lifecycle.ViewModelProvider;

import com.zentato.android.cme.PrintCertificateFragment;
import com.zentato.android.remote.ZentaToApi;

public abstract class PrintCertificateFragmentBinder {

   public static void injectApiClient(final PrintCertificateFragment fragment, final ZentaToApi service) {
        fragment.service = service;
    }

    public static void injectViewModelFactory(final PrintCertificateFragment fragment, final ViewModelProvider.Factory viewModelProviderFactory) {
        fragment.viewModelFactory = viewModelProviderFactory;
    }
}
