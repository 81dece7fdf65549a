/*
 * Hands ImageBatchLoader a fresh OpenCvImage each time one is needed.
 */
package app.image2

interface ManipulatorFactory {
    fun create(): OpenCvImage
}
