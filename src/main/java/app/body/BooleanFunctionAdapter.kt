/*
 * Wraps a Kotlin Boolean lambda as a BooleanFunction and exposes the lambda as its function
 * delegate.
 */
package app.body

import conditions.Conditions.BooleanFunction
import kotlin.jvm.internal.FunctionAdapter

/**
 * A [BooleanFunction] adapter.
 *
 * @param function the [Function0] to wrap.
 */
class BooleanFunctionAdapter(private val function: Function0<Boolean>) : BooleanFunction, FunctionAdapter {
    override fun evaluate() = function()
    override fun getFunctionDelegate(): Function<*> = function
    /**
     * Equal only to another BooleanFunction that is also a FunctionAdapter with an equal delegate;
     * hashCode uses the same delegate, so the two stay consistent.
     */
    override fun equals(other: Any?) =
        other is BooleanFunction && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    override fun hashCode() = getFunctionDelegate().hashCode()
}
