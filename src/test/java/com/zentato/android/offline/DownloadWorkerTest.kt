/*
 * Runs DownloadWorker directly through TestListenableWorkerBuilder against small in-process HTTP
 * hosts and the local test server, then checks the file it leaves in the fixture graph's storage.
 * The shared host answers a request carrying bytes=N- with 206 and the payload from N onward,
 * answers a request with no Range with 200 and the whole payload, and records every Range header
 * it receives. Other tests cover a host that ignores Range, a 404 from the server, and a closed
 * port reached with different attempt counts.
 */
package com.zentato.android.offline

import android.app.Application
import androidx.work.ListenableWorker.Result
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.workDataOf
import okhttp3.OkHttpClient
import com.sun.net.httpserver.HttpServer
import com.zentato.android.TestServer
import com.zentato.android.offline.OfflineFixtures.PACK
import com.zentato.android.remote.worker.DownloadWorker
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.net.InetSocketAddress
import java.net.ServerSocket

/** The download worker, resuming with an HTTP Range request after the bytes already on disk. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DownloadWorkerTest {
    private val graph = OfflineFixtures.Graph()
    /**
     * The path is relative to the app's files directory and is keyed by a fixed id and PACK's
     * version time, as the later File(filesDir, dest) read shows.
     */
    private val dest = "offline-data/41/${PACK.version.time}/package.vdxd"
    /**
     * 300000 bytes repeating the values 0 to 250, so any chunk written in the wrong place or twice
     * changes the content and fails assertArrayEquals.
     */
    private val payload = ByteArray(300_000) { (it % 251).toByte() }
    private val ranges = mutableListOf<String?>()

    // A pack host that records the Range header it is sent
    private val host = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/pack") { exchange ->
            val range = exchange.requestHeaders.getFirst("Range").also { ranges += it }
            // Handles only the open-ended form bytes=N-, and a missing header gives 0; for
            // example, bytes=100000- gives from = 100000 and a body of 200000 bytes.
            val from = range?.removePrefix("bytes=")?.removeSuffix("-")?.toInt() ?: 0
            // The body length, payload.size - from, is declared before writing, and 206 is sent
            // only when a nonzero offset was asked for.
            exchange.sendResponseHeaders(if (from > 0) 206 else 200, (payload.size - from).toLong())
            exchange.responseBody.use { it.write(payload, from, payload.size - from) }
        }
        start()
    }

    @After
    fun stopHost() = host.stop(0)

    /** The worker with the input OfflineDataViewModel.startInstall gives it. */
    private fun download(url: String, attempt: Int = 0): Result {
        val worker = TestListenableWorkerBuilder<DownloadWorker>(graph.context)
            .setInputData(workDataOf("name" to PACK.name, "download_src" to url, "download_dest" to dest, "total" to PACK.fileSizeBytes))
            .setRunAttemptCount(attempt)
            .build()
        // The client and storage are assigned by hand, so the download goes through a plain
        // OkHttpClient into the fixture graph's storage.
        worker.httpClient = OkHttpClient() // as RepositoryModule.provideHttpClient
        worker.fileSystem = graph.storage
        // get() blocks the test thread until the worker's future completes.
        return worker.startWork().get()
    }

    @Test
    fun interruptedDownloadResumesAfterTheBytesOnDisk() {
        // Leaves the first 100000 bytes on disk, so the worker should ask for bytes=100000- and
        // append the remaining 200000.
        graph.storage.openOutput(dest).use { it.write(payload, 0, 100_000) }
        assertEquals(Result.success(), download("http://127.0.0.1:${host.address.port}/pack"))
        // A single recorded header proves the worker neither restarted from zero nor made a second
        // request.
        assertEquals(listOf("bytes=100000-"), ranges)
        assertArrayEquals(payload, File(graph.context.filesDir, dest).readBytes())
    }

    @Test
    fun hostWithoutRangesSendsTheWholePackWhichReplacesTheBytesOnDisk() {
        // A pack host that ignores Range and answers 200 with the whole file
        val whole = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/pack") { exchange ->
                exchange.sendResponseHeaders(200, payload.size.toLong())
                exchange.responseBody.use { it.write(payload) }
            }
            start()
        }
        try {
            graph.storage.openOutput(dest).use { it.write(payload, 0, 100_000) }
            // Here 100000 old bytes meet a 200 reply carrying all 300000; the file must equal
            // payload exactly, so the worker has to overwrite the old bytes, since appending would
            // leave 400000 bytes.
            assertEquals(Result.success(), download("http://127.0.0.1:${whole.address.port}/pack"))
            assertArrayEquals(payload, File(graph.context.filesDir, dest).readBytes())
        } finally {
            // Stopped in finally so a failed assertion does not leave this second host running.
            whole.stop(0)
        }
    }

    @Test
    fun refusalFailsAtOnceWhileNetworkErrorsRetryThreeTimes() {
        // An id the server does not know brings a 404, which must fail the work at once with the
        // status in its message.
        val refused = download(TestServer.address().resolve("/zentato/offline/download.do?addonLicenseId=99").toString()) // no such pack
        assertTrue(refused.toString(), refused is Result.Failure && refused.outputData.getString("message")!!.contains("404"))

        // Binding to port 0 and then closing the socket gives a port with no listener, so any
        // connection to it is refused.
        val closedPort = ServerSocket(0).use { it.localPort }
        val unreachable = "http://127.0.0.1:$closedPort/pack"
        // Attempts 0 and 2 still return retry while attempt 3 fails, so the run attempt count, not
        // anything in the test, ends the retries.
        assertEquals(Result.retry(), download(unreachable, attempt = 0))
        assertEquals(Result.retry(), download(unreachable, attempt = 2))
        assertTrue(download(unreachable, attempt = 3) is Result.Failure)
    }
}
