/*
 * Blurs a bitmap in place for Glide, using the RenderScript blur intrinsic. Each transform copies
 * the bitmap into one allocation, blurs it into a second allocation of the same type, and copies
 * the result back over the original bitmap, which it returns. The single RenderScript context is
 * created with the instance and shared by every transform call.
 */
package app.image

import android.content.Context
import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * A [com.bumptech.glide.load.Transformation] that blurs an image using RenderScript.
 *
 * @param context A [Context] to create the [RenderScript] instance.
 * @param radius The blur radius.
 */
class BlurTransformation(
    context: Context,
    private val radius: Float = 25f
) : BitmapTransformation() {

    private val renderScript: RenderScript = RenderScript.create(context)

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The key is built from the class name and the blur radius.
        messageDigest.update(javaClass.name.toByteArray(Charsets.UTF_8))
        messageDigest.update(radius.toString().toByteArray(Charsets.UTF_8))
    }

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        val input = Allocation.createFromBitmap(
            renderScript, toTransform,
            Allocation.MipmapControl.MIPMAP_FULL,
            Allocation.USAGE_SHARED
        )
        val output = Allocation.createTyped(renderScript, input.type)
        // U8_4 is four unsigned 8-bit channels per pixel, the layout of an ARGB_8888 bitmap.
        val script = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))

        return try {
            script.setInput(input)
            // The intrinsic accepts radii where 0 < r <= 25, so the default of 25 is the largest
            // allowed value.
            script.setRadius(radius)
            script.forEach(output)
            // The blurred pixels overwrite the source bitmap, so no pooled bitmap is taken and
            // outWidth and outHeight have no effect.
            output.copyTo(toTransform)
            toTransform
        } finally {
            input.destroy()
            output.destroy()
            script.destroy()
        }
    }
}
