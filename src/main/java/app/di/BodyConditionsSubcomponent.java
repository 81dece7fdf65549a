/*
 * Subcomponent of DaggerAppComponent that injects one kind of target; its parent component creates it.
 */
package app.di;

import com.zentato.android.dermexpert.body.BodyDistributionFragment;
import dagger.android.AndroidInjector;

public interface BodyConditionsSubcomponent extends AndroidInjector {
  interface Factory extends AndroidInjector.Factory<BodyDistributionFragment> {
  }
}
