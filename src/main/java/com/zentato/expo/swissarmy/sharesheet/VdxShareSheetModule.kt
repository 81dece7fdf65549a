/*
 * Exposes one Expo async function that shares a local file through the Android system chooser and
 * resolves a JS promise with how the sheet ended. The file URI becomes a FileProvider content URI
 * inside an ACTION_SEND intent. The chooser gets a broadcast PendingIntent it fires when a target
 * is picked and, on UPSIDE_DOWN_CAKE and later, custom actions that broadcast back an action id.
 * Only one share runs at a time: pendingPromise and two receivers are set before launch, and
 * resolveOnce clears them. When the chooser activity returns, a delayed main-thread task resolves
 * "dismissed" unless a broadcast already resolved the promise.
 */
package com.zentato.expo.swissarmy.sharesheet

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.service.chooser.ChooserAction
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.zentato.expo.swissarmy.R
import expo.modules.kotlin.Promise
import expo.modules.kotlin.exception.Exceptions
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition
import java.io.File

class VdxShareSheetModule : Module() {
    companion object {
        private const val REQUEST_CODE_SHARE_SHEET = 24601
        private const val REQUEST_CODE_TARGET_CHOSEN = 2
        /**
         * Each custom action gets this base plus its index, so the third action uses 102; its
         * intents differ only by an extra, which alone would not keep the PendingIntents apart,
         * and FLAG_UPDATE_CURRENT would then give every action the last id.
         */
        private const val REQUEST_CODE_CUSTOM_ACTION_BASE = 100
        private const val ACTION_TARGET_CHOSEN =
            "com.zentato.expo.swissarmy.sharesheet.TARGET_CHOSEN"
        private const val ACTION_CUSTOM_ACTION =
            "com.zentato.expo.swissarmy.sharesheet.CUSTOM_ACTION"
        private const val EXTRA_ACTION_ID =
            "com.zentato.expo.swissarmy.sharesheet.EXTRA_ACTION_ID"

        // How long to wait after onActivityResult before resolving as "dismissed".
        private const val BROADCAST_GRACE_MS = 600L

        private const val ERR_SHARE_IN_PROGRESS = "ERR_SHARE_IN_PROGRESS"
        private const val ERR_INVALID_FILE_URI = "ERR_INVALID_FILE_URI"
        private const val ERR_SHARE_FAILED = "ERR_SHARE_FAILED"
    }

    /**
     * Non-null exactly while a share is open; it is both the single-share guard and the promise
     * the first outcome resolves.
     */
    private var pendingPromise: Promise? = null

    // Null when no broadcasts are live (i.e. not actively sharing).
    private var customActionReceiver: BroadcastReceiver? = null
    private var targetChosenReceiver: BroadcastReceiver? = null

    override fun definition() = ModuleDefinition {
        Name("VdxShareSheet")

        AsyncFunction("shareWithCustomAction") { options: ShareWithCustomActionOptions, promise: Promise ->
            val currentActivity = appContext.currentActivity ?: throw Exceptions.MissingActivity()
            val context = currentActivity.applicationContext

            // A second call while one is open is rejected on its own and leaves the open share
            // untouched.
            if (pendingPromise != null) {
                promise.reject(ERR_SHARE_IN_PROGRESS, "A share sheet is already open", null)
                return@AsyncFunction
            }

            // Any URI that cannot be turned into a file shared by the FileProvider is rejected.
            val uri = try {
                // A malformed string, a non-file scheme or a path outside the provider's
                // configured roots all surface here as IllegalArgumentException.
                FileProvider.getUriForFile(context, "${context.packageName}.VdxShareSheetFileProvider", File(java.net.URI.create(options.fileUri)))
            } catch (e: IllegalArgumentException) {
                promise.reject(ERR_INVALID_FILE_URI, "Cannot share '${options.fileUri}': ${e.message}", e)
                return@AsyncFunction
            }

            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = options.mimeType
                putExtra(Intent.EXTRA_STREAM, uri)
                putExtra(Intent.EXTRA_TITLE, options.title)
                // The read grant flag covers the intent's data and ClipData URIs, not
                // EXTRA_STREAM, so the URI is also placed in ClipData for the receiving app to
                // read it.
                clipData = ClipData.newRawUri("", uri)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }

            // Mutable so the chooser can fill the chosen component into the broadcast; setPackage
            // makes it explicit, which the non-exported receiver needs.
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                REQUEST_CODE_TARGET_CHOSEN,
                Intent(ACTION_TARGET_CHOSEN)
                    .setPackage(context.packageName),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE,
            )

            val chooser = Intent.createChooser(shareIntent, options.title, pendingIntent.intentSender)

