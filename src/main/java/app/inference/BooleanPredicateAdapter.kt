package app.inference

import androidx.core.splashscreen.SplashScreen.KeepOnScreenCondition
import kotlin.jvm.internal.FunctionAdapter

class BooleanPredicateAdapter(private val function: () -> Boolean) : KeepOnScreenCondition, FunctionAdapter {
    override fun shouldKeepOnScreen() = function()

    override fun equals(other: Any?): Boolean {
        return other is KeepOnScreenCondition && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate() = function
    override fun hashCode() = getFunctionDelegate().hashCode()
}
