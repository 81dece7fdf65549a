/*
 * Lifecycle observer that adds a global-layout listener to the fragment's root view on resume,
 * removes it on pause, and unregisters itself from its owner on destroy. Both lateinit fields must
 * be set before any event arrives, or reading them throws.
 */
package com.zentato.android.view

import androidx.fragment.app.r_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.ui.ActivityUtils2

class SoftKeyboardDetector : LifecycleObserver {
    private lateinit var fragment: r_2
    private lateinit var lifecycleOwner: LifecycleOwner


    private fun addLayoutListener() {
        ActivityUtils2.getRootView(fragment).viewTreeObserver.addOnGlobalLayoutListener(null)
    }
    
    private fun removeLayoutListener() {
        ActivityUtils2.getRootView(fragment).viewTreeObserver.removeOnGlobalLayoutListener(null)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onLifecyclePause() {
        removeLayoutListener()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onLifecycleResume() {
        addLayoutListener()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onLifecycleDestroyed() {
        // Unregistering here stops the owner from keeping a reference to this observer after
        // destruction.
        lifecycleOwner.lifecycle.removeObserver(this)
    }

    companion object

}
