/*
 * The renditions of a sympticon; code (also read as value) is the suffix after the sympticon id in
 * its file name, e.g. id 42 at SMALL is "42Small.png".
 */
package app.image

enum class ImageQuality(val code: String) {
    SMALL("Small"),
    NORMAL("Normal"),
    LARGE("Large");

    val value: String
        get() = code
}
