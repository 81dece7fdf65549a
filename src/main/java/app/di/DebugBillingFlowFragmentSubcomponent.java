/*
 * Subcomponent of DaggerAppComponent that injects one kind of target; its Factory creates it.
 */
package app.di;

import app.subscription.DebugBillingFlowFragment;
import dagger.android.AndroidInjector;

public interface DebugBillingFlowFragmentSubcomponent extends AndroidInjector {
  interface Factory extends AndroidInjector.Factory<DebugBillingFlowFragment> {
  }
}
