/*
 * Exposes a no-argument Boolean function as a b_3 whose a() returns what the function returns.
 */
package app.inference

import androidx.core.splashscreen.SplashScreen
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a function as a b_3 callback; wrappers of the same function are equal.
 */
class BooleanCallbackBridge(private val function: () -> Boolean) : SplashScreen.KeepOnScreenCondition, FunctionAdapter {
    override fun a(): Boolean {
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
