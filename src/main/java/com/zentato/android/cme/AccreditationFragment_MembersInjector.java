/*
 * Sets AccreditationFragment's injected field by direct assignment.
 */
package com.zentato.android.cme;

import com.zentato.android.remote.ZentaToApi;

public abstract class AccreditationFragment_MembersInjector {
  public static void injectZentaToApi(AccreditationFragment instance, ZentaToApi zentaToApi) {
    instance.mService = zentaToApi;
  }
}
