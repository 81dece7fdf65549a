/*
 * Declares file operations keyed by string paths: deleting, opening a zip as an ArchiveReader or
 * one of its entries as a stream, writing with optional append, and reporting sizes and free
 * space. The companion adds indexFileName, which names the index file kept beside a zip.
 */
package app.archive

import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

interface Storage {
    /**Deletes the file
     *
     * @param path the path to delete
     */
    fun delete(path: String)

    /**
     * Opens a zip from the given path
     *
     * @param zipFilePath the path to the zip file
     * @return the opened zip file
     */
    @Throws(IOException::class)
    fun openZip(zipFilePath: String): ArchiveReader

    @Throws(IOException::class)
    fun openEntry(
        zipFilePath: String,
        entryPath: String,
    ): InputStream

    fun freeSpace(): Long

    @Throws(FileNotFoundException::class)
    fun openOutput(
        path: String,
        append: Boolean = false,
    ): OutputStream

    fun sizeOf(path: String): Long

    /**
     * Example: "a.zip" becomes "a.zip.index".
     */
    companion object {
        /**
         * The name of the index file of a zip file.
         * Appends ".index" to the end.
         *
         * @return the name of the index file
         */
        fun String.indexFileName(): String = "$this.index"
    }
}
