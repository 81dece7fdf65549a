package app.image

/**
 * A request for a sponsor image with an optional tag
 */
data class SponsorImageRequest(val tag: String?)
