/*
 * Lets the user pick one lesion type under the lesion code it was opened with. onViewCreated fills
 * the injected fields, sets up the toolbar and cancel menu, then takes the activity-scoped
 * SelectLesionViewModel, whose contents for args.parentId feed the list. Tapping a row stores
 * its item in selectedLesionCategory. Tapping the examples view either opens the example screen or
 * selects the item. Confirming posts the chosen category under MANUAL_LESION_SELECTION and pops
 * back.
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
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.RecyclerView

import analytics.AnalyticsTracker as SegmentAnalytics
import com.zentato.android.R
import databinding.FragmentSelectLesionLeafBinding
import ui.adapter.DataViewHolder
import ui.adapter.ClickBinder
import ui.adapter.RegionSelectionListener
import app.inference.QuestionAdapter as SelectLesionDescriptionViewHolderFactory
import app.inference.SubLesionViewHolder as SelectLesionExamplesHolder
import app.inference.HierarchySelectionState as SelectLesionItem
import app.inference.SelectLesionLeafFragmentArgs
import app.inference.HierarchyViewModel as SelectLesionViewModel
import app.inference.onMenuItemSelected
import classifier.findingResId

import javax.inject.Inject

class SelectLesionLeafFragment : Fragment() {

    @Inject
    lateinit var segmentAnalytics: SegmentAnalytics

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var vm: SelectLesionViewModel

    /**
     * The lesionCode argument decides which group of lesion types the view model lists.
     */
    val args by navArgs<SelectLesionLeafFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.fragment_select_lesion_leaf, container, false)

        return view
    }

    override fun onResume() {
        // The title is set again every time the fragment resumes, not only when the view is
        // created.
        activity?.title = getString(R.string.select_lesion_type)
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentSelectLesionLeafBinding.bind(view)
        val listAdapter = SelectLesionDescriptionViewHolderFactory()
        binding.recyclerView.adapter = listAdapter

        // Fills the injected fields of this fragment
        dagger.android.support.AndroidSupportInjection.inject(this)

        // No drawer is attached, and the fallback listener returns false, so an up action with no
        // destination above the current one is left unhandled.
        val appBarConfig =
            AppBarConfiguration.Builder(findNavController().graph).setOpenableLayout(null)
                .setFallbackOnNavigateUpListener { false }.build()

        binding.toolbar.setupWithNavController(findNavController(), appBarConfig)

        // The menu is tied to viewLifecycleOwner, so it is removed with the view. Item taps go to
        // onItemSelected with segmentAnalytics, which must already be injected by the call above.
        binding.toolbar.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_cancelable, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean =
                this@SelectLesionLeafFragment.onMenuItemSelected(menuItem, segmentAnalytics)
        }, viewLifecycleOwner)

        // Scoped to the activity, so the selection screens share one instance and its
        // selectedLesionCategory. The factory is only usable after injection.
        vm = ViewModelProvider(requireActivity(), viewModelFactory).get(SelectLesionViewModel::class.java)

        // Each update replaces the list and enables confirm only if some item is selected. With
        // items [a, b selected] the button turns on; an empty list leaves it off.
        vm.childrenLiveData(args.parentId)
            .observe(viewLifecycleOwner) { items -> listAdapter.submitList(items); binding.confirmSelection.isEnabled = items.orEmpty().any(SelectLesionItem::isSelected) }

        ClickBinder.attach(binding.recyclerView).setClickListener(object : RegionSelectionListener {
            override fun onItemClick(viewHolder: RecyclerView.ViewHolder) {
                val holder = viewHolder as? DataViewHolder
                if (holder != null) {
                    vm.selectedItemLive.value = (holder.data as SelectLesionItem).item
                }
            }
        })

        // Items with subtypes open the example screen, passing their examples and the category
        // name localized with the row's context. Other items are just selected.
        val onSelect = { holder: DataViewHolder ->
            val item = holder.data as SelectLesionItem
            if (item.item.hasSubTypes) {
                findNavController().navigate(
                    LesionExampleFragmentDirections.actionCheckLesionExample(
                        item.item.examples!!.toTypedArray(), item.item.category.findingResId(holder.itemView.context)
                    )
                )
            } else {
                vm.selectedItemLive.value = item.item
            }
        };

        // The lambda aims taps at the row's view_examples child, or at the whole row when it has
        // none. Only SelectLesionExamplesHolder rows reach onSelect.
        ClickBinder.attach(binding.recyclerView).setResolver(
            { it.findViewById<View>(R.id.view_examples) ?: it }
        ).setClickListener(object : RegionSelectionListener {
            override fun onItemClick(viewHolder: RecyclerView.ViewHolder) {
                val holder = viewHolder as? SelectLesionExamplesHolder
                if (holder != null) {
                    onSelect(holder)
                }
            }
        })

        // The result goes through the activity's fragment manager, so the root screen's listener
        // receives it, and then this screen closes.
        binding.confirmSelection.setOnClickListener {
            requireActivity().supportFragmentManager.setFragmentResult(
                "MANUAL_LESION_SELECTION", bundleOf(
                    "category" to vm.selectedItemLive.value?.category!!
                )
            )

            findNavController().popBackStack()
        }
    }
}
