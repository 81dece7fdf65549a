/*
 * Factory whose a method builds a new RawResourceLoader bound to the stored context on every call,
 * ignoring multiFactory; b does nothing.
 */
package image.loaders

import android.content.Context
import app.body.BodyAspect
import java.io.InputStream
import p3.n_2
import p3.q_2

class RawResourceLoaderFactory(private val context: Context) :
    n_2<BodyAspect, InputStream> {

    override fun a(multiFactory: q_2): RawResourceLoader {
        return RawResourceLoader(context)
    }

    override fun b() {
        // no-op
    }

}
