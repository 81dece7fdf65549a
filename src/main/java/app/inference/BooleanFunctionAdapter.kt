/*
 * Wraps a Kotlin lambda as a SplashScreen.KeepOnScreenCondition whose shouldKeepOnScreen() calls it, and exposes the lambda through
 * FunctionAdapter.
 */
package app.inference

import androidx.core.splashscreen.SplashScreen
import kotlin.jvm.internal.FunctionAdapter

class BooleanFunctionAdapter(private val function: () -> Boolean) : SplashScreen.KeepOnScreenCondition, FunctionAdapter {
    override fun shouldKeepOnScreen(): Boolean = function()

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equal only to adapters of the same kind that wrap an equal function, which keeps it
     * consistent with hashCode.
     */
    override fun equals(other: Any?): Boolean =
        if (other is SplashScreen.KeepOnScreenCondition && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
