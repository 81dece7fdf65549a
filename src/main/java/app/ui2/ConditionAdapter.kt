/*
 * Adapts a Boolean-returning lambda to h1.b_2.b_3, answering a() by invoking it.
 */
package app.ui2

import kotlin.jvm.internal.FunctionAdapter

class ConditionAdapter(private val function: () -> Boolean) : h1.b_2.b_3, FunctionAdapter {
    override fun a(): Boolean = function.invoke()
    /**
     * Equality and hashCode both go through functionDelegate, so two adapters around the same
     * lambda compare equal.
     */
    override fun equals(other: Any?): Boolean =
            other is h1.b_2.b_3 && other is FunctionAdapter && functionDelegate == other.functionDelegate
    override val functionDelegate: Function<*> get() = function
    override fun hashCode(): Int = functionDelegate.hashCode()
}
