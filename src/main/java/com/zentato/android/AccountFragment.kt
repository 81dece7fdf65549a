/*
 * Shows the account screen bound to an AccountViewModel and turns the view model's navigator
 * string events into navigation actions. The user name received through userInfoLiveData is cached
 * for the referral destination. A subscriptions refresh is requested every time the view is
 * created. Signing out clears the stored account name before navigating to the restart destination.
 */
package com.zentato.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.ui.AppPreferences
import app.ui.binding.AccountFragmentBinding
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import app.ui2.AccountViewModel

class AccountFragment : Fragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var mPreferences: AppPreferences

    private val viewModel by viewModels<AccountViewModel> { viewModelFactory }

    private lateinit var binding: AccountFragmentBinding;

    private var userName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before onCreateView first touches viewModel, because the lazy delegate
        // reads viewModelFactory and reading a lateinit property before injection throws.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AccountFragmentBinding.inflate(layoutInflater)
        binding.setViewModel(this.viewModel)
        // Using the view's lifecycle owner keeps binding updates from reaching the view after
        // onDestroyView.
        binding.lifecycleOwner = viewLifecycleOwner

        viewModel.navigator.observe(viewLifecycleOwner) {
            when (it) {
                "profile" -> findNavController().navigate(
                    NavGraphDirections.toUpdateAccount()
                )
                "cme" -> findNavController().navigate(
                    NavGraphDirections.toCme()
                )
                "sign_out" -> {
                    signOut()
                }
                "saved_item" -> {
                    findNavController().navigate(
                        NavGraphDirections.toSavedItem()
                    )
                }
                "referral" -> findNavController().navigate(
                    NavGraphDirections.toReferral(userName)
                )
                "subscriptions" -> {
                    // Navigation is skipped only when the value equals "N/A" ignoring case. A null
                    // value also navigates, since equals on a null String returns false here.
                    if (!viewModel.subscriptionsLiveData.value.equals("N/A", true)) {
                        findNavController().navigate(
                            NavGraphDirections.toUiSubscriptions()
                        )
                    }
                }
            }
        }

        //getting user name
        viewModel.userInfoLiveData.observe(viewLifecycleOwner) {
            // Null or empty values are ignored, so userName keeps its last non-empty value, which
            // starts as the empty string passed to the referral route.
            if (!it.isNullOrEmpty()) {
                userName = it
            }
        }

        viewModel.refreshSubscriptions()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // The bottom navigation is shown again only when the host activity is MainActivity.
        if (activity is MainActivity) {
            (activity as MainActivity).showBottomNav()
        }
    }

    /**
     * [signOut] remove the stored account name from preferences
     */
    fun signOut() {
        // clearing the account name in preferences
        mPreferences.setAccountName(null)

        findNavController().navigate(
            NavGraphDirections.restart()
        )
    }
}
