/*
 * Wraps one private SharedPreferences file, named by Common.APP_ID, to store, read, remove and log
 * string, float and boolean entries. Each write opens an editor, changes one key and calls apply.
 * Each reader returns null when the key is absent, so callers can tell a missing entry from a
 * stored default value.
 */
package com.zentato.expo.swissarmy.sharedprefs

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.zentato.expo.swissarmy.Common

class SharedPrefs
/**
 * Constructor
 *
 * @param context the Android application context
 */(context: Context) {
    // MODE_PRIVATE keeps the file to this app. Every SharedPrefs built from any context of the app
    // works on the same named file.
    private val instance: SharedPreferences = context.getSharedPreferences(Common.APP_ID, Context.MODE_PRIVATE)

    companion object {
        private const val TAG = "SharedPrefs"
    }

    /**
     * One stop shopping for setting string values in shared prefs.
     *
     * @param key the name of the shared pref item
     * @param value the value
     */
    fun setValue(key: String, value: String) {
        Log.d(TAG, "Setting '$key' = '$value'")

        val editor = instance.edit()
        editor.putString(key, value)
        // apply queues the disk write and returns at once without reporting failure, while reads
        // through this object already see the new value.
        editor.apply()
    }

    /**
     * One stop shopping for setting float values in shared prefs.
     *
     * @param key the name of the shared pref item
     * @param value the value
     */
    fun setValue(key: String, value: Float) {
        Log.d(TAG, "Setting '$key' = '$value'")

        val editor = instance.edit()
        editor.putFloat(key, value)
        editor.apply()
    }

    /**
     * One stop shopping for setting bool values in shared prefs.
     *
     * @param key the name of the shared pref item
     * @param value the value
     */
    fun setValue(key: String, value: Boolean) {
        Log.d(TAG, "Setting '$key' = '$value'")

        val editor = instance.edit()
        editor.putBoolean(key, value)
        editor.apply()
    }

    /**
     * Removes an entry from shared prefs.
     *
     * @param key the name of the shared pref item to remove
     */
    fun removeValue(key: String) {
        Log.d(TAG, "Removing entry for key '$key'")

        val editor = instance.edit()
        editor.remove(key)
        editor.apply()
    }

    /**
     * Returns the String version of the value associated with the passed in key.
     *
     * @param key the shared pref key
     * @return the value that is pointed to by 'key'
     */
    fun getString(key: String): String? {
        if (!instance.contains(key)) {
            return null
        }

        // Reading through the full map accepts any stored type. For example, a stored float 1.5
        // returns "1.5" and a stored boolean true returns "true".
        val value = instance.all.get(key) ?: return null

        Log.d(TAG, "Value for key '$key' is type '${value.javaClass.name}': '$value'")
        return value.toString()
    }

    /**
     * Returns the Float version of the value associated with the passed in key.
     *
     * @param key the shared pref key
     * @return the value that is pointed to by 'key'
     */
    fun getFloat(key: String): Float? {
        Log.e(TAG, "In getFloat()")
        Log.e(TAG, "SharedPrefs.getFloat($key)")

        val instance = instance

        if (!instance.contains(key)) {
            Log.e(TAG, "Key $key does not exist")
            return null
        }

        // Missing keys already returned null above, so the 0.0f default does not stand in for an
        // absent entry.
        val value = instance.getFloat(key, 0.0f)

        Log.e(TAG, "Prefs float value = $value")
        return value
    }

    /**
     * Returns the Boolean version of the value associated with the passed in key.
     *
     * @param key the shared pref key
     * @return the value that is pointed to by 'key'
     */
    fun getBoolean(key: String): Boolean? {
        val instance = instance

        if (instance.contains(key)) {
            // As with floats, the false default is not what a missing key yields; the contains
            // check above returns null for those.
            return instance.getBoolean(key, false)
        }

        return null
    }

    /**
     * Dumps all of the key/value pairs in the shared pref to the log file.
     */
    fun dumpAll() {
        Log.d(TAG, "===========================================")

        // Logs every entry in the file whatever its stored type.
        instance.all.forEach { (key, value) ->
            Log.d(TAG, "key='$key', value='$value'")
        }

        Log.d(TAG, "===========================================")
    }
}
