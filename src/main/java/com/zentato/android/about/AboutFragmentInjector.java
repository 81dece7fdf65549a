/*
 * Static setter that fills AboutFragment's package-private viewModelFactory field from outside the
 * fragment.
 */
package com.zentato.android.about;

import androidx.lifecycle.ViewModelProvider;

public abstract class AboutFragmentInjector {

    public static void setViewModelFactory(AboutFragment aboutFragment, ViewModelProvider.Factory viewModelFactory) {
        aboutFragment.viewModelFactory = viewModelFactory;
    }
}
