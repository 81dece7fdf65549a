/*
 * Another abstract class with no members; like EmptyHolder, it cannot be instantiated directly.
 */
package app.elrono;

public abstract class EmptyHolderAlt {
}
