/*
 * Holds the app identifier used as the shared preferences file name.
 */
package com.zentato.expo.swissarmy

object Common {
    const val APP_ID = "com.zentato.app"
}
