/*
 * Exposes a no-argument Boolean function as a KeepOnScreenCondition whose shouldKeepOnScreen() returns what the function returns.
 */
package app.inference

import androidx.core.splashscreen.SplashScreen
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a function as a KeepOnScreenCondition callback; wrappers of the same function are equal.
 */
class BooleanCallbackBridge(private val function: () -> Boolean) : SplashScreen.KeepOnScreenCondition, FunctionAdapter {
    override fun shouldKeepOnScreen(): Boolean {
        return function.invoke()
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean =
        other is SplashScreen.KeepOnScreenCondition && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * Hashing by delegate keeps equal wrappers' hash codes matching.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
