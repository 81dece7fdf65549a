/*
 * Something that carries its own identity, such as a list item told apart from its neighbours by id.
 */
package common

interface Identifiable<T> {
    val id: T
}
