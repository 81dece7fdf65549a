/*
 * Runs the email and password step of onboarding: it binds the form to a view model shared across
 * the inner onboarding navigation graph and submits an account creation request built from the
 * navigation argument's profile. LiveData observers set up in onCreateView re-check the
 * credentials whenever either field changes, and turn the numeric password index into a hint or an
 * error message. When account creation fails, a link is shown that either starts sign-in through
 * AccountManager or opens a support page. A successful sign-in closes the whole activity with
 * RESULT_OK.
 */
package com.zentato.android.onboard

import android.accounts.AccountManager
import android.accounts.AccountManagerCallback
import android.accounts.AccountManagerFuture
import android.accounts.AuthenticatorException
import android.accounts.OperationCanceledException
import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.google.android.material.snackbar.Snackbar
import com.zentato.android.R
import app.databinding.CountViewModel
import app.databinding.CreateAccountEnterEmailBinding
import app.databinding.EnterEmailPasswordFragmentArgs
import app.databinding.EnterEmailPasswordViewModel
import dagger.android.support.AndroidSupportInjection
import java.io.IOException
import javax.inject.Inject
import app.ui.createUnderlineLinkText

/**
 * Field injection in onCreate must run before any view model is touched, because both lazy view
 * model delegates read viewModelFactory on their first access in onCreateView.
 */
class EnterEmailPasswordFragment : Fragment() {
    private val args: EnterEmailPasswordFragmentArgs by navArgs()

    @Inject
    lateinit var accountManager: AccountManager

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the inner onboarding graph, so other fragments in that graph share this instance
     * and the typed email and password survive moving back and forth between them.
     */
    private val viewModel: EnterEmailPasswordViewModel by navGraphViewModels(R.id.navigation_onboard_inner) { viewModelFactory }
    private val countViewModel: CountViewModel by activityViewModels { viewModelFactory }

    /**
     * Reading future.result rethrows any failure from the authenticator, so the activity only
     * finishes when an account was actually added; the three caught failures leave the user on
     * this screen.
     */
    private val accountCallback = AccountManagerCallback<Bundle> { future: AccountManagerFuture<Bundle> ->
        Log.d("EnterEmailPasswordFragment", "AccountManager callback")
        try {
            future.result
            requireActivity().setResult(Activity.RESULT_OK)
            requireActivity().finish()
        } catch (e: OperationCanceledException) {
            // The user cancelled; nothing to report
        } catch (e: AuthenticatorException) {
            Snackbar.make(
                requireView(),
                e.message ?: "Authenticator error",
                Snackbar.LENGTH_LONG
            ).show()
        } catch (e: IOException) {
            Snackbar.make(requireView(), e.message ?: "Network error", Snackbar.LENGTH_LONG)
                .show()
        }
    }

