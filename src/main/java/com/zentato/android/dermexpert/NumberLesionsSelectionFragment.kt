/*
 * Shows a list of lesion-count options and turns a tapped option into a loaded workflow before
 * moving to the body-location screen. The view model's options list feeds the list adapter. A
 * click logs analytics and asks the view model to load the workflow for that option and the elrono
 * passed in the navigation arguments. When the result arrives, the fragment syncs the required
 * findings, initialises the graph-scoped body-location model, then navigates with the elrono and
 * its questions. Injection in onCreate must happen before any view model is touched, because all
 * three view models are built by the injected factory.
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
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.recyclerview.widget.RecyclerView
import app.body.BodyLocationViewModelImpl
import ui.adapter.ClickBinder
import ui.adapter.RegionSelectionListener
import com.google.android.material.snackbar.Snackbar
import com.zentato.android.R
import com.zentato.android.remote.Analytics
import app.ui.binding.NumberLesionsSelectionBinding
import app.elrono.FindingSyncViewModel
import app.inference.FindingLocationAdapter
import app.inference.onMenuItemSelected
import app.inference.LesionOptionViewHolder
import app.inference.NumberLesionsSelectionFragmentArgs
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import analytics.AnalyticsTracker

class NumberLesionsSelectionFragment :
    Fragment()
{
    /**
     * Supplies all three view models; it stays uninitialised until FragmentInjector.inject runs in
     * onCreate.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var segmentAnalytics: AnalyticsTracker
    @Inject
    lateinit var analytics: Analytics

    private lateinit var binding: NumberLesionsSelectionBinding

    private val lesionViewModel: DermExpertViewModel by viewModels {
        viewModelFactory
    }
    private val elronoViewModel: FindingSyncViewModel by viewModels {
        viewModelFactory
    }

    /**
     * Lazy, so the NavController is looked up only after the fragment is attached to a nav host;
     * getBackStackEntry throws if dermExpertNavGraph is not on the back stack.
     */
    private val navGraphEntry by lazy {
        findNavController().getBackStackEntry(R.id.dermExpertNavGraph)
    }

    /**
     * Kept in the graph entry's ViewModelStore, not this fragment's, so the same instance outlives
     * this fragment and is shared with other destinations of that graph.
     */
    private val navGraphViewModel: BodyLocationViewModelImpl by createViewModelLazy(
        BodyLocationViewModelImpl::class,
        { navGraphEntry.viewModelStore },
        { navGraphEntry.defaultViewModelCreationExtras },
        { viewModelFactory })
    private val navArgs: NumberLesionsSelectionFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit, so any access before onCreateView throws.
        binding = NumberLesionsSelectionBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar is wired to navigation only when the host is an AppCompatActivity.
        if(activity is AppCompatActivity) {
            setupToolbar(toolbar = binding.toolbar.toolbar)
            binding.toolbar.title.setText(R.string.number_of_lesions)
            binding.toolbar.subtitle.visibility = View.GONE
        }
        segmentAnalytics.trackScreen("DE Number of Lesions")
        val adapter = FindingLocationAdapter()

        binding.list.adapter = adapter
        // A null animator means resubmitted lists update without item change animations.
        binding.list.itemAnimator = null
        ClickBinder
            .attach(binding.list)
            .setClickListener(object: RegionSelectionListener {
                override fun onItemClick(viewHolder: RecyclerView.ViewHolder) {
                    // Clicks on any other kind of view holder are ignored.
                    if (viewHolder is LesionOptionViewHolder) {
                        viewHolder.itemView.setBackgroundResource(R.drawable.background_lesion_items)
                        loadQuestions(viewHolder.currentLesionOption)
                    }
                }
            })
        // Observed with viewLifecycleOwner, so the observer is dropped when the view is destroyed.
        lesionViewModel.options.observe(viewLifecycleOwner, adapter::submitList)
    }

    private fun setupToolbar(toolbar: Toolbar) {
        // With no openable layout there is no drawer; the fallback returns false when navigate-up
        // cannot be handled.
        val configuration = AppBarConfiguration.Builder(
            findNavController().graph
        ).setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()
        NavigationUI.setupWithNavController(
            toolbar,
            findNavController(),
            configuration
        )
        // Tied to viewLifecycleOwner, so the cancel menu is removed along with the view.
        toolbar.addMenuProvider(
            object : MenuProvider {
                override fun onMenuItemSelected(item: MenuItem): Boolean {
                    return this@NumberLesionsSelectionFragment.onMenuItemSelected(item, segmentAnalytics)
                }

                override fun onCreateMenu(menu: Menu, inflater: MenuInflater) {
                    inflater.inflate(R.menu.menu_cancelable, menu)
                }
            }, viewLifecycleOwner
        )
    }

    private fun loadQuestions(option: ElronoOption) {
        analytics.logEvent(Analytics.AnalyticsEvent.DeNumOfLesionsEvent(option.id))
        binding.progress.show()
        val elronoParams = navArgs.elronoRequestParams
        // The observer may fire several times, for example once while loading and again with the
        // result. Data and error are checked independently, so one emission can both navigate and
        // show a message.
        lesionViewModel.loadWorkflow(option = option, priorElrono = elronoParams).observe(viewLifecycleOwner) {
            if(!it.isLoading) {
                binding.progress.hide()
            }

            it.data?.let {
                // toSet drops duplicate findings before syncing.
                elronoViewModel.syncFindings(it.elrono.requiredFindings.toSet())
                // Runs before navigate so the next destination sees the elrono in the shared
                // model.
                navGraphViewModel.init(
                    initialParams = it.elrono)
                findNavController().navigate(
                    NumberLesionsSelectionFragmentDirections.actionToBodyLocationFragment(
                        it.elrono,
                        it.questions.toTypedArray())
                )
            }

            // Errors without a message show nothing.
            it.error?.message?.let {
                Snackbar.make(requireView(), it, Snackbar.LENGTH_LONG).show()
            }
        }
    }

    companion object
}
