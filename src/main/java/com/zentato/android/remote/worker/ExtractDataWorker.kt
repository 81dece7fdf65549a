/*
 * Installs a downloaded offline-data package as a background job. It reads the archive path, the
 * destination paths and a key from the job input, and for very large archives it first writes a
 * serialized index of the archive's entries. It then decrypts an encrypted inner zip to an
 * intermediate file and extracts the SQLite database from it. Finally it deletes the intermediate
 * file and marks the package installed in the repository, recording the package size. The
 * dependencies are field-injected during construction, and any IOException along the way ends the
 * job as a failure.
 */
package com.zentato.android.remote.worker

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import app.archive.ArchiveEntry
import app.archive.ObjectSerializer
import app.archive.Storage
import app.archive.Storage.Companion.indexFileName
import com.zentato.android.model.OfflineDataKey
import db.crypto.KeyedStreamDecryptor
import app.component.ComponentProvider
import app.ui.formatFileSize
import kotlinx.coroutines.coroutineScope
import data.offline.OfflineDataRepository
import app.util.requireString
import java.io.IOException
import javax.inject.Inject

class ExtractDataWorker(
    val appContext: Context,
    private val workerParams: WorkerParameters,
) : CoroutineWorker(appContext, workerParams) {

    @Inject lateinit var offlineDataService: OfflineDataRepository
    @Inject lateinit var fileSystem: Storage
    @Inject lateinit var encryptionService: KeyedStreamDecryptor
    @Inject lateinit var objectSerializer: ObjectSerializer

    /**
     * Injection only happens when the context implements ComponentProvider; otherwise the lateinit
     * fields stay unset and their first use in doWork throws.
     */
    init {
        (appContext as? ComponentProvider)
            ?.componentGraph
            ?.inject(this)
    }

    override suspend fun doWork(): Result = coroutineScope {
        setProgressAsync(Data.Builder().build())
        val downloadDest = inputData.requireString("download_dest")
        val dataDest = inputData.requireString("data_dest")
        val packageDir = inputData.requireString("package_dir")
        val encryptionKey = inputData.requireString("encryption_key")
        // The intermediate path is the data destination plus a .zip suffix, so /files/db.sqlite
        // becomes /files/db.sqlite.zip, beside the final file.
        val intermediate = "${dataDest}.zip"

        Log.d("OfflineData", "Download complete. Installing")

        try {
            fileSystem.openZip(downloadDest).use { zipFile ->
                // Archives larger than 2 GiB get a separate index of their entries
                if (fileSystem.sizeOf(downloadDest) > 2147483648L) {
                    Log.d("OfflineData", "Assembling index for large archive (${formatFileSize(fileSystem.sizeOf(downloadDest), appContext)})")
                    val indexFile = downloadDest.indexFileName()
                    val output = fileSystem.openOutput(indexFile)
                    // The index maps each entry's file name to an ArchiveEntry built from its data
                    // offset and compressed size; associate keeps the last entry when two share a key.
                    val indexEntries = zipFile.entries().associate {
                        entry -> entry.fileName to ArchiveEntry(entry.offsetLocalHeader, entry.compressedSize)
                    }
                    objectSerializer.writeObject(output, indexEntries)
                    Log.d("OfflineData", "Index assembled (${formatFileSize(fileSystem.sizeOf(indexFile), appContext)})")
                }
                Log.d("OfflineData", "Decrypting $downloadDest/data.sqlite.zip.enc -> $intermediate")
                // The decrypted stream reads straight from the archive entry, so the copy must
                // finish inside the use block while the zip is still open.
                encryptionService.decrypt(encryptionKey, zipFile.openStream("data.sqlite.zip.enc"))
                    .use { ins ->
                        fileSystem.openOutput(intermediate).use { out -> ins.copyTo(out) }
                    }
            }
            Log.d("OfflineData", "Unpacked data from $downloadDest")
            // Only the data.sqlite entry of the decrypted zip is copied out. The intermediate is
            // deleted only after this copy succeeds, so an IOException here leaves it on disk.
            fileSystem.openEntry(intermediate, "data.sqlite").use { ins ->
                fileSystem.openOutput(dataDest).use { out -> ins.copyTo(out) }
            }
            Log.d("OfflineData", "Decompressed $intermediate -> $dataDest")
            fileSystem.delete(intermediate)
            // The recorded size is that of the whole package directory, measured after the
            // intermediate file is gone.
            val packageSize = fileSystem.sizeOf(packageDir)
            // A missing key throws IllegalArgumentException, which the IOException handler below
            // does not catch.
            val dataKey = requireNotNull(OfflineDataKey.fromWorkData(inputData)) {
                "Offline data key must be specified"
            }
            offlineDataService.update(dataKey) {
                it.copy(fileSizeBytes = packageSize, isInstalled = true)
            }
            Result.success()
        } catch (e: IOException) {
            Log.e("OfflineData", "Failed unpacking data", e)
            Result.failure()
        }
    }

    companion object
}
