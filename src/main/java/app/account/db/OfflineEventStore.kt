/*
 * Room DAO over the offline event tables. Each event is written as one details row plus parameter
 * rows that are linked by the row id the insert returns. Events are read back, updated or deleted
 * as combined EventAndParameters objects, and their count can be observed as LiveData.
 */
package app.account.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.zentato.android.model.OfflineEvent
import com.zentato.android.remote.Event

@Dao
interface OfflineEventStore {

    @Insert
    fun insertEventRecord(details: OfflineEvent.Details): Long

    @Insert
    fun insertParameters(parameters: List<OfflineEvent.Parameter>)

    @Query("Select COUNT(*) from EventDetails")
    fun observeEvents(): LiveData<Int>

    @Delete
    fun deleteEvents(events: List<OfflineEvent.Details>) : Int

    @Update
    fun updateEvents(events: List<Event>)

    @Query("Select * from EventDetails")
    fun getAll() : List<OfflineEvent>

    abstract class OfflineEventStoreHelper {
        companion object {
            /**
             * For each event, inserts the details with id 0 and uses the returned row id as every
             * parameter's event id. Throws IllegalArgumentException when an event's time is null.
             */
            fun saveEvents(store: OfflineEventStore, oldEvents: List<Event>) {
                oldEvents.forEach { oldEvent ->
                    val recordId = store.insertEventRecord(OfflineEvent.Details(0, oldEvent.eventType, oldEvent.time ?: throw(IllegalArgumentException("Event.time must not be null for OfflineEvents"))))
                    store.insertParameters(oldEvent.params.map { OfflineEvent.Parameter(0, recordId, it.name, it.value) })
                }
            }
        }

    }
}
