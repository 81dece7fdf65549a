/*
 * Adapts a no-argument Boolean function to b_3, with a() returning the function's current result
 * on each call.
 */
package app.inference

import androidx.core.splashscreen.SplashScreen
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a function as a b_3 callback; wrappers of the same function are equal.
 */
class BooleanCallbackAdapter2 : SplashScreen.KeepOnScreenCondition, FunctionAdapter {
    private val function: () -> Boolean

    constructor(function: () -> Boolean) {
        this.function = function
    }

    override fun a(): Boolean {
        return function.invoke()
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Any b_3 that is also a FunctionAdapter counts, so wrappers of different classes around the
     * same function are equal.
     */
    override fun equals(other: Any?): Boolean =
        other is SplashScreen.KeepOnScreenCondition && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
