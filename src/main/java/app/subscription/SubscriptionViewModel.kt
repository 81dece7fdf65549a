/*
 * Loads the user's current subscription from the remote API as soon as the view model is created
 * and turns the first entry into display state held in LiveData fields. loadSubscriptions shows
 * the loading indicator, runs the fetch on the injected dispatcher, then either binds the first
 * subscription or falls back to a "no details" state, and always hides the indicator.
 * bindSubscription sets title, manage text and icon by provider and reads plan details from the
 * first product. Only Play Store subscriptions go on to bindRenewalInfo, which picks renewal or
 * expiry wording and fills the date through setExpiresText and formatDate.
 */
package app.subscription

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.LocaleHelper
import com.zentato.android.R
import com.zentato.android.model.NonNullMutableLiveData
import com.zentato.android.remote.ZentaToApi
import com.zentato.android.subscription.CurrentSubscription
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SubscriptionViewModel(
    private val service: ZentaToApi,
    context: Context,
    private val dispatcher: CoroutineDispatcher
) : ViewModel() {

    val subscriptions = MutableLiveData<List<CurrentSubscription>>()
    val playStoreFlag = MutableLiveData(false)
    val webStoreFlag = MutableLiveData(false)
    private val planName = NonNullMutableLiveData("")

    // -1 none, 0 Play Store, 1 App Store, 2 web store, 3 institution
    private val subscriptionType = MutableLiveData(-1)
    private val annualFlag = NonNullMutableLiveData(false)
    private val subscriptionTitle = MutableLiveData("")
    private val iconRes = MutableLiveData<Int>()
    private val manageText = MutableLiveData<String>()
    private val detailText = MutableLiveData<String?>("")
    private val expiresText = MutableLiveData("")
    val errorMessage = MutableLiveData<String?>()
    val loadingState = MutableLiveData(View.GONE)

    private val renewalText = MutableLiveData<String>()
    private val subscriptionStatus = NonNullMutableLiveData("")
    private val duration = NonNullMutableLiveData(-1)


    /**
     * A null date gives an empty string. Otherwise the date is written as the full month name, a
     * two-digit day and the year, in the locale returned by getLocale.
     */
    private fun formatDate(context: Context, date: Date?): String =
        try {
            val formatter = SimpleDateFormat("MMMM dd,  yyyy", LocaleHelper.getLocale(context))
            date?.let { formatter.format(it) }?.let { it }.orEmpty()
        } catch (e: ParseException) {
            ""
        }

    /**
     * The status must equal "Active" exactly, including case, to get the renewal wording and the
     * date from renewData. Any other status, including null, gets the expiry wording and
     * subscriptionEndDate. If the chosen date source is null, expiresText keeps its previous
     * value.
     */
    private fun bindRenewalInfo(context: Context, subscription: CurrentSubscription) {
        subscriptionStatus.value = subscription.status ?: ""
        if (subscription.status == "Active") {
            renewalText.value = context.resources.getString(R.string.google_subscription_renew_text)
            subscription.renewData?.let {
                setExpiresText(context, it.date)
            }
        } else {
            renewalText.value = context.resources.getString(R.string.google_subscription_expires_text)
            subscription.subscriptionEndDate?.let {
                setExpiresText(context, it)
            }
        }
    }

    /**
     * Only the type, detail text and manage text change here. The title, icon and store flags keep
     * whatever an earlier bind set.
     */
    private fun showNoDetailsText(context: Context) {
        subscriptionType.value = -1
        detailText.value = "No Details Available"
        manageText.value = context.resources.getString(R.string.manage_website_subscription_text)
    }

    /**
     * A null or unrecognised provider leaves every provider field unchanged, but the product
     * details below are still read. playStoreFlag and webStoreFlag are only ever set to true,
     * never cleared.
     */
    private fun bindSubscription(context: Context, subscription: CurrentSubscription) {
        subscription.provider?.let {
            when (it) {
                "play-store" -> {
                    subscriptionType.value = 0
                    playStoreFlag.value = true
                    subscriptionTitle.value = context.resources.getString(R.string.google_play_subscription)
                    manageText.value = context.resources.getString(R.string.manage_my_subscription_text)
                    iconRes.value = R.drawable.ic_subscription_google_play_store_16
                    bindRenewalInfo(context, subscription)
                }
                "app-store" -> {
                    subscriptionType.value = 1
                    subscriptionTitle.value = context.resources.getString(R.string.ios_subscription)
                    manageText.value = context.resources.getString(R.string.manage_ios_subscription_text)
                    iconRes.value = R.drawable.ic_subscription_ios_app_store_16
                }
                "web-store" -> {
                    subscriptionType.value = 2
                    webStoreFlag.value = true
                    subscriptionTitle.value = context.resources.getString(R.string.website_subscription)
                    manageText.value = context.resources.getString(R.string.manage_website_subscription_text)
                    iconRes.value = R.drawable.ic_subscription_web_16
                }
                "institution" -> {
                    subscriptionType.value = 3
                    subscriptionTitle.value = context.resources.getString(R.string.institutional_subscription)
                    manageText.value = context.resources.getString(R.string.subscription_managed_by_institution)
                    iconRes.value = R.drawable.ic_subscription_institution_16
                }
            }
        }
        // Only the first product is read, and its name becomes the detail text.
        subscription.products?.let { products ->
            products.firstOrNull()?.let {
                detailText.value = it.name
                it.sku?.let { sku ->
                    planName.value = sku
                    // A SKU containing ".12month" sets annualFlag to true. Any other SKU leaves
                    // the flag at its earlier value, because nothing here sets it back to false.
                    if (sku.contains(".12month"))
                        annualFlag.value = true
                }
                // The rank is copied into duration, which otherwise stays at -1.
                it.rank?.let { rank ->
                    duration.value = rank
                }
            }
        }
    }

    private fun setExpiresText(context: Context, date: Date?) {
        expiresText.value = formatDate(context, date)
    }

    /**
     * This runs from init and can be called again to refresh. The coroutine runs in
     * viewModelScope, so the LiveData writes outside withContext happen on the main thread and the
     * work is cancelled when the view model is cleared.
     */
    fun loadSubscriptions(context: Context) {
        viewModelScope.launch {
            try {
                loadingState.value = View.VISIBLE
                // Only the network call leaves the scope's main context and runs on the injected
                // dispatcher.
                withContext(dispatcher) {
                    subscriptions.postValue(service.fetchCurrentSubscriptionData().subscriptionInfo)
                }
                if (!subscriptions.value.isNullOrEmpty())
                    bindSubscription(context, subscriptions.value!![0])
                else showNoDetailsText(context)
            } catch (e: Exception) {
                // Any exception is caught here, and its message, which may be null, is shown as
                // the error. The view then switches to the "no details" state.
                errorMessage.value = e.message
                showNoDetailsText(context)
            } finally {
                // The finally block hides the indicator after success and after failure alike.
                loadingState.value = View.GONE
            }

        }
    }

    /**
     * The constructor's context is used only for this first load and is never stored.
     */
    init {
        loadSubscriptions(context)
    }

    companion object
}
