/*
 * Manages installed offline data packs and their account: records live in OfflineDataDao, events
 * in OfflineEventStore, the active pack key and settings in AppPreferences, and pack files in
 * Storage. activate stores the account, device id and active key; openStream then resolves that
 * key to a record and reads entries from its file, decrypting them with the stored user name.
 */
package data.offline

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.account.db.AccountDao
import app.account.db.OfflineDataDao
import app.account.db.OfflineEventStore
import app.archive.Storage
import app.ui.AppPreferences
import com.zentato.android.model.Account
import com.zentato.android.model.AccountDetails
import com.zentato.android.model.AccountRole
import com.zentato.android.model.AddonLicense
import com.zentato.android.model.DeletedOfflineDataRecord
import com.zentato.android.model.OfflineAccount
import com.zentato.android.model.OfflineData
import com.zentato.android.model.OfflineDataKey
import com.zentato.android.model.OfflineEvent
import com.zentato.android.model.findOfflineDataValue
import com.zentato.android.remote.Event
import db.crypto.KeyedStreamDecryptor
import java.io.IOException
import java.io.InputStream
import java.net.URLDecoder

open class OfflineDataRepository(

    private val dataDao: OfflineDataDao,
    private val accountDao: AccountDao,
    private val eventsDao: OfflineEventStore,
    private val preferenceService: AppPreferences,
    private val fileSystem: Storage,
    private val encryptionService: KeyedStreamDecryptor
) {
    /**
     * Reads and writes go straight to preferenceService.downloadOverCellular.
     */
    open var downloadOverCellular: Boolean
        get() = preferenceService.downloadOverCellular
        set(allow) { preferenceService.downloadOverCellular = allow }
    /**
     * Both LiveData objects are created once at construction, so every call to the matching getter
     * returns the same instance.
     */
    private val activeDataKeyLive = preferenceService.observeOfflineData(AppPreferences::getOfflineDataKey) as LiveData<OfflineDataKey?>
    private val offlineDataLive = dataDao.observeAll()


    open fun hasActiveData() = preferenceService.offlineDataKey != null

    open fun getAllEvents() = eventsDao.getAll()

    open val activeDataLive: LiveData<OfflineDataKey?> get() = activeDataKeyLive

    open fun getAccountRecord() = accountDao.loadAccount()

    open fun getDataLive() = offlineDataLive

    open fun getEventsLive() = eventsDao.observeEvents()

    /**
     * Deletes the events by their details and returns the Int that deleteEvents reports.
     */
    open fun countEvents(events:List<OfflineEvent>): Int = eventsDao.deleteEvents(events.map(OfflineEvent::details))

    open fun saveData(data: OfflineData) {
        dataDao.insertRecord(DeletedOfflineDataRecord(data.addonLicenseId, data.version, data.name))
    }

    // Marks the record as not installed, then removes its files and the record itself.
    open fun deleteData(id: OfflineDataKey) {
        // update returns null when no record matches the key, which becomes the exception below;
        // marking the record first means that if a file delete throws, the record stays with
        // isInstalled false.
        val data = update(id) {
            it.copy(isInstalled = false)
        } ?: throw IllegalStateException("No data with the key of $id is present")
        data.dataPath?.let {
            fileSystem.delete(it)
        }
        data.filePath?.let {
            fileSystem.delete(it)
        }
        data.filePath?.let {
            // A companion index file, named by appending .index to filePath, is deleted too.
            fileSystem.delete("$it.index")
        }
        dataDao.deleteRecord(data)
    }
    open fun saveEvents(events: List<Event>) {
        eventsDao.updateEvents(events)
    }

    open fun update(id: OfflineDataKey, modification: (OfflineData) -> OfflineData?): OfflineData? {
        // Returns null and writes nothing when no record matches or modification returns null;
        // otherwise it stores and returns the modified copy.
        val existing = findData(id)
        return if(existing != null) {
            val updated = modification(existing)
            if(updated != null) {
                dataDao.updateRecord(updated)
                updated
            } else
                null
        } else
            null
    }

    open fun clearAll() {
        dataDao.clearAll()
    }

    open fun activate(key: OfflineDataKey?, account: Account?) {
        // A null account passes null to saveAccount and, through the safe call, a null encryption key
        // to setOfflineEncryptionKey.
        accountDao.saveAccount(buildAccountData(account))
        val encryptionKey = key?.let { account?.findOfflineDataValue(it) }
        preferenceService.setOfflineEncryptionKey(encryptionKey)
        preferenceService.offlineDataKey = key
    }

    open fun getAllData() = dataDao.getAll()

    open fun insertData(data: OfflineData): Long = dataDao.insertOfflineData(data)

    open fun findData(id: OfflineDataKey) = dataDao.findByIdAndDate(id.addonLicenseId, id.version)

    open fun getLicensesFor(account: Account?): List<OfflineData> = queryLicenses(account?.addonLicenses as List<AddonLicense>?)

    open fun observeLicenses(account: Account?): LiveData<List<OfflineData>> {
        return account?.let {
            dataDao.observeDetails((it.addonLicenses as List<AddonLicense>).map(AddonLicense::addonLicenseId))
        } ?: MutableLiveData()
    }

    open fun queryLicenses(list: List<AddonLicense>?): List<OfflineData> {
        return list?.let {
            // Records are looked up by license id; a null list gives an empty list without a
            // query.
            dataDao.findByNames(it.map(AddonLicense::addonLicenseId))
        } ?: emptyList()
    }

    private fun buildAccountData(account: Account?): OfflineAccount? {
        // A null account yields null, which activate passes on to saveAccount.
        return if(account != null) {
            val details = AccountDetails(
                account.userName,
                account.contractName,
                account.contractType,
                account.cmeProviderId,
                account.clientId,
                account.productCode,
                account.sponsorLabel,
                account.sponsorImageTag,
                account.sponsorUrl,
                account.cachingRevision,
                account.clientCreateDate,
                account.clientType,
                account.siteId,
                account.contractTypeName,
                account.contractCreateDate,
                account.contractExpires,
                account.email,
                account.printableName,
                account.professionName,
                account.country,
                account.specialty,
                account.features.hasDermExpert
            )
            val list: List<AccountRole> = (account.roles as List<String>).map {
                AccountRole(account.userName, it)
            }

            OfflineAccount(details, list, account.addonLicenses as List<AddonLicense>)
        } else
            null
    }

    // Opens a file of the active data pack, decrypting it when a key is stored.
    @Throws(IOException::class)
    open fun openStream(path:String): InputStream {
        // The key's current value is read once rather than observed, so it is null when no pack is
        // active.
        val active = activeDataLive.value
        val data: OfflineData? = active?.let{ findData(it) }
        val source:InputStream? = data?.filePath?.let {
            fileSystem.openEntry(it, path)
        }
        // source is null when there is no active key, no matching record, no filePath, or
        // openEntry returns null, and each of these throws.
        return if(source != null) {
            val encryptionKey = preferenceService.getOfflineEncryptionKey()
            if (encryptionKey != null) {
                // The stored encryption key is the decryption key; when decrypt returns null or no key
                // is stored, the raw stream is returned.
                encryptionService.decrypt(encryptionKey, source) ?: source
            } else source
        } else {
            throw IllegalStateException("No active data is currently selected")
        }
    }

    @Throws(IOException::class)
    open fun openWebStream(webPath:String) = openStream(URLDecoder.decode(webPath.replace("ImageArchive/", "images/").replaceAfterLast('.', "webp.enc"), Charsets.UTF_8.name()))
}
