/*
 * Produces the CreationExtras for building a view model, resolving them on each invocation rather
 * than at construction.
 */
package app.diagnosis2

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasGetter(private val extrasProducer: (() -> CreationExtras)?, private val viewModelLazy: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    /**
     * An explicit producer takes priority; otherwise the owner's default extras are used if it
     * offers them, and Empty covers an owner without a default factory.
     */
    override fun invoke(): CreationExtras =
            extrasProducer?.invoke()
                    ?: (viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
}
