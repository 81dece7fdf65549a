/*
 * Tests the offline repository's event storage directly: events read back with their own times and
 * parameters, a given batch is deleted, and a batch holding an event without a time is refused
 * whole. Every call goes through off, so an exception thrown inside the repository reaches the
 * test wrapped in an ExecutionException.
 */
package com.zentato.android.offline

import android.app.Application
import com.zentato.android.offline.OfflineFixtures.off
import com.zentato.android.remote.Event
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.OffsetDateTime
import java.util.concurrent.ExecutionException

/** Usage events recorded offline, kept by EventDaoImpl through the offline repository until uploaded. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OfflineEventStoreTest {
    private val repository = OfflineFixtures.Graph().repository

    @Test
    fun eventsComeBackWithTheirOwnParametersAndAreClearedPerBatch() {
        // The half second is kept in every event time, so the read-back instants also check
        // sub-second precision; for example, event 3 should come back at 10:00:03.5Z.
        val start = OffsetDateTime.parse("2026-01-01T10:00:00.5Z")
        // more events than one IN query may bind (999)
        off { repository.saveEvents(List(1001) { Event(30, start.plusSeconds(it.toLong())).putString("n", "$it").putInt("x", 2) }) }
        val stored = off { repository.getAllEvents() }
        assertEquals(1001, stored.size)
        stored.forEach { event ->
            val n = event.parameters.single { it.name == "n" }.value!!.toLong()
            assertEquals(start.plusSeconds(n).toInstant(), event.details.time.toInstant())
            // Sorting makes the check independent of parameter order; each event must have exactly
            // "n" and "x".
            assertEquals(listOf("n", "x"), event.parameters.map { it.name }.sorted())
        }
        // OfflineEventLogWorker clears each uploaded batch of 100
        assertEquals(100, off { repository.countEvents(stored.take(100)) })
        // After the first 100 are cleared, the remaining ids must be exactly those of the other
        // 901 events.
        assertEquals(stored.drop(100).map { it.details.id }.toSet(), off { repository.getAllEvents() }.map { it.details.id }.toSet())
    }

    @Test
    fun eventWithoutTimeIsRefusedAndNothingOfItsBatchIsKept() {
        // Event(31) has no time. The IllegalArgumentException is wrapped in ExecutionException by
        // off's Future.get.
        val e = runCatching { off { repository.saveEvents(listOf(Event(30, OffsetDateTime.now()), Event(31))) } }.exceptionOrNull()
        assertTrue(e.toString(), e is ExecutionException && e.cause is IllegalArgumentException)
        // Not even the event that had a time is kept, so saving a batch is all or nothing.
        assertEquals(0, off { repository.getAllEvents() }.size)
    }
}
