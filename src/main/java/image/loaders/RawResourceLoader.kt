/*
 * Turns a BodyAspect into a raw-resource InputStream. A resource name is built from the aspect's
 * format string and looked up as a raw resource id in the app's package. That id goes to a
 * RawResourceFetcher, which opens the resource only when loading starts. The override a accepts
 * every model, and b delegates to createLoadData.
 */
package image.loaders

import android.content.Context
import app.body.BodyAspect
import com.bumptech.glide.signature.ObjectKey
import com.bumptech.glide.load.Options
import java.io.InputStream
import com.bumptech.glide.load.model.ModelLoader

class RawResourceLoader(private val context: Context) : ModelLoader<BodyAspect, InputStream> {
    /**
     * As an example of formatName, a format such as "%c_%c_%s" with sex 'M', a null age code and
     * aspect name "FACE" yields "m_a_face", because a null code falls back to 'a'.
     */
    companion object ResourceResolver {
        // Fills the format with the sex letter, the age letter and the aspect name
        fun formatName(
            model: BodyAspect,
            format: String = model.aspect.idPattern
        ): String = String.format(
            format,
            model.sex.lowercaseChar(),
            model.age.code ?: 'a',
            model.aspect.name.lowercase()
        )

        /**
         * getIdentifier returns 0 when no raw resource has that name, and the fetcher then reports
         * a load failure instead of this lookup throwing.
         */
        fun resolveResourceId(context: Context, model: BodyAspect, format: String): Int =
            context.resources.getIdentifier(formatName(model, format), "raw", context.packageName)
    }

    fun acceptsModel(model: BodyAspect): Boolean {
        return true
    }

    override fun handles(model: BodyAspect): Boolean {
        return acceptsModel(model)
    }

    fun createLoadData(
        model: BodyAspect,
        width: Int,
        height: Int,
        options: Options
    ): ModelLoader.LoadData<InputStream> {
        val resId = resolveResourceId(context, model, model.aspect.idPattern)
        // The key is built from the model itself, while the resource is opened lazily by the
        // fetcher.
        return ModelLoader.LoadData(ObjectKey(model), RawResourceFetcher(context, resId))
    }

    override fun buildLoadData(
        model: BodyAspect,
        width: Int,
        height: Int,
        options: Options
    ): ModelLoader.LoadData<InputStream> {
        return createLoadData(model, width, height, options)
    }
}
