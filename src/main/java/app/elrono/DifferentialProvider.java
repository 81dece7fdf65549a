/*
 * Supplies a new DifferentialViewModel on every get call. Each call pulls a ZentaToApi from one
 * provider and a BackgroundDispatcher from the other at that moment, so nothing is cached between
 * calls.
 */
package app.elrono;

import com.zentato.android.differential.DifferentialViewModel;
import com.zentato.android.remote.ZentaToApi;

import dispatch.BackgroundDispatcher;
import app.core.InstanceProvider;

public final class DifferentialProvider implements InstanceProvider {
  private final InstanceProvider remoteServiceProvider;
  private final InstanceProvider sessionProvider;

  public DifferentialProvider(final InstanceProvider remoteServiceProvider, final InstanceProvider sessionProvider) {
    this.remoteServiceProvider = remoteServiceProvider;
    this.sessionProvider = sessionProvider;
  }

  public static DifferentialProvider create(final InstanceProvider remoteServiceProvider, final InstanceProvider sessionProvider) {
    return new DifferentialProvider(remoteServiceProvider, sessionProvider);
  }

  public static DifferentialViewModel newDifferential(final ZentaToApi remoteService, final BackgroundDispatcher backgroundDispatcher) {
    return new DifferentialViewModel(remoteService, backgroundDispatcher);
  }

  @Override
  public DifferentialViewModel get() {
    // The casts require remoteServiceProvider to yield a ZentaToApi and sessionProvider a
    // BackgroundDispatcher; anything else throws ClassCastException here.
    return newDifferential((ZentaToApi)this.remoteServiceProvider.get(), (BackgroundDispatcher)this.sessionProvider.get());
  }
}
