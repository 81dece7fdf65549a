/*
 * Adapts a Boolean-returning lambda to b_3, with a() calling it directly.
 */
package app.inference

import androidx.core.splashscreen.SplashScreen.KeepOnScreenCondition
import kotlin.jvm.internal.FunctionAdapter

class BooleanCallbackAdapter(private val function: () -> Boolean) : b_3, FunctionAdapter {
    override fun a() = function()

    /**
     * Equality and hash follow the wrapped lambda instance, so adapters of other b_3
     * FunctionAdapter classes holding it compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is b_3 && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate() = function
    override fun hashCode() = getFunctionDelegate().hashCode()
}
