/*
 * Turns the image at a URI into model input buffers, one buffer for each manipulation applied to
 * the loaded image.
 */
package classifier

import android.net.Uri
import app.image2.Manipulation
import java.nio.ByteBuffer

interface ImageManipulator {
    fun manipulate(uri: Uri, manipulations: List<Manipulation>): List<ByteBuffer>
}
