/*
 * Backs the CME screen by loading CME summaries, pending inquiries, per-month inquiry lists,
 * unclaimed inquiries and certificate details from the remote API on the injected dispatcher, then
 * publishing them through LiveData with postValue. From construction it also collects the
 * user-info and subscription flows to decide paywall visibility, the subscription label and
 * whether the manage-subscription button shows. Claiming and completing inquiries rewrite the
 * shared summary counts and pending list, and completing also updates any per-month list already
 * cached. Per-month lists pass through the shared selection set, so a selected inquiry is
 * displayed with the NO_IMPACT outcome.
 */
package app.cme

import android.util.Log
import android.util.SparseIntArray
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.display.subscription.PurchaseRepository
import app.display.subscription.SubscriptionRepository
import app.repository.UserInfoRepository
import com.zentato.android.R
import com.zentato.android.model.CmeCertificate
import com.zentato.android.model.CmeSummary
import com.zentato.android.model.Inquiry
import com.zentato.android.model.InquiryHolder
import com.zentato.android.model.ObservableValue
import com.zentato.android.model.NonNullMutableLiveData
import com.zentato.android.model.Resource
import com.zentato.android.remote.RemoteException
import com.zentato.android.remote.ZentaToApi
import com.zentato.android.remote.subscriptions.Entitlement
import com.zentato.android.subscription.CurrentSubscription
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import result.Ok

