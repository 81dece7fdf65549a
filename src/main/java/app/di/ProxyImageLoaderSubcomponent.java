/*
 * Subcomponent of DaggerAppComponent that injects one kind of target; its Factory creates it.
 */
package app.di;

import com.zentato.android.glide.ProxyImageLoader;
import dagger.android.AndroidInjector;

public interface ProxyImageLoaderSubcomponent extends AndroidInjector {
  interface Factory extends AndroidInjector.Factory<ProxyImageLoader> {
  }
}
