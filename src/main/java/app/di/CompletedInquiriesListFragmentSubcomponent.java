/*
 * Subcomponent of DaggerAppComponent that injects one kind of target; its parent component creates it.
 */
package app.di;

import com.zentato.android.cme.CompletedInquiriesListFragment;
import dagger.android.AndroidInjector;

public interface CompletedInquiriesListFragmentSubcomponent extends AndroidInjector {
  interface Factory extends AndroidInjector.Factory<CompletedInquiriesListFragment> {
  }
}
