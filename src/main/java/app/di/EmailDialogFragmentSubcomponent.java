/*
 * Subcomponent of DaggerAppComponent that injects one kind of target; its Factory creates it.
 */
package app.di;

import app.handout.EmailDialogFragment;
import dagger.android.AndroidInjector;

public interface EmailDialogFragmentSubcomponent extends AndroidInjector {
  interface Factory extends AndroidInjector.Factory<EmailDialogFragment> {
  }
}
