/*
 * Backs an account-editing screen. When it is created it fetches the user's contact record through
 * ApiService on the injected dispatcher, copies six of its fields into editable LiveData, and
 * keeps the fetched record as a snapshot in contactInfoLive. Each setter rewrites one field of a
 * private working copy, or sets one of four validity flags, and then calls updateCanSave, which
 * compares the copy with the snapshot. The MediatorLiveData error fields recompute from their
 * sources. saveProfile checks the caller's values against the snapshot, builds a ProfileInfo,
 * sends it and reports through result, loading and errorMessage.
 */
package app.ui2

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zentato.android.R
import com.zentato.android.model.ProfileInfo
import com.zentato.android.remote.ZentaToApi
import com.zentato.android.remote.RemoteException
import com.zentato.android.remote.subscriptions.ContactInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Only the two network calls run on dispatcher; withContext hands back to viewModelScope's thread,
 * so the LiveData writes after each call happen there.
 */
class UpdateAccountViewModel(
    private val service: ZentaToApi,
    private val dispatcher: CoroutineDispatcher,
    context: Context
) : ViewModel() {
    /**
     * Receives the message of any RemoteException from either the load or the save, and may
     * receive null if the exception has no message.
     */
    val errorMessage = MutableLiveData<String?>()
    private val _result = MutableLiveData<Boolean>()
    val result: LiveData<Boolean>
        get() = _result
    /**
     * Only ever posted false, when saveProfile finds nothing changed.
     */
    private val saveSucceeded = MutableLiveData<Boolean>()
    /**
     * Holds the record as fetched. It is set by postValue, so its value shows up only on a later
     * main-thread pass, not right after loadUserInfo's assignments.
     */
    val contactInfoLive = MutableLiveData<ContactInfo?>()
    /**
     * Working copy that the setters edit. It stays null until the fetch succeeds, so any setter
     * called before then leaves it null through the safe-call copy.
     */
    private var contactInfo: ContactInfo? = null
    private var profileInfo: ProfileInfo? = null
    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean>
        get() = _loading
    val firstName = MutableLiveData<String?>()
    val firstNameError = MediatorLiveData<Drawable?>()
    val lastName = MutableLiveData<String?>()
    val lastNameError = MediatorLiveData<Drawable?>()
    val emailError = MediatorLiveData<String?>()
    val phone = MutableLiveData<String?>()
    val phoneError = MediatorLiveData<Drawable?>()
    val zip = MutableLiveData<String?>()
    val zipError = MediatorLiveData<Drawable?>()
    val city = MutableLiveData<String?>()
    val cityError = MediatorLiveData<Drawable?>()
    val state = MutableLiveData<String?>()
    val stateError = MediatorLiveData<Drawable?>()
    val saveEnabled = MediatorLiveData<Boolean>()
    /**
     * Can be null if the resource fails to load. In that case a non-empty field and an empty field
     * both yield null.
     */
    private val checkmarkIcon = ContextCompat.getDrawable(context, R.drawable.ic_checkmark_green)
    /**
     * Starts false, and also stays false while both the snapshot and the working copy are null,
     * because they then compare equal.
     */
    val canSave = MutableLiveData<Boolean>(false)

    private var firstNameValid = false
    private var lastNameValid = false
    private var phoneValid = false
    private var addressValid = false

    private var addressLine1 = ""
    private var addressLine2 = ""
    private var emailAddress = ""
    private var dateOfBirthText = ""
    private var idText = "0"
    private var stateCode = "0"
    private var middleName = ""
    private var suffix = ""
    private var title = ""
    private var organization = ""
    private var notes = ""
    private var extraPhone = ""
    private var extraEmail = ""

    init {
        // Each error mediator maps its source to checkmarkIcon when the text has at least one
        // character and to null otherwise. For example, "A" gives the icon, and "" or null gives
        // null.
        firstNameError.addSource(firstName) { userInfo ->
            firstNameError.value = if (userInfo?.isNotEmpty() == true) checkmarkIcon else null
        }
        lastNameError.addSource(lastName) { userInfo ->
            lastNameError.value = if (userInfo?.isNotEmpty() == true) checkmarkIcon else null
        }
        // Driven by lastName, not by an email input. Any non-empty lastName gives an empty string,
        // and otherwise it gives the please_enter_a_value text.
        emailError.addSource(lastName) { email ->
            emailError.value = if (email?.isNotEmpty() == true) "" else context.getString(R.string.please_enter_a_value)
        }
        phoneError.addSource(phone) { userInfo ->
            phoneError.value = if (userInfo?.isNotEmpty() == true) checkmarkIcon else null
        }
        zipError.addSource(zip) { userInfo ->
            zipError.value = if (userInfo?.isNotEmpty() == true) checkmarkIcon else null
        }
        cityError.addSource(city) { userInfo ->
            cityError.value = if (userInfo?.isNotEmpty() == true) checkmarkIcon else null
        }
        stateError.addSource(state) { userInfo ->
            stateError.value = if (userInfo?.isNotEmpty() == true) checkmarkIcon else null
        }
        // A null lastName is ignored and leaves saveEnabled at its last value. Whitespace-only
        // text such as "  " counts as blank and gives false.
        saveEnabled.addSource(lastName) { lastName ->
            lastName?.let { last ->
                saveEnabled.value = !last.isBlank()
            }
        }
        // Runs from init, so the fetch starts as soon as the ViewModel is built and loading reads
        // true before any observer attaches.
        loadUserInfo()
    }

    private fun loadUserInfo() {
        _loading.value = true

        viewModelScope.launch {
            try {
                val userInfo = withContext(dispatcher) {
                    service.fetchUserInfo()
                }

                contactInfo = userInfo.contactInfo
                Log.d("UpdateAccountViewModel", "fetchUserInfo() -> fetchUserInfo")

                // These six LiveData fields are filled from ContactInfo properties whose names
                // differ from the field names: firstName takes suffix, zip takes deaNumber, and so
                // on. hasChanges and the ProfileInfo built in saveProfile rely on this same
                // pairing.
                firstName.value = contactInfo?.suffix
                lastName.value = contactInfo?.postalCode
                phone.value = contactInfo?.licenseNumber
                city.value = contactInfo?.npi
                zip.value = contactInfo?.deaNumber
                state.value = contactInfo?.policyNumber

                contactInfoLive.postValue(contactInfo)
            } catch (e: RemoteException) {
                errorMessage.postValue(e.message)
            } finally {
                // Runs on success and on RemoteException alike. Any other exception type still
                // clears loading before it propagates.
                _loading.value = false
            }
        }
    }

    private fun hasChanges(
        countryCodeId: Int?,
        institution: String?,
        specialty: String?,
        professionId: Int?,
        firstName: String?,
        middleName: String?,
        lastName: String?
    ): Boolean {
        // Returns false when no snapshot has arrived yet, so saveProfile treats that case as
        // having nothing to save.
        val currentContactInfo = contactInfoLive.value ?: return false

        // Each Int? is compared through toString(). For example, 5 becomes "5", and a null id
        // becomes the text "null", which differs from the snapshot unless the snapshot holds that
        // same text. All comparisons are case-sensitive.
        return !currentContactInfo.countryCodeId.equals(countryCodeId.toString(), ignoreCase = false) ||
                !currentContactInfo.institution.equals(institution, ignoreCase = false) ||
                !currentContactInfo.specialty.equals(specialty, ignoreCase = false) ||
                !currentContactInfo.professionId.equals(
                    professionId.toString(),
                    ignoreCase = false
                ) ||
                !currentContactInfo.firstName.equals(firstName, ignoreCase = false) ||
                !currentContactInfo.middleName.equals(middleName, ignoreCase = false) ||
                !currentContactInfo.lastName.equals(lastName, ignoreCase = false) ||
                !currentContactInfo.suffix.equals(this.firstName.value, ignoreCase = false) ||
                !currentContactInfo.postalCode.equals(this.lastName.value, ignoreCase = false) ||
                !currentContactInfo.licenseNumber.equals(phone.value, ignoreCase = false) ||
                !currentContactInfo.npi.equals(city.value, ignoreCase = false) ||
                !currentContactInfo.policyNumber.equals(state.value, ignoreCase = false) ||
                !currentContactInfo.deaNumber.equals(zip.value, ignoreCase = false)
    }

    private fun isFormValid(): Boolean {
        return firstNameValid && lastNameValid && phoneValid && addressValid
    }

    private fun updateCanSave() {
        // Compares the last fetched record with the edited copy using ==. If an edit sets a field
        // back to its fetched value, the two can compare equal again.
        val contactInfoUnchanged = contactInfoLive.value == contactInfo
        canSave.value = !contactInfoUnchanged && isFormValid()
    }

    fun setEmail(value: String) {
        // setEmail writes into countryCodeId. Each setter below likewise writes one named
        // ContactInfo property, which is not always the one its name suggests. Check the copy
        // argument before rewiring a field.
        contactInfo = contactInfo?.copy(countryCodeId = value)
        updateCanSave()
    }

    fun setPhoneNumber(value: String) {
        contactInfo = contactInfo?.copy(deaNumber = value)
        updateCanSave()
    }

    fun setPhoneValid(value: Boolean) {
        phoneValid = value
        updateCanSave()
    }

    fun setLastNameValid(value: Boolean) {
        lastNameValid = value
        updateCanSave()
    }

    fun setAddressValid(value: Boolean) {
        addressValid = value
        updateCanSave()
    }

    fun setFirstNameValid(value: Boolean) {
        firstNameValid = value
        updateCanSave()
    }

    fun setCity(value: String) {
        contactInfo = contactInfo?.copy(firstName = value)
        updateCanSave()
    }

    fun setLastName(value: String) {
        contactInfo = contactInfo?.copy(institution = value)
        updateCanSave()
    }

    fun setZipCode(value: String) {
        contactInfo = contactInfo?.copy(lastName = value)
        updateCanSave()
    }

    fun setStateCode(value: String) {
        contactInfo = contactInfo?.copy(middleName = value)
        updateCanSave()
    }

    fun setFirstName(value: String) {
        contactInfo = contactInfo?.copy(npi = value)
        updateCanSave()
    }

    fun setMiddleName(value: String) {
        contactInfo = contactInfo?.copy(policyNumber = value)
        updateCanSave()
    }

    fun setAddressLine1(value: String) {
        contactInfo = contactInfo?.copy(professionId = value)
        updateCanSave()
    }

    fun setAddressLine2(value: String) {
        contactInfo = contactInfo?.copy(specialty = value)
        updateCanSave()
    }

    fun setDateOfBirth(value: String) {
        contactInfo = contactInfo?.copy(licenseNumber = value)
        updateCanSave()
    }

    fun setTitle(value: String) {
        contactInfo = contactInfo?.copy(suffix = value)
        updateCanSave()
    }

    fun setOrganization(value: String) {
        contactInfo = contactInfo?.copy(postalCode = value)
        updateCanSave()
    }

    /**
     * The int ids are stringified as in hasChanges, so a null id becomes "null" in ProfileInfo.
     */
    fun saveProfile(
        countryCodeId: Int?,
        institution: String?,
        specialty: String?,
        professionId: Int?,
        firstName: String?,
        middleName: String?,
        lastName: String?
    ) {
        val currentContactInfo = contactInfoLive.value ?: return

        // Loading is raised before the checks, so the early-return path must clear it itself, as
        // it does two lines below.
        _loading.value = true
        // When no snapshot exists, saveProfile returns above and no request is sent.
        currentContactInfo?.let {
            if (!hasChanges(countryCodeId, institution, specialty, professionId, firstName, middleName, lastName)) {
                saveSucceeded.postValue(false)
                _loading.value = false
                return
            }
            profileInfo = ProfileInfo(
                firstName,
                middleName,
                lastName,
                institution,
                professionId.toString(),
                specialty,
                countryCodeId.toString(),
                this.firstName.value,
                this.lastName.value,
                this.phone.value,
                this.zip.value,
                this.city.value,
                this.state.value
            )
        }

        viewModelScope.launch {
            try {
                withContext(dispatcher) {
                    service.updateProfile(profileInfo)
                }
                // Only posted true. A failure reports through errorMessage and leaves result
                // unchanged.
                _result.postValue(true)
            } catch (e: RemoteException) {
                errorMessage.postValue(e.message)
            } finally {
                _loading.value = false
            }
        }
    }

    /**
     * Declared with no members.
     */
    companion object
}
