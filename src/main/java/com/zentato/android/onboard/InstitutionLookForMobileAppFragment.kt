/*
 * Shows one step of the institutional access guide that follows the workstation step. Next follows
 * a navigation action to the launch-mobile-app step, back goes up one destination, and done
 * finishes the host activity to leave the guide.
 */
package com.zentato.android.onboard

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.zentato.android.R
import app.databinding.InstitutionalLookForMobileAppActions

class InstitutionLookForMobileAppFragment: Fragment(R.layout.fragment_institutional_look_for_mobile_app) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The back and done buttons use safe calls, so the layout may leave them out; the next
        // button has none and must be present.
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
            InstitutionalLookForMobileAppActions.toLaunchMobileApp()
        )
    }

    private fun onBackClicked(view: View) {
        // navigateUp returns to the previous step in the graph and leaves the activity running.
        findNavController().navigateUp()
    }

    private fun onDoneClicked(view: View) {
        activity?.finish()
    }
}
