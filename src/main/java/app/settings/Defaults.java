/*
 * Holds default setting values behind SettingsSource, with one shared DEFAULT instance; clone
 * copies fields shallowly, so a copy shares the options and tags lists with its source.
 */
package app.settings;

import java.util.Collections;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public final class Defaults implements TypeAdapterFactory, Cloneable {

    public static final Defaults DEFAULT = new Defaults();

    private double scale = -1;
    private int limit = 136;
    private boolean enabled = true;
    private List options;
    private List tags;

    public Defaults() {
        options = Collections.emptyList();
        tags = Collections.emptyList();
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        return null;
    }

    @Override
    protected Defaults clone() {
        Defaults clone = null;
        try {
            clone = (Defaults) super.clone();
        } catch (CloneNotSupportedException cloneNotSupported) {
            // This cannot happen because the class implements Cloneable, so the checked exception
            // is rethrown as an error.
            throw new AssertionError(cloneNotSupported);
        }
        return clone;
    }

}
