/*
 * Sets AccountFragment's injected fields by direct assignment, one static method per field.
 */
package com.zentato.android;

import androidx.lifecycle.ViewModelProvider;

import app.ui.AppPreferences;

public abstract class AccountFragmentMembersInjector {
  public static void injectViewModelFactory(AccountFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPreferences(AccountFragment instance, AppPreferences preferences) {
    instance.mPreferences = preferences;
  }
}
