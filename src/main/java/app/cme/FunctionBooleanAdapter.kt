/*
 * Equality and hashing come from the wrapped function, so two wrappers of the same function
 * compare equal and hash alike.
 */
package app.cme

import androidx.core.splashscreen.SplashScreen
import kotlin.jvm.internal.FunctionAdapter

// Wraps the function reference in an object that implements the condition interface
internal class FunctionBooleanAdapter(private val function: () -> Boolean?) : SplashScreen.KeepOnScreenCondition, FunctionAdapter {
  /**
   * The lambda may return null, but the !! turns a null result into a NullPointerException.
   */
  override fun shouldKeepOnScreen() = function()!!
  override fun equals(other: Any?): Boolean {
    return if (other is SplashScreen.KeepOnScreenCondition && other is FunctionAdapter) {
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
