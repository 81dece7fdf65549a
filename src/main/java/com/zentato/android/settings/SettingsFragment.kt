/*
 * Builds the settings screen, which has language and region spinners backed by a
 * LanguageViewModel, links to web pages and in-app screens, a patient profile of sex and age
 * stored in AppPreferences, and a quiz sound toggle kept in the "quiz" shared preferences.
 * Observers of the view model write the current locale and region into atomic references and move
 * the spinners to match. The spinner listeners compare each pick with those references, so a pick
 * that only echoes the current value never reaches the view model. Every profile control funnels
 * into saveProfile, which reads the three view fields set in onCreateView.
 */
package com.zentato.android.settings

import info.AboutPage
import analytics.AnalyticsTracker
import android.content.Context.MODE_PRIVATE
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.CheckBox
import android.widget.RadioGroup
import android.widget.Spinner
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.zentato.android.MainActivity
import com.zentato.android.R
import com.zentato.android.model.Age
import com.zentato.android.model.Quiz
import com.zentato.android.model.Sex
import com.zentato.android.remote.ZentaToApi
import com.zentato.android.view.RangeChoiceSlider
import app.ui.ActionBarSetup
import app.ui.AppPreferences
import app.ui.LocaleHelper
import app.ui.PatientInfo
import app.di.ViewModelFactory
import dagger.android.support.AndroidSupportInjection
import app.settings2.FragmentSettingsBinding
import app.settings2.LanguageViewModel
import navigator.MainNavigator
import org.apache.commons.lang3.LocaleUtils
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject

class SettingsFragment : Fragment(), RangeChoiceSlider.OnSelectionChangedListener {

  @JvmField @Inject var settingsStore: AppPreferences? = null
  @JvmField @Inject var accountSession: ZentaToApi? = null
  @JvmField @Inject var viewModelFactory: ViewModelFactory? = null
  @Inject lateinit var segmentAnalytics: AnalyticsTracker

  /**
   * Null until the view model's first language value arrives, which is how the observer tells the
   * initial value apart from a later change.
   */
  private val selectedLocale = AtomicReference<Locale?>()
  /**
   * The last region reported by the view model; the region listener moves the spinner back to it
   * when a change fails.
   */
  private val selectedRegion = AtomicReference<String?>()
  /**
   * Taken from the store's region in onCreate and built into the quiz sound preference key, so
   * each stored value keeps its own sound setting.
   */
  private var userId: String? = null
  /**
   * These three are assigned in onCreateView; saveProfile force-unwraps them, so it must not run
   * before then.
   */
  private var sexRadioGroup: RadioGroup? = null
  private var ageSlider: RangeChoiceSlider? = null
  private var ageCheckBox: CheckBox? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Must precede the reads below: segmentAnalytics is lateinit and throws if it is read before
    // injection.
    AndroidSupportInjection.inject(this)
    userId = settingsStore?.accountName
    segmentAnalytics.track("Settings Viewed")
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val binding = FragmentSettingsBinding.inflate(inflater, container, false)

    ActionBarSetup.setupActionBar(activity, binding.toolbar) { actionBar ->
      actionBar.setTitle(R.string.quiz_settings)
      actionBar.setSubtitle(R.string.app_name)
    }

    val resources = resources

    val locales = listOf(*resources.getStringArray(R.array.locale_ids))
    val regions = listOf(*resources.getStringArray(R.array.region_ids))
    val localeSpinner = binding.localeSpinner
    val regionSpinner = binding.regionSpinner
    val displayEnglishDataNotice = binding.englishDataNotice

    // Null when no factory was injected; the spinner listeners then skip their setLanguage and
    // setRegion calls and nothing is observed.
    val viewModel: LanguageViewModel? =
      viewModelFactory?.let {
        ViewModelProvider(this, it).get(LanguageViewModel::class.java)
      }

    binding.viewModel = viewModel

    viewModel?.getSelectedLanguage()?.observe(viewLifecycleOwner) { selectedLanguage ->
      selectedLanguage?.let {
        // A locale change after the first value restarts the activity in the new language.
        val previouslySelectedLocale = selectedLocale.getAndSet(it.selectedLocale)
        // Example: the first value en_US returns null from getAndSet, so nothing restarts; a later
        // fr_FR returns en_US, which differs, so the locale is applied and the activity recreated.
        if (previouslySelectedLocale != null &&
          previouslySelectedLocale != it.selectedLocale) {
          LocaleHelper.setLocaleFrom(context, it.selectedLocale)
          requireActivity().recreate()
        }
        displayEnglishDataNotice.visibility =
          if (it.displayEnglishDataNotice) View.VISIBLE else View.GONE
        // The position is found by matching Locale.toString() against the locale_ids entries, so
        // those entries must be in the same form.
        localeSpinner.setSelection(locales.indexOf(it.selectedLocale.toString()))
      }
    }
    // A programmatic setSelection also fires this listener, but selectedLocale was updated first,
    // so the echo returns early.
    localeSpinner.onItemSelectedListener = LocaleSelectionListener(locales, this, viewModel)

