/*
 * Builds the classifier on first access to classifier. The model asset is memory-mapped into a
 * TensorFlow Lite interpreter, the metadata asset is parsed as a JSON list of Task, and both are
 * passed to InterpreterClassifier. Later accesses reuse the same instance.
 */
package classifier

import android.content.Context
import android.util.MalformedJsonException
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.zentato.android.dermexpert.ml.Task
import com.zentato.android.remote.subscriptions.Entitlement
import com.zentato.android.util.EnumListJsonAdapter
import java.io.FileInputStream
import java.nio.channels.FileChannel
import okio.Buffer
import org.tensorflow.lite.Interpreter

class LazyClassifierProvider(
  context: Context,
  modelAsset: String,
  metadataAsset: String
) : ClassifierProvider {

  override val classifier: Classifier by lazy {
    // openFd works only for assets stored uncompressed. The mapping starts at startOffset and
    // spans declaredLength because the asset sits inside the package file.
    val interpreter = context.assets.openFd(modelAsset).use { descriptor ->
      FileInputStream(descriptor.fileDescriptor).channel.run {
        Interpreter(
          map(
            FileChannel.MapMode.READ_ONLY,
            descriptor.startOffset,
            descriptor.declaredLength
          )
        )
      }
    }
    InterpreterClassifier(
      interpreter = interpreter,
      metadata = context.assets.open(metadataAsset).use { inputSteam ->
        val listType = Types.newParameterizedType(List::class.java, Task::class.java)
        // Entitlement lists inside the task JSON are read with EnumListJsonAdapter, and a null
        // parse result raises MalformedJsonException.
        Moshi.Builder()
          .add(
            Types.newParameterizedType(List::class.java, Entitlement::class.java),
            EnumListJsonAdapter(Entitlement::class.java)
          )
          .build()
          .adapter<List<Task>>(listType)
          .fromJson(Buffer().readFrom(inputSteam))
          ?: throw MalformedJsonException(
            "'$metadataAsset' could not be parsed as a list of ${Task::class.qualifiedName}"
          )
      }
    )
  }
}
