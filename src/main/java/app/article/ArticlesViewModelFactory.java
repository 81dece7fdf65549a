/*
 * Provider that builds ArticlesViewModel instances. On each get it asks two other providers for a
 * RemoteService and a second dependency, then constructs a new view model from them.
 */
package app.article;

import com.zentato.android.remote.ZentaToApi;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ArticlesViewModelFactory implements Provider {
   private final Provider dependencyProvider;
   private final Provider remoteServiceProvider;

   public ArticlesViewModelFactory(Provider remoteServiceProvider, Provider dependencyProvider) {
      this.remoteServiceProvider = remoteServiceProvider;
      this.dependencyProvider = dependencyProvider;
   }

   public static ArticlesViewModelFactory create(Provider remoteServiceProvider, Provider dependencyProvider) {
      // Static factory that wraps the two providers. It fetches nothing until get is called.
      return new ArticlesViewModelFactory(remoteServiceProvider, dependencyProvider);
   }

   public static ArticlesViewModel createViewModel(ZentaToApi remoteService, CoroutineDispatcher dependency) {
      return new ArticlesViewModel(remoteService, dependency);
   }

   @Override
   public ArticlesViewModel get() {
      // Every call asks both providers again and returns a new view model, because nothing is
      // cached here. The casts assume the first provider yields a RemoteService and the second a
      // CoroutineDispatcher.
      return createViewModel((ZentaToApi)this.remoteServiceProvider.get(), (CoroutineDispatcher)this.dependencyProvider.get());
   }
}
