/*
 * Declares one no-argument reset() method for implementers to define.
 */
package app.ui;

public interface Resettable {

    void reset();

}
