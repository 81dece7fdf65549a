/*
 * Declares permission checks and requests, and DefaultImpls gives requestPermissions a form whose
 * requestCode may fall back to 0.
 */
package app.permissions;

import androidx.fragment.app.Fragment;

public interface PermissionHost {

    boolean hasPermission(String permission);

    void requestPermissions(Fragment fragment, String[] permissions, int requestCode);

    default void requestPermissions(Fragment fragment, String[] permissions) { requestPermissions(fragment, permissions, 0); }

    abstract class DefaultImpls {
        // Applies the default value of requestCode when its bit is set in defaultMask.
        public static void requestPermissions(PermissionHost permissionHost, Fragment fragment, String[] permissions, int requestCode, int defaultMask, Object superCall) {
            // A non-null superCall always throws before any argument is looked at.
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: requestPermissions");
            }
            // Only bit 4 is read, so defaultMask 6 also resets requestCode to 0 while fragment and
            // permissions pass through unchanged.
            if ((defaultMask & 4) != 0) {
                requestCode = 0;
            }
            permissionHost.requestPermissions(fragment, permissions, requestCode);
        }
    }
}
