/*
 * Creates DermExpertViewModel instances from three providers of type oc.a_2. The providers are
 * stored at construction and queried only inside get. Each get call therefore fetches the context,
 * the ZentaToApi and the dispatcher anew and builds a new view model. newInstance does the same
 * build from plain values.
 */
package app.inference;

import android.content.Context;

import com.zentato.android.dermexpert.DermExpertViewModel;
import com.zentato.android.remote.ZentaToApi;

public final class DermExpertViewModelFactory implements oc.a_2 {
  private final oc.a_2 contextProvider;

  private final oc.a_2 remoteProvider;

  private final oc.a_2 dispatcherProvider;

  public DermExpertViewModelFactory(oc.a_2 contextProvider,
      oc.a_2 remoteProvider, oc.a_2 dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.remoteProvider = remoteProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DermExpertViewModel get() {
    // The casts throw ClassCastException if a provider yields an object of a different type.
    return newInstance((Context) contextProvider.get(), (ZentaToApi) remoteProvider.get(), (xf.g0_2) dispatcherProvider.get());
  }

  public static DermExpertViewModelFactory create(
      oc.a_2 contextProvider, oc.a_2 remoteProvider,
      oc.a_2 dispatcherProvider) {
    return new DermExpertViewModelFactory(contextProvider, remoteProvider, dispatcherProvider);
  }

  public static DermExpertViewModel newInstance(Context context, ZentaToApi remote,
      xf.g0_2 dispatcher) {
    return new DermExpertViewModel(context, remote, dispatcher);
  }
}
