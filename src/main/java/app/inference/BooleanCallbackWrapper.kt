/*
 * Holds a no-argument Boolean function as a b_3, whose a() invokes it on every call.
 */
package app.inference

import h1.b_2
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a function as a b_3 callback; wrappers of the same function are equal.
 */
class BooleanCallbackWrapper(private val function: () -> Boolean) : b_2.b_3, FunctionAdapter {
    override fun a(): Boolean {
        return function.invoke()
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean =
        other is b_2.b_3 && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * Hash follows the delegate so wrappers equal by function land in the same hash bucket.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
