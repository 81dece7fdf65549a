package app.image

/**
 * A request for a sympticon image with a certain ID and size
 */
data class SympticonRequest(
    val id: Int,
    val size: ImageQuality
)
