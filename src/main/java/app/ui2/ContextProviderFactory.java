/*
 * Builds an UpdateAccountViewModel from three held oc.a_2 objects. get() fetches the ZentaToApi,
 * the xf.g0_2 dispatcher and a Context in that order, casts each one, and passes them to
 * newInstance. Every call yields a new view model, and a value of the wrong type fails its cast
 * with ClassCastException.
 */
package app.ui2;

import android.content.Context;

import com.zentato.android.remote.ZentaToApi;

public final class ContextProviderFactory implements oc.a_2 {
  private final oc.a_2 zentaToApiProvider;

  private final oc.a_2 dispatcherProvider;

  private final oc.a_2 contextProvider;

  public ContextProviderFactory(oc.a_2 zentaToApiProvider,
      oc.a_2 dispatcherProvider, oc.a_2 contextProvider) {
    this.zentaToApiProvider = zentaToApiProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public UpdateAccountViewModel get() {
    return newInstance((ZentaToApi) zentaToApiProvider.get(), (xf.g0_2) dispatcherProvider.get(), (Context) contextProvider.get());
  }

  public static ContextProviderFactory create(oc.a_2 zentaToApiProvider,
      oc.a_2 dispatcherProvider, oc.a_2 contextProvider) {
    return new ContextProviderFactory(zentaToApiProvider, dispatcherProvider, contextProvider);
  }

  public static UpdateAccountViewModel newInstance(ZentaToApi zentaToApi,
      xf.g0_2 dispatcher, Context context) {
    return new UpdateAccountViewModel(zentaToApi, dispatcher, context);
  }
}
