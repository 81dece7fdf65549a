/*
 * Subcomponent of DaggerAppComponent that injects one kind of target; its Factory creates it.
 */
package app.di;

import com.zentato.android.cme.CompleteInquiryFragment;
import dagger.android.AndroidInjector;

public interface CompleteInquiryFragmentSubcomponent extends AndroidInjector {
  interface Factory extends AndroidInjector.Factory<CompleteInquiryFragment> {
  }
}
