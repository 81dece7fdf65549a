/*
 * Hosts the React Native root component in a single Android activity. It registers the Expo splash
 * screen before the activity is created and builds a React delegate wrapped for Expo modules. It
 * also changes back-press handling at the root on older Android releases.
 */
package com.zentato.android

import android.os.Build
import android.os.Bundle
import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import com.facebook.react.defaults.DefaultReactActivityDelegate
import expo.modules.ReactActivityDelegateWrapper
import expo.modules.splashscreen.SplashScreenManager

class MainActivity : ReactActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        SplashScreenManager.registerOnActivity(this)
        // Passing null instead of savedInstanceState means the framework restores no saved
        // activity state when the activity is recreated.
        super.onCreate(null)
    }

    /**
     * Returns the name of the main component registered from JavaScript.
     */
    override fun getMainComponentName(): String = "main"

    /**
     * Returns the instance of the [ReactActivityDelegate]. We use [DefaultReactActivityDelegate]
     * which allows you to enable New Architecture with a single boolean flags [fabricEnabled]
     */
    override fun createReactActivityDelegate(): ReactActivityDelegate =
        ReactActivityDelegateWrapper(
            this,
            true,
            object : DefaultReactActivityDelegate(
                this,
                mainComponentName,
                DefaultNewArchitectureEntryPoint.fabricEnabled
            ){})

    /**
      * Align the back button behavior with Android S
      * where moving root activities to background instead of finishing activities.
      */
     override fun invokeDefaultOnBackPressed() {
         // On API 30 and below, a root activity is moved to the background and kept alive. The
         // default handler runs only when moveTaskToBack returns false, meaning the task was not
         // moved.
         if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
           if (!moveTaskToBack(false)) {
               super.invokeDefaultOnBackPressed()
           }
           // Returning here keeps the default back handling from running a second time after the
           // task was already moved.
           return
         }

         // Use the default back button implementation on Android S
         // because it's doing more than [Activity.moveTaskToBack] in fact.
         super.invokeDefaultOnBackPressed()
     }
}
