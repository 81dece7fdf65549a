/*
 * Subcomponent of DaggerAppComponent that injects one kind of target; its Factory creates it.
 */
package app.di;

import com.zentato.android.SearchFragment;
import dagger.android.AndroidInjector;

public interface SearchFragmentSubcomponent extends AndroidInjector {
  interface Factory extends AndroidInjector.Factory<SearchFragment> {
  }
}
