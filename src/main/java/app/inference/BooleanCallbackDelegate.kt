/*
 * Turns a no-argument Boolean function into a KeepOnScreenCondition implementation; shouldKeepOnScreen() simply forwards to it.
 */
package app.inference

import androidx.core.splashscreen.SplashScreen
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a function as a KeepOnScreenCondition callback; wrappers of the same function are equal.
 */
class BooleanCallbackDelegate(private val function: () -> Boolean) : SplashScreen.KeepOnScreenCondition, FunctionAdapter {
    override fun shouldKeepOnScreen(): Boolean {
        return function.invoke()
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * A delegate match with any FunctionAdapter KeepOnScreenCondition counts, regardless of the concrete wrapper
     * class.
     */
    override fun equals(other: Any?): Boolean =
        other is SplashScreen.KeepOnScreenCondition && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
