/*
 * Factory whose a method builds a new RawResourceLoader bound to the stored context on every call,
 * ignoring multiFactory; b does nothing.
 */
package image.loaders

import android.content.Context
import app.body.BodyAspect
import java.io.InputStream
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory

class RawResourceLoaderFactory(private val context: Context) :
    ModelLoaderFactory<BodyAspect, InputStream> {

    override fun build(multiFactory: MultiModelLoaderFactory): RawResourceLoader {
        return RawResourceLoader(context)
    }

    override fun teardown() {
        // no-op
    }

}
