/*
 * Failure case mirroring Ok; because equals checks the runtime class, Err(x) never equals Ok(x)
 * even with the same value.
 */
package result

class Err(val value: Any?) : Result<Nothing>() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as Err
        return value == other.value
    }

    override fun hashCode(): Int = value?.hashCode() ?: 0

    override fun toString(): String = "Err($value)"
}
