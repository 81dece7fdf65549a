/*
 * Decorator around an JsonAdapter adapter that handles JSON null itself. Reading checks the next token and
 * writing checks the value, so the delegate is called only for non-null data.
 */
package app.json;

import java.io.IOException;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

/**
 * Wraps an adapter so that JSON nulls are read and written without calling it.
 */
public final class NullSafeTypeAdapter extends JsonAdapter {

    private final JsonAdapter delegate;

    public NullSafeTypeAdapter(JsonAdapter delegate) {
        this.delegate = delegate;
    }

    // read
    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        // When the next token is NULL, the delegate is skipped and reader.nextNull() supplies the result.
        if (reader.peek() != JsonReader.Token.NULL) {
            return delegate.fromJson(reader);
        }
        return reader.nextNull();
    }

    // write
    @Override
    public void toJson(JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            delegate.toJson(out, value);
        }
    }

    @Override
    public String toString() {
        return delegate + ".nullSafe()";
    }
}
