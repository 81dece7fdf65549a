/*
 * Pairs an image key with a mutable selection flag.
 */
package app.handout

import common.Identifiable

data class ImageData(override val id: ImageKey, var selected: Boolean) :
    Identifiable<ImageKey>
