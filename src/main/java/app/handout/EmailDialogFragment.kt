/*
 * Shows an alert dialog that asks for an email address and passes it to PatientHandoutViewModel to
 * email the handout. onCreate injects dependencies and resolves the view model before the dialog
 * is built, so the OK click can use it.
 */
package app.handout

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.zentato.android.R
import com.zentato.android.remote.ZentaToApi
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class EmailDialogFragment : DialogFragment() {
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var remoteService: ZentaToApi

    private lateinit var handoutViewModel: PatientHandoutViewModel

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity)
        // If the fragment has no activity, the dialog is created with no content and no buttons.
        activity?.layoutInflater?.inflate(R.layout.dialog_email, null)?.let { view ->
            builder.setView(view)
            builder.setPositiveButton(R.string.okay) { dialog, _ ->
                val email = view.findViewById<EditText>(R.id.emailEditText).text.toString()
                handoutViewModel.sendEmail(email)
                dialog.dismiss()
            }
            builder.setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.cancel()
            }
            view.findViewById<TextView>(R.id.emailSendLabelTextView).setText(R.string.email_patient_handout)
            view.findViewById<TextView>(R.id.emailSendLabel2TextView).setText(R.string.send_this_handout)
        }
        return builder.create()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        // Scoping to the parent fragment when one exists gives this dialog the same view model
        // instance the handout screen uses.
        handoutViewModel = ViewModelProvider(parentFragment ?: this, viewModelFactory)[PatientHandoutViewModel::class.java]
    }
}
