/*
 * Static helpers that assign the CoroutineDispatcher, the ZentaToApi and the OfflineDataRepository directly
 * into an OfflineDataManager's fields, one value per call, with no state and no required order.
 */
package app.offline;

import data.offline.OfflineDataRepository;

import com.zentato.android.remote.ZentaToApi;

import kotlinx.coroutines.CoroutineDispatcher;

// Field setters for containing class: OfflineDataManager
public abstract class OfflineStateSetters {
    public static void setCoroutineDispatcher(OfflineDataManager obj, CoroutineDispatcher value) {
        obj.coroutineDispatcher = value;
    }

    public static void setRemoteSource(OfflineDataManager obj, ZentaToApi value) {
        obj.service = value;
    }

    public static void setRepository(OfflineDataManager obj, OfflineDataRepository value) {
        obj.offlineDataService = value;
    }
}
