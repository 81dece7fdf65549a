/*
 * Wraps a Kotlin lambda as a b_2.b_3 whose a() calls it, and exposes the lambda through
 * FunctionAdapter.
 */
package app.inference

import h1.b_2
import kotlin.jvm.internal.FunctionAdapter

class BooleanFunctionAdapter(private val function: () -> Boolean) : b_2.b_3, FunctionAdapter {
    override fun a(): Boolean = function()

    override val functionDelegate: Function<*>
        get() = function

    /**
     * Equal only to adapters of the same kind that wrap an equal function, which keeps it
     * consistent with hashCode.
     */
    override fun equals(other: Any?): Boolean =
        if (other is b_2.b_3 && other is FunctionAdapter) functionDelegate == other.functionDelegate else false

    override fun hashCode(): Int = functionDelegate.hashCode()
}
