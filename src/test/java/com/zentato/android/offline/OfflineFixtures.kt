/*
 * Test data for the offline tests: a data pack built in the test from fixtures/offline-pack.sql in the format the app reads
 * (package.vdxd = zip of data.sqlite.zip.enc, images/<name>.webp.enc, sponsor/sponsor_image.png.enc; each file is a
 * 16-byte IV + AES/CBC/PKCS7 ciphertext under the Base64 key of the account's offlineData[].encryptionKey), an account
 * owning packs, and the app's objects built the way its modules (DatabaseModule, RepositoryModule, AppModule) build them.
 */
package com.zentato.android.offline

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.workDataOf
import com.zentato.android.remote.worker.ExtractDataWorker
import app.account.db.AccountDao
import app.archive.FileStorage
import app.archive.ObjectSerializer
import app.archive.ArchiveEntry
import android.accounts.AccountManager
import app.di.DatabaseModule
import app.di.RepositoryModule
import com.zentato.android.remote.RemoteServiceImpl
import com.zentato.android.remote.ZentaToApi
import db.crypto.KeyedStreamDecryptor
import app.ui.AppPreferences2
import com.zentato.android.database.ZentaToDatabase
import com.zentato.android.model.Account
import com.zentato.android.model.OfflineData
import com.zentato.android.remote.Analytics
import data.offline.OfflineDataRepository
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import java.io.ByteArrayOutputStream
import java.io.File
import java.sql.DriverManager
import org.sqldroid.SQLDroidDriver
import java.security.SecureRandom
import java.util.Date
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object OfflineFixtures {
    val KEY: String = Base64.encodeToString(ByteArray(16) { (it * 7 + 3).toByte() }, Base64.NO_WRAP)
    val OTHER_KEY: String = Base64.encodeToString(ByteArray(16) { (it * 5 + 1).toByte() }, Base64.NO_WRAP)
    val IMAGE = "webp bytes of acne2".toByteArray()
    val SPONSOR = "png bytes of the sponsor".toByteArray()

    /** Pack 41 of the stand-in server's offline list (stubs/server/data/offline.json). */
    val PACK = OfflineData(41, Date(1711929600000L), "Dermatology offline pack", fileSizeBytes = 5242880L, link = "/pack")

    fun app(): Application = RuntimeEnvironment.getApplication()

    fun encrypt(plain: ByteArray, key: String = KEY): ByteArray {
        val iv = ByteArray(16).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(Base64.decode(key, Base64.DEFAULT), "AES"), IvParameterSpec(iv))
        return iv + cipher.doFinal(plain)
    }

    fun zip(vararg entries: Pair<String, ByteArray>): ByteArray = ByteArrayOutputStream().also { bytes ->
        ZipOutputStream(bytes).use { zip -> entries.forEach { (name, data) -> zip.putNextEntry(ZipEntry(name)); zip.write(data) } }
    }.toByteArray()

    /** data.sqlite from the pack schema and its sample rows (blob columns set as the engine's smoke harness sets them). */
    fun sqlite(): ByteArray {
        val file = File.createTempFile("pack", ".sqlite").also { it.delete() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            val sql = OfflineFixtures::class.java.getResource("/fixtures/offline-pack.sql")!!.readText()
            sql.split(";").map { it.trim() }.filter { it.isNotEmpty() }.forEach { db.execSQL(it) }
            for ((id, score) in listOf(1000 to 1, 1001 to 3, 1002 to 2)) {
                db.execSQL("UPDATE diagnosis SET comScores = ?, specialtyIds = ? WHERE id = ?",
                    arrayOf(ByteArray(11) { score.toByte() }, ByteArray(0), id))
            }
        }
        return file.readBytes().also { file.delete() }
    }

    fun pack(key: String = KEY): ByteArray = zip(
        "data.sqlite.zip.enc" to encrypt(zip("data.sqlite" to sqlite()), key),
        "images/acne2.webp.enc" to encrypt(IMAGE, key),
        "sponsor/sponsor_image.png.enc" to encrypt(SPONSOR, key),
    )

    /** The stand-in server's account (fixtures/account-status.json) owning the given packs with the test key: an add-on licence
     *  for each, and its offline data. */
    fun account(vararg owned: OfflineData, key: String = KEY): Account {
        val json = JSONObject(OfflineFixtures::class.java.getResource("/fixtures/account-status.json")!!.readText())
        json.put("nonPurchasedAddonLicenses", JSONArray(owned.map {
            JSONObject().put("addonLicenseId", it.addonLicenseId).put("licenseTypeId", 1).put("addonName", it.name)
                .put("startsDate", "Mon Jan 15 09:00:00 GMT 2024").put("expiresDate", "Fri Jan 15 09:00:00 GMT 2100")
        }))
        json.put("offlineData", JSONArray(owned.map {
            JSONObject().put("addonLicenseId", it.addonLicenseId).put("version", java.time.Instant.ofEpochMilli(it.version.time).toString())
                .put("name", it.name).put("encryptionKey", key)
        }))
        return Account.parse("demo@example.com", "csrf", json)
    }

    /** The app's database and offline repository as DatabaseModule and RepositoryModule provide them. */
    class Graph(val analytics: Analytics = QuietAnalytics()) {
        init { TestKeyStore.install() }
        val context = app()
        val database: ZentaToDatabase = DatabaseModule().provideDatabase(context)
        val accountDao: AccountDao = DatabaseModule().provideAccountDao(database)
        val preferences = AppPreferences2(context)
        // as AppModule.provideObjectSerializer (AppModule is not in the build yet)
        val objectSerializer = ObjectSerializer { register(ArchiveEntry::class.java, ArchiveEntry.ArchiveEntrySerializer) }
        val storage = FileStorage(context, objectSerializer)
        // as RepositoryModule.provideOfflineDataService builds it
        val repository = OfflineDataRepository(DatabaseModule().provideDataDao(database), accountDao,
            DatabaseModule().provideEventsDao(database), preferences, storage, KeyedStreamDecryptor())
        // the folder OfflineDataViewModel.startInstall gives the pack
        val dir = "offline-data/${PACK.addonLicenseId}/${PACK.version.time}"

        /** The data service of the app's next start (ServiceFactory.get() -> RepositoryModule.provideDataService). */
        fun dataService(): ZentaToApi = RepositoryModule().provideDataService(context, preferences,
            RemoteServiceImpl(analytics, AccountManager.get(context), Executors.newSingleThreadExecutor(), preferences), repository, analytics)

        /** The pack downloaded and recorded as startInstall leaves it, then ExtractDataWorker with startInstall's input. */
        fun install(key: String = KEY): ListenableWorker.Result {
            File(context.filesDir, "$dir/package.vdxd").apply { parentFile!!.mkdirs() }.writeBytes(pack())
            off { repository.insertData(PACK.copy(dataPath = "$dir/data.sqlite", filePath = "$dir/package.vdxd")) }
            val worker = TestListenableWorkerBuilder<ExtractDataWorker>(context).setInputData(workDataOf(*PACK.id.workDataFields,
                "download_dest" to "$dir/package.vdxd", "data_dest" to "$dir/data.sqlite", "package_dir" to dir, "encryption_key" to key)).build()
            worker.offlineDataService = repository
            worker.fileSystem = storage
            worker.encryptionService = KeyedStreamDecryptor() // as AppModule.provideKeyedStreamDecryptor
            worker.objectSerializer = objectSerializer
            return worker.startWork().get()
        }
    }

    /**
     * Robolectric's SQLite (Android's, as the code's SQLDroid driver wraps it) has no FTS5, which SearchIndex needs: the pack is
     * opened through the sqlite-jdbc driver (test classpath), put ahead of SQLDroid for the same jdbc:sqlite: URL.
     */
    fun useSqliteWithFts5() {
        Class.forName("org.sqlite.JDBC")
        DriverManager.getDrivers().toList().filterIsInstance<SQLDroidDriver>().forEach(DriverManager::deregisterDriver)
    }

    /** Room refuses the main (test) thread, as on a device: database calls of a test run on a worker thread. */
    fun <T> off(block: () -> T): T = Executors.newSingleThreadExecutor().let { ex ->
        try { ex.submit(Callable { block() }).get() } finally { ex.shutdown() }
    }

    class QuietAnalytics : Analytics {
        override fun log(message: String?) {}
        override fun setCustomKey(key: String, value: Int) {}
        override fun logEvent(event: Analytics.AnalyticsEvent) {}
        override fun recordException(e: Throwable) {}
        override fun recordExceptionWithContext(e: Throwable, additionalContext: List<String>) {}
    }
}
