/*
 * Supplies a ZoneId from AppModule.provideZoneId, passed through Preconditions.checkNotNull; each
 * get() asks the module again and caches nothing.
 */
package app.di;

import dagger.internal.Preconditions;
import java.time.ZoneId;
import javax.inject.Provider;

public final class ZoneIdFactory implements Provider<ZoneId> {
  private final AppModule module;

  public ZoneIdFactory(AppModule module) {
    this.module = module;
  }

  public static ZoneIdFactory create(AppModule module) {
    return new ZoneIdFactory(module);
  }

  public static ZoneId provideZoneId(AppModule module) {
    return Preconditions.checkNotNull(module.provideZoneId());
  }

  @Override
  public ZoneId get() {
    return provideZoneId(module);
  }
}
