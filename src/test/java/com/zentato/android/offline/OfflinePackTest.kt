/*
 * Tests graph.install, which writes the encrypted pack file, inserts its record and runs
 * ExtractDataWorker with the given key. Under the right key the record ends up installed, sized as
 * its directory, with the intermediate zip gone. Under another key the work fails and the record
 * stays uninstalled. A separate test checks that ArchiveReader's entry offsets point at an entry's
 * data even when the local header carries an extra field.
 */
package com.zentato.android.offline

import android.app.Application
import androidx.work.ListenableWorker
import app.archive.ArchiveReader
import com.zentato.android.offline.OfflineFixtures.PACK
import com.zentato.android.offline.OfflineFixtures.off
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.io.RandomAccessFile
import java.util.zip.CRC32
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** The extract/decrypt worker installing a downloaded pack. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OfflinePackTest {
    private val graph = OfflineFixtures.Graph()
    private val dir = graph.dir

    private fun install(key: String) = graph.install(key)

    @Test
    fun downloadedPackIsExtractedAndRecorded() {
        assertEquals(ListenableWorker.Result.success(), install(OfflineFixtures.KEY))
        val record = off { graph.repository.findData(PACK.id) }!!
        assertTrue(record.isInstalled)
        // The recorded size becomes what storage measures for the extracted directory, not the
        // size the pack was listed with.
        assertEquals(graph.storage.sizeOf(dir), record.fileSizeBytes)
        // data.sqlite.zip is the decrypted zip from which data.sqlite is unpacked; it must not be
        // left behind.
        assertFalse("intermediate zip removed", File(graph.context.filesDir, "$dir/data.sqlite.zip").exists())
    }

    @Test
    fun packUnderAnotherKeyIsNotInstalled() {
        assertEquals(ListenableWorker.Result.failure(), install(OfflineFixtures.OTHER_KEY))
        // The record itself still exists (!! would throw otherwise); only its installed flag stays
        // false.
        assertFalse(off { graph.repository.findData(PACK.id) }!!.isInstalled)
    }

    @Test
    fun largeArchiveIndexPointsAtEachEntrysDataPastItsLocalExtraField() {
        val data = "data.sqlite.zip.enc bytes".toByteArray()
        val zip = File(graph.context.filesDir, "pack.zip")
        ZipOutputStream(zip.outputStream()).use { out ->
            out.putNextEntry(ZipEntry("data.sqlite.zip.enc").apply {
                // A STORED entry needs its size and CRC set before putNextEntry, and its
                // compressed size then equals the data length.
                method = ZipEntry.STORED; size = data.size.toLong(); crc = CRC32().apply { update(data) }.value
                // An 8-byte local extra field (two-byte id, two-byte length 4, then four bytes),
                // so the data starts further from the header than the name alone would place it.
                extra = byteArrayOf(0xFE.toByte(), 0xCA.toByte(), 4, 0, 1, 2, 3, 4)
            })
            out.write(data)
        }
        val entry = ArchiveReader.StreamArchive(net.lingala.zip4j.ZipFile(zip)).entries().single()
        val read = ByteArray(entry.compressedSize.toInt())
        // The test expects offsetLocalHeader to point at the entry's data itself, so reading
        // compressedSize bytes from there must give the data back exactly.
        RandomAccessFile(zip, "r").use { it.seek(entry.offsetLocalHeader); it.readFully(read) }
        assertEquals(String(data), String(read))
    }
}
