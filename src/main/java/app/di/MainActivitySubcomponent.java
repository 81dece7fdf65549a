/*
 * Subcomponent of DaggerAppComponent that injects one kind of target; its parent component creates it.
 */
package app.di;

import com.zentato.android.MainActivity;
import dagger.android.AndroidInjector;

public interface MainActivitySubcomponent extends AndroidInjector {
  interface Factory extends AndroidInjector.Factory<MainActivity> {
  }
}
