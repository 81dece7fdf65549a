/*
 * Supplies a single argument-free direction for the action_main action, the same action id that
 * ActionDirections.mainAction uses.
 */
package com.zentato.android;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public abstract class ActionMainDirections {
  @NonNull
  public static NavDirections toMainAction() {
    return new ActionOnlyNavDirections(R.id.action_main);
  }
}
