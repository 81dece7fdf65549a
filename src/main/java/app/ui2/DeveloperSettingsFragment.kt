/*
 * The developer settings screen that DeveloperSettingsActivity shows: it edits the service host,
 * port and connection scheme in the "zentatoPrefs" file, the keys AppPreferences2 reads to build
 * the server URL. The host opens in HostnamePreference, which suggests the default host.
 */
package app.ui2

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.preference.EditTextPreference
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.zentato.android.R

/**
 * The screen is built in code, with no preference XML.
 */
class DeveloperSettingsFragment : PreferenceFragmentCompat() {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // The file name is set before any preference is created or added, so each preference reads
        // and writes that file instead of the default shared preferences.
        preferenceManager.sharedPreferencesName = "zentatoPrefs"
        val context = preferenceManager.context
        preferenceScreen = preferenceManager.createPreferenceScreen(context).apply {
            setTitle(R.string.pref_developer_title)
            addPreference(EditTextPreference(context).apply {
                key = "pref_svc_hostname"
                setTitle(R.string.pref_service_host)
                // The default host is written only while the key has no stored value.
                setDefaultValue(getString(R.string.default_service_host))
                // The summary shows the current host text.
                summaryProvider = EditTextPreference.SimpleSummaryProvider.getInstance()
            })
            addPreference(EditTextPreference(context).apply {
                // The port has no default, so until a value is entered its summary shows the
                // library's not-set text.
                key = "pref_port"
                setTitle(R.string.pref_service_port)
                summaryProvider = EditTextPreference.SimpleSummaryProvider.getInstance()
            })
            addPreference(ListPreference(context).apply {
                key = "zentato.prefs.connection_scheme"
                setTitle(R.string.pref_connection_scheme)
                // Entries and values are the same strings, so the stored value is the scheme text
                // itself, "https" unless changed.
                entries = arrayOf("https", "http")
                entryValues = arrayOf("https", "http")
                setDefaultValue("https")
                summaryProvider = ListPreference.SimpleSummaryProvider.getInstance()
            })
        }
    }

    override fun onDisplayPreferenceDialog(preference: Preference) {
        // Only the host preference gets the custom dialog. The port and scheme fall through to the
        // library's own dialogs.
        if (preference.key == "pref_svc_hostname") {
            val dialog = HostnamePreference().apply {
                // The "key" argument names the preference being edited. "HOSTNAMES" carries the
                // suggestions, here just the default host.
                arguments = bundleOf(
                    "key" to preference.key,
                    "HOSTNAMES" to arrayOf(this@DeveloperSettingsFragment.getString(R.string.default_service_host))
                )
            }
            // The target fragment lets the dialog reach back to this fragment through
            // getTargetFragment.
            @Suppress("DEPRECATION")
            dialog.setTargetFragment(this, 0)
            // The tag is the one the library uses for its own preference dialogs.
            dialog.show(parentFragmentManager, "androidx.preference.PreferenceFragment.DIALOG")
        } else {
            super.onDisplayPreferenceDialog(preference)
        }
    }
}
