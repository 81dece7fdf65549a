/*
 * Wraps the action_post_subscription_sign_in id in a NavDirections without arguments, for
 * navigation through a NavController.
 */
package app.subscription;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zentato.android.R;

public abstract class PostSubscriptionDirections {
  public static NavDirections actionPostSubscriptionSignIn() {
    return new ActionOnlyNavDirections(R.id.action_post_subscription_sign_in);
  }
}
