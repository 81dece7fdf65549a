/*
 * Publishes the single WorkInfo that currently describes the offline data item identified by `id`.
 * It watches two tag-based streams from WorkManager, one for downloading work and one for
 * installing work. Whenever either stream emits, the latest lists from both are combined into one
 * value. An unfinished download takes priority over install work.
 */
package com.zentato.android.remote

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.zentato.android.model.OfflineDataKey
import app.offline.OfflineAction
import app.offline.getOfflineDataKeyFromTags

class WorkInfoMediator(
    workManager: WorkManager,
    private val id: OfflineDataKey
) : MediatorLiveData<WorkInfo>() {

    private val downloadingInfos: LiveData<List<WorkInfo>> =
        workManager.getWorkInfosByTagLiveData(OfflineAction.DOWNLOADING.value)

    private val installingInfos: LiveData<List<WorkInfo>> =
        workManager.getWorkInfosByTagLiveData(OfflineAction.INSTALLING.value)

    private val downloadingObserver =
        Observer<List<WorkInfo>> { list -> selectActiveInfo(list, installingInfos.value) }

    private val installingObserver =
        Observer<List<WorkInfo>> { list -> selectActiveInfo(downloadingInfos.value, list) }

    init {
        // Each source passes in its own fresh list and reads the other stream's last value, which
        // is null until that stream has emitted.
        addSource(downloadingInfos, downloadingObserver)
        addSource(installingInfos, installingObserver)
    }

    override fun onActive() {
        super.onActive()
        addSource(downloadingInfos, downloadingObserver)
        addSource(installingInfos, installingObserver)
    }

    // A still unfinished download wins; otherwise the matching install work (if any) is shown.
    private fun selectActiveInfo(
        downloading: List<WorkInfo>?,
        installing: List<WorkInfo>?
    ) {
        // For example, a RUNNING download with this key is emitted. Once that download is
        // SUCCEEDED, the matching install entry is emitted instead. If neither list has a match,
        // the value becomes null.
        value = downloading?.find { it.getOfflineDataKeyFromTags() == id }?.takeIf { it.state != WorkInfo.State.SUCCEEDED } ?: (installing?.find { it.getOfflineDataKeyFromTags() == id })
    }

    /**
     * Both sources are detached once nothing actively observes this mediator.
     */
    override fun onInactive() {
        super.onInactive()
        removeSource(this.downloadingInfos)
        removeSource(this.installingInfos)
    }
}
