/*
 * Subcomponent of DaggerAppComponent that injects one kind of target; its parent component creates it.
 */
package app.di;

import com.zentato.android.cme.PrintCertificateFragment;
import dagger.android.AndroidInjector;

public interface PrintCertificateSubcomponent extends AndroidInjector {
  interface Factory extends AndroidInjector.Factory<PrintCertificateFragment> {
  }
}
