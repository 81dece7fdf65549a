/*
 * Subcomponent of DaggerAppComponent that injects one kind of target; its Factory creates it.
 */
package app.di;

import app.ui2.DeleteOfflineDataConfirmationFragment;
import dagger.android.AndroidInjector;

public interface DeleteOfflineDataConfirmationFragmentSubcomponent extends AndroidInjector {
  interface Factory extends AndroidInjector.Factory<DeleteOfflineDataConfirmationFragment> {
  }
}
