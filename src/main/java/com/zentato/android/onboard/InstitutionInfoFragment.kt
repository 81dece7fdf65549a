/*
 * Shows the first page of the institutional access guide. "Show me how" follows a navigation
 * action to the workstation step, while done closes the whole host activity rather than going back
 * one screen.
 */
package com.zentato.android.onboard

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.zentato.android.R
import app.databinding.InstitutionalAccessActions

class InstitutionInfoFragment: Fragment(R.layout.fragment_institutional_access) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The safe call lets the layout leave out the done button; the show-me-how button is
        // looked up without one, so it must exist.
        view.findViewById<Button>(R.id.done_button)?.setOnClickListener {
            onDoneClicked(it)
        }
        view.findViewById<Button>(R.id.show_me_how_button).setOnClickListener {
            onShowMeHowClicked(it)
        }
    }

    private fun onShowMeHowClicked(view: View) {
        findNavController().navigate(
            InstitutionalAccessActions.toWorkstation()
        )
    }

    private fun onDoneClicked(view: View) {
        // Finishing the activity leaves the whole guide at once, wherever the user is in its back
        // stack.
        activity?.finish()
    }
}
