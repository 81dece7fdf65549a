/*
 * Provides QuizViewModel instances through the javax.inject Provider interface, holding one
 * Provider for each constructor dependency: a ContentResolver, a RemoteApi, a TimeProvider, a CoroutineDispatcher
 * and a Context. Each get call pulls values from those providers and builds a new QuizViewModel,
 * so no instance is cached here. The static create method and newQuizViewModel give the same
 * construction without calling the constructor directly or without providers at all.
 */
package quiz;

import android.content.ContentResolver;
import android.content.Context;

import com.zentato.android.remote.ZentaToApi;

import com.google.firebase.installations.time.Clock;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class QuizHomeViewModelFactory implements Provider {
    private final Provider resolverProvider;
    private final Provider remoteApiProvider;
    private final Provider serviceProvider;
    private final Provider dispatcherProvider;
    private final Provider contextProvider;

    public QuizHomeViewModelFactory(Provider resolverProvider, Provider remoteApiProvider, Provider serviceProvider, Provider dispatcherProvider, Provider contextProvider) {
        this.resolverProvider = resolverProvider;
        this.remoteApiProvider = remoteApiProvider;
        this.serviceProvider = serviceProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public QuizViewModel get() {
        // The providers are raw, so each result is cast; a provider that supplies the wrong type
        // fails here with ClassCastException.
        return newQuizViewModel((ContentResolver)resolverProvider.get(), (ZentaToApi)remoteApiProvider.get(), (Clock)serviceProvider.get(), (CoroutineDispatcher)dispatcherProvider.get(), (Context)contextProvider.get());
    }

    public static QuizHomeViewModelFactory create(Provider resolverProvider, Provider remoteApiProvider, Provider serviceProvider, Provider dispatcherProvider, Provider contextProvider) {
        return new QuizHomeViewModelFactory(resolverProvider, remoteApiProvider, serviceProvider, dispatcherProvider, contextProvider);
    }

    public static QuizViewModel newQuizViewModel(ContentResolver resolver, ZentaToApi remoteApi, Clock timeService, CoroutineDispatcher dispatcher, Context context) {
        return new QuizViewModel(resolver, remoteApi, timeService, dispatcher, context);
    }
}
