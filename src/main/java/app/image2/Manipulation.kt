/*
 * Defines a step that changes an OpenCvImage in place, plus a factory for a centered crop.
 */
package app.image2

public interface Manipulation {
    public fun apply(image: OpenCvImage)

    object ManipulationFactory {
        fun cropCenter(width: Int, height: Int) = object : Manipulation {
            override fun apply(image: OpenCvImage) {
                // Each offset is half the leftover span, so a 224 crop of 299 starts at 37 (75/2
                // with integer division).
                image.crop(org.opencv.core.Rect(
                    (image.image.width() - width) / 2,
                    (image.image.height() - height) / 2,
                    width,
                    height
                ))
            }

            override fun toString(): String {
                return "Crop.center {$width,$height}"
            }
        }
    }
}
