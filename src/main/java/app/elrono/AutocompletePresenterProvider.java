/*
 * Builds a new FindingSyncViewModel on every get() call from the objects returned by the two
 * stored a_2 instances, cast to ZentaToApi and Executor; newInstance builds one directly from
 * those two values.
 */
package app.elrono;

import com.zentato.android.remote.ZentaToApi;

import java.util.concurrent.Executor;

import oc.a_2;

public final class AutocompletePresenterProvider implements a_2 {
    private final a_2 apiProvider;
    private final a_2 executorProvider;

    public AutocompletePresenterProvider(a_2 provider, a_2 provider2) {
        this.apiProvider = provider;
        this.executorProvider = provider2;
    }

    public static AutocompletePresenterProvider create(a_2 provider, a_2 provider2) {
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
