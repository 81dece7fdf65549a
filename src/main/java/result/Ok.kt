/*
 * Success case wrapping any value, null included; equality needs the exact Ok class and equal
 * values, and a null value hashes to 0.
 */
package result

class Ok<out V>(val value: V) : Result<V>() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as Ok<*>
        return value == other.value
    }

    override fun hashCode(): Int = value?.hashCode() ?: 0

    override fun toString(): String = "Ok($value)"
}
