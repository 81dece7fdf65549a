/*
 * Adapts a Boolean-returning lambda to KeepOnScreenCondition, with shouldKeepOnScreen() calling it directly.
 */
package app.inference

import androidx.core.splashscreen.SplashScreen.KeepOnScreenCondition
import kotlin.jvm.internal.FunctionAdapter

class BooleanCallbackAdapter(private val function: () -> Boolean) : KeepOnScreenCondition, FunctionAdapter {
    override fun shouldKeepOnScreen() = function()

    /**
     * Equality and hash follow the wrapped lambda instance, so adapters of other KeepOnScreenCondition
     * FunctionAdapter classes holding it compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is KeepOnScreenCondition && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate() = function
    override fun hashCode() = getFunctionDelegate().hashCode()
}
