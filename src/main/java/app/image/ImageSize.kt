/*
 * The renditions of a diagnosis image the server offers; code is the imageSize value of the image
 * request.
 */
package app.image

enum class ImageSize(val code: String) {
    SMALL("Small"),
    MEDIUM("Medium"),
    LARGE("Large")
}
