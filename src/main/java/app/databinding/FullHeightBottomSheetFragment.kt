/*
 * Shows a bottom sheet dialog that opens fully expanded instead of collapsed. onCreateDialog
 * builds the default dialog and attaches a show listener, and the companion helper then reads the
 * shown sheet's height and reconfigures its behavior.
 */
package app.databinding

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zentato.android.R

open class FullHeightBottomSheetFragment : BottomSheetDialogFragment() {

    override fun getTheme(): Int {
        return R.style.Theme_ZentaTo
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The adjustment waits for onShow so that the sheet view exists and has been laid out when
        // its height is read.
        dialog.setOnShowListener { di: DialogInterface ->
            adjustSheetHeight(di)
        }
        return dialog
    }

    companion object {
        // Opens the sheet fully expanded, peeking at the height of its content view
        private fun adjustSheetHeight(di: DialogInterface) {
            val bs = di as BottomSheetDialog
            val sheet = bs.findViewById<View>(R.id.design_bottom_sheet)
            bs.behavior.apply {
                setFitToContents(false)
                skipCollapsed = true

                // The !! throws if the dialog has no design_bottom_sheet view; the peek height is
                // set to the sheet's own measured height.
                setPeekHeight(sheet!!.height)
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }
}
