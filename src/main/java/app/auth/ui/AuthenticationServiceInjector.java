/*
 * Static setters that fill an AuthenticationService's accountManager, analytics and service fields
 * from outside the class; setRemoteClient is the one that fills analytics, and setRemoteApi fills
 * service.
 */
package app.auth.ui;

import android.accounts.AccountManager;

import com.zentato.android.auth.AuthenticationService;
import com.zentato.android.remote.Analytics;
import com.zentato.android.remote.ZentaToApi;

public abstract class AuthenticationServiceInjector {
  public static void setAccountManager(AuthenticationService instance, AccountManager accountManager){
    instance.accountManager = accountManager;
  }

  public static void setRemoteClient(AuthenticationService instance, Analytics analytics){
    instance.analytics = analytics;
  }

  public static void setRemoteApi(AuthenticationService instance, ZentaToApi service){
    instance.service = service;
  }
}
