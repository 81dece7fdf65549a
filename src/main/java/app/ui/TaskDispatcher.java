/*
 * Single-method contract that accepts a Runnable to run; implementations decide when and where it
 * runs.
 */
package app.ui;

public interface TaskDispatcher {

    /**
     * Dispatch the specified task for execution.
     */
    void execute(Runnable task);
}
