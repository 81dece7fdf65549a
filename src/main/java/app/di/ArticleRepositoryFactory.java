/*
 * Supplies a DiagnosisCache built by ServiceModule.provideSupportRepository from a ZentaToApi
 * resolved through zentaToApiProvider. get() resolves the API and calls the module on every
 * invocation, holding no instance itself. The static provideSupportRepository serves callers that
 * already have the API, and both routes pass the result through Preconditions.checkNotNull.
 */
package app.di;

import app.diagnosis.cache.DiagnosisCache;
import dagger.internal.Preconditions;
import com.zentato.android.remote.ZentaToApi;
import javax.inject.Provider;

public final class ArticleRepositoryFactory implements Provider<DiagnosisCache> {
  private final ServiceModule module;

  private final Provider<ZentaToApi> zentaToApiProvider;

  public ArticleRepositoryFactory(ServiceModule module,
      Provider<ZentaToApi> zentaToApiProvider) {
    this.module = module;
    this.zentaToApiProvider = zentaToApiProvider;
  }

  public static ArticleRepositoryFactory create(ServiceModule module,
      Provider<ZentaToApi> zentaToApiProvider) {
    return new ArticleRepositoryFactory(module, zentaToApiProvider);
  }

  public static DiagnosisCache provideSupportRepository(ServiceModule module,
      ZentaToApi zentaToApi) {
    return Preconditions.checkNotNull(module.provideSupportRepository(zentaToApi));
  }

  @Override
  public DiagnosisCache get() {
    return provideSupportRepository(module, zentaToApiProvider.get());
  }
}
