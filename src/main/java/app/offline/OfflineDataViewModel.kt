/*
 * Builds the list of offline data packages that the UI shows and runs their download, extraction,
 * activation and deletion. Several sources feed one MediatorLiveData, offlineDataItems: the
 * packages the account offers, which are fetched from the API once the account loads; the packages
 * recorded in the repository; the WorkManager work tagged as downloading or installing; the active
 * key; and the account itself. Any change in any source rebuilds the whole list through
 * combineOfflineStates, so the result does not depend on which source fired. startInstall records
 * the target paths and enqueues a unique download-then-extract chain, and switchOfflineMode clears
 * the cached account before it activates the requested data.
 */
package app.offline

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.ui.toReadWriteProperty
import com.zentato.android.model.Account
import com.zentato.android.model.OfflineData
import com.zentato.android.model.OfflineDataKey
import com.zentato.android.model.Resource
import com.zentato.android.model.findOfflineDataValue
import com.zentato.android.remote.Analytics
import com.zentato.android.remote.Analytics.AnalyticsEvent.OfflineDataDeletedEvent
import com.zentato.android.remote.Analytics.AnalyticsEvent.OfflineDataDownloadStartedEvent
import com.zentato.android.remote.Analytics.AnalyticsEvent.OfflineModeChangedEvent
import com.zentato.android.remote.DownloadTracker
import com.zentato.android.remote.RemoteException
import com.zentato.android.remote.ZentaToApi
import com.zentato.android.remote.offline.OfflineDataState
import com.zentato.android.remote.worker.DownloadWorker
import com.zentato.android.remote.worker.ExtractDataWorker
import data.offline.OfflineDataRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

/**
 * All repository writes and API calls run in viewModelScope on the injected dispatcher, so they
 * are cancelled when the ViewModel is cleared.
 */
