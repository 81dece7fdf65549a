/*
 * Gives static access to one class reference, kotlin.Metadata, and one Object created once at
 * class load.
 */
package app.meta;

import kotlin.Metadata;

public abstract class MetadataHolder {
    private static final Class clazz = Metadata.class;
    private static final Object obj = new Object();

    public static final Object getObj() {
        return obj;
    }

    public static final Class getClazz() {
        return clazz;
    }
}
