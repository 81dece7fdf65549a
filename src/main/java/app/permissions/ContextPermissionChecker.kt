/*
 * Answers PermissionHost checks from the context's current grant state and forwards permission
 * requests to the supplied fragment.
 */
package app.permissions

import android.content.Context
import android.content.pm.PackageManager.PERMISSION_GRANTED
import androidx.fragment.app.Fragment

/**
 * Simple permission checker implementation backed by a Context.
 */
class ContextPermissionChecker(private val context: Context) : PermissionHost {

    /**
     * True only when the permission is currently granted to this app; anything else yields false.
     */
    override fun hasPermission(permission: String): Boolean =
        context.checkSelfPermission(permission) == PERMISSION_GRANTED

    /**
     * The fragment receives the outcome later under the same requestCode.
     */
    override fun requestPermissions(fragment: Fragment, permissions: Array<out String>, requestCode: Int) {
        fragment.requestPermissions(permissions, requestCode)
    }

}
