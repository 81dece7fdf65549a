/*
 * Adapts a Kotlin lambda to SplashScreen.KeepOnScreenCondition, so shouldKeepOnScreen runs the lambda.
 */
package app.ui2

import androidx.core.splashscreen.SplashScreen
import kotlin.jvm.internal.FunctionAdapter

// Wraps a Boolean-returning function as a condition; adapters around the same function are equal.
class BooleanFunctionAdapter(private val function: () -> Boolean) : SplashScreen.KeepOnScreenCondition, FunctionAdapter {

    override fun shouldKeepOnScreen() = function()

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality and hashCode both use only the delegate, keeping them consistent.
     */
    override fun equals(other: Any?): Boolean =
        if (other is SplashScreen.KeepOnScreenCondition && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
