/*
 * Turns a bound mutable property reference into a delegate, so a var declared with it reads and
 * writes that other property directly; thisRef and property are ignored.
 */
package app.ui

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KMutableProperty0
import kotlin.reflect.KProperty

fun <T> toReadWriteProperty(delegate: KMutableProperty0<T>): ReadWriteProperty<Any?, T> =
    object : ReadWriteProperty<Any?, T> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): T =
            delegate.get()

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) =
            delegate.set(value)
    }
