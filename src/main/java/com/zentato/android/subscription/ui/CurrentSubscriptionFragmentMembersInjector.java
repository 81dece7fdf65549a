/*
 * Sets CurrentSubscriptionFragment's injected field by direct assignment.
 */
package com.zentato.android.subscription.ui;

import androidx.lifecycle.ViewModelProvider;

/**
 * Only the view model factory is set on this fragment, by plain assignment with no null check.
 */
public abstract class CurrentSubscriptionFragmentMembersInjector {
  public static void setViewModelFactory(CurrentSubscriptionFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
