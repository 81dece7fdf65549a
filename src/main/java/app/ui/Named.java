/*
 * Contract for objects that expose a string name and an int id.
 */
package app.ui;

public interface Named {
    String getName();

    int getId();
}
