/*
 * Supplies a new ElronoViewModel on each get(), taking a RemoteApi and a CoroutineDispatcher from
 * two stored providers. The static provideViewModel builds the model from values already in hand.
 */
package app.elrono;

import com.zentato.android.remote.ZentaToApi;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DifferentialViewModelProvider implements Provider {
    private final Provider remoteApiProvider;
    private final Provider repositoryProvider;

    public DifferentialViewModelProvider(Provider remoteApiProvider, Provider repositoryProvider) {
        this.remoteApiProvider = remoteApiProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static DifferentialViewModelProvider create(Provider remoteApiProvider, Provider repositoryProvider) {
        return new DifferentialViewModelProvider(remoteApiProvider, repositoryProvider);
    }

    public static ElronoViewModel provideViewModel(ZentaToApi remoteApi, CoroutineDispatcher coroutineDispatcher) {
        return new ElronoViewModel(remoteApi, coroutineDispatcher);
    }

    @Override
    public ElronoViewModel get() {
        // Each call resolves both providers anew, so each call gives a separate model. A
        // mismatched type fails at its cast.
        return provideViewModel((ZentaToApi) this.remoteApiProvider.get(), (CoroutineDispatcher) this.repositoryProvider.get());
    }
}
