/*
 * Wraps a no-argument Boolean function as a KeepOnScreenCondition; each shouldKeepOnScreen() call runs the function again, with
 * nothing cached.
 */
package app.inference

import androidx.core.splashscreen.SplashScreen
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a function as a KeepOnScreenCondition callback; wrappers of the same function are equal.
 */
class BooleanCallbackHolder : SplashScreen.KeepOnScreenCondition, FunctionAdapter {
    private val function: () -> Boolean

    constructor(
        function: () -> Boolean,
    ) {
        this.function = function
    }

    override fun shouldKeepOnScreen(): Boolean {
        return function.invoke()
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality compares only function delegates, so this holder equals any other FunctionAdapter
     * KeepOnScreenCondition wrapping the same function.
     */
    override fun equals(other: Any?): Boolean =
        other is SplashScreen.KeepOnScreenCondition && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
