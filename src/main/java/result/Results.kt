/*
 * Readers of a Result that need no when; getOrNull gives null both for an Err and for Ok(null).
 */
package result

fun <V> Result<V>.getOrNull(): V? = when (this) {
    is Ok -> this.value
    is Err -> null
}

fun Result<*>.getErrorOrNull(): Any? = when (this) {
    is Err -> this.value
    is Ok -> null
}

fun <V> Result<V>.getOrElse(onFailure: V): V = when (this) {
    is Ok -> this.value
    is Err -> onFailure
}

fun <V> Result<V>.getOr(default: V): V = getOrElse(default)
