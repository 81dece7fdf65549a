/*
 * Supplies a ViewModelStore on demand: the lazy owner is resolved only when invoked, and its store
 * is then read.
 */
package app.diagnosis2

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreGetter(private val viewModelLazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = viewModelLazy.value.viewModelStore
}
