/*
 * Factory for DiagnosisViewModel that holds four Provider objects. On each get it pulls one value
 * from each provider, casts it to the matching constructor parameter type and builds a new view
 * model.
 */
package app.diagnosis2;

import kotlinx.coroutines.CoroutineDispatcher;

import app.diagnosis.cache.DiagnosisCache;
import com.zentato.android.remote.Analytics;
import javax.inject.Provider;
import app.repository.SavedItemsRepository;

public final class ProviderFactory implements Provider {
    private final Provider providerA;

    private final Provider providerB;

    private final Provider providerC;

    private final Provider providerD;

    public ProviderFactory(Provider providerA,
                           Provider providerB, Provider providerC, Provider providerD) {
        this.providerA = providerA;
        this.providerB = providerB;
        this.providerC = providerC;
        this.providerD = providerD;
    }

    @Override
    public DiagnosisViewModel get() {
        // The order is fixed: providerA must yield a DiagnosisCache, B a SavedItemsRepository, C
        // an Analytics and D a CoroutineDispatcher, or the cast throws ClassCastException. Nothing is cached, so
        // every call makes a fresh instance.
        return newInstance((DiagnosisCache) providerA.get(), (SavedItemsRepository) providerB.get(), (Analytics) providerC.get(), (CoroutineDispatcher) providerD.get());
    }

    public static ProviderFactory create(Provider providerA, Provider providerB, Provider providerC, Provider providerD) {
        return new ProviderFactory(providerA, providerB,  providerC, providerD);
    }

    public static DiagnosisViewModel newInstance(DiagnosisCache ddxCache, SavedItemsRepository savedRepository, Analytics analytics, CoroutineDispatcher mainDispatcher) {
        return new DiagnosisViewModel(ddxCache, savedRepository, analytics, mainDispatcher);
    }
}
