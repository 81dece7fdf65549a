/*
 * Static helpers that assign the WorkManager and the OfflineDataRepository directly into an
 * OfflineEventLogScheduler's fields, one per call.
 */
package app.offline;

import data.offline.OfflineDataRepository;

import androidx.work.WorkManager;

// Field setters for containing class: OfflineEventLogScheduler
public abstract class UiStateSetters {
    public static void setWorkManager(OfflineEventLogScheduler obj, WorkManager value) {
        obj.workManager = value;
    }

    public static void setOfflineDataRepository(OfflineEventLogScheduler obj, OfflineDataRepository value) {
        obj.offlineDataRepository = value;
    }
}
