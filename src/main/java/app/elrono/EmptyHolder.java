/*
 * Declares an abstract class with no members, so it cannot be instantiated directly.
 */
package app.elrono;

public abstract class EmptyHolder {
}
