/*
 * Subcomponent of DaggerAppComponent that injects one kind of target; its Factory creates it.
 */
package app.di;

import com.zentato.android.auth.AuthenticationActivity;
import dagger.android.AndroidInjector;

public interface AuthenticationActivitySubcomponent extends AndroidInjector<AuthenticationActivity> {
  interface Factory extends AndroidInjector.Factory {
  }
}
