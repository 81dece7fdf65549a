/*
 * Lists example images of one lesion type, passed in as an array in the navigation arguments,
 * under a toolbar titled from a string resource id. The toolbar is wired to the NavController for
 * Up navigation and carries the shared cancel menu. Injection happens in onViewCreated rather than
 * onCreate, so segmentAnalytics is only set once the view exists.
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
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import analytics.AnalyticsTracker
import com.zentato.android.R
import app.ui.binding.LesionExamplesBinding
import app.inference.ViewLesionExamplesFragmentArgs
import app.inference.onMenuItemSelected
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class ViewLesionExamplesFragment : Fragment() {

    val args: ViewLesionExamplesFragmentArgs by navArgs()

    @Inject
    lateinit var segmentAnalytics: AnalyticsTracker

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = LesionExamplesBinding.inflate(layoutInflater)
        return binding.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = LesionExamplesBinding.bind(view)
        // segmentAnalytics is read only when a menu item is picked, which can happen only after
        // this point.
        AndroidSupportInjection.inject(this)
        val adapter = LesionExamplesAdapter()
        binding.recyclerView.adapter = adapter
        // toList copies the argument array into a List, the type submitList takes.
        adapter.submitList(args.examples.toList())
        binding.toolbar.apply {
            setupWithNavController(findNavController(), AppBarConfiguration.Builder(findNavController().graph)
                .setOpenableLayout(null)
                .setFallbackOnNavigateUpListener { false }
                .build()
            )
        }
        // This comes after setupWithNavController, which sets the title from the destination
        // label, so the string resource named by args.name replaces it.
        binding.toolbar.title = getString(args.name)

        // Tied to viewLifecycleOwner so the cancel item is removed with the view and not added
        // twice when the view is recreated.
        binding.toolbar.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_cancelable, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem) =
                this@ViewLesionExamplesFragment.onMenuItemSelected(menuItem, segmentAnalytics)
        }, viewLifecycleOwner)
    }

    companion object
}
