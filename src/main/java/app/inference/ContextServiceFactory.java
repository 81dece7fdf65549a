/*
 * A provider that builds a new HierarchyViewModel on each get(), from a Context and a dispatcher
 * pulled from two Provider objects and cast to their types. No instance is kept between calls. create
 * and the constructor are equivalent.
 */
package app.inference;

import android.content.Context;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ContextServiceFactory implements Provider {
  private final Provider contextProvider;

  private final Provider dispatcherProvider;

  public ContextServiceFactory(Provider contextProvider, Provider dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static ContextServiceFactory create(Provider contextProvider, Provider dispatcherProvider) {
    return new ContextServiceFactory(contextProvider, dispatcherProvider);
  }

  public static HierarchyViewModel newInstance(Context context, CoroutineDispatcher dispatcher) {
    return new HierarchyViewModel(context, dispatcher);
  }

  @Override
  public HierarchyViewModel get() {
    return newInstance((Context) contextProvider.get(), (CoroutineDispatcher) dispatcherProvider.get());
  }
}
