/*
 * Each get() builds a fresh CitationViewModel from the current values of two a_2 providers,
 * casting one result to RemoteService and the other to g0_2, so a provider yielding another type
 * throws ClassCastException. create wraps the constructor, and createPresenter serves callers that
 * already hold both dependencies.
 */
package app.handout;

import com.zentato.android.remote.RemoteService;

import oc.a_2;

import xf.g0_2;

public final class PresenterFactory implements a_2 {
    private final a_2 serviceProvider;
    private final a_2 dispatcherProvider;

    public PresenterFactory(
            a_2 serviceProvider,
            a_2 dispatcherProvider
    ) {
        this.serviceProvider = serviceProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public CitationViewModel get() {
        return createPresenter((RemoteService)this.serviceProvider.get(),
                (g0_2)this.dispatcherProvider.get());
    }

    public static PresenterFactory create(
            a_2 serviceProvider,
            a_2 dispatcherProvider
    ) {
        return new PresenterFactory(serviceProvider, dispatcherProvider);
    }

    public static CitationViewModel createPresenter(RemoteService service, g0_2 dispatcher) {
        return new CitationViewModel(service, dispatcher);
    }
}
