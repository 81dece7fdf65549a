/*
 * Wraps a Boolean-returning lambda as a KeepOnScreenCondition, and shouldKeepOnScreen() just invokes it.
 */
package app.inference

import androidx.core.splashscreen.SplashScreen.KeepOnScreenCondition
import kotlin.jvm.internal.FunctionAdapter

class BooleanLambdaAdapter(private val function: () -> Boolean) : KeepOnScreenCondition, FunctionAdapter {
    override fun shouldKeepOnScreen() = function()

    /**
     * Any KeepOnScreenCondition FunctionAdapter that wraps the same lambda instance is equal, whatever its class,
     * and hashCode matches.
     */
    override fun equals(other: Any?): Boolean {
        return other is KeepOnScreenCondition && other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate() = function
    override fun hashCode() = getFunctionDelegate().hashCode()
}
