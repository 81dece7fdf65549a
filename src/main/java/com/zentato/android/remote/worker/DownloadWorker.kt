/*
 * Downloads one URL into a storage path as a WorkManager job. It resumes after the bytes already
 * on disk by sending an HTTP Range request and appending to the file. doWork reads the source,
 * destination and optional total from input data, then streams the body while it publishes
 * progress. For bodies over 10 MiB it moves the job to the foreground with a progress notification
 * that has a cancel action. The injected fields must be set in init before doWork runs, and the
 * notification is cancelled however the work ends.
 */
package com.zentato.android.remote.worker

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.archive.Storage
import app.component.ComponentProvider
import app.ui.copyTo
import app.ui.formatFileSize
import app.util.redact
import app.util.requireString
import com.zentato.android.R
import java.io.IOException
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive
import okhttp3.OkHttpClient
import okhttp3.Request

class DownloadWorker(
    private val context: Context,
    workerParameters: WorkerParameters
) : CoroutineWorker(context, workerParameters) {

    @Inject
    lateinit var httpClient: OkHttpClient

    @Inject
    lateinit var fileSystem: Storage

    @Inject
    lateinit var workManager: WorkManager

    /**
     * The three lateinit fields are filled only when the application context implements
     * ComponentProvider and its graph is present; otherwise they stay unset.
     */
    init {
        val applicationContext = context.applicationContext

        (applicationContext as? ComponentProvider)?.componentGraph?.inject(this)
    }

    override suspend fun doWork(): Result = coroutineScope {
        val downloadUrl = inputData.requireString("download_src")
        val dest = inputData.requireString("download_dest")
        // The default of -1 and the takeIf both map a missing or non-positive total to null, so
        // the size later falls back to the response's content length.
        val total = inputData.getLong("total", -1).takeIf { it > 0 }

        Log.d("OfflineData", "Downloading ${downloadUrl.redact()} -> $dest")
        // runAttemptCount starts at 0, so attempts 0, 1 and 2 return retry and the fourth attempt
        // returns failure with the error message.
        fun failureResult(e: Throwable): Result {
            return if (runAttemptCount < RETRY_COUNT) {
                Result.retry()
            } else {
                Result.failure(workDataOf("message" to e.message))
            }
        }

        // Resume from the bytes already written to the destination
        var part = fileSystem.sizeOf(dest)
        // Progress values are published as doubles so they can be mixed with effectiveTotal and
        // the running byte count.
        var partDouble = part.toDouble()
        setProgressAsync(
            workDataOf(
                "downloaded" to partDouble,
                "total" to (total?.toDouble() ?: 0.0),
            )
        )

        try {
            val request = Request.Builder()
                .url(downloadUrl)
                .header("Range", "bytes=$part-")
                .build()
            // A non-success status returns failure at once without going through failureResult, so
            // no retry is requested for it.
            httpClient.newCall(request).execute().use { response ->
                if (response.isSuccessful.not()) {
                    return@use Log.d("OfflineData", "Download failed to connect ${response.code}: ${response.message}")
                        .run {
                            Result.failure(workDataOf("message" to "Download failed to connect ${response.code}: ${response.message}"))
                        }
                }
                // Without a partial response the body is the whole file, so start it from byte 0.
                if (response.code != 206) {
                    part = 0
                    partDouble = 0.0
                }
                val body = response.body
                    ?: return@use failureResult(IOException("No content received for download"))
                // A total given in the input data overrides the body length for progress and
                // percentage calculations.
                val effectiveTotal = total?.toDouble()
                    ?: body.contentLength().takeIf { it >= 0 }?.let { (part + it).toDouble() }
                    ?: -1.0

                setProgressAsync(
                    workDataOf(
                        "downloaded" to partDouble,
                        "total" to effectiveTotal,
                    )
                )

                // 1024 * 1024 * 10 = 10,485,760 bytes; only bodies longer than this get the
                // foreground notification.
                val largeDownload = body.contentLength() > 1024 * 1024 * 10
                if (largeDownload) {
                    val formattedSize = formatFileSize(body.contentLength(), context)
                    Log.d("OfflineData", "Beginning large download ($formattedSize). Running in foreground.")

                    setForeground(
                        ForegroundInfo(
                            id.hashCode(), notificationBuilder.build()
                        )
                    )
                }
                // Holds the copied-byte count at the last progress report, so updates are
                // throttled relative to it.
                var sinceUpdate = 0.0
                fileSystem.openOutput(dest, append = part > 0).use { out ->
                    body.byteStream().copyTo(out) { _, bytesCopied ->
                        if (this.isActive.not()) {
                            Log.d("OfflineData", "Download was deactivated - canceling.")
                            throw CancellationException()
                        }
                        // Report progress in steps of one percent of the total
                        if (effectiveTotal > 0 && (bytesCopied - sinceUpdate) >= effectiveTotal / 100) {
                            // The notification is updated only for large downloads and only when
                            // POST_NOTIFICATIONS is granted; progress data is published either
                            // way.
                            if (largeDownload && (ContextCompat.checkSelfPermission(
                                    context,
                                    Manifest.permission.POST_NOTIFICATIONS
                                ) == PackageManager.PERMISSION_GRANTED)
                            ) {
                                // Percent counts the resumed bytes too: for example, part
                                // 10,000,000 plus 15,000,000 copied over 50,000,000 gives 50.
                                notificationManager.notify(
                                    id.hashCode(),
                                    notificationBuilder.setProgress(
                                        100, ((part + bytesCopied) / effectiveTotal * 100).toInt(), false
                                    ).build()
                                )
                            }
                            setProgressAsync(
                                workDataOf(
                                    "downloaded" to (part + bytesCopied.toDouble()),
                                    "total" to effectiveTotal,
                                )
                            )
                            // With a 50,000,000-byte total, a report is due every 500,000 copied
                            // bytes.
                            sinceUpdate = bytesCopied.toDouble()
                        }
                    }
                }
                Result.success()
            }
        } catch (t: Throwable) {
            failureResult(t)
        } finally {
            // Runs on success, failure and cancellation alike. The id hash is the same one used
            // for the foreground and progress notifications.
            notificationManager.cancel(id.hashCode())
        }
    }

    /**
     * Built lazily on first use. This registers the low-importance channel and creates a
     * WorkManager pending intent that cancels this job by id. It shows the optional name input in
     * the text and starts as an indeterminate bar.
     */
    private val notificationBuilder: NotificationCompat.Builder by lazy {
        val cancelPending: PendingIntent = workManager.createCancelPendingIntent(id)

        NotificationManagerCompat.from(context).createNotificationChannel(
            NotificationChannel(
                NOTIFICATION_CHANNEL_ID, context.getString(R.string.downloads), NotificationManager.IMPORTANCE_LOW
            )
        )
        NotificationCompat.Builder(applicationContext, NOTIFICATION_CHANNEL_ID)
            .apply {
                inputData.getString("name")?.let {
                    setContentText(context.getString(R.string.downloading, "'$it'"))
                }
            }
            .setSmallIcon(android.R.drawable.stat_sys_download)
            .setOngoing(true)
            .setProgress(0, 0, true)
            .addAction(
                android.R.drawable.ic_delete, context.getString(R.string.cancel), cancelPending
            )
    }

    private val notificationManager: NotificationManagerCompat by lazy {
        NotificationManagerCompat.from(context)
    }

    companion object {
        /**
         * The number of attempts that may end in retry before failureResult gives up.
         */
        private const val RETRY_COUNT = 3
        private const val NOTIFICATION_CHANNEL_ID = "com.zentato.android.remote.worker.DownloadWorker.downloads"
    }
}
