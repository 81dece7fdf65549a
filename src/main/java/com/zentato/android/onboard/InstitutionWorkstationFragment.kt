/*
 * Shows the workstation step of the institutional access guide, which is reached from the info
 * page. Next goes on to the look-for-mobile-app step, back goes up one destination, and done
 * finishes the host activity.
 */
package com.zentato.android.onboard

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.zentato.android.R
import app.databinding.InstitutionalWorkstationDirections

class InstitutionWorkstationFragment: Fragment(R.layout.fragment_institutional_workstation) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back and done are optional in the layout because of the safe calls, but a missing next
        // button would fail when its listener is set.
        view.findViewById<Button>(R.id.backButton)?.setOnClickListener {
            onBackClicked(it)
        }

        view.findViewById<Button>(R.id.done_button)?.setOnClickListener {
            onDoneClicked(it)
        }
        view.findViewById<Button>(R.id.nextButton).setOnClickListener {
            onNextClicked(it)
        }
    }

    private fun onNextClicked(view: View) {
        findNavController().navigate(
            InstitutionalWorkstationDirections.toInstitutionalLookForMobileApp()
        )
    }

    private fun onBackClicked(view: View) {
        findNavController().navigateUp()
    }

    private fun onDoneClicked(view: View) {
        // This ends the guide from any step, since it finishes the activity instead of popping the
        // navigation stack.
        activity?.finish()
    }
}
