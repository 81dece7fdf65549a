/*
 * Subcomponent of DaggerAppComponent that injects one kind of target; its Factory creates it.
 */
package app.di;

import com.zentato.android.cme.CertificateListFragment;
import dagger.android.AndroidInjector;

public interface CertificateListFragmentSubcomponent extends AndroidInjector {
  interface Factory extends AndroidInjector.Factory<CertificateListFragment> {
  }
}
