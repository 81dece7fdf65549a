/*
 * A load that has finished with its data.
 */
package loading

data class Loaded<T>(val data: T)
