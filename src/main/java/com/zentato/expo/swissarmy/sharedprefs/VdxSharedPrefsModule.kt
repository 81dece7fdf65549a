/*
 * Expo native module that gives JavaScript read, write and remove access to a key-value store held
 * by SharedPrefs. Every function goes through the lazily built prefs, so the first call of any
 * kind creates it from the React context. Writes then dump the whole store.
 */
package com.zentato.expo.swissarmy.sharedprefs

import android.util.Log
import expo.modules.kotlin.jni.JavaScriptValue
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition

class VdxSharedPrefsModule : Module() {
  // Each module class must implement the definition function. The definition consists of components
  // that describes the module's functionality and behavior.
  override fun definition() = ModuleDefinition {

    Name("VdxSharedPrefs")

    // Method to set a string value in shared preferences
    Function("setString") { key: String, value: String ->
      prefs.setValue(key, value)
      prefs.dumpAll()
    }

    // A JavaScript number is stored as a Float through getFloat, a boolean as a boolean, and null
    // or undefined removes the key. Any other kind is only logged and stores nothing.
    Function("setValue") { key: String, value: JavaScriptValue ->
      try{
        if(value.isNumber()) {
          prefs.setValue(key, value.getFloat())
        } else if (value.isBool()) {
          prefs.setValue(key, value.getBool())
        } else if ( value.isNull() || value.isUndefined() ) {
          prefs.removeValue(key)
        } else {
          Log.e(TAG, "Unsupported type: ${value.kind()}")
        }
      } catch (e: Error) {
        Log.e(TAG, "Error setting entry for key '${key}': ${e.message}", e)
      }
      prefs.dumpAll()
    }

    Function("removeValue") { key: String ->
      prefs.removeValue(key)
    }

    // Method to get a string value from shared preferences
    Function("getString") { key: String ->
      prefs.getString(key)
    }

    Function("getNumber") { key: String ->
      getNumber(key)
    }

    Function("getBoolean") { key: String ->
      prefs.getBoolean(key)
    }
  }

  /**
   * Logs the key and the result around prefs.getFloat and hands the nullable Float back to
   * JavaScript unchanged.
   */
  private fun getNumber(key: String): Float? {
    Log.e(TAG, "Module.getNumber($key)")
    val value = prefs.getFloat(key)
    Log.d(TAG, "float value = $value")
    return value
  }

  /**
   * If reactContext is null, the throw leaves the lazy value unset, so the next access runs this
   * block again.
   */
  private val prefs by lazy {
    Log.i(TAG, "Initializing SharedPrefs")
    val ac = appContext.reactContext ?: throw Error("reactContext is null")
    SharedPrefs(ac)
  }

  companion object {
    private const val TAG = "VdxSharedPrefsModule"
  }
}
