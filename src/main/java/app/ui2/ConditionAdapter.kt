/*
 * Adapts a Boolean-returning lambda to KeepOnScreenCondition, answering shouldKeepOnScreen() by invoking it.
 */
package app.ui2

import kotlin.jvm.internal.FunctionAdapter

class ConditionAdapter(private val function: () -> Boolean) : androidx.core.splashscreen.SplashScreen.KeepOnScreenCondition, FunctionAdapter {
    override fun shouldKeepOnScreen(): Boolean = function.invoke()
    /**
     * Equality and hashCode both go through functionDelegate, so two adapters around the same
     * lambda compare equal.
     */
    override fun equals(other: Any?): Boolean =
            other is androidx.core.splashscreen.SplashScreen.KeepOnScreenCondition && other is FunctionAdapter && functionDelegate == other.functionDelegate
    override fun getFunctionDelegate(): Function<*> = function
    override fun hashCode(): Int = functionDelegate.hashCode()
}
