/*
 * Shows a first-run menu in an alert dialog, reports the chosen path to the caller through
 * NavResultHelper under the "operation" key, and then closes. The order of navOptions is what
 * handleNavOptionSelected relies on. Index 0 is a cancel entry that sets no result, and indices 1
 * to 4 map to onboard, institutional, promo-code and sign-in.
 */
package com.zentato.android.onboard

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.zentato.android.R
import app.ui.NavResultHelper

class FirstTimeUserNavigationDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val navOptions = arrayOf<String>(
            getString(R.string.unicode_cancel_symbol),
            getString(R.string.start_your_free_trial),
            getString(R.string.i_get_zentato_from_institution),
            getString(R.string.redeem_a_product_code),
            getString(R.string.sign_in),
        )
        // The builder needs a host activity; if the fragment is detached, an IllegalStateException
        // is thrown instead of returning a dialog.
        return activity?.let {
            val builder = AlertDialog.Builder(it, R.style.Widget_ZentaTo_Dialog_Light)
            builder.setItems(navOptions, DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
                handleNavOptionSelected(navOptions, dialog, which)
            })
            builder.create()?.apply {
                // A transparent window background leaves only the styled item list visible.
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        } ?: throw IllegalStateException("Activity cannot be null")
    }

    private fun handleNavOptionSelected(navOptions: Array<String>, dialog: DialogInterface, which: Int) {
        val event = navOptions[which]
        Log.d("FirstTimeUserNavigationDialogFragment", "Nav option selected: $event")
        // Tapping the second entry gives which = 1 and sets "onboard". Index 0 matches no branch,
        // so cancel closes the dialog without any result.
        when (which) {
            1 -> { // onboard trial
                with(NavResultHelper) { setResult("operation", "onboard") }
            }
            2 -> { // institution access
                with(NavResultHelper) { setResult("operation", "institutional") }
            }
            3 -> { // redeem product code
                with(NavResultHelper) { setResult("operation", "promo-code") }
            }
            4 -> { // sign-in
                with(NavResultHelper) { setResult("operation", "sign-in") }
            }
        }
        dismiss()
    }

    companion object
}
