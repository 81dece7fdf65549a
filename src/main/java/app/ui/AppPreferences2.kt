/*
 * Implements AppPreferences over four SharedPreferences stores: the default preferences (used only
 * for the locale), two private named files, and an encrypted file created on first use. Each
 * getter reads one key, and most setters write the same key. So setAccountName/accountName, setRegion/region,
 * setOfflineEncryptionKey/offlineEncryptionKey, setLocale/locale and the boolean setters round-trip through storage.
 * serverUrl is built from three other getters, while rememberedPatientInfo and offlineDataKey combine several
 * keys into one object. observeOfflineData wraps a selector in a LiveData that runs it again
 * whenever the plain preference file changes.
 */
package app.ui

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.preference.PreferenceManager
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.zentato.android.R
import com.zentato.android.model.Age
import com.zentato.android.model.OfflineDataKey
import com.zentato.android.model.Sex
import java.net.URL
import java.util.Locale
import org.apache.commons.lang3.LocaleUtils

class AppPreferences2(private val context: Context) : AppPreferences {

    private val defaultPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)
    private val prefs: SharedPreferences =
        context.getSharedPreferences("zentatoPrefs", Context.MODE_PRIVATE)
    private val commonPrefs = context.getSharedPreferences("zentato.prefs", Context.MODE_PRIVATE)
    /**
     * Built on first access, so the encrypted file and its AES-256-GCM master key are created only
     * when a secure value is first read or written.
     */
    private val securePrefs: SharedPreferences by lazy {
        EncryptedSharedPreferences.create(
            context,
            "zentatoSecurePrefs",
            MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build(),
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    /**
     * Prefers the key that setAccountName writes and falls back to the "username" key when that one is
     * absent.
     */
    override fun getAccountName(): String? =
        prefs.getString(RECENTLY_USED_ACCOUNT_KEY, prefs.getString("username", null))
    /**
     * Stored in the second named file. With nothing stored, the getter returns a fixed default
     * string, and the setter applies its write asynchronously.
     */
    override fun getRegion(): String =
        commonPrefs.getString("zentato.region", null) ?: "9667"
    override fun setRegion(value: String?) {
            commonPrefs.edit {
                putString("zentato.region", value)
            }
        }
    /**
     * Tries two host keys in order and then the default_service_host string resource, so this
     * never returns null.
     */
    override fun getServiceHost(): String =
        prefs.getString(
            "pref_svc_hostname",
            prefs.getString("SERVICESHOSTNAME", null)
        ) ?: context.getString(R.string.default_service_host)
    override fun getServicePort(): String? =
        prefs.getString(
            "pref_port",
            null
        )
    override fun getOfflineEncryptionKey(): String? =
        securePrefs.getString("zentato.active.encryption.key", null)
    /**
     * Yields "https" both when the key is missing and when null comes back; serverUrl uses this
     * value as the URL protocol.
     */
    override fun getConnectionScheme(): String =
        prefs.getString(
            "zentato.prefs.connection_scheme",
            "https"
        ) ?: "https"

    /**
     * LocaleUtils.toLocale returns null for a null string, so with no saved locale this gives the
     * device default; a saved "en_US" gives Locale("en", "US").
     */
    override fun getLocale(): Locale =
        LocaleUtils.toLocale(defaultPreferences.getString(CUSTOM_LOCALE, null))
                ?: Locale.getDefault()
    override fun isWelcomeSeen(): Boolean =
        prefs.getBoolean("zentato.welcome", false)
    override fun getServerUrl(): URL =
        getServicePort()?.takeIf { it.isNotEmpty() }?.let { port ->
            URL(
                getConnectionScheme(),
                getServiceHost(),
                port.toInt(),
                "/"
            )
        } ?: URL(
            getConnectionScheme(),
            getServiceHost(),
            "/"
        )
    override fun getDownloadOverCellular(): Boolean =
        prefs.getBoolean("download_over_cellular", false)
    override fun isEulaAccepted(): Boolean =
        prefs.getBoolean("zentato.eula_accepted", false)
    override fun isExcludedFromAnalytics(): Boolean =
        prefs.getBoolean("zentato.prefs.excude_from_analytics", false)
    /**
     * Returns null unless setRememberedPatientInfo has set the remember flag; otherwise each field
     * falls back to the matching field of PatientInfo.DEFAULT.
     */
    override fun getRememberedPatientInfo(): PatientInfo? =
        if (commonPrefs.getBoolean("zentato.patient.info.remember", false)) {
            val def = PatientInfo.DEFAULT
            val age = Age.fromIndex(
                commonPrefs.getInt(
                    "zentato.patient.info.age",
                    def.age.ordinal
                )
            )
            // Only the first character of the stored string is passed to Sex.fromChar, which
            // matches setRememberedPatientInfo storing a single charCode.
            val sex = Sex.fromChar(
                commonPrefs.getString(
                    "zentato.patient.info.sex",
                    def.sex.toString()
                )!![0]
            )
            PatientInfo(sex!!, age!!)
        } else {
            null
        }

    /**
     * Writes the encrypted key that offlineEncryptionKey reads, so calling this forces the encrypted store to
     * be created.
     */
    override fun setOfflineEncryptionKey(value: String?) {
        securePrefs.edit {
            putString("zentato.active.encryption.key", value)
        }
    }

    override fun setAccountName(value: String?) {
        prefs.edit {
            putString(RECENTLY_USED_ACCOUNT_KEY, value)
        }
    }

    override fun setLocale(value: Locale) {
        defaultPreferences.edit {
            putString(CUSTOM_LOCALE, value.toString())
        }
    }

    override fun setDownloadOverCellular(value: Boolean) {
        prefs.edit {
            putBoolean("download_over_cellular", value)
        }
    }

    override fun setEulaAccepted(value: Boolean) {
        prefs.edit {
            putBoolean("zentato.eula_accepted", value)
        }
    }

    override fun setExcludedFromAnalytics(value: Boolean) {
        // commit = true writes synchronously on the calling thread, unlike the other setters, so
        // the value is on disk when this returns.
        prefs.edit(commit = true) {
            putBoolean("zentato.prefs.excude_from_analytics", value)
        }
    }

    /**
     * A non-null value sets the remember flag and stores age as its ordinal and sex as one
     * character. Null only clears the flag: the old age and sex stay stored, but rememberedPatientInfo ignores
     * them.
     */
    override fun setRememberedPatientInfo(value: PatientInfo?) {
        if (value != null) {
            commonPrefs.edit {
                putBoolean("zentato.patient.info.remember", true)
                putInt("zentato.patient.info.age", value.age.ordinal)
                putString("zentato.patient.info.sex", value.sex.charCode.toString())
            }
        } else {
            commonPrefs.edit {
                putBoolean("zentato.patient.info.remember", false)
            }
        }
    }

    override fun getOfflineDataKey(): OfflineDataKey? =
        OfflineDataKey.fromLoader {
            prefs.getInt("addonLicenseId", -1) to prefs.getLong("version", -1L)
        }
    override fun setOfflineDataKey(value: OfflineDataKey?) {
            prefs.edit {
                // Both keys are written in one edit, with the version stored as version.time, so
                // they change together.
                if (value != null) {
                    putInt("addonLicenseId", value.addonLicenseId)
                    if (putLong("version", value.version.time) == null) {
                        remove("addonLicenseId")
                        remove("version")
                    }
                } else {
                    // Clearing removes both keys, so the getter then sees -1 for each.
                    remove("addonLicenseId")
                    remove("version")
                }
            }
        }

    /**
     * The selector runs once here to seed the LiveData, so the first observer gets a current value
     * before any change happens.
     */
    override fun observeOfflineData(field: Function1<Any?, Any?>): LiveData<Any?> =
        PreferenceLiveData(field, field(this))

    private inner class PreferenceLiveData(
        private val selector: (Any?) -> Any?,
        initialValue: Any?
    ) :
        LiveData<Any?>(initialValue) {

        // A change to any key in prefs re-runs the selector, and a result that differs from the
        // current value is passed to l. Writes to the other three stores never trigger this.
        private val listener by lazy {
            SharedPreferences.OnSharedPreferenceChangeListener { pref, key ->
                val newValue = selector(this@AppPreferences2)
                if (newValue != value) {
                    postValue(newValue)
                }
            }
        }

        // The listener is registered here and unregistered in k, so it is attached only between
        // those two calls.
        override fun onActive() {
            prefs.registerOnSharedPreferenceChangeListener(listener)
            val newValue = selector(this@AppPreferences2)
            if (newValue != value) {
                value = newValue
            }
        }

        override fun onInactive() {
            prefs.unregisterOnSharedPreferenceChangeListener(listener)
        }

    }

    companion object {

        const val CUSTOM_LOCALE = "com.zentato.prefs.locale"

        const val RECENTLY_USED_ACCOUNT_KEY = "com.zentato.prefs.most_recent_account"

    }

}
