/*
 * Inflates a data-bound layout whose single action button sends the user to the post-subscription
 * sign-in screen through a generated navigation direction.
 */
package com.zentato.android.onboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.databinding.FragmentAccountAlreadyRegisteredBinding
import app.databinding.PostSubscriptionSignInDirections

class IssueRegisteringAccountFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentAccountAlreadyRegisteredBinding.inflate(
            inflater,
            container,
            false
        )
        // The binding needs the view's lifecycle owner so that any LiveData bound in the layout
        // updates only while the view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.actionButton.setOnClickListener {
            onSignInClicked(it)
        }
        return binding.root
    }
    private fun onSignInClicked(view: View) {
        // Navigation goes forward to sign-in; this screen stays on the back stack.
        findNavController().navigate(PostSubscriptionSignInDirections.toPostSubscriptionSignIn())
    }

}
