/*
 * Shows a confirmation dialog before an offline data pack is deleted. newInstance stores the pack
 * in the arguments, and the dialog message and the delete action read it back from there.
 * Dependencies are injected in onCreate, before the dialog or its buttons can use the factory.
 */
package app.ui2

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.offline.OfflineDataViewModel
import com.zentato.android.R
import com.zentato.android.model.OfflineData
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class DeleteOfflineDataConfirmationFragment : DialogFragment() {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Read from the arguments on every access, so it is null unless the fragment was created
     * through newInstance.
     */
    private val offlineData: OfflineData?
        get() = arguments?.getParcelable(ARG_OFFLINE_DATA)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext()).apply {
            setTitle(R.string.remove_data_pack)
            // A missing pack is formatted into the message as "null".
            setMessage(getString(R.string.are_you_sure_you_want_to_delete, offlineData?.name))
            setPositiveButton(R.string.delete, this@DeleteOfflineDataConfirmationFragment::confirmDelete)
            setNegativeButton(R.string.cancel, null)
        }
        return builder.create()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
    }

    private fun confirmDelete(dialog: DialogInterface, which: Int) {
        // With no pack in the arguments, pressing delete does nothing.
        offlineData?.let {
            // Using the parent's scope lets the parent's existing view model perform the delete.
            // With no parent fragment, the dialog's own scope is used instead.
            val parent = parentFragment ?: this
            ViewModelProvider(parent, viewModelFactory).get(OfflineDataViewModel::class.java).deleteOfflineData(it)
        }
    }

    companion object {

        private const val ARG_OFFLINE_DATA = "com.zentato.android.DeleteOfflineDataConfirmationFragment.data"

        fun newInstance(data: OfflineData): DeleteOfflineDataConfirmationFragment {
            val b = Bundle().apply {
                putParcelable(ARG_OFFLINE_DATA, data)
            }
            return DeleteOfflineDataConfirmationFragment().apply {
                arguments = b
            }
        }
    }
}
