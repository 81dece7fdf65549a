/*
 * Assigns an ApiService to a ResetPasswordDialogFragment's service field through a static setter.
 */
package app.auth.ui;

import com.zentato.android.auth.ResetPasswordDialogFragment;
import com.zentato.android.remote.ZentaToApi;

public abstract class AuthenticatorRemoteInjector {
  public static void setRemoteApi(ResetPasswordDialogFragment instance, ZentaToApi remoteApi){
    instance.service = remoteApi;
  }
}
