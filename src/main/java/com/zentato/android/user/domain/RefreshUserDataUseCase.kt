/*
 * Keeps purchase, subscription and user-info data in step with billing and refresh events while
 * the owner is at least STARTED. onCreate starts three independent collectors. Billing updates
 * feed purchase and server-subscription updates, createFlow emissions trigger staggered refetches,
 * and refreshFlow emissions trigger a delayed user-info reload. startRefreshing performs one-off
 * initial loads outside that lifecycle gating.
 */
package com.zentato.android.user.domain

import app.repository.AccountRepository
import app.repository.UserInfoRepository
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.subscription.LifecycleAwareBillingClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.display.subscription.PurchaseRepository
import app.display.subscription.SubscriptionRepository

/**
 * Listen for changes to subscription data and keep user info updated to match.
 *
 * Shuts itself off when the lifecycle owner is destroyed.
 */
class RefreshUserDataUseCase(
    private val subscriptionRepository: SubscriptionRepository,
    private val userInfoRepository: UserInfoRepository,
    private val purchaseRepository: PurchaseRepository,
    private val accountRepository: AccountRepository,
    private val lifecycleAwareBillingClient: LifecycleAwareBillingClient
) : DefaultLifecycleObserver {

    /**
     * Runs only if this observer has been added to the owner's lifecycle.
     */
    override fun onCreate(lifecycleOwner: LifecycleOwner) {
        Log.d("RefreshUserDataUseCase", "onCreate()")

        lifecycleOwner.lifecycleScope.launch {
            // The block is cancelled on each stop and relaunched on each start, and any child
            // launches still in flight are cancelled with it.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                lifecycleAwareBillingClient.updatesFlow.collect { purchase ->
                    Log.d("RefreshUserDataUseCase", "event bus: purchase updated")
                    // Separate child coroutines let both repository calls run concurrently without
                    // holding up collection of the next purchase.
                    launch {
                        purchaseRepository.updateCurrentPurchases(purchase)
                    }
                    launch {
                        subscriptionRepository.createServerSubscription(purchase)
                    }
                }
            }
        }

        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                subscriptionRepository.createFlow.collect {
                    Log.d("RefreshUserDataUseCase", "event bus: subscription purchase complete")

                    // Refresh with staggered delays
                    launch(Dispatchers.Default) {
                        // All three timers start together, so the calls begin about 2 s, 2.5 s and
                        // 3 s after the event, half a second apart.
                        delay(2000)
                        userInfoRepository.refreshUserInfo()
                    }

                    launch(Dispatchers.Default) {
                        delay(2500)
                        subscriptionRepository.fetchSubscription()
                    }

                    launch(Dispatchers.Default) {
                        delay(3000)
                        purchaseRepository.fetchAvailableProductDetails()
                    }
                }
            }
        }

        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                userInfoRepository.refreshFlow.collect {
                    Log.d("RefreshUserDataUseCase", "event bus: userinfo refresh")
                    launch(Dispatchers.Default) {
                        // Each emission schedules its own refresh with no debouncing, so two
                        // emissions 1 s apart give refreshes at 10 s and 11 s.
                        delay(10000)
                        userInfoRepository.refreshUserInfo()
                    }
                }
            }
        }
    }

    /**
     * Make sure initial values are fetched and set.
     */
    fun startRefreshing(lifecycleOwner: LifecycleOwner) {
        // These launches are not gated by repeatOnLifecycle, so each runs once and is cancelled
        // only when the owner is destroyed.
        lifecycleOwner.lifecycleScope.launch {
            userInfoRepository.refreshUserInfo()
        }

        lifecycleOwner.lifecycleScope.launch {
            // The state is read once, and the account refresh happens only if it is still loading
            // at that moment.
            if (accountRepository.accountState.value.isLoading) {
                accountRepository.refreshAccount()
            }
        }
    }

    companion object

}
