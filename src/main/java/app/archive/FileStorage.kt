/*
 * Implements Storage on files under the app's files directory. An entry is read in one of two
 * ways. When a sibling index file exists, its map from entry path to ArchiveEntry is deserialized
 * once, cached under a lock, and used to seek straight into the raw zip. Otherwise
 * java.util.zip.ZipFile locates the entry.
 */
package app.archive

import android.content.Context
import android.os.StatFs
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.FilterInputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.zip.ZipFile
import org.apache.commons.io.input.BoundedInputStream

class FileStorage(
    private val context: Context,
    private val objectSerializer: ObjectSerializer,
) : Storage {
    //Key is the path of the zip file, value is the indexing map
    private val indexCache: MutableMap<String, Map<String, ArchiveEntry>> by lazy { LinkedHashMap() }
    /**
     * Resolves the given path to a [File] in the app's files directory
     *
     * @param path the path to resolve
     * @return the resolved file
     */
    private fun resolveFile(path: String) = File(context.filesDir, path)

    override fun delete(path: String) {
        resolveFile(path).run {
            // A missing path is a no-op; only an existing file that File.delete() refuses raises
            // the error.
            if (exists() && !delete()) {
                throw IllegalArgumentException("The given path, $path, was invalid")
            }
        }
    }

    @Throws(IOException::class)
    override fun openZip(zipFilePath: String): ArchiveReader {
        return ArchiveReader.open(resolveFile(zipFilePath))
    }

    @Throws(IOException::class)
    override fun openEntry(
        zipFilePath: String,
        entryPath: String,
    ): InputStream {
        return with(Storage) {
            if (resolveFile(zipFilePath.indexFileName()).exists()) {
                // The lock makes concurrent first reads of one zip deserialize its index once, and
                // entries stay cached for the life of this instance.
                val index = synchronized(indexCache) {
                    var index = indexCache[zipFilePath]
                    if (index == null) {
                        @Suppress("UNCHECKED_CAST")
                        index =
                            objectSerializer.readObject(FileInputStream(resolveFile(zipFilePath.indexFileName()))) as Map<String, ArchiveEntry>
                        indexCache[zipFilePath] = index
                    }
                    index
                }

                val indexedEntry = index[entryPath] ?: throw FileNotFoundException(
                    "$zipFilePath does not contain an entry at $entryPath"
                )
                // Skipping offset bytes positions the stream at the entry's data, and BoundedInputStream then
                // receives that stream with the entry's length.
                val inputStream = FileInputStream(resolveFile(zipFilePath)).also { it.skip(indexedEntry.offset) }
                BoundedInputStream(inputStream, indexedEntry.length)

            } else {
                // Without an index, ZipFile reads the zip's central directory to find the entry by
                // name.
                val zipFile = ZipFile(resolveFile(zipFilePath))
                val zipEntry =
                    zipFile.getEntry(entryPath) ?: run {
                        zipFile.close()
                        throw FileNotFoundException("$zipFilePath has no entry $entryPath")
                    }
                object : FilterInputStream(zipFile.getInputStream(zipEntry)) {
                    override fun close() {
                        try {
                            super.close()
                        } finally {
                            zipFile.close()
                        }
                    }
                }
            }
        }
    }

    override fun freeSpace() = StatFs(context.filesDir.absolutePath).freeBytes

    /**
     * Parent directories are created first, so a nested path can be written even if its folders do
     * not exist yet.
     */
    @Throws(FileNotFoundException::class)
    override fun openOutput(
        path: String,
        append: Boolean,
    ): OutputStream = FileOutputStream(resolveFile(path).also { it.parentFile?.mkdirs() }, append)

    /**
     * walk() recurses into directories and sums every length; a plain file yields just its own
     * length.
     */
    override fun sizeOf(path: String): Long = resolveFile(path).walk().sumOf { it.length() }

}
