/*
 * Builds a PatientHandoutViewModel from six stored a_2 objects. get() calls get() on each one in
 * constructor order and casts the results to ApiService, DiagnosisCache, UserInfoRepository,
 * SubscriptionRepository, PurchaseRepository and g0_2. It then passes them to newInstance, so
 * every call constructs a new view model. create is the same as the constructor, and newInstance
 * can be called directly with ready dependencies.
 */
package app.handout;

import com.zentato.android.remote.ApiService;

import app.diagnosis.cache.DiagnosisCache;
import app.display.subscription.PurchaseRepository;
import app.display.subscription.SubscriptionRepository;
import app.repository.UserInfoRepository;

import oc.a_2;

import xf.g0_2;

public final class PatientHandoutViewModel_Factory implements a_2 {
    private final a_2 apiServiceProvider;
    private final a_2 diagnosisCacheProvider;
    private final a_2 userInfoRepositoryProvider;
    private final a_2 subscriptionRepositoryProvider;
    private final a_2 purchaseRepositoryProvider;
    private final a_2 dispatcherProvider;

    /**
     * The argument order here must match the newInstance parameters, because get() reads the
     * fields and passes them on in this order.
     */
    public PatientHandoutViewModel_Factory(a_2 apiService, a_2 diagnosisCache, a_2 userInfoRepository, a_2 subscriptionRepository, a_2 purchaseRepository, a_2 dispatcher) {
        this.apiServiceProvider = apiService;
        this.diagnosisCacheProvider = diagnosisCache;
        this.userInfoRepositoryProvider = userInfoRepository;
        this.subscriptionRepositoryProvider = subscriptionRepository;
        this.purchaseRepositoryProvider = purchaseRepository;
        this.dispatcherProvider = dispatcher;
    }

    public static PatientHandoutViewModel_Factory create(a_2 apiService, a_2 diagnosisCache, a_2 userInfoRepository, a_2 subscriptionRepository, a_2 purchaseRepository, a_2 dispatcher) {
        return new PatientHandoutViewModel_Factory(apiService, diagnosisCache, userInfoRepository, subscriptionRepository, purchaseRepository, dispatcher);
    }

    public static PatientHandoutViewModel newInstance(ApiService apiService, DiagnosisCache diagnosisCache, UserInfoRepository userInfoRepository, SubscriptionRepository subscriptionRepository, PurchaseRepository purchaseRepository, g0_2 dispatcher) {
        return new PatientHandoutViewModel(apiService, diagnosisCache, userInfoRepository, subscriptionRepository, purchaseRepository, dispatcher);
    }

    @Override
    public PatientHandoutViewModel get() {
        return newInstance((ApiService) apiServiceProvider.get(), (DiagnosisCache) diagnosisCacheProvider.get(),
                (UserInfoRepository) userInfoRepositoryProvider.get(), (SubscriptionRepository) subscriptionRepositoryProvider.get(),
                (PurchaseRepository) purchaseRepositoryProvider.get(), (g0_2) dispatcherProvider.get());
    }
}
