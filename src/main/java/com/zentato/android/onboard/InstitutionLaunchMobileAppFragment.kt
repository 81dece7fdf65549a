/*
 * Shows the last step of the institutional access guide, reached with next from the
 * look-for-mobile-app step. Back goes up one destination and done finishes the host activity to
 * leave the guide.
 */
package com.zentato.android.onboard

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.zentato.android.R

class InstitutionLaunchMobileAppFragment: Fragment(R.layout.fragment_institutional_launch_mobile_app) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<Button>(R.id.backButton).setOnClickListener {
            findNavController().navigateUp()
        }
        view.findViewById<Button>(R.id.done_button).setOnClickListener {
            activity?.finish()
        }
    }
}
