/*
 * Declares two calls returning a Task2: one for an id, one for selecting with a flag.
 */
package app.callback;

import tasks.Task2;

public interface ItemSelector {
    Task2 getId();

    Task2 select(boolean value);
}
