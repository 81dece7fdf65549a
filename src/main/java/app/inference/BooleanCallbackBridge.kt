/*
 * Exposes a no-argument Boolean function as a b_3 whose a() returns what the function returns.
 */
package app.inference

import h1.b_2
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a function as a b_3 callback; wrappers of the same function are equal.
 */
class BooleanCallbackBridge(private val function: () -> Boolean) : b_2.b_3, FunctionAdapter {
    override fun a(): Boolean {
        return function.invoke()
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean =
        other is b_2.b_3 && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * Hashing by delegate keeps equal wrappers' hash codes matching.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
