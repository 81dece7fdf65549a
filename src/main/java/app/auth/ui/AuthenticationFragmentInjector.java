/*
 * Assigns a ViewModelProvider.Factory to an AuthenticationFragment's viewModelFactory field
 * through a static setter.
 */
package app.auth.ui;

import androidx.lifecycle.ViewModelProvider;

import com.zentato.android.auth.AuthenticationFragment;

public abstract class AuthenticationFragmentInjector {

  public static void setFactory(AuthenticationFragment fragment, ViewModelProvider.Factory factory){
    fragment.viewModelFactory = factory;
  }
}
