/*
 * Builds a new FindingSyncViewModel on every get() call from the objects returned by the two
 * stored Provider instances, cast to ZentaToApi and Executor; newInstance builds one directly from
 * those two values.
 */
package app.elrono;

import com.zentato.android.remote.ZentaToApi;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class AutocompletePresenterProvider implements Provider {
    private final Provider apiProvider;
    private final Provider executorProvider;

    public AutocompletePresenterProvider(Provider provider, Provider provider2) {
        this.apiProvider = provider;
        this.executorProvider = provider2;
    }

    public static AutocompletePresenterProvider create(Provider provider, Provider provider2) {
        return new AutocompletePresenterProvider(provider, provider2);
    }

    public static FindingSyncViewModel newInstance(ZentaToApi zentaToApi, Executor executor) {
        return new FindingSyncViewModel(zentaToApi, executor);
    }

    @Override
    public FindingSyncViewModel get() {
        return newInstance((ZentaToApi) this.apiProvider.get(), (Executor) this.executorProvider.get());
    }
}
