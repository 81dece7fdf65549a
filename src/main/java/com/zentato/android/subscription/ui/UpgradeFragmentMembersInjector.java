/*
 * Sets UpgradeFragment's injected fields by direct assignment, one static method per field.
 */
package com.zentato.android.subscription.ui;

import androidx.lifecycle.ViewModelProvider;
import app.subscription.LifecycleAwareBillingClient;

/**
 * The billing client and the factory are independent assignments, so they may be set in either
 * order.
 */
public abstract class UpgradeFragmentMembersInjector {
  public static void setBillingClient(UpgradeFragment instance, LifecycleAwareBillingClient lifecycleAwareBillingClient) {
    instance.lifecycleAwareBillingClient = lifecycleAwareBillingClient;
  }

  public static void setViewModelFactory(UpgradeFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
