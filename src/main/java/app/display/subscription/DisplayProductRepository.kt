/*
 * Builds reactive lists of subscription products to display by merging flows from the
 * subscription, purchase and user-info repositories. Current subscriptions are first paired with
 * purchased SKU details, then combined with store product details and the user's roles to produce
 * the upgrade list. The add-on list is derived from the upgrade list. At each stage the first Err
 * met is passed on unchanged. Every combine re-emits whenever any of its source flows emits.
 */
package app.display.subscription

import android.content.Context
import android.util.Log
import app.repository.UserInfoRepository
import com.android.billingclient.api.SkuDetails
import com.zentato.android.subscription.AvailableProduct
import com.zentato.android.subscription.CurrentSubscription
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import result.Err
import result.Ok
import result.Result
import result.getOrNull

/**
 * The constructor arguments are used only to build the flows below; context is captured by the
 * lambdas and handed to the DisplayProduct factories.
 */
class DisplayProductRepository(context: Context, subscriptionRepository: SubscriptionRepository, purchaseRepository: PurchaseRepository, userInfoRepository: UserInfoRepository) {

    /**
     * Re-exposes the subscription repository's status as is, with no combining or logging.
     */
    val subscriptionStatus = subscriptionRepository.loadingFlow


    // Pairs each current subscription with the purchased SKU details when one of its products matches that SKU
    private val productDetails =
        combine(subscriptionRepository.subscriptionStateFlow, purchaseRepository.availableProductsFlow) { subFlowResult, availProdResult ->
            when (availProdResult) {
                is com.github.michaelbull.result.Ok ->
                    when (subFlowResult) {
                        is Ok ->
                            Ok(subFlowResult.value.map { sub ->
                                Pair(
                                    sub,
                                    availProdResult.value?.second
                                )
                            }.map { p1 ->
                                Pair(
                                    p1.first,
                                    if (p1.second != null && p1.first.products?.any { prod -> prod.sku == p1.second?.sku } == true) {
                                        // For example, a subscription whose products carry SKUs A
                                        // and B keeps the details when the purchased SKU is B. It
                                        // gets null when the purchased SKU is C or no purchase
                                        // details exist.
                                        p1.second
                                    }
                                    else {
                                        null
                                    },
                                )
                            }
                            )

                        is Err -> subFlowResult
                    }
                is com.github.michaelbull.result.Err -> Err(availProdResult.error)
            }.also { r ->
                if (r is Ok) {
                    // Only successful results are logged here; an Err is passed downstream without
                    // a log line.
                    Log.d(
                        "DisplayProductRepository",
                        "display products: ${r.value}"
                    )
                }
            }
        }

    /**
     * Emits the current subscriptions first, followed by the store products the user's role
     * allows. A failure in any source is carried through as Err.
     */
    val upgradeProducts: Flow<Result<List<DisplayProduct>>>  =
        combine(productDetails, purchaseRepository.productDetailsFlow, userInfoRepository.userInfoFlow) { productsFlowResult, purchaseResult, userInfoFlowResult ->
            fun List<Pair<CurrentSubscription, SkuDetails?>>.mapaddons(): List<DisplayProduct> {
                // Every pair becomes one entry, including pairs whose SKU details are null.
                return this.map { p ->
                    DisplayProduct.fromCurrentSubscription(
                        p,
                        context,
                    )
                }
            }
            // Only products whose SKU details are known are shown
            fun Pair<List<AvailableProduct>, Map<String, SkuDetails>>.maincare(): List<DisplayProduct> {
                // mapNotNull drops any available product with no entry in the SKU details map.
                return this.first.mapNotNull { product ->
                    this.second[product.sku]?.let { details ->
                        DisplayProduct.fromAvailableProduct(
                            product,
                            details,
                            context,
                        )
                    }
                }
            }
            when(productsFlowResult) {
                is Ok -> {
                    // With no current subscriptions the result is an empty Ok list, whatever the
                    // purchase result holds.
                    if (productsFlowResult.value.isNotEmpty()) {
                        when (purchaseResult) {
                            is com.github.michaelbull.result.Ok -> {
                                // A null product catalogue still keeps the details map but offers
                                // no store products.
                                when (val availableProducts = purchaseResult.value.first) {
                                    null -> Ok(Pair(listOf<AvailableProduct>(), purchaseResult.value.second))
                                    else -> {
                                        // RegisteredClient is checked before RegisteredUser, so a
                                        // user with both roles is offered add-ons rather than base
                                        // products. With neither role, no store products are
                                        // offered.
                                        val products = when (userInfoFlowResult.getOrNull()?.roles?.contains("RegisteredClient")) {
                                            true -> Pair(availableProducts.addons, purchaseResult.value.second)
                                            else -> when (userInfoFlowResult.getOrNull()?.roles?.contains("RegisteredUser")) {
                                                true -> Pair(availableProducts.base, purchaseResult.value.second)
                                                else -> Pair(listOf<AvailableProduct>(), purchaseResult.value.second)
                                            }
                                        }
                                        Ok(products)
                                    }
                                }
                            }
                            is com.github.michaelbull.result.Err -> Err(purchaseResult.error)
                        }.let {
                            // Example: one current subscription plus two role-selected products
                            // that both have SKU details gives three entries, the current one
                            // first.
                            when (it) {
                                is Ok -> Ok(listOf<DisplayProduct>() +
                                        productsFlowResult.value.mapaddons() +
                                        it.value.maincare()
                                )
                                is Err -> it
                            }
                        }.also {
                            // Titles are logged only on success.
                            if (it is Ok) {
                                Log.d("DisplayProductRepository", "display products: ${it.value.joinToString{ it.title }}")
                            }
                        }
                    }
                    else {
                        // Reached only when the subscription list is empty.
                        Log.d("DisplayProductRepository", "no product for current subscription, upgrade not allowed")
                        Ok(listOf())
                    }
                }
                is Err -> productsFlowResult
            }
        }

    /**
     * Filters the upgrade list for RegisteredClient users, dropping entries already current. Every
     * other user gets an empty Ok list, while upstream errors pass through.
     */
    val addonProducts =
        combine(upgradeProducts, userInfoRepository.userInfoFlow) { upgradeProductsFlowResult, userInfoFlowResult ->
            when (upgradeProductsFlowResult) {
                is Ok -> Ok(
                    when (userInfoFlowResult.getOrNull()?.roles?.contains("RegisteredClient")) {
                        true -> upgradeProductsFlowResult.value.filter { !it.current }
                        else -> listOf<DisplayProduct>()
                    }
                )
                is Err -> upgradeProductsFlowResult
            }.also {
                if (it is Ok) {
                    Log.d("DisplayProductRepository", "add-on products: ${it.value.joinToString{ it.title }}")
                }
                if (it is Err) {
                    // The Err value is passed as the throwable, so the exception and its stack
                    // trace appear in the log.
                    Log.d("DisplayProductRepository", "failure getting add-on products", it.value as? Throwable)
                }
            }
        }

    companion object
}
