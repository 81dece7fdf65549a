/*
 * Second onboarding step, which adds an institution and country to the AccountProfile received
 * from the name step and forwards it to the profession and specialty step. Values come from a
 * CountryViewModel shared across the inner onboarding graph, so selections survive moving forward
 * and back. The institution field opens its suggestion list on focus when empty. Its extra input
 * filter drops blank text only while the field is empty: typing " " into an empty field returns ""
 * and nothing is inserted, while "a" returns null and is kept.
 */
package com.zentato.android.onboard

import android.os.Bundle
import android.text.InputFilter
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import app.databinding.CountViewModel
import app.databinding.CreateAccountEnterInstBinding
import app.databinding.EnterInstitutionCountryFragmentArgs
import com.zentato.android.R
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class EnterInstitutionCountryFragment : Fragment() {
    /**
     * Holds the AccountProfile built by the previous step and is read only when Continue is
     * clicked.
     */
    private val navArgs: EnterInstitutionCountryFragmentArgs by navArgs()

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Same graph scope as the name step's view model, so it lives as long as
     * navigation_onboard_inner.
     */
    private val countryViewModel: CountryViewModel by navGraphViewModels<CountryViewModel>(R.id.navigation_onboard_inner) {
        viewModelFactory
    }

    private val sharedViewModel: CountViewModel by activityViewModels {
        viewModelFactory
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val binding = CreateAccountEnterInstBinding.inflate(inflater, container, false)
        binding.setViewModel(countryViewModel)
        binding.lifecycleOwner = viewLifecycleOwner

        binding.institutionInput.setOnFocusChangeListener { v: View, hasFocus: Boolean ->
            val textView = v as AutoCompleteTextView
            if (hasFocus) {
                // Returning to a field that already has text does not force the list open.
                if (textView.text.isNullOrEmpty()) {
                    textView.showDropDown()
                }
            }
        }

        // Reject blank input at the start of an empty field
        binding.institutionInput.filters = binding.institutionInput.filters + InputFilter { source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int ->
            if (dest.length == 0 && source.subSequence(start, end).isBlank()) {
                ""
            } else null
        }

        binding.continueButton.setOnClickListener {
            // copy keeps the first and last name from the earlier step and only sets institution
            // and countryId.
            val action = EnterProfessionSpecialtyDirections.actionEnterProfessionSpecialty(
                navArgs.accountProfile.copy(
                    institution = countryViewModel.institutionName.value,
                    countryId = countryViewModel.countryId.value
                )
            )
            findNavController().navigate(action)
        }

        binding.backButton.setOnClickListener {
            // Goes back to the name step, whose graph-scoped view model still holds the entered
            // names.
            findNavController().navigateUp()
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Marks this as the second step in the activity-wide counter.
        sharedViewModel.counter.value = 1
    }

    companion object
}
