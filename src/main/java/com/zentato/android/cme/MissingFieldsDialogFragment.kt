/*
 * Shows an alert that lists required fields the user has not filled in, one formatted line per
 * field after an intro message. newInstance stores the field names as a string array in the
 * arguments. Choosing edit calls refresh on any Refreshable among the host activity, parent
 * fragment and target fragment, and cancel only dismisses.
 */
package com.zentato.android.cme

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.cme.Refreshable
import app.ui.withArguments
import com.zentato.android.R

class MissingFieldsDialogFragment : DialogFragment() {
    companion object {
        fun newInstance(missingFields: List<String>): MissingFieldsDialogFragment {
            return MissingFieldsDialogFragment().withArguments("missing.fields" to missingFields.toTypedArray()) as MissingFieldsDialogFragment
        }
    }

    private fun getMissingFields(): Array<String> {
        // This throws when the dialog was built without newInstance, since the arguments then lack
        // the array.
        return arguments?.getStringArray("missing.fields") ?: throw IllegalArgumentException("No missing fields supplied")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.required_info_missing)
        // For fields ["Name", "License"], two formatted lines are appended after the intro string.
        val missingFields = StringBuilder(getString(R.string.required_info_message))
        for (field in getMissingFields()) {
            missingFields.append(getString(R.string.required_info_message_line, field))
        }

        return dialog.setMessage(missingFields)
            .setPositiveButton(R.string.edit_info) { _,_->
                sequenceOf(activity, parentFragment, targetFragment)
                    .filterIsInstance<Refreshable>()
                    .forEach { it.refresh() }
            }
            .setNegativeButton(R.string.cme_cancel,null)
            .create()
    }
}
