/*
 * Wires repositories over the ZentaToApi service. The subscription, purchase and user-info
 * repositories built here feed the two display repositories, so a caller must provide those first.
 * The purchase repository also needs the lifecycle-aware billing client.
 */
package app.di

import android.content.Context
import app.diagnosis.cache.DiagnosisCache
import app.display.subscription.DisplayProductRepository
import app.display.subscription.DisplaySubscriptionRepository
import app.display.subscription.PurchaseRepository
import app.display.subscription.SubscriptionRepository
import app.repository.AccountRepository
import app.repository.PagingSourceFactory
import app.repository.RecentsPagingSourceFactory
import app.repository.SavedItemsRepository
import app.repository.UserInfoRepository
import app.subscription.LifecycleAwareBillingClient
import com.zentato.android.remote.Analytics
import com.zentato.android.remote.ZentaToApi
import kotlinx.coroutines.Dispatchers

open class ServiceModule {

  /**
   * Each provider here constructs a new instance per call; the module itself keeps no state.
   */
  open fun provideDataSyncRepository(service: ZentaToApi, analytics: Analytics) =
    AccountRepository(service, analytics)

  open fun provideSupportRepository(service: ZentaToApi) = DiagnosisCache(service)

  /**
   * The product display repository needs the user-info repository as well as the two that the
   * subscription display repository takes.
   */
  open fun provideBillingManager(
    context: Context,
    subscriptionRepository: SubscriptionRepository,
    purchaseRepository: PurchaseRepository,
    userInfoRepository: UserInfoRepository
  ): DisplayProductRepository {
    return DisplayProductRepository(
      context,
      subscriptionRepository,
      purchaseRepository,
      userInfoRepository
    )
  }

  open fun provideBillingRestorer(
    context: Context,
    subscriptionRepository: SubscriptionRepository,
    purchaseRepository: PurchaseRepository
  ): DisplaySubscriptionRepository {
    return DisplaySubscriptionRepository(
      context,
      subscriptionRepository,
      purchaseRepository
    )
  }

  open fun provideBillingRepository(
    lifecycleAwareBillingClient: LifecycleAwareBillingClient,
    service: ZentaToApi
  ): PurchaseRepository {
    return PurchaseRepository(
      lifecycleAwareBillingClient,
      service
    )
  }

  /**
   * The paging factory runs on Dispatchers.Default, which is fixed here rather than injected.
   */
  open fun provideSearchRepository(service: ZentaToApi, analytics: Analytics): PagingSourceFactory =
    RecentsPagingSourceFactory(service, Dispatchers.Default)

  open fun provideAnalyticsRepository(service: ZentaToApi, analytics: Analytics) =
    SavedItemsRepository(service, analytics)

  /**
   * The subscription and user-info repositories depend only on the service, so they can be built
   * before any display repository.
   */
  open fun provideSubscriptionRepository(service: ZentaToApi) =
    SubscriptionRepository(service)

  open fun provideUserInfoRepository(service: ZentaToApi) =
    UserInfoRepository(service)
}
