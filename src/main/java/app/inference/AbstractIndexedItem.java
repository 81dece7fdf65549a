/*
 * Base class that keeps an index supplied at construction and leaves getIndex for subclasses to
 * implement.
 */
package app.inference;

public abstract class AbstractIndexedItem {
    private final int index;

    public AbstractIndexedItem(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
