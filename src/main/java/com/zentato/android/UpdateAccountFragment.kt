/*
 * Shows an account-editing screen that collects country, institution, names, profession and
 * specialty through three input view models and mirrors every change into UpdateAccountViewModel,
 * which performs the save. onCreate injects dependencies, onCreateView inflates the binding and
 * creates updateAccountViewModel, and onViewCreated attaches observers and listeners. This order
 * is required because the observers use lateinit fields that are set only in the earlier steps.
 * Loaded contact info flows from contactInfoLive into the input view models, and their
 * LiveData flows back into updateAccountViewModel setters. When result emits, the fragment
 * reports analytics and pops the back stack.
 */
package com.zentato.android

import android.os.Bundle
import android.text.InputFilter
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController

import analytics.AnalyticsTracker
import app.ui.binding.FragmentUpdateAccountBinding
import dagger.android.support.AndroidSupportInjection
import app.ui.AppPreferences
import app.databinding.ProfessionFragment
import app.databinding.SpecialtyFragment
import app.databinding.FormViewModel
import app.databinding.SignupViewModel
import app.ui2.UpdateAccountViewModel

import com.google.android.material.snackbar.Snackbar
import com.zentato.android.onboard.CountryViewModel
import com.zentato.android.remote.ZentaToApi

import javax.inject.Inject

class UpdateAccountFragment : Fragment() {
    private lateinit var binding: FragmentUpdateAccountBinding

    /**
     * Used only by the three lazily created view models below, while the separately injected
     * factory builds updateAccountViewModel.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var preferences: AppPreferences

    private lateinit var updateAccountViewModel: UpdateAccountViewModel

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var service: ZentaToApi

    @Inject
    lateinit var segmentAnalytics: AnalyticsTracker

    /**
     * Scoped to the activity's ViewModelStore, so this instance outlives the fragment and any code
     * in the same activity that requests CountryViewModel gets the same instance.
     */
    private val onboardViewModel: CountryViewModel by createViewModelLazy(
        CountryViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { viewModelFactory }
    )

    /**
     * Resolves to the fragment itself, so specialtyViewModel is scoped to this fragment, unlike
     * the activity-scoped view models. The lazy delegate uses no synchronization.
     */
    private val specialtyOwner: ViewModelStoreOwner by lazy (LazyThreadSafetyMode.NONE) { this }

    /**
     * Fragment implements HasDefaultViewModelProviderFactory, so the fragment's own default extras
     * are used; CreationExtras.Empty applies only to an owner without that interface.
     */
    private val specialtyViewModel: FormViewModel by createViewModelLazy(
        FormViewModel::class,
        { specialtyOwner.viewModelStore },
        {
            (specialtyOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        },
        { viewModelFactory }
    )

    private val accountInfoViewModel: SignupViewModel by createViewModelLazy(
        SignupViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { viewModelFactory }
    )

    /**
     * Passed with childFragmentManager to show on each new chooser fragment.
     */
    private val professionDialogTag = "ChooseProfessionFragment"
    private val specialtyDialogTag = "ChooseSpecialtyFragment"

    private fun trackEvent(event: String) {
        segmentAnalytics.track(event)
    }

    /**
     * Reads every value at call time. A null LiveData value becomes the string "null" through
     * toString; for example, an unset zip gives postal_code = "null".
     */
    private fun sendAccountUpdateAnalytics() {
        val props = HashMap<String, Any>()

        props["country"] = binding.industryDropdown.text

        props["country_id"] = onboardViewModel.selectedCountry.id.toString()

        // input postcode in edit mode
        props["postal_code"] = updateAccountViewModel.zip.value.toString()

        // input specialty in edit mode
        props["specialty"] = binding.companyInput.text.toString()

        // input profession in edit mode
        props["profession"] = binding.titleInput.text.toString()

        // first name, last name
        props["first_name"] = accountInfoViewModel.fname.value.toString()
        props["last_name"]  = accountInfoViewModel.lName.value.toString()

        // Sends a Boolean, not a String, taken from the first-launch preference.
        props["analytics_exclude"] = preferences.isExcludedFromAnalytics

        // Current account client ID
        val clientid = service.accountResource.value?.data?.clientId

        // The client id string is the first argument, so a missing account resource produces
        // "null" there.
        segmentAnalytics.track(clientid.toString(), props)

    }

    /**
     * Opens the suggestion list only when focus arrives on an empty field, so typed text is not
     * covered by the full list.
     */
    private fun onAutoCompleteFocusChange(view: View, selected: Boolean) {
        val autoComplete = (view as AutoCompleteTextView)
        if (selected && autoComplete.text.isNullOrEmpty()) {
            autoComplete.showDropDown()
        }
    }

    /**
     * Follows the InputFilter contract: returning "" discards the insertion, and returning null
     * keeps the source unchanged. For example, typing " " into an empty field is dropped, but once
     * "a" is present, spaces pass through.
     */
    private fun blankInputFilter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        if (dest?.length == 0 && source.subSequence(start, end).isBlank())
            return ""
        return null
    }

