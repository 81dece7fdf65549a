/*
 * Subcomponent of DaggerAppComponent that injects one kind of target; its Factory creates it.
 */
package app.di;

import com.zentato.android.cme.PotentialInquiriesListFragment;
import dagger.android.AndroidInjector;

public interface PotentialInquiriesListFragmentSubcomponent extends AndroidInjector {
  interface Factory extends AndroidInjector.Factory<PotentialInquiriesListFragment> {
  }
}
