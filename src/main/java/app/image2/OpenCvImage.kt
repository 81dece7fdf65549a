/*
 * Wraps an OpenCV Mat and offers chainable operations that replace or rewrite it in place and
 * return the same object. Every new instance triggers the one-time OpenCV load before it creates
 * its empty Mat. load reads file URIs by path and all other URIs through the content resolver,
 * decoding the bytes in memory. copyFrom holds an independent clone, which ImageBatchLoader needs
 * to run several manipulations from one source image.
 */
package app.image2

import android.content.Context
import android.net.Uri
import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.opencv.core.Core
import org.opencv.core.CvType
import org.opencv.core.Mat
import org.opencv.imgcodecs.Imgcodecs
import org.opencv.imgproc.Imgproc

public class OpenCvImage {
    public var image: Mat
        private set

    init {
        OpenCvLoader.load()
        image = Mat()
    }

    public fun apply(manipulation: Manipulation): OpenCvImage {
        manipulation.apply(this)
        return this
    }

    public fun convertColor(code: Int): OpenCvImage {
        Imgproc.cvtColor(image, image, code)
        return this
    }

    public fun copyFrom(image: OpenCvImage): OpenCvImage {
        this.image = image.image.clone()
        return this
    }

    public fun crop(box: org.opencv.core.Rect): OpenCvImage {
        image = Mat(image, box)
        return this
    }

    public fun load(
        context: Context,
        uri: Uri,
        mode: Int = Imgcodecs.IMREAD_UNCHANGED
    ): OpenCvImage {
        image = if (uri.scheme == "file")
                Imgcodecs.imread(uri.path, mode)
            else
                readImage(context, uri, mode)
        return this
    }

    public fun resize(width: Double, height: Double, interpolation: Int): OpenCvImage {
        Imgproc.resize(
            image,
            image,
            org.opencv.core.Size(width, height),
            0.0,
            0.0,
            interpolation
        )
        return this
    }

    public fun copyToFloats(img: FloatArray): OpenCvImage {
        val channels = ArrayList<Mat>(3).apply {
            Core.split(image, this)
        }
        channels.forEach { it.convertTo(it, CvType.CV_32F) }
        Core.merge(channels, image)
        image.get(0, 0, img)
        return this
    }

    private fun readImage(context: Context, uri: Uri, mode: Int): Mat {
        var imageStream: FileInputStream? = null
        var output: ByteArrayOutputStream? = null
        var buffer: Mat? = null
        try {
            imageStream =
                context
                    .contentResolver
                    .openAssetFileDescriptor(uri, "r")
                    ?.createInputStream()
                    ?: throw FileNotFoundException("Failed opening $uri")
            // The output is presized to the file's channel length, so it does not have to regrow
            // while the copy runs in 4096-byte chunks.
            output = ByteArrayOutputStream(imageStream.channel.size().toInt())
            imageStream.copyTo(output, bufferSize = 4096)
            buffer = Mat(1, output.size(), 0)
            buffer.put(0, 0, output.toByteArray())
            return Imgcodecs.imdecode(buffer, mode)
        } finally {
            imageStream?.close()
            output?.close()
            buffer?.release()
        }
    }

    companion object OpenCvLoader {
        private val loaded = AtomicBoolean()

        @Synchronized
        fun load() {
            // The flag is set only after a successful native load, and callers wait here until then.
            // Every later call short-circuits and passes.
            check(loaded.get() || org.opencv.android.OpenCVLoader.initDebug().also { loaded.set(it) }) { "OpenCV failed to load" }
        }
    }
}
