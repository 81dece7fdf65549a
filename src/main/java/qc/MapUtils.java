/*
 * Exposes toMap, which passes a j0_2 to the static a method inherited through MapUtilsBase.
 */
package qc;

import java.util.Map;

/**
 * Utility functions for map.
 */
public abstract class MapUtils extends MapUtilsBase {
    static public Map toMap(j0_2 array){
        return a(array);
    }
}
