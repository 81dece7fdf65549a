/*
 * Shows the top-level lesion categories and opens the leaf screen for the tapped one, passing its
 * id. It listens on the activity's fragment manager for the leaf's MANUAL_LESION_SELECTION result,
 * forwards the category under MANUAL_LESION_SELECTION_ROOT and pops itself, so both selection
 * screens close. Injection must run first in onViewCreated, because the menu uses segmentAnalytics
 * and the view model is built lazily from viewModelFactory.
 */
package com.zentato.android.dermexpert

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.RecyclerView

import analytics.AnalyticsTracker as SegmentAnalytics
import com.zentato.android.R
import com.zentato.android.dermexpert.ml.Category
import app.ui.binding.SelectLesionBinding as FragmentSelectLesionRootBinding
import ui.adapter.ClickBinder
import ui.adapter.RegionSelectionListener
import app.inference.LesionViewHolder as HierarchyViewHolder
import app.inference.HierarchyViewModel as SelectLesionViewModel
import app.inference.onMenuItemSelected
import com.zentato.android.dermexpert.lesionselect.HierarchyItem

import javax.inject.Inject

class SelectLesionRootFragment : Fragment() {

    @Inject
    lateinit var segmentAnalytics: SegmentAnalytics

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Passes on the leaf's category as it came, null included when the bundle holds none, then
     * removes this screen from the back stack.
     */
    private fun onManualSelectionResult(key: String, result: Bundle) {
        val resolvedCategory = result.getParcelable<Category>("category")

        requireActivity().supportFragmentManager.setFragmentResult(
            "MANUAL_LESION_SELECTION_ROOT",
            bundleOf("category" to resolvedCategory)
        )

        findNavController().popBackStack()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val binding = FragmentSelectLesionRootBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentSelectLesionRootBinding.bind(view)

        // Fills the injected fields of this fragment
        dagger.android.support.AndroidSupportInjection.inject(this)

        // Because the listener is bound to viewLifecycleOwner, results are delivered only while
        // the view is at least started, and the listener is cleared when the view is destroyed.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "MANUAL_LESION_SELECTION",
            viewLifecycleOwner,
            this::onManualSelectionResult
        )

        // Same toolbar setup as the leaf screen: no drawer, and an up action with nothing above it
        // is left unhandled.
        val appBarConfig =
            AppBarConfiguration.Builder(findNavController().graph).setOpenableLayout(null)
                .setFallbackOnNavigateUpListener { false }.build()

        binding.toolbar.setupWithNavController(findNavController(), appBarConfig)

        binding.toolbar.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_cancelable, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean =
                this@SelectLesionRootFragment.onMenuItemSelected(menuItem, segmentAnalytics)
        }, viewLifecycleOwner)

        val listAdapter = DermExpertViewHolderFactory()
        binding.recyclerView.adapter = listAdapter

        // Categories arrive as a map, and only its values are listed, in the map's iteration
        // order.
        viewModel.loadHierarchy().observe(viewLifecycleOwner) { listAdapter.submitList(it.values.toList()) }

        // Only HierarchyViewHolder rows react; a tap opens the leaf screen with the id of that
        // row's data.
        ClickBinder.attach(binding.recyclerView).setClickListener(object : RegionSelectionListener {
            override fun onItemClick(viewHolder: RecyclerView.ViewHolder) {
                val holder = viewHolder as? HierarchyViewHolder
                if (holder != null) {
                    findNavController().navigate(
                        LesionLeafFragmentDirections.actionToLesionLeafFragment(
                            (holder.data as HierarchyItem).id
                        )
                    )
                }
            }
        })
    }

    /**
     * Created on first access, which is the observe call in onViewCreated after injection. It
     * comes from the activity's store, so it is the same instance the leaf screen gets.
     */
    private val viewModel: SelectLesionViewModel by activityViewModels { viewModelFactory }
}