    viewModel?.getRegion()?.observe(viewLifecycleOwner) { region ->
      region?.let {
        selectedRegion.set(it)
        // selectedRegion is set before setSelection for the same reason, so the region listener
        // ignores this echo.
        regionSpinner.setSelection(regions.indexOf(it))
      }
    }
    regionSpinner.onItemSelectedListener =
      RegionSelectionListener(regions, this, viewModel, regionSpinner)

    binding.playlistButton.setOnClickListener {
      startActivity(
        Intent(
          Intent.ACTION_VIEW,
          Uri.parse("https://www.youtube.com/playlist?list=PLAYLIST_ID")
        )
      )
    }

    binding.offlineSettingsButton.setOnClickListener {
      val activity = activity
      // The offline settings route exists only on MainActivity; under any other host the click
      // does nothing.
      if (activity is MainActivity) {
        (activity as MainActivity?)!!.onMenuAction(MainNavigator.NavigationTarget.OFFLINE_SETTINGS)
      }
    }

    binding.supportButton.setOnClickListener {
      // The About page is passed as an enum ordinal, so the receiving screen must decode it with
      // the same AboutPage order.
      findNavController()
        .navigate(SettingsDirections.actionSettingsFragmentToAboutFragment(AboutPage.SUPPORT.ordinal))
    }

    binding.imageContribButton.setOnClickListener {
      findNavController()
        .navigate(SettingsDirections.actionSettingsFragmentToAboutFragment(AboutPage.IMAGE_CONTRIB.ordinal))
    }

    binding.acceptableUseButton.setOnClickListener {
      startActivity(
        Intent(
          Intent.ACTION_VIEW,
          Uri.parse("https://www.clinic-app.example/legal/privacy-policy/#acceptable-use-policy-notice")
        )
      )
    }

    binding.thirdPartyNoticesButton.setOnClickListener {
      findNavController()
        .navigate(SettingsDirections.actionSettingsFragmentToThirdPartyNoticesFragment())
    }

    binding.privacyPolicyButton.setOnClickListener {
      startActivity(
        Intent(Intent.ACTION_VIEW, Uri.parse("https://www.clinic-app.example/legal/privacy-policy"))
      )
    }

    // A stored PatientInfo means the profile is turned on; this flag sets the first enabled state
    // of the slider, the radio buttons and the checkbox.
    val hasSavedSettings = settingsStore!!.rememberedPatientInfo != null

    ageSlider = binding.ageSlider
    // The slider position is the Age ordinal, and saveProfile maps it back with Age.fromIndex, so
    // the slider's choices must follow the Age enum order.
    ageSlider?.choice = (settingsStore!!.rememberedPatientInfo ?: PatientInfo.DEFAULT).age.ordinal
    ageSlider?.isEnabled = hasSavedSettings
    ageSlider?.setOnSelectionChangedListener(this)
    val sg = binding.sexSelector
    sexRadioGroup = sg.genderGroup
    val maleButton = sg.maleButton
    val femaleButton = sg.femaleButton
    maleButton.isEnabled = hasSavedSettings
    femaleButton.isEnabled = hasSavedSettings
    // The radio group is checked before its listener is attached, so restoring the saved state
    // does not trigger a save.
    if (settingsStore!!.rememberedPatientInfo != null) {
      sexRadioGroup?.check(if (settingsStore!!.rememberedPatientInfo!!.sex == Sex.FEMALE)
        femaleButton.id
      else
        maleButton.id)
    } else {
      sexRadioGroup?.check(
        if (PatientInfo.DEFAULT.sex == Sex.FEMALE) femaleButton.id else maleButton.id)
    }
    sexRadioGroup?.setOnCheckedChangeListener { _, _ -> saveProfile() }
    ageCheckBox = binding.ageCheckBox
    ageCheckBox?.isChecked = hasSavedSettings
    // Unchecking resets the controls to PatientInfo.DEFAULT and then saves. Because the box is
    // already unchecked, every save made along the way, including the one fired by the radio
    // reset, stores null. Checking stores the values now shown.
    ageCheckBox?.setOnCheckedChangeListener { _, isChecked ->
      ageSlider?.isEnabled = isChecked
      maleButton.isEnabled = isChecked
      femaleButton.isEnabled = isChecked
      if (!isChecked) {
        if (PatientInfo.DEFAULT.sex == Sex.FEMALE) {
          sexRadioGroup?.check(R.id.radioFemale)
        } else {
          sexRadioGroup?.check(R.id.radioMale)
        }
        ageSlider?.choice = PatientInfo.DEFAULT.age.ordinal
      }
      saveProfile()
    }

