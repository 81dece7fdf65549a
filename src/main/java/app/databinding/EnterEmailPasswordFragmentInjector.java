/*
 * Writes the given AccountManager and listener directly into an EnterEmailPasswordFragment's
 * fields; each method sets one field and checks nothing.
 */
package app.databinding;

import android.accounts.AccountManager;

import com.zentato.android.onboard.EnterEmailPasswordFragment;

public abstract class EnterEmailPasswordFragmentInjector {
  public static void injectAccountManager(EnterEmailPasswordFragment instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectViewModelFactory(EnterEmailPasswordFragment instance,
      androidx.lifecycle.ViewModelProvider.Factory listener) {
    instance.viewModelFactory = listener;
  }
}
