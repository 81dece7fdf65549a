/*
 * Collects a profession and a specialty for an account profile received through navigation
 * arguments, then sends the updated profile to the next onboarding screen. Both input fields are
 * read-only, so a value is chosen only through a picker dialog that opens on focus or on click,
 * hosted in the child fragment manager. The form view model belongs to this fragment, while the
 * count view model is shared with the host activity. Injection must run in onCreate before any
 * view model is touched, because both factory producers read viewModelFactory.
 */
package com.zentato.android.onboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import app.databinding.CountViewModel
import app.databinding.EnterProfessionFragmentBinding
import app.databinding.EnterProfessionSpecialtyFragmentArgs
import app.databinding.FormViewModel
import app.databinding.ProfessionFragment
import app.databinding.SpecialtyFragment

class EnterProfessionSpecialtyFragment : Fragment() {

    private val navArgs: EnterProfessionSpecialtyFragmentArgs by navArgs()
    /**
     * Set by FragmentInjector in onCreate; reading a view model before that throws, since this
     * lateinit field would still be unset.
     */
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to this fragment and bound to the layout; its count and text values are read on
     * continue as the profession id and the specialty.
     */
    private val professionViewModel: FormViewModel by viewModels(
            factoryProducer = { viewModelFactory }
    )
    /**
     * Scoped to the activity, so its counter is shared with other fragments of the same activity.
     */
    private val sessionViewModel: CountViewModel by activityViewModels(
            factoryProducer = { viewModelFactory }
    )

    /**
     * Tags passed to show() so each picker dialog is registered under a fixed name in the child
     * fragment manager.
     */
    private val professionTag = "ChooseProfessionFragment"
    private val specialtyTag = "ChooseSpecialtyFragment"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val binding = EnterProfessionFragmentBinding.inflate(
                inflater,
                container,
                false
        )
        binding.setViewModel(professionViewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        // Removing the key listener blocks keyboard input, so the field can only take a value
        // chosen in the picker.
        binding.professionInput.keyListener = null
        // A first tap on an unfocused field only gives it focus and fires no click, so the focus
        // listener opens the picker in that case and the click listener covers later taps.
        binding.professionInput.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            onProfessionFocusChanged(view, hasFocus)
        }
        binding.professionInput.setOnClickListener { onProfessionClicked(it) }
        binding.specialtyInput.keyListener = null
        binding.specialtyInput.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            onSpecialtyFocusChanged(view, hasFocus)
        }
        binding.specialtyInput.setOnClickListener { onSpecialtyClicked(it) }
        binding.continueButton.setOnClickListener { onContinueClicked(it) }
        binding.backButton.setOnClickListener { onBackClicked(it) }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so any limit set while another screen was showing is reset to 2 on
        // return.
        sessionViewModel.counter.value = 2
    }

    private fun onProfessionFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) ProfessionFragment().show(childFragmentManager, professionTag)
    }

    private fun onProfessionClicked(view: View) {
        ProfessionFragment().show(childFragmentManager, professionTag)
    }

    private fun onSpecialtyFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) SpecialtyFragment().show(childFragmentManager, specialtyTag)
    }

    private fun onSpecialtyClicked(view: View) {
        SpecialtyFragment().show(childFragmentManager, specialtyTag)
    }

    private fun onContinueClicked(view: View) {
        // Values are read when the button is tapped; whatever the view model holds then, including
        // an unset value, goes into the profile unchanged.
        val professionId = professionViewModel.count.value
        val specialty = professionViewModel.text.value
        // copy leaves the navigation argument as it was and replaces only professionId and
        // specialty.
        val updatedProfile = navArgs.accountProfile.copy(professionId = professionId, specialty = specialty)
        findNavController().navigate(EnterEmailPasswordDirections.actionEnterEmailPassword(updatedProfile))
    }

    private fun onBackClicked(view: View) {
        findNavController().navigateUp()
    }

}
