/*
 * Factory for DiagnosisViewModel that holds four a_2 providers. On each get it pulls one value
 * from each provider, casts it to the matching constructor parameter type and builds a new view
 * model.
 */
package app.diagnosis2;

import xf.g0_2;

import app.diagnosis.cache.DiagnosisCache;
import com.zentato.android.remote.Analytics;
import oc.a_2;
import app.repository.SavedItemsRepository;

public final class ProviderFactory implements a_2 {
    private final a_2 providerA;

    private final a_2 providerB;

    private final a_2 providerC;

    private final a_2 providerD;

    public ProviderFactory(a_2 providerA,
                           a_2 providerB, a_2 providerC, a_2 providerD) {
        this.providerA = providerA;
        this.providerB = providerB;
        this.providerC = providerC;
        this.providerD = providerD;
    }

    @Override
    public DiagnosisViewModel get() {
        // The order is fixed: providerA must yield a DiagnosisCache, B a SavedItemsRepository, C
        // an Analytics and D a g0_2, or the cast throws ClassCastException. Nothing is cached, so
        // every call makes a fresh instance.
        return newInstance((DiagnosisCache) providerA.get(), (SavedItemsRepository) providerB.get(), (Analytics) providerC.get(), (g0_2) providerD.get());
    }

    public static ProviderFactory create(a_2 providerA, a_2 providerB, a_2 providerC, a_2 providerD) {
        return new ProviderFactory(providerA, providerB,  providerC, providerD);
    }

    public static DiagnosisViewModel newInstance(DiagnosisCache ddxCache, SavedItemsRepository savedRepository, Analytics analytics, g0_2 mainDispatcher) {
        return new DiagnosisViewModel(ddxCache, savedRepository, analytics, mainDispatcher);
    }
}
