/*
 * Wraps a Kotlin Boolean lambda as a KeepOnScreenCondition and exposes the lambda as its function
 * delegate.
 */
package app.body

import androidx.core.splashscreen.SplashScreen.KeepOnScreenCondition
import kotlin.jvm.internal.FunctionAdapter

/**
 * A [KeepOnScreenCondition] adapter.
 *
 * @param function the [Function0] to wrap.
 */
class BooleanFunctionAdapter(private val function: Function0<Boolean>) : KeepOnScreenCondition, FunctionAdapter {
    override fun shouldKeepOnScreen() = function()
    override fun getFunctionDelegate(): Function<*> = function
    /**
     * Equal only to another KeepOnScreenCondition that is also a FunctionAdapter with an equal delegate;
     * hashCode uses the same delegate, so the two stay consistent.
     */
    override fun equals(other: Any?) =
        other is KeepOnScreenCondition && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    override fun hashCode() = getFunctionDelegate().hashCode()
}
