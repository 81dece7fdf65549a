/*
 * Assigns an ApiService to a ResetPasswordDialogFragment's service field through a static setter.
 */
package app.auth.ui;

import com.zentato.android.auth.ResetPasswordDialogFragment;
import com.zentato.android.remote.ApiService;

public abstract class AuthenticatorRemoteInjector {
  public static void setRemoteApi(ResetPasswordDialogFragment instance, ApiService remoteApi){
    instance.service = remoteApi;
  }
}
