/*
 * Static helpers that each assign one injected dependency directly into a field of an
 * OfflineDataFragment. They hold no state and can be called in any order. Each method is named
 * after the field it fills.
 */
package app.offline;

import androidx.lifecycle.ViewModelProvider;

import com.zentato.android.remote.NetworkMonitor;
import com.zentato.android.remote.offline.OfflineDataFragment;

import app.permissions.PermissionHost;

import app.archive.Storage;

// Field setters for containing class: OfflineDataFragment
public abstract class OfflineDataFragmentSetters {
    public static void setConnectivityService(OfflineDataFragment obj, NetworkMonitor value) {
        obj.connectivityService = value;
    }

    public static void setPermissionsService(OfflineDataFragment obj, PermissionHost value) {
        obj.permissionsService = value;
    }

    public static void setFileSystem(OfflineDataFragment obj, Storage value) {
        obj.fileSystem = value;
    }

    public static void setViewModelFactory(OfflineDataFragment obj, ViewModelProvider.Factory value) {
        obj.vmFactory = value;
    }
}
