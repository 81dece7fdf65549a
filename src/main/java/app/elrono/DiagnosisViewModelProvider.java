/*
 * Supplies a new SearchViewModel on each get(), built from the values of three other providers. By
 * the casts, the first provider gives a RemoteApi, the second an Analytics and the third a
 * CoroutineDispatcher. create and the constructor only store the providers, so nothing is resolved
 * until get() runs.
 */
package app.elrono;

import com.zentato.android.remote.Analytics;
import com.zentato.android.remote.ZentaToApi;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DiagnosisViewModelProvider implements Provider {
    private final Provider remoteApiProvider;
    private final Provider remoteCacheProvider;
    private final Provider repositoryProvider;

    public DiagnosisViewModelProvider(Provider remoteApiProvider, Provider remoteCacheProvider, Provider repositoryProvider) {
        this.remoteApiProvider = remoteApiProvider;
        this.remoteCacheProvider = remoteCacheProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static DiagnosisViewModelProvider create(Provider remoteApiProvider, Provider remoteCacheProvider, Provider repositoryProvider) {
        return new DiagnosisViewModelProvider(remoteApiProvider, remoteCacheProvider, repositoryProvider);
    }

    public static SearchViewModel provideViewModel(ZentaToApi remoteApi, Analytics analytics, CoroutineDispatcher coroutineDispatcher) {
        return new SearchViewModel(remoteApi, analytics, coroutineDispatcher);
    }

    @Override
    public SearchViewModel get() {
        // Each call asks all three providers again and builds a fresh model. A provider of the
        // wrong type fails at its cast with a ClassCastException.
        return provideViewModel((ZentaToApi) this.remoteApiProvider.get(), (Analytics) this.remoteCacheProvider.get(), (CoroutineDispatcher) this.repositoryProvider.get());
    }
}