class OfflineDataViewModel(
    private val service: ZentaToApi,
    private val dispatcher: CoroutineDispatcher,
    private val workManager: WorkManager,
    private val offlineDataService: OfflineDataRepository,
    private val analytics: Analytics,
) : ViewModel() {
    companion object {
        /**
         * Each license and version gets its own folder, for example addonLicenseId 7 with version
         * time 1000 gives "offline-data/7/1000", so a new version never overwrites an older one.
         */
        private fun getDataDirectory(data: OfflineData) =
            "offline-data/${data.addonLicenseId}/${data.version.time}"
    }

    /**
     * Reads and writes go straight to the repository's setting, and startInstall reads it when it
     * picks the network constraint.
     */
    var downloadOverCellular by toReadWriteProperty(
        offlineDataService::downloadOverCellular
    )

    /**
     * Holds the repository LiveData that is currently attached to accountOfflineData, so it can be
     * detached again when the account stops being loaded.
     */
    private var currentOfflineData: LiveData<List<OfflineData>>? = null

    /**
     * Wraps the API's list of offline data in a Resource that follows the account state: loading
     * until the account loads, the fetched list or the fetch error once it has loaded, and the
     * account's error if that fails.
     */
    private val accountState = MediatorLiveData<Resource<List<OfflineData>>>().apply {
        value = Resource.loading()
        // Null account emissions are ignored, so the previous value stays in place.
        addSource(service.accountResource) { account ->
            if (account != null) {
                when {
                    account.isLoaded -> {
                        viewModelScope.launch {
                            withContext(dispatcher) {
                                try {
                                    // The list is fetched again every time the account emits a
                                    // loaded state.
                                    postValue(Resource(service.listOfflineData()))
                                } catch (exception: RemoteException) {
                                    postValue(Resource.fromError(exception))
                                }
                            }
                        }
                    }
                    // A failed account is passed on as an error without calling listOfflineData.
                    account.error != null -> value = Resource.fromError(account.error)
                    else -> value = Resource.loading()
                }
            }
        }
    }

    /**
     * Mirrors the repository's license records for the loaded account and falls back to an empty
     * list whenever the account is not loaded.
     */
    private val accountOfflineData = MediatorLiveData<List<OfflineData>>().apply {
        value = emptyList()
        addSource(service.accountResource) { account ->
            if (account != null) {
                when {
                    account.isLoaded -> {
                        // Observes the licenses of service.account, the account that has just
                        // loaded.
                        currentOfflineData =
                            offlineDataService.observeLicenses(service.account)
                        currentOfflineData?.also { offlineData ->
                            addSource(offlineData) { licenses -> value = licenses }
                        }
                    }
                    else -> {
                        // Detaches the previous repository source before clearing the list, so
                        // stale license emissions cannot refill it.
                        currentOfflineData?.apply {
                            removeSource(this)
                            currentOfflineData = null
                        }
                        value = emptyList()
                    }
                }
            }
        }
    }

    /**
     * Lazy, so WorkManager is only queried when offlineDataItems attaches these sources, and the
     * tag matches the one that startInstall adds to each download request.
     */
    private val downloadingData: LiveData<List<WorkInfo>> by lazy {
        workManager.getWorkInfosByTagLiveData(OfflineAction.DOWNLOADING.value)
    }

    private val installingData: LiveData<List<WorkInfo>> by lazy {
        workManager.getWorkInfosByTagLiveData(OfflineAction.INSTALLING.value)
    }

    /**
     * The key of the data currently in use, or null when no offline data is active.
     */
    private val activeKeyData: LiveData<OfflineDataKey?> by lazy {
        offlineDataService.activeDataLive
    }

    /**
     * Each source below passes its fresh value and reads the latest value of all the others, so
     * every emission produces a complete, consistent list.
     */
    val offlineDataItems: LiveData<Resource<List<OfflineDataState>>> =
        MediatorLiveData<Resource<List<OfflineDataState>>>().apply {
        value = Resource.loading()
        addSource(accountState) { account ->
            combineOfflineStates(
                this,
                account,
                downloadingData.value,
                installingData.value,
                accountOfflineData.value,
                activeKeyData.value,
                service.accountResource.value
            )
        }
        addSource(downloadingData) { downloading ->
            combineOfflineStates(
                this,
                accountState.value,
                downloading,
                installingData.value,
                accountOfflineData.value,
                activeKeyData.value,
                service.accountResource.value
            )
        }
        addSource(installingData) { installing ->
            combineOfflineStates(
                this,
                accountState.value,
                downloadingData.value,
                installing,
                accountOfflineData.value,
                activeKeyData.value,
                service.accountResource.value
            )
        }
        addSource(accountOfflineData) { licenses ->
            combineOfflineStates(
                this,
                accountState.value,
                downloadingData.value,
                installingData.value,
                licenses,
                activeKeyData.value,
                service.accountResource.value
            )
        }
        addSource(activeKeyData) { active ->
            combineOfflineStates(
                this,
                accountState.value,
                downloadingData.value,
                installingData.value,
                accountOfflineData.value,
                active,
                service.accountResource.value
            )
        }
        // The account is observed here too, because the encryption-key filter depends on its
        // settings as well as on the fetched list.
        addSource(service.accountResource) { account ->
            combineOfflineStates(
                this,
                accountState.value,
                downloadingData.value,
                installingData.value,
                accountOfflineData.value,
                activeKeyData.value,
                account
            )
        }
    }

    val storageLiveData = offlineDataService.getDataLive()

    /**
     * Combines the inputs into one state per offered package and then writes a Resource to
     * liveData. Missing inputs count as empty maps, sets or lists, so a source that has not
     * emitted yet never blocks the result.
     */
    private fun combineOfflineStates(
        liveData: MediatorLiveData<Resource<List<OfflineDataState>>>,
        accountResource: Resource<List<OfflineData>>?,
        downloadingResource: List<WorkInfo>?,
        installingResource: List<WorkInfo>?,
        offlineData: List<OfflineData>?,
        activeKey: OfflineDataKey?,
        accountSettings: Resource<Account>?,
    ) {
        // Work is indexed by WorkInfo.key and the records by id, so each offered package finds its
        // own entries.
        val downloading = downloadingResource?.associateBy(WorkInfo::getOfflineDataKeyFromTags) ?: emptyMap()
        val installing = installingResource?.associateBy(WorkInfo::getOfflineDataKeyFromTags) ?: emptyMap()
        val byId = offlineData?.associateBy(OfflineData::id) ?: emptyMap()
        // Ids of the account's offline data that carry an encryption key, which decide below which
        // packages are listed.
        val encryptionKeys = accountSettings?.data
            ?.offlineData
            ?.filter { it.encryptionKey != null }
            ?.map { it.id }
            ?.toSet() ?: emptySet()
        // An installed repository record replaces the offered item, so the UI shows the local
        // copy. Otherwise the API's entry is used.
        val currentState = accountResource
            ?.data
            ?.map { offlineDataItem ->
                val offline = byId
                    .filter { it.value.isInstalled }[offlineDataItem.id] ?: offlineDataItem
                // A finished download gives way to the install work of the same data
                val downloadState = downloading[offlineDataItem.id]
                    ?.takeUnless { it.state.isFinished }
                // Download work that is still running takes precedence. For example, a download
                // that SUCCEEDED while its extraction is RUNNING reports the extraction's
                // WorkInfo.
                val installState = downloadState ?: installing[offlineDataItem.id]
                // Checked in order: the active key wins, then a fully installed record, then any
                // record at all, which counts as partial, for example while an extraction is still
                // running.
                val installed = when {
                    offlineDataItem.id == activeKey -> InstallState.ACTIVE
                    byId[offlineDataItem.id]?.isInstalled == true -> InstallState.INSTALLED
                    byId.containsKey(offlineDataItem.id) -> InstallState.PARTIALLY_INSTALLED
                    else -> InstallState.NOT_INSTALLED
                }
                OfflineDataState(offline, installState, installed)
            }
            // Licensed data is listed only while no offline data is active; the active one always is
            ?.filter { offlineDataItem ->
                (encryptionKeys.contains(offlineDataItem.offlineData.id) && !offlineDataService.hasActiveData()) ||
                        offlineDataItem.installState == InstallState.ACTIVE
            }
            ?: emptyList()
        // The Resource state comes from the API list alone. The computed list is only published
        // once that list has loaded, and an error is passed on unchanged.
        liveData.value = when {
            accountResource == null -> Resource.loading()
            accountResource.isLoading -> Resource.loading()
            accountResource.isLoaded -> Resource(currentState)
            else -> Resource.fromError(accountResource.error!!)
        }
    }

    /**
     * Passing a key activates that data, and passing null leaves offline mode.
     */
    fun switchOfflineMode(activeKey: OfflineDataKey?) {
        Log.d("OfflineDataViewModel", "Initializing mode switch; offline mode is currently ${offlineDataService.hasActiveData()}")
        analytics.logEvent(OfflineModeChangedEvent(activeKey != null))
        // The account is captured before clearAccount wipes it, and it is passed to activate only
        // when a key is given.
        val account = if (activeKey != null) service.account else null
        // Clearing the account makes every source tied to accountResource react, and the new state
        // comes from activate.
        service.clearAccount()
        viewModelScope.launch {
            withContext(dispatcher) {
                offlineDataService.activate(activeKey, account)
            }
        }
    }

    /**
     * Removes every stored offline record on the dispatcher and returns the Job so callers can
     * wait for it.
     */
    fun syncOfflineData() = viewModelScope.launch {
        withContext(dispatcher) {
            offlineDataService.clearAll()
        }
    }

    /**
     * Logs a deletion event for this package and deletes its repository record by id.
     */
    fun deleteOfflineData(data: OfflineData) {
        analytics.logEvent(OfflineDataDeletedEvent(data.name, data.version))
        viewModelScope.launch {
            withContext(dispatcher) {
                offlineDataService.deleteData(data.id)
            }
        }
    }

    /**
     * Records the package with its local paths and then queues the download followed by the
     * extraction.
     */
    fun startInstall(data: OfflineData) {
        // The package file and the extracted database share one versioned folder, which
        // ExtractDataWorker receives as package_dir.
        val dataDirectory = getDataDirectory(data)
        val packageDestination = "$dataDirectory/package.vdxd"
        val dataDestination = "$dataDirectory/data.sqlite"
        analytics.logEvent(
            OfflineDataDownloadStartedEvent(
                data.name,
                data.version,
                accountOfflineData.value?.any { data.id == it.id } ?: false
            )
        )
        // The insert is launched on its own, so it is not ordered against the work enqueued below.
        viewModelScope.launch {
            withContext(dispatcher) {
                offlineDataService.insertData(
                    data.copy(
                        // The database is what SQLiteService opens; the package keeps the images
                        // that OfflineDataRepository.openStream reads and the index deleteData removes
                        dataPath = dataDestination,
                        filePath = packageDestination
                    )
                )
            }
        }

        // One tag names the unique chain and tags both requests, so all the work for this package
        // can be looked up or deduplicated together.
        val tag = data.tagFor()
        val inputData = workDataOf(
            "name" to data.name,
            "download_src" to data.link,
            "download_dest" to packageDestination,
            "total" to data.fileSizeBytes
        )
        // Without the cellular setting, the download waits for an unmetered network such as Wi-Fi.
        val networkType =
            if (downloadOverCellular) NetworkType.CONNECTED else NetworkType.UNMETERED
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(networkType)
            .build()
        // Failed downloads are retried with exponential backoff starting at 10 seconds, so the
        // waits grow from 10 s to 20 s to 40 s and so on.
        val downloadOneTimeWork =
            OneTimeWorkRequestBuilder<DownloadWorker>()
                .setInputData(inputData)
                .setBackoffCriteria(
                    BackoffPolicy.EXPONENTIAL,
                    10L,
                    TimeUnit.SECONDS
                )
                .setConstraints(constraints)
                .addTag(OfflineAction.DOWNLOADING.value)
                .addTag(tag)
                .build()

        val account = service.account

        // Extraction receives the same package path that the download writes to, plus the database
        // destination.
        val extractOneTimeWork =
            OneTimeWorkRequestBuilder<ExtractDataWorker>()
                .setInputData(
                    workDataOf(
                        *data.id.workDataFields,
                        "download_dest" to packageDestination,
                        "data_dest" to dataDestination,
                        "package_dir" to dataDirectory,
                        "encryption_key" to account?.let {
                            // Stays null when there is no account, so the worker then gets no
                            // encryption key.
                            it.findOfflineDataValue(data.id)
                        }
                    )
                )
                .addTag(OfflineAction.INSTALLING.value)
                .addTag(tag)
                .build()

        // KEEP ignores this request if a chain with the same tag is still pending or running, so
        // pressing the button twice does not download twice. Extraction only starts after the
        // download succeeds.
        workManager
            .beginUniqueWork(
                tag,
                ExistingWorkPolicy.KEEP,
                downloadOneTimeWork
            ).then(extractOneTimeWork)
            .enqueue()


        // Created only after the chain is enqueued, for this data id.
        DownloadTracker.create(analytics, workManager, data.id)
    }
}
