/*
 * Turns a no-argument Boolean function into a b_3 implementation; a() simply forwards to it.
 */
package app.inference

import h1.b_2
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a function as a b_3 callback; wrappers of the same function are equal.
 */
class BooleanCallbackDelegate(private val function: () -> Boolean) : b_2.b_3, FunctionAdapter {
    override fun a(): Boolean {
        return function.invoke()
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * A delegate match with any FunctionAdapter b_3 counts, regardless of the concrete wrapper
     * class.
     */
    override fun equals(other: Any?): Boolean =
        other is b_2.b_3 && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
