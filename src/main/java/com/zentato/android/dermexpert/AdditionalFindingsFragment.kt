/*
 * Lets the user add extra findings to a elrono through two chip groups: removable chips for the
 * findings chosen so far, and tappable common-finding chips that turn disabled once their finding
 * is chosen. Both view models are scoped to the dermExpertNavGraph, so every destination in that
 * graph shares them and the selection outlives this fragment's view. Findings emitted on
 * actionsFlow get a removable chip, and the matching common chip is disabled; closing a removable
 * chip reverses both. The primary action passes the elrono with the selected findings to every
 * listening host.
 */
package com.zentato.android.dermexpert

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import com.google.android.material.chip.Chip
import com.zentato.android.R
import com.zentato.android.model.Finding
import app.ui2.ElronoRequestListener
import app.inference.AdditionalFindingsFragmentArgs
import app.inference.AdditionalFindingsFragmentBinding
import app.inference.AdditionalFindingsFragmentDirections
import app.inference.AdditionalFindingsSearchViewModel
import app.inference.AdditionalFindingsViewModel
import app.inference.onMenuItemSelected
import app.ui.binding.ChipFindingAddedBinding
import app.ui.binding.ChipFindingCommonBinding
import analytics.AnalyticsTracker
import dagger.android.support.AndroidSupportInjection
import kotlinx.coroutines.launch

class AdditionalFindingsFragment : Fragment() {

    /**
     * Both lateinit fields are filled by FragmentInjector.inject in onCreate and must not be read
     * before it.
     */
    lateinit var segmentAnalytics: AnalyticsTracker
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val navArgs: AdditionalFindingsFragmentArgs by navArgs()

    /**
     * The factory lambda reads viewModelFactory lazily, on first access of the view model, not at
     * construction.
     */
    private val findingsViewModel: AdditionalFindingsViewModel by navGraphViewModels(R.id.dermExpertNavGraph) { viewModelFactory }
    private val searchViewModel: AdditionalFindingsSearchViewModel by navGraphViewModels(R.id.dermExpertNavGraph) { viewModelFactory }

    private fun addSelectedChip(
        binding: AdditionalFindingsFragmentBinding,
        finding: Finding,
    ) {
        val chipGroup = binding.addedFindingsChipGroup

        val chipBinding = ChipFindingAddedBinding
            .inflate(LayoutInflater.from(chipGroup.context))

        chipBinding.rootView.apply {
            // The finding id is exposed as the chip's content description, the same value the
            // common chip uses.
            contentDescription = finding.id.toString()
            text = finding.name
            closeIconContentDescription = "deleteFindingIcon"
            // Closing undoes a selection in three places: the view model, this chip group, and the
            // matching common chip, which becomes tappable again.
            setOnCloseIconClickListener { view ->
                findingsViewModel.removeFinding(finding)
                chipGroup.removeView(view)
                setCommonChipEnabled(binding, finding, true)
                trackFindingAdded(finding.name ?: "", "search")
            }
        }

        chipGroup.addView(chipBinding.rootView)
    }

    private fun addCommonChip(
        binding: AdditionalFindingsFragmentBinding,
        finding: Finding,
    ) {
        val chipGroup = binding.commonFindingsChipGroup
        val chipBinding = ChipFindingCommonBinding.inflate(LayoutInflater.from(chipGroup.context))

        chipBinding.rootView.apply {
            text = finding.name
            // The tag lets setCommonChipEnabled find this chip again
            tag = finding.id
            // A finding that is already selected, for example one added from search before the
            // common list loaded, starts with its chip disabled.
            isEnabled = finding !in findingsViewModel.findingsView
            contentDescription = finding.id.toString()
            setOnClickListener { view ->
                view.isEnabled = false
                findingsViewModel.addFinding(finding)
                trackFindingAdded(finding.name ?: "", "quick_add")
            }
        }

        chipGroup.addView(chipBinding.rootView)
    }

