/*
 * Subcomponent of DaggerAppComponent that injects one kind of target; its Factory creates it.
 */
package app.di;

import com.zentato.android.glide.ServiceImageLoader;
import dagger.android.AndroidInjector;

public interface ServiceImageLoaderSubcomponent extends AndroidInjector {
  interface Factory extends AndroidInjector.Factory<ServiceImageLoader> {
  }
}
