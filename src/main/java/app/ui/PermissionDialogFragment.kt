/*
 * Shows a modal dialog about missing permissions. The message string resource travels in the
 * arguments that newInstance sets. The positive button opens the app's settings screen. The
 * negative button calls reset on whichever of the host activity, parent fragment and target
 * fragment implement Resettable.
 */
package app.ui

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.permissions.createAppSettingsIntent
import com.zentato.android.R

class PermissionDialogFragment : DialogFragment() {

    private fun openAppSettings(context: Context, d: DialogInterface, i: Int) =
            startActivity(createAppSettingsIntent(context))

    private fun dismissPermissionDialogs(d: DialogInterface, i: Int) =
            sequenceOf(activity, parentFragment, targetFragment)
                    .filterIsInstance<Resettable>()
                    .forEach { it.reset() }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val b = AlertDialog.Builder(context)
                .setTitle(R.string.missing_permissions)
                .apply {
                    // Without arguments the dialog shows only a title and buttons.
                    arguments?.let { extras ->
                        setMessage(extras.getInt("permission.message"))
                    }
                }
        return b.setPositiveButton(R.string.edit_settings) { d, i -> openAppSettings(context, d, i) }
                .setNegativeButton(R.string.cancel, { d, i -> dismissPermissionDialogs(d, i) })
                .setCancelable(false)
                .create().apply {
                    setCanceledOnTouchOutside(false)
                    this@PermissionDialogFragment.isCancelable = false
                }
    }

    companion object {
        fun newInstance(@StringRes message: Int) =
                PermissionDialogFragment().apply {
                    arguments = bundleOf("permission.message" to message)
                }
    }
}
