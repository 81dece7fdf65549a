/*
 * Readers of a Result that need no when; getOrNull gives null both for an Err and for Ok(null).
 */
package result

fun Result.getOrNull(): Any? = when (this) {
    is Ok -> this.value
    is Err -> null
}

fun Result.getErrorOrNull(): Any? = when (this) {
    is Err -> this.value
    is Ok -> null
}

fun Result.getOrElse(onFailure: Any?): Any? = when (this) {
    is Ok -> this.value
    is Err -> onFailure
}
