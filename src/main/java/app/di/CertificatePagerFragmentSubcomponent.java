/*
 * Subcomponent of DaggerAppComponent that injects one kind of target; its Factory creates it.
 */
package app.di;

import com.zentato.android.cme.CertificatePagerFragment;
import dagger.android.AndroidInjector;

public interface CertificatePagerFragmentSubcomponent extends AndroidInjector {
  interface Factory extends AndroidInjector.Factory<CertificatePagerFragment> {
  }
}
