/*
 * Shows a small dialog with two buttons. Reset opens the service's reset-password web page through
 * an ACTION_VIEW intent and then dismisses the dialog, while close cancels it. The page URL comes
 * from the injected ZentaToApi, so the injection in onCreate must run before any click.
 */
package com.zentato.android.auth

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.zentato.android.remote.ZentaToApi
import app.ui.binding.ResetPasswordBinding
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class ResetPasswordDialogFragment : DialogFragment() {
    @Inject
    internal lateinit var service: ZentaToApi

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateDialog(@Suppress("UNUSED_PARAMETER") savedInstanceState: Bundle?): Dialog {
        val binding = ResetPasswordBinding.inflate(layoutInflater)
        // The handlers are companion functions that receive the fragment explicitly.
        binding.resetButton.setOnClickListener { onResetClick(this, it) }
        binding.closeButton.setOnClickListener { onCancelClick(this, it) }
        val alertDialogBuilder = AlertDialog.Builder(requireContext())
            .setView(binding.rootView)
            .setCancelable(true)
        return alertDialogBuilder.create()
    }

    private fun openResetPasswordPage() {
        // The API builds the full page address from this path.
        val url = service.getServiceUrl("/account/reset-password").toString()
        val intent= Intent(Intent.ACTION_VIEW).also {
            it.setData(Uri.parse(url))
        }
        startActivity(intent)
    }

    companion object {
        private fun onResetClick(fragment: ResetPasswordDialogFragment, @Suppress("UNUSED_PARAMETER") unused: View) {
            fragment.openResetPasswordPage()
            // Dismiss closes the dialog without the cancel callbacks that the close button's
            // cancel triggers.
            fragment.dialog?.dismiss()
        }

        private fun onCancelClick(fragment: ResetPasswordDialogFragment, @Suppress("UNUSED_PARAMETER") unused: View) {
            fragment.dialog?.cancel()
        }

        /**
         * AuthenticationFragment passes this tag when it shows the dialog.
         */
        val TAG = "ResetPasswordDialogFragment"
    }
}
