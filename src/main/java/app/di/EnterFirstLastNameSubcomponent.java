/*
 * Subcomponent of DaggerAppComponent that injects one kind of target; its Builder creates it.
 */
package app.di;

import dagger.android.AndroidInjector;

public interface EnterFirstLastNameSubcomponent extends AndroidInjector {
  interface Builder extends AndroidInjector.Factory {
  }
}
