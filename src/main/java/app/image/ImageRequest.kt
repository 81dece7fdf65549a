package app.image

/**
 * A request for an image with a certain ID and size
 */
data class ImageRequest(
    val id: Int,
    val size: ImageSize
)
