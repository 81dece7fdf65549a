/*
 * Subcomponent of DaggerAppComponent that injects one kind of target; its Factory creates it.
 */
package app.di;

import com.zentato.android.auth.AuthenticationService;
import dagger.android.AndroidInjector;

public interface AuthenticationServiceSubcomponent extends AndroidInjector {
  interface Factory extends AndroidInjector.Factory<AuthenticationService> {
  }
}
