/*
 * Shows a subscription message screen whose texts and dismissal behaviour come from its navigation
 * arguments. onCreateView inflates the layout, binds the message resource ids, and wires the OK
 * button to onNavigationClick. That handler reads dismissalNavigation and either navigates to
 * sign-in, finishes the hosting activity, or does nothing.
 */
package com.zentato.android.subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.subscription.FragmentSubscriptionMessageBinding
import app.subscription.PostSubscriptionDirections
import app.subscription.SubscriptionMessageFragmentArgs

class SubscriptionMessageFragment : Fragment() {
    /**
     * Lazily reads the fragment's navigation arguments, so it can only be accessed once the
     * arguments are attached.
     */
    private val args by navArgs<SubscriptionMessageFragmentArgs>()

    companion object{
        private fun onNavigationClick(self: SubscriptionMessageFragment, v :View) {

            // Any value other than STARTUP or MINIMIZE falls into the empty branch, leaving the
            // button without effect.
            when (self.args.dismissalNavigation) {
                DismissalNavigation.STARTUP -> {
                    self.findNavController().navigate(PostSubscriptionDirections.actionPostSubscriptionSignIn())
                }
                DismissalNavigation.MINIMIZE -> {
                    self.requireActivity().finish()
                }
                else->{

                }
            }
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val  binding = FragmentSubscriptionMessageBinding.inflate(inflater, container, false)

        binding.setMessageData(args.messageTexts)
        binding.okButton.setOnClickListener{onNavigationClick(this, it)}

        return binding.root
    }
}
