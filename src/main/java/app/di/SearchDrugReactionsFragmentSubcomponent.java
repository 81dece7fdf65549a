/*
 * Subcomponent of DaggerAppComponent that injects one kind of target; its Factory creates it.
 */
package app.di;

import com.zentato.android.SearchDrugReactionsFragment;
import dagger.android.AndroidInjector;

public interface SearchDrugReactionsFragmentSubcomponent extends AndroidInjector {
  interface Factory extends AndroidInjector.Factory<SearchDrugReactionsFragment> {
  }
}
