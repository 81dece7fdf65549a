/*
 * Turns one image into one float buffer for each requested manipulation. loadBatches loads the
 * image once through a fresh OpenCvImage from the factory, resizes it so its smaller side equals
 * size, and converts BGR to RGB. Each manipulation then works on its own clone, so no step sees
 * another's changes. The pixels are copied as 32-bit floats into a native-order direct ByteBuffer,
 * one buffer per manipulation and in the same order.
 */
package app.image2

import android.content.Context
import android.net.Uri
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.opencv.imgproc.Imgproc

/**
 * Loads and manipulates images into [ByteBuffer]s.
 */
public class ImageBatchLoader(
    private val context: Context,
    private val manipulatorFactory: ManipulatorFactory,
    private val size: Int,
    private val interpolation: Interpolation
) {
    companion object

    /**
     * Interpolation to perform when resizing.
     * @property flag the opencv flag used to perform the interpolation.
     */
    public enum class Interpolation(public val flag: Int) {
        AREA_AVERAGING(Imgproc.INTER_AREA),
        BICUBIC(Imgproc.INTER_CUBIC)
    }

    /**
     * Loads and manipulates batches from the given [uri]. [Manipulation]s are applied to
     * the image in order, and one item will be contained in the resulting list for each
     * manipulation. Images are always resized such that the smallest dimension is of the
     * provided size before manipulated. Output is in rgb format with floating point
     * representation.
     * @param uri the image to load.
     * @param manipulations the manipulations to apply to the given [uri].
     * @return a list of [ByteBuffer]s containing a position for each [Manipulation].
     */
    public fun loadBatches(uri: Uri, manipulations: List<Manipulation>): List<ByteBuffer> {
        val image = manipulatorFactory.create().load(context, uri)
        val newSize = image.image.computeScaledSize(size.toDouble())
        image.resize(newSize.width, newSize.height, interpolation.flag)
        image.convertColor(Imgproc.COLOR_BGR2RGB)

        // Float arrays are reused by length across manipulations. This works because put copies
        // the values into the new buffer before the next pass overwrites the array.
        val cachedFloats = mutableMapOf<Int, FloatArray>()
        val buffers = ArrayList<ByteBuffer>(manipulations.size)
        for (manipulation in manipulations) {
            val manipulated = manipulatorFactory.create().copyFrom(image).apply(manipulation)
            val numPixels = manipulated.image.width() * manipulated.image.height()
            // Three channels per pixel, four bytes per float.
            val arr = cachedFloats
                .getOrPut(numPixels * 3) {
                    FloatArray(numPixels * 3)
                }
                .also { manipulated.copyToFloats(it) }

            // The size is numPixels × 3 × 4 bytes, so 224 × 224 pixels gives 602,112 bytes. Native
            // order matches the float encoding used by asFloatBuffer.
            val buffer = ByteBuffer.allocateDirect(numPixels * 3 * 4)
                .apply {
                    order(ByteOrder.nativeOrder())
                    rewind()
                }
            // put writes through a view, so the buffer's own position stays at 0 and it is
            // returned ready to read.
            buffer.asFloatBuffer().put(arr)
            buffers.add(buffer)
        }
        return buffers
    }
}