    private fun trackFindingAdded(
        findingName: String,
        method: String,
    ) {
        val props = HashMap<String, String>()
        props["finding_name"] = findingName
        props["method"] = method

        segmentAnalytics.track("DE Additional Finding Added", props)
    }

    private fun setCommonChipEnabled(binding: AdditionalFindingsFragmentBinding, finding: Finding, enabled: Boolean) {
        // The lookup compares the tag set in addCommonChip with the finding id. It yields null
        // when the common list has not loaded or lacks that finding, and the safe call then does
        // nothing.
        val chip: Chip? = binding.commonFindingsChipGroup.findViewWithTag(finding.id)
        chip?.isEnabled = enabled
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before the next line, because resolving searchViewModel calls the factory
        // lambda, which reads viewModelFactory.
        AndroidSupportInjection.inject(this)
        searchViewModel.moduleId = navArgs.elronoRequestParams.moduleId
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = AdditionalFindingsFragmentBinding.inflate(inflater)

        lifecycleScope.launch {
            // The collector runs only while the view is at least STARTED. It is cancelled below
            // that state and started again on return.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                findingsViewModel.actionsFlow.collect { action ->
                    addSelectedChip(binding, action)
                    setCommonChipEnabled(binding, action, false)
                }
            }
        }

        // Adds every finding received from the view model's event channel
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // receive suspends until the next event arrives. The loop ends only when the
                // lifecycle block is cancelled.
                while (true) {
                    findingsViewModel.events.receive().also { event ->
                        findingsViewModel.addFinding(event)
                    }
                }
            }
        }

        binding.searchText.setOnClickListener {
            findNavController().navigate(AdditionalFindingsFragmentDirections.actionToAdditionalFindingsSearch())
        }

        // With no openable layout there is no drawer, so the toolbar shows only Up navigation for
        // non-top destinations.
        val config = AppBarConfiguration
            .Builder(findNavController().graph)
            .setOpenableLayout(null)
            // Up navigation past the graph's start is left unhandled
            .setFallbackOnNavigateUpListener { false }
            .build()

        binding.toolbar.apply {
            NavigationUI.setupWithNavController(this, findNavController(), config)
            addMenuProvider(
                object : MenuProvider {
                    override fun onCreateMenu(
                        menu: Menu,
                        menuInflater: MenuInflater,
                    ) {
                        menuInflater.inflate(R.menu.menu_cancelable, menu)
                    }

                    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                        return this@AdditionalFindingsFragment.onMenuItemSelected(
                            menuItem,
                            segmentAnalytics,
                        )
                    }
                },
                viewLifecycleOwner,
            )
        }

        binding.primaryAction.setOnClickListener {
            val sequence = findingsViewModel.withSelectedFindings(navArgs.elronoRequestParams)
            // filterIsInstance drops nulls and hosts that are not ElronoRequestListener. If only
            // the activity implements it, exactly one call is made; if none does, the tap does
            // nothing.
            sequenceOf<Any?>(activity, parentFragment, targetFragment)
                .filterIsInstance<ElronoRequestListener>()
                .forEach { listener ->
                    listener.onElronoRequested(sequence, true)
                }
        }

        findingsViewModel.loadCommonFindings { findings ->
            lifecycleScope.launch {
                // Clearing first means a repeated delivery replaces the chips instead of
                // duplicating them.
                binding.commonFindingsChipGroup.removeAllViews()

                findings.forEach { finding ->
                    addCommonChip(binding, finding)
                }
            }
        }

        // Rebuilds the removable chips from the shared selection each time the view is recreated,
        // such as on return from the search screen.
        findingsViewModel.findingsView.forEach { finding ->
            addSelectedChip(binding, finding)
        }

        // The screen-view event is sent with an empty property map.
        val props = HashMap<String, String>()

        segmentAnalytics.track("DE Additional Findings", props)

        return binding.root
    }
}
