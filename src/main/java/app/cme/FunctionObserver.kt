/*
 * Adapts a lambda to LiveData's Observer, passing each value straight to it. Equality and hashing
 * delegate to the wrapped function, so two wrappers of one function count as the same observer.
 */
package app.cme

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Wraps the function reference in an object that implements Observer
internal class FunctionObserver<T>(private val function: (T?) -> Unit) : Observer<T>, FunctionAdapter {
  override fun onChanged(value: T) {
    function(value)
  }

  override fun equals(other: Any?): Boolean {
    // Any Observer that is also a FunctionAdapter can match, not only a FunctionObserver.
    return if (other is Observer<*> && other is FunctionAdapter) {
      functionDelegate == other.functionDelegate
    } else {
      false
    }
  }

  override fun getFunctionDelegate(): Function<*> {
    return function
  }

  override fun hashCode(): Int {
    return functionDelegate.hashCode()
  }
}
