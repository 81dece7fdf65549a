/*
 * Gives one interface for listing and streaming zip entries, whichever backend holds the file.
 * ArchiveOpener.open chooses the backend by file length, and both backends turn their entries into
 * j_2 values, so callers see one entry type.
 */
package app.archive

import java.io.Closeable
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile
import net.lingala.zip4j.ZipFile
import net.lingala.zip4j.model.FileHeader

/**Read access to a zip archive, backed by [ZipFile] for files under 2 GiB and by [ZipFile] for larger ones.*/
interface ArchiveReader : Closeable {
    /**Lists the entries of the archive.*/
    fun entries(): Sequence<FileHeader>

    @Throws(IOException::class)
    fun openStream(name: String): InputStream

    class StreamArchive(private val source: ZipFile) : ArchiveReader {
        override fun close() = Unit

        @Throws(IOException::class)
        override fun openStream(name: String): InputStream = source.getInputStream(source.getFileHeader(name))

        override fun entries(): Sequence<FileHeader> = source.fileHeaders.asSequence().map {
            // Every entry is copied field by field, its offset moved to the start of its data (zip4j
            // lists only FileHeaders, whose offset is that of the local header).
            run {
                FileHeader().apply {
                    fileName = it.fileName
                    // Data offset: local file header offset + fixed 30-byte header + the file name and
                    // extra field lengths read from the local header (bytes 26 and 28)
                    offsetLocalHeader = RandomAccessFile(source.file, "r").use { raf ->
                        raf.seek(it.offsetLocalHeader + 26)
                        it.offsetLocalHeader + 30 + (0 until 2).sumOf { raf.readUnsignedByte() or (raf.readUnsignedByte() shl 8) }
                    }
                    compressedSize = it.compressedSize
                    uncompressedSize = it.uncompressedSize
                }
            }
        }

        companion object ReaderCompanion
    }

    class ZipArchive(private val zipFile: java.util.zip.ZipFile) : ArchiveReader {
        @Throws(IOException::class)
        override fun close() {
            // Closing the ZipFile also closes any streams already returned by openStream.
            zipFile.close()
        }

        @Throws(IOException::class)
        override fun openStream(name: String): InputStream {
            // A missing name raises IllegalArgumentException, not the FileNotFoundException that
            // FileStorage.openEntry uses.
            val entry = zipFile.getEntry(name) ?: throw IllegalArgumentException("$name not found")
            return zipFile.getInputStream(entry)
        }

        override fun entries(): Sequence<FileHeader> = zipFile.entries().asSequence().map {
            // Copies each ZipEntry's name, compressed size and uncompressed size into a new j_2.
            FileHeader().apply {
                fileName = it.name
                compressedSize = it.compressedSize
                uncompressedSize = it.size
            }
        }
    }

    companion object ArchiveOpener {

        @Throws(IOException::class)
        fun open(source: File): ArchiveReader {
            // Example: a 3 GiB file exceeds Int.MAX_VALUE (2,147,483,647) bytes and goes to
            // StreamArchive, while a 100 MB file opens as ZipArchive.
            return if (source.length() <= Int.MAX_VALUE) {
                ZipArchive(java.util.zip.ZipFile(source))
            } else StreamArchive(ZipFile(source))
        }
    }
}
