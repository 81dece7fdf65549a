/*
 * Writes the given r0_2.b_2 straight into a MonthlyPotentialCreditsFragment's
 * viewModelProviderFactory field, replacing any earlier value.
 */
package app.cme;

import androidx.lifecycle.r0_2;

import com.zentato.android.cme.MonthlyPotentialCreditsFragment;

public abstract class MonthlyPotentialCreditsFragmentBinder {

   public static void injectViewModelFactory(final MonthlyPotentialCreditsFragment fragment, final r0_2.b_2 viewModelProviderFactory) {
        fragment.viewModelProviderFactory = viewModelProviderFactory;
    }
}