class CmeViewModel(
    private val mService: ZentaToApi,
    private val userInfoRepository: UserInfoRepository,
    private val subscriptionRepository: SubscriptionRepository,
    private val purchaseRepository: PurchaseRepository,
    private val dispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Holds three counts keyed 0, 1 and 2, built only by countInquiriesForSummary.
     */
    private val _summary = MutableLiveData<SparseIntArray>()
    val summary: LiveData<SparseIntArray> get() = _summary

    private val _errorMessage = MutableLiveData<String?>()
    val errorMessage: LiveData<String?> get() = _errorMessage

    private val _cmeInquiries = MutableLiveData<List<CmeSummary>>()
    val cmeInquiries: LiveData<List<CmeSummary>> get() = _cmeInquiries

    private val _potentialInquiries = MutableLiveData<List<CmeCertificate>>()
    val pendingInquiriesLive: LiveData<List<CmeCertificate>> get() = _potentialInquiries

    /**
     * Begins in the loading state; loadUnclaimedInquiries marks it loading and fills it, and
     * claimInquiries resets it to an empty holder.
     */
    private val _mostRecentInquiries = NonNullMutableLiveData<Resource<InquiryHolder>>(Resource.loading())

    /**
     * Keyed by (month, year) and shared by getInquiriesForMonth and completeInquiries, so
     * completing inquiries updates the list an observer of that month already holds.
     */
    private val _inquiries = mutableMapOf<Pair<Int, Int>, MutableLiveData<List<Inquiry>>>()
    /**
     * One LiveData per certificate id, so repeated getCertDetails calls for an id hand back the
     * same instance.
     */
    private val _certs = mutableMapOf<Int, NonNullMutableLiveData<Resource<List<Inquiry>>>>()

    /**
     * Ids of selected inquiries; every change re-emits each per-month mediator list.
     */
    private val _selectedInquiries = NonNullMutableLiveData<Set<Int>>(emptySet())

    /**
     * Starts true, so the paywall stays shown until an entitlement list says otherwise.
     */
    private val paywallVisibilityLiveData = MutableLiveData<Boolean>(true)
    val paywallVisible: LiveData<Boolean> get() = paywallVisibilityLiveData

    private val subscriptionLoadingLiveData = MutableLiveData<Boolean>(false)
    /**
     * Carries the subscription repository's loading flag.
     */
    val subscriptionLoading: LiveData<Boolean> get() = subscriptionLoadingLiveData

    private val subscriptionMldLiveData = MutableLiveData<Int>(R.string.manage_my_subscription_text)
    val subscriptionLabel: LiveData<Int> get() = subscriptionMldLiveData
    private val manageSubscriptionVisibleLiveData = MutableLiveData(View.VISIBLE)
    val manageButtonState get() = manageSubscriptionVisibleLiveData

    init {
        // Flow collection starts as soon as the ViewModel is built and ends when viewModelScope is
        // cancelled.
        loadInitialData()
    }

    private fun loadInitialData() {
        viewModelScope.launch {
            // Items from both flows go through the same handler; only Ok items whose value yields
            // an entitlement list change the paywall, which is hidden exactly when that list
            // contains the CME feature.
            merge(userInfoRepository.userInfoFlow, subscriptionRepository.fetchFlow)
                .collect {
                    Log.d("CmeViewModel", "user info & entitlements updated")
                    if (it is Ok) {
                        (it.value as? List<Entitlement>)?.let { entitlements ->
                            paywallVisibilityLiveData.postValue(!entitlements.contains(Entitlement.VDX_FEATURE_CME))
                        }
                    }
                }
        }

        viewModelScope.launch {
            subscriptionRepository.subscriptionStateFlow.collect { sub ->
                if (sub is Ok) {
                    // Only the first current subscription drives the label and button; an empty
                    // list leaves both unchanged.
                    (sub.value as? List<CurrentSubscription>)?.firstOrNull()?.let {

                        subscriptionMldLiveData.postValue(subName(it))

                        // hide the manage subscription buttons for purchases done not on google play
                        manageSubscriptionVisibleLiveData.postValue(
                            if (it.provider == "play-store") {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }
                        )
                    }
                }
            }
        }

        viewModelScope.launch {
            subscriptionRepository.loadingFlow.collect {
                Log.d("CmeViewModel", "cme paywall progress visible: $it")
                subscriptionLoadingLiveData.postValue(it)
            }
        }
    }

    /**
     * Sums potential and completed counts across all summaries; for example potentials 3 and 2,
     * completed 1 and 4, with 2 pending items, gives {0: 5, 1: 5, 2: 2}. An empty summary list
     * yields zeros for keys 0 and 1.
     */
    private fun countInquiriesForSummary(summary: List<CmeSummary>, pending: List<CmeCertificate>): SparseIntArray {
        val sparse = SparseIntArray()
        var toBeCompleted = 0
        var completed = 0
        for (item in summary) {
            toBeCompleted += item.numPotentialInquiries
            completed += item.numCompletedInquiries
        }
        sparse.put(0, toBeCompleted)
        sparse.put(1, completed)
        sparse.put(2, pending.size)
        return sparse
    }

    /**
     * Play-store and any unlisted provider fall through to the default manage text.
     */
    private fun subName(subscription: CurrentSubscription): Int =
        when (subscription.provider) {
            "institution" -> R.string.subscription_managed_by_institution
            "app-store" -> R.string.manage_ios_subscription_text
            "web-store" -> R.string.manage_website_subscription_text
            else -> R.string.manage_my_subscription_text
        }

    fun claimInquiries() {
        viewModelScope.launch {
            try {
                // The network call runs on the injected dispatcher; the posts below run back on
                // the launching context.
                val inquiries = withContext(dispatcher) {
                    mService.cmeClaimInquiries()
                }

                Log.d("CmeViewModel", "removeInquiries() -> cmeCompletePotentialInquiries")

                // After a claim the unclaimed set is emptied rather than re-fetched.
                _mostRecentInquiries.postValue(Resource(InquiryHolder()))
                _potentialInquiries.postValue(inquiries.second!!)
                // The summary is recomputed from the pair returned by the claim call, not by
                // fetching summaries again.
                _summary.postValue(countInquiriesForSummary(inquiries.first, inquiries.second))
            } catch (err: RemoteException) {
                _errorMessage.postValue(err.message)
            }
        }
    }

    fun clearError() {
        _errorMessage.postValue(null)
    }

    fun clearSelection() {
        _selectedInquiries.postValue(emptySet())
    }

    /**
     * Completes the given inquiries for one month, then re-fetches pending certificates; both
     * calls run in order inside the dispatcher block, which is why all updates use postValue.
     */
    fun completeInquiries(inquiries: List<Inquiry>, month: Int, year: Int) {
        viewModelScope.launch {
            try {
                val monthLiveData = _inquiries.getOrPut(month to year) { MutableLiveData() }
                withContext(dispatcher) {
                    val result = mService.cmeCompletePotentialInquiries(inquiries, month, year)
                    Log.d("CmeViewModel", "removeInquiries() -> cmeCompletePotentialInquiries")

                    val allPendingInquiries = mService.fetchCmeCertificates()
                    Log.d("CmeViewModel", "removeInquiries() -> fetchCmeCertificates")

                    // getOrPut creates the month's entry if it was never opened, so a later
                    // getInquiriesForMonth call starts from this result.
                    monthLiveData.postValue(result.second)
                    _potentialInquiries.postValue(allPendingInquiries)
                    _cmeInquiries.postValue(result.first!!)
                    _summary.postValue(countInquiriesForSummary(result.first, allPendingInquiries!!))
                }
            } catch (err: RemoteException) {
                _errorMessage.postValue(err.message)
            }
        }
    }

    /**
     * A single-item shortcut; it shares every side effect of completeInquiries.
     */
    fun completeInquiry(inquiry: Inquiry, month: Int, year: Int) =
        completeInquiries(listOf(inquiry), month, year)

    /**
     * Every call starts a fresh fetch even when the LiveData exists, so existing observers see the
     * new value; failures are stored in the Resource rather than in errorMessage.
     */
    fun getCertDetails(id: Int): ObservableValue<Resource<List<Inquiry>>> =
        _certs.getOrPut(id) { NonNullMutableLiveData(Resource.loading()) }.also {
            viewModelScope.launch {
                try {
                    withContext(dispatcher) {
                        it.postValue(Resource(mService.fetchCmeCertDetails(id)))
                    }
                } catch (err: RemoteException) {
                    it.postValue(Resource.fromError(err))
                }
            }
        }

    /**
     * Each call returns a new MediatorLiveData over the shared cached source and triggers a
     * re-fetch; fetch errors go to the shared errorMessage, not into the returned list.
     */
    fun getInquiriesForMonth(month: Int, year: Int): LiveData<List<Inquiry>?> =
        _inquiries.getOrPut(month to year) { MutableLiveData() }.let { mldLiveData ->
            viewModelScope.launch {
                try {
                    val inquiries = withContext(dispatcher) {
                        mService.fetchCmeInquiries(month.toString(), year.toString())
                    }

                    Log.d("CmeViewModel", "setPotentialInquiriesMonthYear() -> fetchCmeInquiries $month/$year")

                    mldLiveData.postValue(inquiries)
                } catch (err: RemoteException) {
                    _errorMessage.postValue(err.message)
                }
            }

            MediatorLiveData<List<Inquiry>?>().apply {
                // Either source changing recomputes the list, so toggling a selection restyles
                // items without another network call.
                addSource(mldLiveData) { value = it.applySelections(_selectedInquiries.value) }
                addSource(_selectedInquiries) { selection -> value = mldLiveData.value.applySelections(selection) }
            }
        }

    /**
     * Returns the shared LiveData at once; the loaded holder or the error arrives through it
     * later.
     */
    fun loadUnclaimedInquiries(): ObservableValue<Resource<InquiryHolder>> {
        _mostRecentInquiries.value = Resource.loading()
        viewModelScope.launch {
            try {
                withContext(dispatcher) {
                    mService.fetchCmeUnclaimedInquiries()
                }.also {
                        inquiries -> _mostRecentInquiries.postValue(Resource(inquiries))
                }
            } catch (err: RemoteException) {
                _mostRecentInquiries.postValue(Resource.fromError(err))
            }
        }
        return _mostRecentInquiries
    }

    /**
     * The inquiry's current outcome decides the change: NO_IMPACT adds its id to the selection and
     * any other outcome removes it.
     */
    fun toggleInquirySelection(inquiry: Inquiry) {
        _selectedInquiries.postValue(
            if (inquiry.outcome == Inquiry.Outcome.NO_IMPACT)
                _selectedInquiries.value + inquiry.id
            else
                _selectedInquiries.value - inquiry.id
        )
    }

    fun refreshUserData() {
        viewModelScope.launch {
            // Two separate launches, so one fetch neither waits for nor is cancelled by the other.
            purchaseRepository.fetchAvailableProductDetails()
        }
        viewModelScope.launch {
            subscriptionRepository.fetchSubscription()
        }
    }

    /**
     * Fetches summaries and pending certificates concurrently; inside coroutineScope a failure in
     * one cancels the other and rethrows, so nothing is posted unless both succeed.
     */
    fun loadCmeData() {
        viewModelScope.launch {
            try {
                coroutineScope {
                    val cmeSummaryData = async(dispatcher) { mService.fetchCmeSummaries() }
                    val pendingData = async(dispatcher) { mService.fetchCmeCertificates() }
                    cmeSummaryData.await() to pendingData.await()
                }.let {
                    _summary.postValue(countInquiriesForSummary(it.first!!, it.second!!))
                    _potentialInquiries.postValue(it.second)
                    _cmeInquiries.postValue(it.first)
                }
            } catch (err: RemoteException) {
                _errorMessage.postValue(err.message)
            }
        }
    }

    companion object {
        // Selected inquiries are shown with the NO_IMPACT outcome.
        private fun List<Inquiry>?.applySelections(selection: Set<Int>) =
            this?.map { item ->
                if (selection.contains(item.id)) {
                    item.copy(outcome = Inquiry.Outcome.NO_IMPACT)
                } else item
            }
    }
}
