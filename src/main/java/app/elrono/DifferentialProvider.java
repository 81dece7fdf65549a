/*
 * Supplies a new DifferentialViewModel on every get call. Each call pulls a ZentaToApi from one
 * provider and a CoroutineDispatcher from the other at that moment, so nothing is cached between
 * calls.
 */
package app.elrono;

import com.zentato.android.differential.DifferentialViewModel;
import com.zentato.android.remote.ZentaToApi;

import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

public final class DifferentialProvider implements Provider<DifferentialViewModel> {
  private final Provider remoteServiceProvider;
  private final Provider sessionProvider;

  public DifferentialProvider(final Provider remoteServiceProvider, final Provider sessionProvider) {
    this.remoteServiceProvider = remoteServiceProvider;
    this.sessionProvider = sessionProvider;
  }

  public static DifferentialProvider create(final Provider remoteServiceProvider, final Provider sessionProvider) {
    return new DifferentialProvider(remoteServiceProvider, sessionProvider);
  }

  public static DifferentialViewModel newDifferential(final ZentaToApi remoteService, final CoroutineDispatcher backgroundDispatcher) {
    return new DifferentialViewModel(remoteService, backgroundDispatcher);
  }

  @Override
  public DifferentialViewModel get() {
    // The casts require remoteServiceProvider to yield a ZentaToApi and sessionProvider a
    // CoroutineDispatcher; anything else throws ClassCastException here.
    return newDifferential((ZentaToApi)this.remoteServiceProvider.get(), (CoroutineDispatcher)this.sessionProvider.get());
  }
}
