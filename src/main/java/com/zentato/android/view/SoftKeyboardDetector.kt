/*
 * Lifecycle observer that adds a global-layout listener to the fragment's root view on resume,
 * removes it on pause, and unregisters itself from its owner on destroy. Both lateinit fields must
 * be set before any event arrives, or reading them throws.
 */
package com.zentato.android.view

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.ui.rootContentView

class SoftKeyboardDetector : LifecycleObserver {
    private lateinit var fragment: FragmentActivity
    private lateinit var lifecycleOwner: LifecycleOwner


    private fun addLayoutListener() {
        fragment.rootContentView.viewTreeObserver.addOnGlobalLayoutListener(null)
    }
    
    private fun removeLayoutListener() {
        fragment.rootContentView.viewTreeObserver.removeOnGlobalLayoutListener(null)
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
