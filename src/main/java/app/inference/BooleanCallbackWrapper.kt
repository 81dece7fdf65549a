/*
 * Holds a no-argument Boolean function as a KeepOnScreenCondition, whose shouldKeepOnScreen() invokes it on every call.
 */
package app.inference

import androidx.core.splashscreen.SplashScreen
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a function as a KeepOnScreenCondition callback; wrappers of the same function are equal.
 */
class BooleanCallbackWrapper(private val function: () -> Boolean) : SplashScreen.KeepOnScreenCondition, FunctionAdapter {
    override fun shouldKeepOnScreen(): Boolean {
        return function.invoke()
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean =
        other is SplashScreen.KeepOnScreenCondition && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * Hash follows the delegate so wrappers equal by function land in the same hash bucket.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
