/*
 * Writes the given ViewModelProvider.Factory straight into a PotentialInquiriesListFragment's
 * viewModelProviderFactory field, replacing any earlier value.
 */
package app.cme;

import androidx.lifecycle.ViewModelProvider;

import com.zentato.android.cme.PotentialInquiriesListFragment;

public abstract class PotentialInquiriesListFragmentBinder {

   public static void injectViewModelFactory(final PotentialInquiriesListFragment fragment, final ViewModelProvider.Factory viewModelProviderFactory) {
        fragment.mViewModelFactory = viewModelProviderFactory;
    }
}
