/*
 * Shows an alert warning that the network is unavailable and asks whether to switch to online mode
 * anyway. The choice goes back to the parent fragment manager as a fragment result under
 * decision_switch_online, carrying a remain_offline flag.
 */
package app.offline

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.zentato.android.R

class OnlineSwitchDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.network_unavailable))
            .setIcon(R.drawable.ic_warning_black_24dp)
            .setMessage(getString(R.string.warning_online_mode_switch))
            .setPositiveButton(getString(R.string.switch_anyway)) {_, _ ->
                parentFragmentManager.setFragmentResult(
                    "decision_switch_online", bundleOf("remain_offline" to false)
                )
            }
            .setNegativeButton(R.string.cancel) {_, _ ->
                parentFragmentManager.setFragmentResult(
                    "decision_switch_online", bundleOf("remain_offline" to true)
                )
            }
            .create()
    }

}
