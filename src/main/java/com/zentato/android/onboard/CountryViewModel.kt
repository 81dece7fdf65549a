/*
 * Holds the state of a form asking for an institution and a country, deriving check icons, error
 * texts and a submit flag from the two typed values. Countries come from the same raw resource as
 * CountryAdapter and are indexed by lowercased name. countryId is set only when the typed text
 * matches a stored spelling exactly, and canSubmit listens to both institutionName and countryId
 * so it is recomputed when either one changes.
 */
package com.zentato.android.onboard

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zentato.android.R
import okio.Buffer

class CountryViewModel(
  context: Context,
): ViewModel() {
  val institutionName = MutableLiveData<String>()
  val institutionIcon = MediatorLiveData<Drawable?>()
  val institutionError = MediatorLiveData<String?>()
  val countryName = MutableLiveData<String?>()
  val countryId = MediatorLiveData<Int?>()
  val countryError = MediatorLiveData<String?>()
  val countryIcon = MediatorLiveData<Drawable?>()
  val canSubmit = MediatorLiveData<Boolean>()
  val countryAdapter = CountryAdapter(context)

  fun selectCountryById(id: Int) {
    // Scans every country for the id; an unknown id yields a null name.
    countryName.setValue(countriesByName.values.firstOrNull { it.id == id }?.text)
  }

  fun setInstitutionName(institution: String) {
    institutionName.setValue(institution)
  }

  private val checkmarkDrawable = ContextCompat.getDrawable(context, R.drawable.ic_checkmark_green)

  // Countries keyed by their lowercased name
  private val countriesByName: Map<String, Country> = context.resources.openRawResource(R.raw.countries).use { iStream ->
    (Country.listAdapter().fromJson(Buffer().readFrom(iStream)) ?: throw IllegalStateException("parser didn't produce list"))
      .map {Pair(it.text.lowercase(), it)}.toMap()
  }

  init {
    institutionIcon.addSource(institutionName) { institutionIcon.setValue(if (!it.isNullOrEmpty()) checkmarkDrawable else null) }
    // Replaces a case-insensitive match with the country's own spelling
    countryName.observeForever {
      val country = countriesByName[it?.lowercase()]
      if (country != null && it != country.text) {
        this.countryName.setValue(country.text)
      }
    }
    countryId.addSource(countryName) {
      val country = countriesByName[it?.lowercase()]
      // For example, "canada" finds Canada in the map but still gives a null id, because its
      // spelling differs from the stored text.
      countryId.setValue(if (country != null && it == country.text) {
        country.id
      } else null)
      // selectedCountry follows any case-insensitive match and keeps the last one when the text
      // stops matching; reading it before any match throws, since it is lateinit.
      country?.let { selectedCountry = it }
    }
    countryIcon.addSource(countryId) { countryIcon.setValue(if (it != null) checkmarkDrawable else null) }
    countryError.addSource(countryId) { countryError.setValue(if (null != it) null else context.getString(R.string.country_error_message)) }
    // An empty string, not null, marks a valid institution here, unlike countryError.
    institutionError.addSource(institutionName) { institutionError.setValue(if (!it.isNullOrEmpty()) "" else context.getString(R.string.please_enter_a_value)) }
    // Both sources require a non-blank institution and a non-null country id, each reading the
    // other's current value.
    canSubmit.addSource(institutionName) { canSubmit.setValue(!it!!.isBlank() && countryId.value != null) }
    canSubmit.addSource(countryId) { canSubmit.setValue(it != null && institutionName.value?.isBlank() == false) }
  }

  lateinit var selectedCountry: Country
    private set
}
