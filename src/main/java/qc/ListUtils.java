/*
 * Generic wrapper over Arrays.asList: the returned list has a fixed size and writes through to the
 * passed array.
 */
package qc;

import java.util.Arrays;
import java.util.List;

abstract class ListUtils {

    static <T> List<T> asList(T[] values) {
        return Arrays.asList(values);
    }
}
