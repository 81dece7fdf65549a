/*
 * Builds the sign-in form and binds it to a SignInViewModel scoped to the host activity, so the
 * activity and this fragment share one sign-in state. Its buttons open the account-creation
 * dialog, developer settings or the reset-password dialog. The password field's end icon toggles
 * visibility by swapping the input-type variation bits and telling the view model which state is
 * shown.
 */
package com.zentato.android.auth

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.zentato.android.DeveloperSettingsActivity
import com.zentato.android.R
import app.ui.setDebouncedClickListener
import dagger.android.support.AndroidSupportInjection
import java.util.Calendar
import javax.inject.Inject
import app.auth.ui.AuthenticationFragmentBinding
import app.auth.ui.OnboardingDialogFragment
import app.auth.ui.SignInViewModel

class AuthenticationFragment : Fragment() {
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * activityViewModels returns the activity-owned instance, so this fragment and its host
     * observe the same object.
     */
    private val viewModel: SignInViewModel by activityViewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection in onCreate runs before onCreateView, which is where viewModelFactory is first
        // read through the lazy viewModel.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = AuthenticationFragmentBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        // Using the view's lifecycle stops the data-binding observers when the view is destroyed,
        // even if the fragment itself lives on.
        binding.lifecycleOwner = viewLifecycleOwner

        val currentYear = Calendar.getInstance()[Calendar.YEAR]
        // The current year fills the format argument of the short_eula string.
        binding.eula.text = getString(R.string.short_eula, currentYear)

        binding.accountRegisterButton.setOnClickListener(::onCreateAccountClick)

        binding.secondaryButton.setOnClickListener(::onDeveloperSettingsClick)
        // The click is launched in the view's lifecycle scope, so it stops when the view is
        // destroyed.
        binding.forgotPasswordButton.setDebouncedClickListener(viewLifecycleOwner.lifecycleScope) {
            ResetPasswordDialogFragment()
                .show(childFragmentManager, ResetPasswordDialogFragment.TAG)
        }

        // The fragment is passed explicitly so the toggle can reach its viewModel.
        binding.passwordInputLayout.setEndIconOnClickListener { onTogglePasswordVisibility(binding, this, it) }
        return binding.root
    }

    private fun onCreateAccountClick(@Suppress("UNUSED_PARAMETER") unused: View) {
        OnboardingDialogFragment().show(parentFragmentManager, "CreateAccountNavigationDialogFragment")
    }

    private fun onDeveloperSettingsClick(@Suppress("UNUSED_PARAMETER") unused: View) {
        val developerSettingsIntent = Intent(requireActivity(), DeveloperSettingsActivity::class.java)
        startActivity(developerSettingsIntent)
    }

    private fun onTogglePasswordVisibility(binding: AuthenticationFragmentBinding, fragment: AuthenticationFragment, unused: View) {
        val editText = binding.passwordEditText
        // Keeps every bit except the variation. For example, 0x81 (TYPE_CLASS_TEXT or
        // TYPE_TEXT_VARIATION_PASSWORD) masked with the inverse of 0xff0 gives 0x1, and OR-ing in
        // the visible variation 0x90 gives 0x91.
        val inputTypeWithoutVariation = editText.inputType and InputType.TYPE_MASK_VARIATION.inv()
        // Any other variation matches neither branch, so the input type and the view model are
        // left unchanged, though the typeface is still reset.
        when (editText.inputType and InputType.TYPE_MASK_VARIATION) {
            InputType.TYPE_TEXT_VARIATION_PASSWORD -> {
                editText.inputType = inputTypeWithoutVariation or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                fragment.viewModel.showPassword()
            }

            InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD -> {
                editText.inputType = inputTypeWithoutVariation or InputType.TYPE_TEXT_VARIATION_PASSWORD
                fragment.viewModel.hidePassword()
            }
        }
        // Changing inputType can switch the field to a monospace typeface, so resetting it here
        // keeps both states in the same font.
        editText.typeface = Typeface.DEFAULT
    }
}
