/*
 * Builds a PatientHandoutViewModel from six stored Provider objects. get() calls get() on each one in
 * constructor order and casts the results to ApiService, DiagnosisCache, UserInfoRepository,
 * SubscriptionRepository, PurchaseRepository and CoroutineDispatcher. It then passes them to newInstance, so
 * every call constructs a new view model. create is the same as the constructor, and newInstance
 * can be called directly with ready dependencies.
 */
package app.handout;

import com.zentato.android.remote.ZentaToApi;

import app.diagnosis.cache.DiagnosisCache;
import app.display.subscription.PurchaseRepository;
import app.display.subscription.SubscriptionRepository;
import app.repository.UserInfoRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PatientHandoutViewModel_Factory implements Provider {
    private final Provider apiServiceProvider;
    private final Provider diagnosisCacheProvider;
    private final Provider userInfoRepositoryProvider;
    private final Provider subscriptionRepositoryProvider;
    private final Provider purchaseRepositoryProvider;
    private final Provider dispatcherProvider;

    /**
     * The argument order here must match the newInstance parameters, because get() reads the
     * fields and passes them on in this order.
     */
    public PatientHandoutViewModel_Factory(Provider apiService, Provider diagnosisCache, Provider userInfoRepository, Provider subscriptionRepository, Provider purchaseRepository, Provider dispatcher) {
        this.apiServiceProvider = apiService;
        this.diagnosisCacheProvider = diagnosisCache;
        this.userInfoRepositoryProvider = userInfoRepository;
        this.subscriptionRepositoryProvider = subscriptionRepository;
        this.purchaseRepositoryProvider = purchaseRepository;
        this.dispatcherProvider = dispatcher;
    }

    public static PatientHandoutViewModel_Factory create(Provider apiService, Provider diagnosisCache, Provider userInfoRepository, Provider subscriptionRepository, Provider purchaseRepository, Provider dispatcher) {
        return new PatientHandoutViewModel_Factory(apiService, diagnosisCache, userInfoRepository, subscriptionRepository, purchaseRepository, dispatcher);
    }

    public static PatientHandoutViewModel newInstance(ZentaToApi apiService, DiagnosisCache diagnosisCache, UserInfoRepository userInfoRepository, SubscriptionRepository subscriptionRepository, PurchaseRepository purchaseRepository, CoroutineDispatcher dispatcher) {
        return new PatientHandoutViewModel(apiService, diagnosisCache, userInfoRepository, subscriptionRepository, purchaseRepository, dispatcher);
    }

    @Override
    public PatientHandoutViewModel get() {
        return newInstance((ZentaToApi) apiServiceProvider.get(), (DiagnosisCache) diagnosisCacheProvider.get(),
                (UserInfoRepository) userInfoRepositoryProvider.get(), (SubscriptionRepository) subscriptionRepositoryProvider.get(),
                (PurchaseRepository) purchaseRepositoryProvider.get(), (CoroutineDispatcher) dispatcherProvider.get());
    }
}
