/*
 * Sets ThirdPartyNoticesFragment's injected field by direct assignment.
 */
package com.zentato.android.about;

import androidx.lifecycle.ViewModelProvider;

public abstract class ThirdPartyNoticesFragmentMembersInjector {
  public static void injectVmFactory(ThirdPartyNoticesFragment instance, ViewModelProvider.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
