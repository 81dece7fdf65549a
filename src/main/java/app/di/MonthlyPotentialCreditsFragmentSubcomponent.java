/*
 * Subcomponent of DaggerAppComponent that injects one kind of target; its Factory creates it.
 */
package app.di;

import com.zentato.android.cme.MonthlyPotentialCreditsFragment;
import dagger.android.AndroidInjector;

public interface MonthlyPotentialCreditsFragmentSubcomponent extends AndroidInjector {
  interface Factory extends AndroidInjector.Factory<MonthlyPotentialCreditsFragment> {
  }
}
