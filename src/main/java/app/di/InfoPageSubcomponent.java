/*
 * Subcomponent of DaggerAppComponent that injects one kind of target; its parent component creates it.
 */
package app.di;

import dagger.android.AndroidInjector;

public interface InfoPageSubcomponent extends AndroidInjector {
}
