/*
 * Returns the action_post_subscription_sign_in id as a NavDirections without arguments.
 * PostSubscriptionDirections uses the same id.
 */
package app.subscription;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zentato.android.R;

public abstract class SubscriptionSignInDirections {
  public static NavDirections actionPostSubscriptionSignIn() {
    return new ActionOnlyNavDirections(R.id.action_post_subscription_sign_in);
  }
}
