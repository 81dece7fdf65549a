package app.inference

import androidx.core.splashscreen.SplashScreen.KeepOnScreenCondition
import kotlin.jvm.internal.FunctionAdapter

class BooleanPredicateAdapter(private val function: () -> Boolean) : b_3, FunctionAdapter {
    override fun a() = function()

    override fun equals(other: Any?): Boolean {
        return other is b_3 && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate() = function
    override fun hashCode() = getFunctionDelegate().hashCode()
}
