/*
 * Passes a value between fragments through a back stack entry's savedStateHandle. setResult stores
 * the value under a key, and listenForResult reads it when the chosen destination's entry resumes.
 */
package app.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

object NavResultHelper {

    fun Fragment.listenForResult(destinationId: Int, key: String, onResult: (Any) -> Unit) {
        val navBackStackEntry =
            androidx.navigation.fragment.NavHostFragment.findNavController(this)
                .getBackStackEntry(destinationId)
        // Runs on every ON_RESUME of the entry but acts only when the key is present; it then
        // hands a non-null value to onResult and calls remove with the same key.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME && navBackStackEntry.savedStateHandle
                    .contains(key)
            ) {
                navBackStackEntry.savedStateHandle
                    .get<Any?>(key)?.let { result ->
                        onResult(result)
                    }
                navBackStackEntry.savedStateHandle
                    .remove<Any>(key)
            }
        }
        navBackStackEntry.lifecycle.addObserver(observer)
        // Ties the entry observer to this fragment's view lifecycle, so listenForResult must be
        // called after the view exists. On ON_DESTROY the observer is passed to the entry
        // lifecycle's removeObserver.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                navBackStackEntry.lifecycle.removeObserver(observer)
            }
        })
    }

    fun Fragment.setResult(key: String, value: Any?) {
        // If previousBackStackEntry or its savedStateHandle is null, the safe calls skip the write and no result is
        // stored.
        androidx.navigation.fragment.NavHostFragment.findNavController(this).previousBackStackEntry
            ?.savedStateHandle?.set<Any?>(key, value)
    }

}
