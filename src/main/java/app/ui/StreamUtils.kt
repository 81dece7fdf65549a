package app.ui

import java.io.InputStream
import java.io.OutputStream

/**
 * Feed the current stream into [out] in chunks of size [bufferSize]
 * until the end of the stream is reached.
 *
 * After each chunk transfer [onCopy] is called, passing the chunk size
 * that was just read, and the total bytes that have been read up to this point.
 */
inline fun InputStream.copyTo(
    out: OutputStream, bufferSize: Int = DEFAULT_BUFFER_SIZE,
    onCopy: (size: Int, bytesCopied: Long) -> Unit
) {
    // One buffer is reused for every chunk, and only the bytes returned by each read are written.
    val buffer = ByteArray(bufferSize)
    var bytesCopied = 0L
    var bytes = read(buffer)
    // read returns -1 at end of stream. An empty stream writes nothing and never calls onCopy, and
    // neither stream is flushed or closed here.
    while (bytes >= 0) {
        out.write(buffer, 0, bytes)
        // Kept as a Long so the running total does not overflow past 2 GiB.
        bytesCopied += bytes
        onCopy(bytes, bytesCopied)
        bytes = read(buffer)
    }
}
