/*
 * Provides the image manipulator and the classifier; the manipulator hands each batch request to
 * an ImageBatchLoader that is built on first use.
 */
package app.di

import android.content.Context
import android.net.Uri
import app.image2.ImageBatchLoader
import app.image2.ManipulatorFactory
import app.image2.OpenCvImage
import classifier.ClassifierProvider
import classifier.ImageManipulator
import app.image2.Manipulation
import java.nio.ByteBuffer
import classifier.LazyClassifierProvider

open class MlModule {

  open fun provideImageManipulator(context: Context): ImageManipulator {
    return ImageManipulatorImpl(context)
  }

  private class ImageManipulatorImpl (context: Context) : ImageManipulator {
    /**
     * Built lazily on the first manipulate call and then reused, with a factory that returns a new
     * OpenCvImage each time it is asked.
     */
    val processor by lazy {
      ImageBatchLoader(
          context,
          object : ManipulatorFactory {
            override fun create(): OpenCvImage {
              return OpenCvImage()
            }
          },
          437,
          ImageBatchLoader.Interpolation.AREA_AVERAGING
      )
    }

    override fun manipulate(uri: Uri, manipulations: List<Manipulation>): List<ByteBuffer> {
      return processor.loadBatches(uri, manipulations)
    }
  }

  /**
   * Names the model file and its metadata file for LazyClassifierProvider to load.
   */
  open fun provideImageClassifier(context: Context): ClassifierProvider {
    return LazyClassifierProvider(context,
        "model_20230206.tflite",
        "model_metadata_20230206.json"
    )
  }

  companion object
}
