/*
 * Exposes a Boolean-returning lambda as a b_3, and a() evaluates it.
 */
package app.inference

import androidx.core.splashscreen.SplashScreen.KeepOnScreenCondition
import kotlin.jvm.internal.FunctionAdapter

class BooleanActionAdapter(private val function: () -> Boolean) : b_3, FunctionAdapter {
    override fun a() = function()

    /**
     * Equality and hash rest on the wrapped lambda, so any b_3 FunctionAdapter holding that same
     * instance is equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is b_3 && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate() = function
    override fun hashCode() = getFunctionDelegate().hashCode()
}
