/*
 * Static helpers that assign a g0_2 value, the ZentaToApi and the OfflineDataRepository directly
 * into an OfflineStateManager's fields, one value per call, with no state and no required order.
 */
package app.offline;

import data.offline.OfflineDataRepository;

import com.zentato.android.remote.ZentaToApi;

import kotlinx.coroutines.CoroutineDispatcher;

// Field setters for containing class: OfflineStateManager
public abstract class OfflineStateSetters {
    public static void setDownloadStatus(OfflineStateManager obj, CoroutineDispatcher value) {
        obj.coroutineDispatcher = value;
    }

    public static void setRemoteSource(OfflineStateManager obj, ZentaToApi value) {
        obj.service = value;
    }

    public static void setRepository(OfflineStateManager obj, OfflineDataRepository value) {
        obj.offlineDataService = value;
    }
}
