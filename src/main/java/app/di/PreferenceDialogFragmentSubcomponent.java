/*
 * Subcomponent of DaggerAppComponent that injects one kind of target; its Factory creates it.
 */
package app.di;

import com.zentato.android.PreferenceDialogFragment;
import dagger.android.AndroidInjector;

public interface PreferenceDialogFragmentSubcomponent extends AndroidInjector {
  interface Factory extends AndroidInjector.Factory<PreferenceDialogFragment> {
  }
}
