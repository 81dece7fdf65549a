/*
 * Pairs an image key with a mutable selection flag.
 */
package app.handout

import identity.Identifiable

data class ImageData(override val id: ImageKey, var isSelected: Boolean) :
    Identifiable<ImageKey>
