/*
 * Subcomponent of DaggerAppComponent that injects one kind of target; its Factory creates it.
 */
package app.di;

import com.zentato.android.glide.RemoteImageLoader;
import dagger.android.AndroidInjector;

public interface RemoteImageLoaderSubcomponent extends AndroidInjector {
  interface Factory extends AndroidInjector.Factory<RemoteImageLoader> {
  }
}