    // A missing key counts as sounds on.
    val preferences = requireActivity().getSharedPreferences("quiz", MODE_PRIVATE)
    val playSoundsChecked =
      preferences.getBoolean(Quiz.buildKey(Quiz.QuizKey.PLAY_SOUNDS, userId), true)
    binding.quizSettingsSoundsCheckBox.isChecked = playSoundsChecked
    binding.quizSettingsSoundsCheckBox.setOnCheckedChangeListener { _, isChecked ->
      val editor = requireActivity().getSharedPreferences("quiz", MODE_PRIVATE).edit()
      editor.putBoolean(Quiz.buildKey(Quiz.QuizKey.PLAY_SOUNDS, userId), isChecked)
      editor.apply()
      trackSettingChange("Quiz Settings Updated", isChecked)
    }
    // The button keeps its layout visibility unless the account has non-empty offline data; a null
    // account or null data leaves it unchanged.
    accountSession?.account?.offlineData?.isNotEmpty()?.let {
      if (it) {
        binding.offlineSettingsButton.visibility = View.VISIBLE
      }
    }

    return binding.root
  }

  /**
   * Both arguments are ignored because saveProfile reads the slider itself.
   */
  override fun onSelectionChanged(choice: Int, choiceText: String) {
    saveProfile()
  }

  /**
   * The property key is always "sounds", whatever the event name.
   */
  private fun trackSettingChange(settingName: String, enabled: Boolean) {
    val properties = HashMap<String, Any>()
    properties["sounds"] = enabled
    segmentAnalytics.track(settingName, properties)
  }

  // Stores the chosen sex and age only while the profile checkbox is checked.
  private fun saveProfile() {
    // Any checked id other than radioFemale, including none, counts as MALE.
    val gender =
      if (sexRadioGroup!!.checkedRadioButtonId == R.id.radioFemale) Sex.FEMALE else Sex.MALE
    // The result of fromIndex is force-unwrapped when it is stored below.
    val age = Age.fromIndex(ageSlider!!.choice)
    if (ageCheckBox!!.isChecked) {
      settingsStore!!.setRememberedPatientInfo(PatientInfo(gender, age!!))
    } else {
      settingsStore!!.setRememberedPatientInfo(null)
    }
  }

  /**
   * Turns the chosen locale_ids entry into a Locale with LocaleUtils.toLocale and asks the view
   * model to switch to it, showing any error in a snackbar.
   */
  private inner class LocaleSelectionListener(
    private val locales: List<String>,
    private val fragment: SettingsFragment,
    private val viewModel: LanguageViewModel?
  ) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
      val selectedLocaleString = locales[position]
      val selectedLocale = LocaleUtils.toLocale(selectedLocaleString)

      // This skips the request when the spinner only moved to match the locale the view model
      // already reports.
      if (fragment.selectedLocale.get() == selectedLocale) {
        return
      }

      val selectLocaleLiveData = viewModel?.setLanguage(selectedLocale)
      selectLocaleLiveData?.let {
        // The observer stays attached until a result with isLoading false arrives. An error shows
        // its own message, or the network error string if it has none, and only when a view was
        // passed in.
        it.observe(fragment.viewLifecycleOwner) { r ->
          if (r.error != null) {
            view?.let {
              Snackbar.make(
                view,
                r.error?.message
                  ?: fragment.getString(R.string.alert_network_error),
                Snackbar.LENGTH_SHORT
              )
                .show()
            }
          }
          if (!r.isLoading) {
            // Removing the observers here means each pick's LiveData is watched through a single
            // completion, so repeated picks do not pile up observers.
            selectLocaleLiveData.removeObservers(fragment.viewLifecycleOwner)
          }
        }
      }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
  }

  /**
   * Same flow as the locale listener for region_ids entries, and it also holds the spinner so a
   * failed change can move the selection back.
   */
  private inner class RegionSelectionListener(
    private val regions: List<String>,
    private val fragment: SettingsFragment,
    private val viewModel: LanguageViewModel?,
    private val regionSpinner: Spinner
  ) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
      val selectedRegion = regions[position]

      // This skips the request when the selection only echoes the region last set by the view
      // model's observer.
      if (fragment.selectedRegion.get() == selectedRegion) {
        return
      }

      val selectRegionLiveData = viewModel?.setRegion(selectedRegion)
      selectRegionLiveData?.let {
        it.observe(fragment.viewLifecycleOwner) { r ->
          if (r.error != null) {
            view?.let {
              // Put the spinner back on the last region that was accepted.
              regionSpinner.setSelection(regions.indexOf(fragment.selectedRegion.get()))
              Snackbar.make(
                view,
                r.error?.message
                  ?: fragment.getString(R.string.alert_network_error),
                Snackbar.LENGTH_SHORT
              )
                .show()
            }
          }
          if (!r.isLoading) {
            // Once loading ends, whether it failed or not, this stops watching the request.
            selectRegionLiveData.removeObservers(fragment.viewLifecycleOwner)
          }
        }
      }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
  }
}
