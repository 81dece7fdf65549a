/*
 * Adapts a Kotlin function to a LiveData Observer by passing every onChanged value to it.
 */
package com.zentato.android.cme

import androidx.lifecycle.Observer

/**
 * Creates an Observer from a function.
 */
internal class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T> {

    /**
     * Notifies this Observer that the data has changed.
     *
     * @param data
     * New data
     */
    override fun onChanged(data: T) {
        function.invoke(data)
    }

    /**
     * Indicates whether some other object is "equal to" this Observer.
     *
     * @param other
     * The object to compare this Observer
     * @return `true` if this observer has the same function as the other
     */
    override fun equals(other: Any?): Boolean {
        // Equality and the hash code come from the wrapped function, so two wrappers around the
        // same function instance are equal and hash alike, while wrappers around different lambdas
        // never match.
        return other is FunctionObserver<*> && function == other.function
    }

    /**
     * Returns the hash code value for this `Observer`.
     *
     * @return The hash code value for this `Observer`
     * @see Any.hashCode
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }
}