    /**
     * The focus handler covers the first tap, and the click handler covers later taps on a field
     * that already has focus, which raise no focus change.
     */
    private fun onCountryFocusChange(view: View, gained: Boolean) {
        if (gained)
            ProfessionFragment().show(childFragmentManager, professionDialogTag)
    }

    private fun onCountryClick(view: View) {
        ProfessionFragment().show(childFragmentManager, professionDialogTag)
    }

    private fun onSpecialtyFocusChange(view: View, gained: Boolean) {
        if (gained)
            SpecialtyFragment().show(childFragmentManager, specialtyDialogTag)
    }

    private fun onSpecialtyClick(view: View) {
        SpecialtyFragment().show(childFragmentManager, specialtyDialogTag)
    }

    /**
     * Passes the current LiveData values unchanged, so any of them may be null.
     */
    private fun onSaveClick(view: View) {

        updateAccountViewModel.saveProfile(
            onboardViewModel.countryId.value,
            onboardViewModel.institutionName.value,
            specialtyViewModel.text.value,
            specialtyViewModel.count.value,
            accountInfoViewModel.fname.value,
            accountInfoViewModel.mName.value,
            accountInfoViewModel.lName.value

        )
    }

    /**
     * Injection must run before the lazy view models are first accessed in onCreateView, because
     * their factory lambdas read viewModelFactory.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUpdateAccountBinding.inflate(layoutInflater)

        // Fragment-scoped, so it is recreated with the fragment, not shared with the activity.
        updateAccountViewModel =
            ViewModelProvider(this, factory)
                .get(UpdateAccountViewModel::class.java)

        binding.setOnboardingViewModel(onboardViewModel)
        binding.setAccountViewModel(specialtyViewModel)
        binding.setProfileViewModel(updateAccountViewModel)
        binding.setPlanViewModel(accountInfoViewModel)
        // Lets LiveData bound in the layout update views only while the view lifecycle is active.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val autoText = binding.industryDropdown

        trackEvent("User Profile Viewed")

        // Copies only the non-null fields into the input view models, so a missing field leaves
        // what the user or an earlier load set.
        updateAccountViewModel.contactInfoLive.observe(viewLifecycleOwner) {
            it?.countryCodeId?.let { position ->
                onboardViewModel.selectCountryById(position.toInt())
            }

            it?.institution?.let { name -> onboardViewModel.setInstitutionName(name) }

            it?.firstName?.let { name -> accountInfoViewModel.setFname(name) }

            it?.middleName?.let { name -> accountInfoViewModel.setMName(name) }

            it?.lastName?.let { name -> accountInfoViewModel.setLName(name) }

            it?.specialty?.let { name -> specialtyViewModel.setText(name) }

            // Maps the server profession id to its index in the id array. For example, if id 7
            // sits at index 2, the label at index 2 of signup_profession_choices is passed below.
            var internalPosition: Int? = null
            it?.professionId?.toInt()?.let { position ->

                internalPosition = resources.getIntArray(R.array.signup_profession_choices_ids).indexOf(position).takeIf { index -> index >= 0 }
            }
            // Sends the label together with the raw id; the label is null when no index was
            // computed.
            it?.professionId?.let { professionId ->
                specialtyViewModel.setState(
                    internalPosition?.let { position ->
                        resources.getStringArray(R.array.signup_profession_choices)[position]
                    },
                    professionId.toInt()
                )
            }
        }

        // The country id is forwarded as text to setEmail, and a null id becomes "null".
        onboardViewModel.countryId.observe(viewLifecycleOwner) { it ->
            updateAccountViewModel.setEmail(it.toString())
        }

        // The !! operator throws on a null emission, so institutionName must never emit null while
        // the view is alive. The same applies to the name observers below.
        onboardViewModel.institutionName.observe(viewLifecycleOwner) { it ->
            updateAccountViewModel.setLastName(it!!)
        }

        // Take input for first name
        accountInfoViewModel.fname.observe(viewLifecycleOwner) {
            updateAccountViewModel.setCity(it!!)
        }

        accountInfoViewModel.mName.observe(viewLifecycleOwner) {
            updateAccountViewModel.setStateCode(it!!)
        }

        // Take input for last name
        accountInfoViewModel.lName.observe(viewLifecycleOwner) {
            updateAccountViewModel.setZipCode(it!!)
        }

        // Take input for zip code/postal code
        updateAccountViewModel.zip.observe(viewLifecycleOwner) {
            // Writes the zip value back into the same view model's setPhoneNumber (deaNumber), mapping null to "".
            updateAccountViewModel.setPhoneNumber(it ?: "")
        }

        // The specialty text is forwarded to setAddressLine2 (specialty), and null becomes "".
        specialtyViewModel.text.observe(viewLifecycleOwner) { it ->
            updateAccountViewModel.setAddressLine2(it ?: "")
        }

        // The count is forwarded as text to setAddressLine1.
        specialtyViewModel.count.observe(viewLifecycleOwner) { it ->
            updateAccountViewModel.setAddressLine1(it.toString())
        }

        // Check if First Name is valid
        updateAccountViewModel.saveEnabled.observe(viewLifecycleOwner) { isValid ->
            updateAccountViewModel.setFirstNameValid(isValid!!)
        }

        // Each input view model's validity flag is copied into updateAccountViewModel so it can
        // combine them.
        specialtyViewModel.validity.observe(viewLifecycleOwner) { isValid ->
            updateAccountViewModel.setAddressValid(isValid!!)
        }

        accountInfoViewModel.canSubmit.observe(viewLifecycleOwner) { isValid ->
            updateAccountViewModel.setLastNameValid(isValid!!)
        }

        onboardViewModel.canSubmit.observe(viewLifecycleOwner) { isValid ->
            updateAccountViewModel.setPhoneValid(isValid!!)
        }

        autoText.setOnFocusChangeListener { view, b ->
            onAutoCompleteFocusChange(view, b)
        }

        // Ignore blank input while the field is still empty
        autoText.filters += InputFilter { source, start, end, dest, dstart, dend ->
            blankInputFilter(source, start, end, dest, dstart, dend)
        }

        // profession input
        binding.titleInput.keyListener = null
        // The profession and specialty fields have no key listener, so they accept no typing and
        // take their values only through the chooser fragments opened by show.
        binding.titleInput.setOnFocusChangeListener { view, gained ->
            onCountryFocusChange(view, gained)
        }
        binding.titleInput.setOnClickListener { view ->
            onCountryClick(view)
        }

        // specialty input
        binding.companyInput.keyListener = null
        binding.companyInput.setOnFocusChangeListener { view, gained ->
            onSpecialtyFocusChange(view, gained)
        }
        binding.companyInput.setOnClickListener { view ->
            onSpecialtyClick(view)
        }

        // Saving starts only from this button. The outcome arrives through result or
        // errorMessage.
        binding.submitButton.setOnClickListener { view ->
            onSaveClick(view)
        }

        // A result emission is treated as success. Analytics run before popBackStack on the nav
        // controller, while binding and the view models can still be read.
        updateAccountViewModel.result.observe(viewLifecycleOwner) {
            Snackbar.make(
                binding.root,
                getResources().getString(R.string.text_account_info_update_success),
                Snackbar.LENGTH_SHORT
            ).show()

            sendAccountUpdateAnalytics()

            trackEvent("Account Updated")
            findNavController().popBackStack()
        }

        // The emitted error value becomes the Snackbar text as is.
        updateAccountViewModel.errorMessage.observe(viewLifecycleOwner) {
            Snackbar.make(
                binding.root,
                it ?: getString(R.string.alert_network_error),
                Snackbar.LENGTH_SHORT
            ).show()
        }

        accountInfoViewModel.mName.observe(viewLifecycleOwner) { it ->
            updateAccountViewModel.setStateCode(it!!)
        }

        // These observers copy values within updateAccountViewModel, and each maps a null value to
        // "" before the setter is called.
        updateAccountViewModel.lastName.observe(viewLifecycleOwner) {
            updateAccountViewModel.setOrganization(it ?: "")
        }

        updateAccountViewModel.phone.observe(viewLifecycleOwner) {
            updateAccountViewModel.setDateOfBirth(it ?: "")
        }

        updateAccountViewModel.firstName.observe(viewLifecycleOwner) {
            updateAccountViewModel.setTitle(it ?: "")
        }

        updateAccountViewModel.city.observe(viewLifecycleOwner) {
            updateAccountViewModel.setFirstName(it ?: "")
        }

        updateAccountViewModel.state.observe(viewLifecycleOwner) {
            updateAccountViewModel.setMiddleName(it ?: "")
        }

    }

}
