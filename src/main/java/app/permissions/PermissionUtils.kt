/*
 * Builds an intent that opens this app's system details screen and adds PermissionHost helpers for
 * the camera and notification permissions.
 */
package app.permissions

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.Intent.CATEGORY_DEFAULT
import android.content.Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.content.Intent.FLAG_ACTIVITY_NO_HISTORY
import android.net.Uri
import android.os.Build
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS

fun createAppSettingsIntent(context: Context): Intent = Intent().apply {
    action = ACTION_APPLICATION_DETAILS_SETTINGS
    addCategory(CATEGORY_DEFAULT)

    // The package scheme with this app's own package name selects which app's details page opens.
    data = Uri.parse(
            "package:" +
                    context.packageName)
    // NEW_TASK permits starting from a non-activity context; NO_HISTORY and EXCLUDE_FROM_RECENTS
    // keep the settings screen out of history and recents.
    addFlags(FLAG_ACTIVITY_NEW_TASK)
    addFlags(FLAG_ACTIVITY_NO_HISTORY)
    addFlags(FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
}

fun PermissionHost.isCameraPermissionGranted(): Boolean = hasPermission(Manifest.permission.CAMERA)

/**
 * Below API 33 there is no runtime notification permission, so older devices report true without
 * checking.
 */
fun PermissionHost.areNotificationsEnabled(): Boolean =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        hasPermission(Manifest.permission.POST_NOTIFICATIONS)
    } else true
