/*
 * Assigns a ViewModelProvider.Factory to an AuthenticationActivity's viewModelFactory field
 * through a static setter.
 */
package app.auth.ui;

import androidx.lifecycle.ViewModelProvider;

import com.zentato.android.auth.AuthenticationActivity;

public abstract class AuthenticationActivityInjector {

  public static void setFactory(AuthenticationActivity instance, ViewModelProvider.Factory factory){
    instance.viewModelFactory = factory;
  }
}
