/*
 * Merges the latest server subscription state with the current Google Play purchase into one
 * ranked list of DisplaySubscription entries, exposed as a flow. combine re-runs the merge
 * whenever either source flow emits, pairing that value with the other flow's latest one. refresh
 * asks both repositories to fetch again.
 */
package app.display.subscription

import android.content.Context
import android.util.Log
import result.Err
import result.Ok
import kotlinx.coroutines.flow.combine

class DisplaySubscriptionRepository(
    context: Context,
    private val subscriptionRepository: SubscriptionRepository,
    private val purchaseRepository: PurchaseRepository
) {
    /**
     * Emits Ok with the merged list, or the server Err unchanged, in which case any Play purchase
     * is dropped as well.
     */
    val displaySubscriptions =
        subscriptionRepository.subscriptionStateFlow.combine(purchaseRepository.availableProductsFlow) { subscriptionResult, purchaseResult ->
            Log.d(TAG, "subscription/purchase change: update display subscription")
            Log.d(TAG, "    purchase details result: $purchaseResult")
            Log.d(TAG, "    subscription result: $subscriptionResult")
            val displaySubscriptionList = mutableListOf<DisplaySubscription>()
            // if we have an active subscription purchase on Google Play,
            // that takes priority over whatever server thinks
            val playSubscriptionSkuList = mutableListOf<String>()
            // A Play purchase counts only when the products result is Ok and holds a non-null
            // pair. Its sku is kept so that server entries can be matched against it below.
            if (purchaseResult is com.github.michaelbull.result.Ok) {
                val purchasePair = purchaseResult.value
                Log.d(TAG, "purchase pair: $purchasePair")
                purchasePair?.let {
                    val displaySubscription =
                        DisplaySubscription.fromPurchase(purchasePair, context)
                    Log.d(TAG, "adding Google Play subscription for ${displaySubscription.productId}")
                    displaySubscriptionList.add(
                        displaySubscription
                    )
                    playSubscriptionSkuList.add(purchasePair.second.sku)
                }
            }
            when (subscriptionResult) {
                is Ok -> {
                    for (currentSubscription in subscriptionResult.value) {
                        Log.d(TAG, "server subscription: $currentSubscription")
                        val displaySubscription = DisplaySubscription.fromCurrentSubscription(currentSubscription)
                        Log.d(TAG, "server subscription: $displaySubscription")
                        // Any status other than Active or Pending Cancel, for example an expired
                        // entry, never reaches the list.
                        if (currentSubscription.status != "Active" && currentSubscription.status != "Pending Cancel") {
                            // skip subscriptions that are neither active nor pending cancel
                            continue
                        }
                        // Entries from other providers, and play-store entries in Pending Cancel,
                        // are shown as the server reports them without checking Play.
                        if (currentSubscription.provider != "play-store" || currentSubscription.status != "Active") {
                            Log.d(TAG, "adding server subscription for ${displaySubscription.productId} status: ${currentSubscription.status}, provider: ${currentSubscription.provider}")
                            displaySubscriptionList.add(displaySubscription)
                            continue
                        }
                        // An Active play-store entry whose productId equals the Play sku replaces
                        // the entry built from Play. With no Play purchase it is simply added. If
                        // Play holds a different sku, for example Play "A" and server "B", only
                        // the Play entry for "A" stays.
                        if (playSubscriptionSkuList.contains(displaySubscription.productId)) {
                            Log.d(TAG, "replacing Google Play subscription for ${displaySubscription.productId}")
                            displaySubscriptionList.removeIf { it.productId == displaySubscription.productId }
                            displaySubscriptionList.add(displaySubscription)
                        } else if (playSubscriptionSkuList.isEmpty()) {
                            Log.d(TAG, "adding server subscription for ${displaySubscription.productId}")
                            displaySubscriptionList.add(displaySubscription)
                        } else {
                            Log.d(TAG, "Subscription data out of sync with Google Play, using Google Play data instead")
                        }
                    }
                    if (displaySubscriptionList.size > 1)
                        // Orders by rank descending, so rank 3 comes before rank 1.
                        displaySubscriptionList.sortWith() { o1, o2 ->
                            compareValues(o2.rank, o1.rank)
                        }
                    displaySubscriptionList.groupBy { it.isAddon }
                    Ok(displaySubscriptionList.toList())
                }
                is Err -> subscriptionResult
            }
        }

    /**
     * The fetches run one after another in this order, each awaited before the next starts.
     */
    suspend fun refresh() {
        subscriptionRepository.fetchSubscription()
        purchaseRepository.fetchCurrentPurchases()
        purchaseRepository.fetchAvailableProductDetails()
    }

    companion object {
        const val TAG = "DisplaySubscriptionRepository"
    }
}
