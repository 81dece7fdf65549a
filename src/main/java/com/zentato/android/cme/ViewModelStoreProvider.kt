/*
 * Returns the hosting activity's ViewModelStore, which scopes view models to the activity;
 * requireActivity throws when the fragment is detached.
 */
package com.zentato.android.cme

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the [ViewModelStore] of the fragment's activity.
 */
internal class ViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
