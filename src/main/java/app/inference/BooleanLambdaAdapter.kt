/*
 * Wraps a Boolean-returning lambda as a b_3, and a() just invokes it.
 */
package app.inference

import androidx.core.splashscreen.SplashScreen.KeepOnScreenCondition
import kotlin.jvm.internal.FunctionAdapter

class BooleanLambdaAdapter(private val function: () -> Boolean) : b_3, FunctionAdapter {
    override fun a() = function()

    /**
     * Any b_3 FunctionAdapter that wraps the same lambda instance is equal, whatever its class,
     * and hashCode matches.
     */
    override fun equals(other: Any?): Boolean {
        return other is b_3 && other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate() = function
    override fun hashCode() = getFunctionDelegate().hashCode()
}
