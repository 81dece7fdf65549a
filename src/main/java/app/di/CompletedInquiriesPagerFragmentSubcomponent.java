/*
 * Subcomponent of DaggerAppComponent that injects one kind of target; its Factory creates it.
 */
package app.di;

import com.zentato.android.cme.CompletedInquiriesPagerFragment;
import dagger.android.AndroidInjector;

public interface CompletedInquiriesPagerFragmentSubcomponent extends AndroidInjector {
  interface Factory extends AndroidInjector.Factory<CompletedInquiriesPagerFragment> {
  }
}
