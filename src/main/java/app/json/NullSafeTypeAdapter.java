/*
 * Decorator around an h_2 adapter that handles JSON null itself. Reading checks the next token and
 * writing checks the value, so the delegate is called only for non-null data.
 */
package app.json;

import java.io.IOException;

import app.reflect.h_2;
import app.reflect.m_2;
import app.reflect.q_2;

/**
 * Wraps an adapter so that JSON nulls are read and written without calling it.
 */
public final class NullSafeTypeAdapter extends h_2 {

    private final h_2 delegate;

    public NullSafeTypeAdapter(h_2 delegate) {
        this.delegate = delegate;
    }

    // read
    @Override
    public Object c(m_2 reader) {
        // When the next token is NULL, the delegate is skipped and reader.A() supplies the result.
        if (reader.D() != m_2.c_2.NULL) {
            return delegate.c(reader);
        }
        return reader.A();
    }

    // write
    @Override
    public void g(q_2 out, Object value) throws IOException {
        if (value == null) {
            out.o();
        } else {
            delegate.g(out, value);
        }
    }

    @Override
    public String toString() {
        return delegate + ".nullSafe()";
    }
}
