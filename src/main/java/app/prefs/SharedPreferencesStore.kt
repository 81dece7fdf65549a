/*
 * Adapts Android SharedPreferences to KeyValueStore: ints are read straight through, and each
 * write is committed synchronously, returning whether it reached storage.
 */
package app.prefs

import analyticsutils.KeyValueStore
import android.content.SharedPreferences

/**
 * Store for managing Shared Preferences.
 */
class SharedPreferencesStore(private val sharedPreferences: SharedPreferences) : KeyValueStore {

    override fun getInt(key: String, defaultValue: Int): Int {
        return sharedPreferences.getInt(key, defaultValue)
    }
    override fun putInt(key: String, value: Int): Boolean {
        return sharedPreferences.edit().putInt(key, value).commit()
    }
}
