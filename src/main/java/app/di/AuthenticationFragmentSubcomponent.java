/*
 * Subcomponent of DaggerAppComponent that injects one kind of target; its Factory creates it.
 */
package app.di;

import com.zentato.android.auth.AuthenticationFragment;
import dagger.android.AndroidInjector;

public interface AuthenticationFragmentSubcomponent extends AndroidInjector {
  interface Factory extends AndroidInjector.Factory<AuthenticationFragment> {
  }
}
