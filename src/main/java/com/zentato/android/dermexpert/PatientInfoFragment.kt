/*
 * Collects the patient's sex, age and skin-tone choice and passes them to the lesion-count step of
 * a elrono. Dependencies are injected in onCreate, before the view exists. onViewCreated then sets
 * up the toolbar, fills the sex and age controls from stored settings on first creation only, and
 * wires analytics to the skin-tone radio. The primary button copies the incoming elrono argument
 * with the chosen values and navigates on with it.
 */
package com.zentato.android.dermexpert

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.zentato.android.R
import com.zentato.android.model.Age
import com.zentato.android.model.Sex
import com.zentato.android.remote.Analytics
import app.inference.PatientInfoFragmentArgs
import app.inference.onMenuItemSelected
import app.ui.binding.PatientInfoBinding
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import app.ui.AppPreferences
import app.ui.PatientInfo
import analytics.AnalyticsTracker

class PatientInfoFragment : Fragment() {

    @Inject
    lateinit var preferences: AppPreferences

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var segmentAnalytics: AnalyticsTracker

    private val navArgs by navArgs<PatientInfoFragmentArgs>()

    private lateinit var binding: PatientInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs here so the lateinit fields are set before onViewCreated reads
        // preferences and the trackers.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.menu_cancelable, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is only valid once this has run; onViewCreated and the click listeners all read
        // it.
        binding = PatientInfoBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem) = onMenuItemSelected(item)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? AppCompatActivity)?.let {
            setupToolbar(binding.toolbar.toolbar)
            binding.toolbar.title.setText(R.string.patient_info)
            binding.toolbar.subtitle.visibility = View.GONE
        }
        segmentAnalytics.screen("DE Patient Demographics")

        // Controls are filled only on first creation, so after recreation the restored view state
        // keeps the user's last choices instead of stored settings overwriting them.
        if (savedInstanceState == null) {
            with(preferences.rememberedPatientInfo ?: PatientInfo.DEFAULT) {
                // Any sex other than FEMALE checks the male button.
                binding.sexRadio.genderGroup.check(
                    (if (sex == Sex.FEMALE) binding.sexRadio.femaleButton else binding.sexRadio.maleButton).id
                )
                // The slider position is the Age ordinal, which Age.fromIndex turns back into an
                // Age on click, so the order of Age drives both.
                binding.ageSlider.choice = age.ordinal
            }
        }

        // Only the darker and lighter ids are tracked, sending true and false respectively; any
        // other id is ignored.
        binding.skinToneRadio.themeGroup.setOnCheckedChangeListener { skinToneRadio, radioId ->
            when (radioId) {
                R.id.rbDarker -> {
                    trackSocToggle("SOC Toggled", true)
                }
                R.id.rbLighter -> {
                    trackSocToggle("SOC Toggled", false)
                }
            }
        }

        binding.primaryButton.setOnClickListener {
            // Sex is MALE only when the male button is checked, and FEMALE otherwise, even if
            // neither is checked.
            val sex = if (binding.sexRadio.maleButton.isChecked) Sex.MALE else Sex.FEMALE
            val age = Age.fromIndex(binding.ageSlider.choice)
            // This is true only when darker is checked; lighter or no choice both give false.
            val hasSkinToneSelection = binding.skinToneRadio.darkerButton.isChecked
            // The non-null assertion throws if Age.fromIndex returns null for the slider position.
            analytics.logEvent(Analytics.AnalyticsEvent.DePatientInfoEvent(age!!, sex))
            findNavController().navigate(
                PatientInfoFragmentDirections.actionToNumberLesionsSelectionFragment(
                    navArgs.elrono.copy(
                        age = age, sex = sex,
                        skinOfColor = hasSkinToneSelection
                    )
                )
            )
        }
    }

    private fun setupToolbar(toolbar: Toolbar) {
        with(findNavController()) {
            // Navigating up never falls back to the activity outside the nav graph.
            toolbar.setupWithNavController(
                this, AppBarConfiguration.Builder(graph).setOpenableLayout(null)
                    .setFallbackOnNavigateUpListener { false }
                    .build()
            )
        }
        // The provider is bound to viewLifecycleOwner, so it is removed with the view and not
        // added twice after recreation.
        toolbar.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_cancelable, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return this@PatientInfoFragment.onMenuItemSelected(menuItem, segmentAnalytics)
            }
        }, viewLifecycleOwner)
    }

    private fun trackSocToggle(eventName: String, socToggleValue: Boolean) {
        val eventProperties = HashMap<String, Any>()
        eventProperties["SOC_toggle_value"] = socToggleValue
        // If the fragment is detached, context is null and toString stores the text "null" as the
        // page name.
        eventProperties["page_name"] = context?.getString(R.string.skin_lesion).toString()
        segmentAnalytics.track(eventName, eventProperties)
    }

    companion object
}
