/*
 * Supplies a ViewModelFactory that wraps the raw Map resolved from mapProvider. Every get()
 * constructs a new ViewModelFactory, and unlike the module-backed factories here the result skips
 * any null check.
 */
package app.di;

import java.util.Map;
import javax.inject.Provider;

public final class MapWrapperFactory implements Provider<ViewModelFactory> {
  private final Provider<Map> mapProvider;

  public MapWrapperFactory(Provider<Map> mapProvider) {
    this.mapProvider = mapProvider;
  }

  public static MapWrapperFactory create(Provider<Map> mapProvider) {
    return new MapWrapperFactory(mapProvider);
  }

  public static ViewModelFactory provideMapWrapper(Map mapWrapper) {
    return new ViewModelFactory(mapWrapper);
  }

  @Override
  public ViewModelFactory get() {
    return provideMapWrapper(mapProvider.get());
  }
}
