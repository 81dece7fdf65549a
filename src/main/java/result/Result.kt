/*
 * Sealed base of Ok and Err, so a when over a Result needs no else branch.
 */
package result

sealed class Result<out V> {
    companion object
}
