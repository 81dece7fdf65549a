/*
 * Wraps the post-subscription sign-in action id in a new e1.a_2 on each call.
 */
package app.databinding;

import com.zentato.android.R;

import e1.k_2;

public abstract class PostSubscriptionSignInDirections {
  public static k_2 toPostSubscriptionSignIn() {
    return new e1.a_2(R.id.action_post_subscription_sign_in);
  }
}
