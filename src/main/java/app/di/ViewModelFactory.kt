/*
 * Serves ViewModelProvider requests by handing each one to the provider registered for the
 * requested class.
 */
package app.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

/**
 * Creates view models from the map of providers keyed by their class.
 */
class ViewModelFactory(private val viewModels: Map<Class<out ViewModel>, Provider<ViewModel>>) :
    ViewModelProvider.Factory {

  /**
   * The lookup needs the exact class as its key, so a subclass does not match the provider
   * registered for its parent.
   */
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    val creator = viewModels[modelClass]
        ?: throw IllegalArgumentException("No provider registered for $modelClass")
    @Suppress("UNCHECKED_CAST")
    return creator.get() as T
  }
}
