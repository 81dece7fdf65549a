/*
 * Wraps a no-argument Boolean function as a b_3; each a() call runs the function again, with
 * nothing cached.
 */
package app.inference

import androidx.core.splashscreen.SplashScreen
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a function as a b_3 callback; wrappers of the same function are equal.
 */
class BooleanCallbackHolder : SplashScreen.KeepOnScreenCondition, FunctionAdapter {
    private val function: () -> Boolean

    constructor(
        function: () -> Boolean,
    ) {
        this.function = function
    }

    override fun a(): Boolean {
        return function.invoke()
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality compares only function delegates, so this holder equals any other FunctionAdapter
     * b_3 wrapping the same function.
     */
    override fun equals(other: Any?): Boolean =
        other is SplashScreen.KeepOnScreenCondition && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
