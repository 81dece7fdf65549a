/*
 * Each static method writes one argument straight into a field of the given fragment, with no null
 * check, replacing any value already there.
 */
package app.handout;

import androidx.lifecycle.ViewModelProvider;

import com.zentato.android.remote.ZentaToApi;

/**
 * Sets the injected dependencies on the fields of an {@link ImageSelectDialogFragment}.
 */
public abstract class ServiceInjector {
    public static void setRemoteService(ImageSelectDialogFragment imageSelectDialogFragment, ZentaToApi service) {
        imageSelectDialogFragment.service = service;
    }

    public static void setViewModelFactory(ImageSelectDialogFragment i, ViewModelProvider.Factory viewModelFactory) {
        i.viewModelFactory = viewModelFactory;
    }
}
