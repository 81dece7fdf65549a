/*
 * Removes the last element in iteration order from a mutable collection, such as the entry set of
 * an insertion-ordered map, and returns it; null when the collection is empty.
 */
package extensions

fun <T> MutableCollection<T>.removeLastEntry(): T? = lastOrNull()?.also { remove(it) }
