/*
 * Each get() builds a fresh CitationViewModel from the current values of two Provider objects,
 * casting one result to RemoteService and the other to CoroutineDispatcher, so a provider yielding another type
 * throws ClassCastException. create wraps the constructor, and createPresenter serves callers that
 * already hold both dependencies.
 */
package app.handout;

import com.zentato.android.remote.ZentaToApi;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PresenterFactory implements Provider {
    private final Provider serviceProvider;
    private final Provider dispatcherProvider;

    public PresenterFactory(
            Provider serviceProvider,
            Provider dispatcherProvider
    ) {
        this.serviceProvider = serviceProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public CitationViewModel get() {
        return createPresenter((ZentaToApi)this.serviceProvider.get(),
                (CoroutineDispatcher)this.dispatcherProvider.get());
    }

    public static PresenterFactory create(
            Provider serviceProvider,
            Provider dispatcherProvider
    ) {
        return new PresenterFactory(serviceProvider, dispatcherProvider);
    }

    public static CitationViewModel createPresenter(ZentaToApi service, CoroutineDispatcher dispatcher) {
        return new CitationViewModel(service, dispatcher);
    }
}
