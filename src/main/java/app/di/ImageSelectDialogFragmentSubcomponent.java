/*
 * Subcomponent of DaggerAppComponent that injects one kind of target; its Factory creates it.
 */
package app.di;

import app.handout.ImageSelectDialogFragment;
import dagger.android.AndroidInjector;

public interface ImageSelectDialogFragmentSubcomponent extends AndroidInjector {
  interface Factory extends AndroidInjector.Factory<ImageSelectDialogFragment> {
  }
}
