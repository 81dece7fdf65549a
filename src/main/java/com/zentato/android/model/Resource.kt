/*
 * Wraps either a value or an error to report progress. Neither set means loading, data without an
 * error means loaded, and a set error means failure. Instances are immutable and compare by
 * content.
 */
package com.zentato.android.model

class Resource<T> @JvmOverloads constructor(val data: T? = null,
               val error: Throwable? = null) {

    companion object {
        /**
         * Because equality is by content, any Resource with both fields null equals this shared
         * instance.
         */
        private val loading = Resource<Any>()

        @JvmStatic
        fun <T> fromError(e: Throwable) : Resource<T> = Resource(error = e)

        // Shared loading instance, reused for every element type
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun <T> loading(): Resource<T> = loading as Resource<T>
    }

    /**
     * Both flags are fixed at construction. A Resource holding an error is neither loading nor
     * loaded, even when data is also set.
     */
    val isLoading: Boolean = data == null && error == null
    val isLoaded: Boolean = data != null && error == null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Resource<*>) return false

        if (data != other.data) return false
        if (error != other.error) return false

        return true
    }

    override fun hashCode(): Int {
        var result = data?.hashCode() ?: 0
        result = 31 * result + (error?.hashCode() ?: 0)
        return result
    }


    override fun toString(): String {
        return "Resource(data=$data, error=$error)"
    }
}