            // On older systems, or with no actions, the requested actions are dropped and only the
            // plain share sheet shows.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && options.actions.isNotEmpty()) {
                val chooserActions = options.actions.mapIndexed { index, action ->
                    val actionIntent = Intent(ACTION_CUSTOM_ACTION)
                        .setPackage(context.packageName)
                        .putExtra(EXTRA_ACTION_ID, action.id)
                    val actionPendingIntent = PendingIntent.getBroadcast(
                        context,
                        REQUEST_CODE_CUSTOM_ACTION_BASE + index,
                        actionIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                    )
                    ChooserAction.Builder(
                        Icon.createWithResource(context, iconResource(action.icon)),
                        action.label,
                        actionPendingIntent,
                    ).build()
                }
                chooser.putExtra(
                    Intent.EXTRA_CHOOSER_CUSTOM_ACTIONS,
                    chooserActions.toTypedArray(),
                )
            }

            // Set the promise and register receivers before launching the chooser.
            // If anything fails, clear them again and reject.
            try {
                pendingPromise = promise
                registerReceivers(context)
                // The chooser's return arrives through OnActivityResult below, matched by
                // REQUEST_CODE_SHARE_SHEET.
                currentActivity.startActivityForResult(chooser, REQUEST_CODE_SHARE_SHEET)
            } catch (e: Exception) {
                pendingPromise = null
                unregisterReceivers()
                promise.reject(ERR_SHARE_FAILED, "Could not open share sheet: ${e.message}", e)
            }
        }

        OnActivityResult { _, result ->
            if (result.requestCode != REQUEST_CODE_SHARE_SHEET) return@OnActivityResult

            // Capture the promise reference at post time. If resolveOnce() fires within
            // the grace window it sets pendingPromise = null, so the identity check below
            // fails and we avoid a double-resolve. If a new share started between
            // post and run, the two refs differ as well.
            val capturedPromise = pendingPromise
            // Resolve as "dismissed" after a short grace window.
            Handler(Looper.getMainLooper()).postDelayed({
                if (pendingPromise === capturedPromise) {
                    resolveOnce(mapOf("outcome" to "dismissed"))
                }
            }, BROADCAST_GRACE_MS)
        }
    }

    /**
     * Both receivers go through resolveOnce, so whichever of them or the dismissal timer runs
     * first decides the outcome.
     */
    private fun registerReceivers(context: Context) {
        // Both broadcasts come from this app's own PendingIntents, so the receivers
        // are not exported.
        customActionReceiver = object : BroadcastReceiver() {
            override fun onReceive(ctx: Context, intent: Intent?) {
                // actionId is added only when the broadcast carries the extra; otherwise the
                // result has just the outcome.
                resolveOnce(mutableMapOf("outcome" to "customAction").also { result ->
                    intent?.getStringExtra(EXTRA_ACTION_ID)?.let { result["actionId"] = it }
                })
            }
        }.also {
            ContextCompat.registerReceiver(
                context,
                it,
                IntentFilter(ACTION_CUSTOM_ACTION),
                ContextCompat.RECEIVER_NOT_EXPORTED,
            )
        }

        targetChosenReceiver = object : BroadcastReceiver() {
            override fun onReceive(ctx: Context, intent: Intent?) {
                // The chooser sends this broadcast when the user picks a target, so "completed"
                // means a target was chosen.
                resolveOnce(mapOf("outcome" to "completed"))
            }
        }.also {
            ContextCompat.registerReceiver(
                context,
                it,
                IntentFilter(ACTION_TARGET_CHOSEN),
                ContextCompat.RECEIVER_NOT_EXPORTED,
            )
        }
    }

    /**
     * Nulling each field after unregistering makes a repeated call do nothing, which matters since
     * both the launch failure path and resolveOnce call this.
     */
    private fun unregisterReceivers() {
        // Prefer the current activity's application context; fall back to reactContext.
        val context = appContext.currentActivity?.applicationContext
            ?: appContext.reactContext
            ?: return
        customActionReceiver?.let { context.unregisterReceiver(it) }
        customActionReceiver = null
        targetChosenReceiver?.let { context.unregisterReceiver(it) }
        targetChosenReceiver = null
    }

    /**
     * Clearing pendingPromise before resolving makes any later caller stop at the null check, so
     * each promise resolves once, and a new share may start right after.
     */
    private fun resolveOnce(result: Map<String, String>) {
        val promise = pendingPromise ?: return
        pendingPromise = null
        unregisterReceivers()
        promise.resolve(result)
    }

    @DrawableRes
    private fun iconResource(icon: String?): Int {
        // "mail", null and any unknown name all map to the same generic drawable; only "lock"
        // differs.
        return when (icon) {
            "lock" -> R.drawable.vdx_share_sheet_lock
            "mail" -> R.drawable.vdx_share_sheet_custom_action
            else -> R.drawable.vdx_share_sheet_custom_action
        }
    }
}
