/*
 * Sets AuthenticationActivity's injected field by direct assignment.
 */
package com.zentato.android.auth;

import androidx.lifecycle.ViewModelProvider;

public abstract class AuthenticationActivity_MembersInjector {
  /**
   * Assigns the factory directly, so viewModelFactory cannot be private and must be set before the
   * activity reads it.
   */
  public static void injectViewModelFactory(AuthenticationActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
