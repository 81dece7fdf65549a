/*
 * Wraps the post-subscription sign-in action id in a new ActionOnlyNavDirections on each call.
 */
package app.databinding;

import com.zentato.android.R;

import androidx.navigation.NavDirections;

public abstract class PostSubscriptionSignInDirections {
  public static NavDirections toPostSubscriptionSignIn() {
    return new androidx.navigation.ActionOnlyNavDirections(R.id.action_post_subscription_sign_in);
  }
}
