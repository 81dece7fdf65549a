/*
 * Base type with one final copy method that subclasses cannot override.
 */
package app.json2;

public abstract class Copyable {
    /**
     * Returns a new, empty anonymous instance.
     */
    public final Copyable copy() {
        return new Copyable() {

        };
    }
}
