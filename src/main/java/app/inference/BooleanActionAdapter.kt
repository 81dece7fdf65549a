/*
 * Exposes a Boolean-returning lambda as a KeepOnScreenCondition, and shouldKeepOnScreen() evaluates it.
 */
package app.inference

import androidx.core.splashscreen.SplashScreen.KeepOnScreenCondition
import kotlin.jvm.internal.FunctionAdapter

class BooleanActionAdapter(private val function: () -> Boolean) : KeepOnScreenCondition, FunctionAdapter {
    override fun shouldKeepOnScreen() = function()

    /**
     * Equality and hash rest on the wrapped lambda, so any KeepOnScreenCondition FunctionAdapter holding that same
     * instance is equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is KeepOnScreenCondition && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate() = function
    override fun hashCode() = getFunctionDelegate().hashCode()
}
