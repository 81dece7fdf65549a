/*
 * A provider that builds a new ElronoQuestionsViewModel on every get(), casting a Context and a
 * dispatcher taken from two a_2 providers. Nothing is cached. newInstance builds the same view
 * model directly when the caller already has both values.
 */
package app.inference;

import android.content.Context;

import oc.a_2;

import xf.g0_2;

public final class ContextServiceFactory2 implements a_2 {
  private final a_2 contextProvider;

  private final a_2 dispatcherProvider;

  public ContextServiceFactory2(a_2 contextProvider, a_2 dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static ContextServiceFactory2 create(a_2 contextProvider, a_2 dispatcherProvider) {
    return new ContextServiceFactory2(contextProvider, dispatcherProvider);
  }

  public static ElronoQuestionsViewModel newInstance(Context context, g0_2 dispatcher) {
    return new ElronoQuestionsViewModel(context, dispatcher);
  }

  @Override
  public ElronoQuestionsViewModel get() {
    return newInstance((Context) contextProvider.get(), (g0_2) dispatcherProvider.get());
  }
}
