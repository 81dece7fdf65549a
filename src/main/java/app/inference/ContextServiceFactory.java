/*
 * A provider that builds a new HierarchyViewModel on each get(), from a Context and a dispatcher
 * pulled from two a_2 providers and cast to their types. No instance is kept between calls. create
 * and the constructor are equivalent.
 */
package app.inference;

import android.content.Context;

import oc.a_2;

import xf.g0_2;

public final class ContextServiceFactory implements a_2 {
  private final a_2 contextProvider;

  private final a_2 dispatcherProvider;

  public ContextServiceFactory(a_2 contextProvider, a_2 dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static ContextServiceFactory create(a_2 contextProvider, a_2 dispatcherProvider) {
    return new ContextServiceFactory(contextProvider, dispatcherProvider);
  }

  public static HierarchyViewModel newInstance(Context context, g0_2 dispatcher) {
    return new HierarchyViewModel(context, dispatcher);
  }

  @Override
  public HierarchyViewModel get() {
    return newInstance((Context) contextProvider.get(), (g0_2) dispatcherProvider.get());
  }
}
