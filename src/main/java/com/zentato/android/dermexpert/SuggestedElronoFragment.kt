/*
 * Shows the suggested elrono questions for a dermatology case and, when the primary action is
 * tapped, folds the answers into the elrono request and moves on to the additional findings
 * screen. The questions are drawn by SuggestedElronoAdapter from elronoModel, a view model scoped
 * to the dermExpertNavGraph, so the adapter and the click handler read and write the same state.
 * Dependencies are injected in onCreate, before onCreateView first touches the view model
 * delegates. The toolbar gets Up navigation and a cancel menu.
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
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.AnalyticsTracker
import com.zentato.android.R
import com.zentato.android.dermexpert.SuggestedElronoFragmentDirections
import com.zentato.android.model.ElronoRequestParams
import com.zentato.android.remote.Analytics
import app.ui.binding.SuggestedElronoBinding
import app.inference.SuggestedElronoAdapter
import app.inference.SuggestedElronoFragmentArgs
import app.inference.ElronoQuestionsViewModel
import app.inference.onMenuItemSelected
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import app.elrono.ElronoViewModel

class SuggestedElronoFragment : Fragment() {

    /**
     * Both view model delegates build their instances through this factory; because it is
     * lateinit, reading either delegate before injection throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var remoteAnalytics: Analytics

    @Inject
    lateinit var segmentAnalytics: AnalyticsTracker

    val args: SuggestedElronoFragmentArgs by navArgs()
    /**
     * Scoped to the navigation graph, so every destination inside dermExpertNavGraph gets the same
     * instance while that graph is on the back stack, and answers given here are still there when
     * later screens read them.
     */
    val elronoModel: ElronoQuestionsViewModel by navGraphViewModels(R.id.dermExpertNavGraph) { viewModelFactory }

    private val lesionViewModel: ElronoViewModel by activityViewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateView, where elronoModel is first read and its factory lambda
        // dereferences viewModelFactory.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing the container with attachToRoot false gives the root its parent's layout params
        // without adding it twice, since the fragment manager attaches the returned view itself.
        val binding = SuggestedElronoBinding.inflate(layoutInflater, container, false)
            .apply {
                setupToolbar(toolbar)
                recyclerView.apply {
                    layoutManager = LinearLayoutManager(this@SuggestedElronoFragment.context)
                    // The adapter shares elronoModel with the click handler below, so selections
                    // made in the list are what withSelectedFindings sees.
                    adapter =
                        SuggestedElronoAdapter(
                            lifecycleScope,
                            viewLifecycleOwner,
                            elronoModel
                        )
                }

                primaryAction.setOnClickListener {
                    // Merge the answers given on this screen into the elrono request
                    val params: ElronoRequestParams = elronoModel.withSelectedFindings(args.elronoRequestParams)
                    // Uses the NavController found from the clicked view, which here is the same
                    // controller the toolbar uses.
                    it.findNavController().navigate(
                        SuggestedElronoFragmentDirections.actionToAdditionalFindingsFragment(params)
                    )
                }
            }

        // Logged on every view creation with no properties, so coming back to this screen from the
        // back stack logs it again.
        segmentAnalytics.log("DE Suggested Elrono", hashMapOf())

        return binding.root
    }

    private fun setupToolbar(toolbar: androidx.appcompat.widget.Toolbar) {
        val navController = findNavController()
        // No drawer layout is set, and the fallback listener returns false, so pressing Up at a
        // top-level destination reports the event as not handled.
        val appBarConfiguration = AppBarConfiguration.Builder(navController.graph)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()
        toolbar.setupWithNavController(navController, appBarConfiguration)

        // Binding the provider to viewLifecycleOwner removes the menu when the view is destroyed,
        // so a recreated view does not stack duplicate items.
        toolbar.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_cancelable, menu)
            }

            // Item handling is shared with the other screens through the onMenuItemSelected
            // extension, which is given the tracker.
            override fun onMenuItemSelected(menuItem: MenuItem) =
                this@SuggestedElronoFragment.onMenuItemSelected(menuItem, segmentAnalytics)
        }, viewLifecycleOwner)
    }
}
