/*
 * A provider that builds a new ElronoQuestionsViewModel on every get(), casting a Context and a
 * dispatcher taken from two Provider objects. Nothing is cached. newInstance builds the same view
 * model directly when the caller already has both values.
 */
package app.inference;

import android.content.Context;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ContextServiceFactory2 implements Provider {
  private final Provider contextProvider;

  private final Provider dispatcherProvider;

  public ContextServiceFactory2(Provider contextProvider, Provider dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static ContextServiceFactory2 create(Provider contextProvider, Provider dispatcherProvider) {
    return new ContextServiceFactory2(contextProvider, dispatcherProvider);
  }

  public static ElronoQuestionsViewModel newInstance(Context context, CoroutineDispatcher dispatcher) {
    return new ElronoQuestionsViewModel(context, dispatcher);
  }

  @Override
  public ElronoQuestionsViewModel get() {
    return newInstance((Context) contextProvider.get(), (CoroutineDispatcher) dispatcherProvider.get());
  }
}
