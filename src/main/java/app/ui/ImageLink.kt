/*
 * Holds an image's width, height and URL together.
 */
package app.ui

class ImageLink(val width: Int, val height: Int, val url: String)
