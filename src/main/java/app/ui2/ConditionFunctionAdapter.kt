/*
 * Wraps a lambda returning Boolean as KeepOnScreenCondition, forwarding shouldKeepOnScreen() to the lambda.
 */
package app.ui2

class ConditionFunctionAdapter(private val function: () -> Boolean) : androidx.core.splashscreen.SplashScreen.KeepOnScreenCondition, kotlin.jvm.internal.FunctionAdapter {
    override fun shouldKeepOnScreen(): Boolean = function.invoke()

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equal only to other FunctionAdapter instances of KeepOnScreenCondition whose wrapped function equals
     * this one, matching hashCode.
     */
    override fun equals(other: Any?): Boolean {
        return other is androidx.core.splashscreen.SplashScreen.KeepOnScreenCondition && other is kotlin.jvm.internal.FunctionAdapter
                && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
