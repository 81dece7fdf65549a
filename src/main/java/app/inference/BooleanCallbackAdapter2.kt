/*
 * Adapts a no-argument Boolean function to KeepOnScreenCondition, with shouldKeepOnScreen() returning the function's current result
 * on each call.
 */
package app.inference

import androidx.core.splashscreen.SplashScreen
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a function as a KeepOnScreenCondition callback; wrappers of the same function are equal.
 */
class BooleanCallbackAdapter2 : SplashScreen.KeepOnScreenCondition, FunctionAdapter {
    private val function: () -> Boolean

    constructor(function: () -> Boolean) {
        this.function = function
    }

    override fun shouldKeepOnScreen(): Boolean {
        return function.invoke()
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Any KeepOnScreenCondition that is also a FunctionAdapter counts, so wrappers of different classes around the
     * same function are equal.
     */
    override fun equals(other: Any?): Boolean =
        other is SplashScreen.KeepOnScreenCondition && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
