/*
 * Writes the given ViewModelProvider.Factory straight into a MonthlyPotentialCreditsFragment's
 * viewModelProviderFactory field, replacing any earlier value.
 */
package app.cme;

import androidx.lifecycle.ViewModelProvider;

import com.zentato.android.cme.MonthlyPotentialCreditsFragment;

public abstract class MonthlyPotentialCreditsFragmentBinder {

   public static void injectViewModelFactory(final MonthlyPotentialCreditsFragment fragment, final ViewModelProvider.Factory viewModelProviderFactory) {
        fragment.mViewModelFactory = viewModelProviderFactory;
    }
}
