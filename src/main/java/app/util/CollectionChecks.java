/*
 * Null-tolerant checks on collections.
 */
package app.util;

import java.util.Collection;

public final class CollectionChecks {

    private CollectionChecks() {
    }

    /** True for a null or an empty collection. */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
