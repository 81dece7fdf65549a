/*
 * Collects the user's first and last name as the first onboarding step and passes them on as an
 * AccountProfile to the institution and country step. The layout binds to a SignupViewModel held
 * by the inner onboarding navigation graph, so typed names are kept while the user moves within
 * that graph. Dependency injection in onCreate must run before either view model is first read,
 * because both lazy delegates use the injected factory.
 */
package com.zentato.android.onboard

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import app.databinding.CountViewModel
import app.databinding.FragmentEnterNameBinding
import app.databinding.SignupViewModel
import com.zentato.android.R
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class EnterFirstLastNameFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Shared by every destination in navigation_onboard_inner and kept while that graph stays on
     * the back stack.
     */
    private val nameViewModel by navGraphViewModels<SignupViewModel>(R.id.navigation_onboard_inner) {
        viewModelFactory
    }

    /**
     * Scoped to the activity, so all onboarding steps read and write the same counter.
     */
    private val sharedViewModel: CountViewModel by activityViewModels {
        viewModelFactory
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Lets the layout's bindings observe view model values only while this view exists.
        val view = FragmentEnterNameBinding.inflate(inflater, container, false)
        view.setViewModel(nameViewModel)
        view.lifecycleOwner = viewLifecycleOwner

        view.nextButton.setOnClickListener {
            // Reads the current name values at click time, so later edits after returning here are
            // also picked up.
            val action =
                EnterInstitutionCountryDirections.actionEnterInstitutionCountry(
                    AccountProfile(
                        firstName = nameViewModel.fname.value,
                        lastName = nameViewModel.lName.value,
                    )
                )

            findNavController().navigate(action)
        }

        view.backButton.setOnClickListener {
            // Uses the activity's nav_host_fragment controller, not this fragment's own, to go up.
            Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)
                .navigateUp()
        }

        return view.root
    }

    override fun onResume() {
        super.onResume()
        // Each step writes its own position on resume, so this first step resets the shared
        // counter to 0.
        sharedViewModel.counter.value = 0
    }

    companion object
}