    private fun startAuth() {
        Log.d("EnterEmailPasswordFragment", "starting auth -- username/password entry")
        // Passing the activity lets AccountManager start the authenticator's own sign-in screen;
        // the null handler means accountCallback runs on the main thread, where it can safely
        // touch views.
        accountManager.addAccount("com.zentato.android.account", "zentato.default", null, null, requireActivity(), accountCallback, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = CreateAccountEnterEmailBinding.inflate(inflater, container, false).apply {
            viewModel = this@EnterEmailPasswordFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
            submitButton.setOnClickListener {
                // Builds the request from the incoming profile with the current email and password
                // values put in its first two constructor slots; either may be null if the field
                // was never edited.
                this@EnterEmailPasswordFragment.viewModel.createAccount(
                    args.accountProfile.copy(
                        this@EnterEmailPasswordFragment.viewModel.emailText.value,
                        this@EnterEmailPasswordFragment.viewModel.password.value
                    )
                )
            }
            backButton.setOnClickListener {
                findNavController().navigateUp()
            }
            requirementsButton.setOnClickListener {
                findNavController().navigate(
                    OnboardingFragmentDirections.actionPasswordRequirements())
            }
            passwordLayout.setEndIconOnClickListener {
                // Toggle the password field between hidden and visible text
                this.signupPasswordInput.run input@{
                    val currentType = inputType
                    // Keeps the class and flag bits and replaces only the variation, e.g.
                    // TYPE_CLASS_TEXT or TYPE_TEXT_VARIATION_PASSWORD (0x81) becomes 0x91 with the
                    // visible variation.
                    val otherBits = currentType and InputType.TYPE_MASK_VARIATION.inv()
                    when (currentType and InputType.TYPE_MASK_VARIATION) {
                        InputType.TYPE_TEXT_VARIATION_PASSWORD -> {
                            this@input.inputType = otherBits or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                            this@EnterEmailPasswordFragment.viewModel.showPassword()
                        }
                        InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD -> {
                            this@input.inputType = otherBits or InputType.TYPE_TEXT_VARIATION_PASSWORD
                            this@EnterEmailPasswordFragment.viewModel.hidePassword()
                        }
                    }
                    // Setting a password input type can switch the field to a monospace face, so
                    // the default face is set again after each toggle.
                    this.typeface = Typeface.DEFAULT
                }
            }

        }

        viewModel.accountCreated.observe(viewLifecycleOwner) {
            // A null value means no attempt has finished yet, so nothing changes.
            if (it ?: return@observe) {
                findNavController().navigate(OnboardingFragmentDirections.actionSubscribe(true))
            } else {
                binding.linkText.let {
                    // Which link appears depends on whether a verification email went out: if so,
                    // it offers sign-in instead of a new account, otherwise it offers contact with
                    // support.
                    it.text = if (viewModel.emailVerificationSent.value == true) {
                        createUnderlineLinkText(getText(R.string.already_have_a_zentato_account), "#C2C2C2") { startAuth() }

                    } else {
                        createUnderlineLinkText(HtmlCompat.fromHtml(getString(R.string.please_contact_support), HtmlCompat.FROM_HTML_MODE_LEGACY), "#C2C2C2") {
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.vendor.example/contact/")))
                        }
                    }
                    it.movementMethod = LinkMovementMethod()
                }
            }
        }

        // Each field's observer reads the other field's current value, so the credential check
        // always sees both; a missing value counts as an empty string.
        viewModel.emailText.observe(viewLifecycleOwner) {
            viewModel.validateEmail(it)
            viewModel.validateCredentials(it, viewModel.password.value ?: "")
        }
        viewModel.password.observe(viewLifecycleOwner) {
            Log.d("EnterEmailPasswordFragment", "password changed")
            viewModel.validateCredentials(viewModel.emailText.value ?: "", it)
        }
        viewModel.passwordStrengthIndex.observe(viewLifecycleOwner) { score ->
            when {
                // 0 or null shows the minimum length only as a neutral hint, 1 to 7 shows it as an
                // error, 8 to 64 clears both, and anything above 64, e.g. 70, shows the maximum
                // length error.
                score == null || score == 0 -> {
                    viewModel.passwordHint.postValue(getString(R.string.password_must_have_min_length, 8))
                    viewModel.passwordMessage.postValue("")
                }
                score in 1..7 -> {
                    viewModel.passwordMessage.postValue(getString(R.string.password_must_have_min_length, 8))
                    viewModel.passwordHint.postValue("")
                }
                score in 8..64 -> {
                    viewModel.passwordMessage.postValue("")
                    viewModel.passwordHint.postValue("")
                }
                else -> {
                    viewModel.passwordMessage.postValue(getString(R.string.password_must_have_max_length, 64))
                    viewModel.passwordHint.postValue("")
                }
            }
        }
        // Seeds the index so the minimum length hint is visible before the user types anything.
        viewModel.passwordStrengthIndex.postValue(0)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The counter lives in the activity-scoped view model, so this value is seen by every
        // fragment of the activity that reads it.
        countViewModel.counter.postValue(3)
    }

    companion object
}
