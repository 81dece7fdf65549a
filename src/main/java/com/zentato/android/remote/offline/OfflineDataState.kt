/*
 * Derives display state for one offline data pack from three inputs: its data record, the optional
 * progress report, and its install state. Most flags first map the progress report to an action
 * through its tag. They then combine that action with the report's network state and with fixed
 * groups of install states. Every property is recomputed on each read from the constructor values,
 * so a new instance must be built whenever progress changes.
 */
package com.zentato.android.remote.offline

import android.content.Context
import androidx.core.os.LocaleListCompat
import androidx.work.WorkInfo
import common.Identifiable
import app.offline.InstallState
import app.offline.OfflineAction
import app.offline.findStateByTag
import app.ui.formatFileSize
import app.work.toInt
import com.zentato.android.R
import com.zentato.android.model.OfflineData
import com.zentato.android.model.OfflineDataKey
import java.text.DateFormat

data class OfflineDataState(
    val offlineData: OfflineData,
    val installProgress: WorkInfo?,
    val installState: InstallState
) : Identifiable<OfflineDataKey> {

    /**
     * Delegates to the data record, so two states for the same pack share an id whatever their
     * progress.
     */
    override val id: OfflineDataKey
        get() = offlineData.id

    // Reported download progress while the work is unfinished, otherwise 100.
    private val installPercent: Int
        get() = installProgress?.progress?.toInt()?.takeIf { installProgress?.state?.isFinished != true }
            ?: 100

    /**
     * Null when there is no progress report; otherwise the action found from the report's tag,
     * which drives progressPercent, statusText and isInstalling.
     */
    private val workState: OfflineAction?
        get() = installProgress?.let {
            installProgress.findStateByTag()
        }

    /**
     * True only while a download-tagged report is still ENQUEUED; statusText then shows the
     * connecting text instead of a percentage.
     */
    private val isDownloadQueued: Boolean
        get() = workState == OfflineAction.DOWNLOADING
                && installProgress?.state == WorkInfo.State.ENQUEUED

    /**
     * Requires no running work according to isInProgress, and an install state of INSTALLED or
     * PARTIALLY_INSTALLED; ACTIVE does not qualify.
     */
    val isInstallable: Boolean
        get() = (installProgress == null || !isInProgress(installProgress))
                && installedOrPartialStates.contains(installState)

    fun downloadLabel(context: Context): String =
        context.getString(R.string.download, sizeText(context))

    /**
     * Uses the same in-progress check as isInstallable; because PARTIALLY_INSTALLED is in both
     * groups, an idle partial pack is both installable and downloadable.
     */
    val isDownloadable: Boolean
        get() = notInstalledStates.contains(installState)
                && (installProgress == null || !isInProgress(installProgress))


    val formattedDate: String
        get() = dateFormat.format(offlineData.version)

    fun isSupported() = true

    /**
     * A missing file size is formatted as 0 bytes rather than left out.
     */
    fun sizeText(context: Context): String =
        formatFileSize(offlineData.fileSizeBytes ?: 0L, context)

    /**
     * Example: an unfinished DOWNLOADING report at progress 42 gives 42, the same report once
     * finished gives 100, INSTALLING always gives 100, and no report gives 0.
     */
    val progressPercent
        get() = when (workState) {
            OfflineAction.DOWNLOADING -> installPercent
            OfflineAction.INSTALLING -> 100
            else -> 0
        }

    val isRunning: Boolean
        get() = installProgress != null && isInProgress(installProgress)

    /**
     * Returns null when there is no report or its action is neither DOWNLOADING nor INSTALLING,
     * leaving callers no status text to show.
     */
    fun statusText(context: Context): String? {
        return when (workState) {
            OfflineAction.DOWNLOADING ->
                if (isDownloadQueued) {
                    context.getString(R.string.connecting)
                } else {
                    context.getString(R.string.downloading, "$installPercent%")
                }
            OfflineAction.INSTALLING ->
                if (isDownloadQueued) {
                    context.getString(R.string.connecting)
                } else {
                    context.getString(R.string.installing)
                }
            else -> null
        }
    }

    /**
     * Also true for a queued download, so the connecting phase counts as installing.
     */
    val isInstalling: Boolean
        get() {
            return workState == OfflineAction.INSTALLING ||
                    isDownloadQueued
        }
    val isFailed: Boolean
        get() = installProgress?.state == WorkInfo.State.FAILED

    val isBusy: Boolean
        get() = isRunning

    val isActiveState
        get() = installState == InstallState.ACTIVE

    val isInstalledState: Boolean
        get() = installedStates.contains(installState)

    companion object {

        // Built lazily once, with the short style of the first locale in that list, so a later
        // locale change is not reflected in formattedDate.
        private val dateFormat by lazy {
            DateFormat.getDateInstance(DateFormat.SHORT, LocaleListCompat.getDefault().get(0))
        }

        private val installedStates = listOf(InstallState.INSTALLED, InstallState.ACTIVE)

        private val installedOrPartialStates = listOf(InstallState.INSTALLED, InstallState.PARTIALLY_INSTALLED)

        val notInstalledStates = listOf(InstallState.NOT_INSTALLED, InstallState.PARTIALLY_INSTALLED)

        // Counts a DOWNLOADING-tagged pack as in progress unless its state is FAILED or CANCELLED,
        // even after that state is finished; for any other tag only an unfinished state counts.
        private fun isInProgress(dataPackInfo: WorkInfo): Boolean {
            return (dataPackInfo.findStateByTag() == OfflineAction.DOWNLOADING &&
                    dataPackInfo.state !in listOf(
                        WorkInfo.State.FAILED,
                        WorkInfo.State.CANCELLED
                    )) || !dataPackInfo.state.isFinished
        }

    }
}
