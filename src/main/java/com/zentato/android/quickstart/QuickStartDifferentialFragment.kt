/*
 * Shows one quick-start category as a list of selections and turns a tap into either a menu
 * navigation or a finding search that opens the differential. onViewCreated reads the required
 * "category" argument and uses it to fill the list, header text, icon and tint. It also wires the
 * cancel button, the picture link and the back press; cancel and back both log "Quickstart
 * Canceled" keyed by getSpecialtyKey. For other categories, showDifferentials hides the content
 * behind a progress bar, observes a SearchViewModel search and passes the resolved number to
 * MainActivity, restoring the content if the search fails.
 */
package com.zentato.android.quickstart

import app.ui2.AccountViewModel
import ui.adapter.BaseListAdapter
import ui.adapter.ClickBinder
import ui.adapter.DataViewHolder
import ui.adapter.RegionSelectionListener
import analytics.AnalyticsTracker
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.inference.CameraAvailability
import com.google.android.material.snackbar.Snackbar
import com.zentato.android.HomeNavDirections
import com.zentato.android.MainActivity
import com.zentato.android.R
import com.zentato.android.model.Account
import com.zentato.android.model.Finding
import com.zentato.android.model.Resource
import com.zentato.android.remote.Analytics
import com.zentato.android.remote.ZentaToApi
import app.ui.binding.QuickStartDifferentialBinding
import dagger.android.support.AndroidSupportInjection
import navigator.MainNavigator
import app.search.SearchViewModel
import java.util.HashMap
import java.util.stream.Collectors
import javax.inject.Inject

class QuickStartDifferentialFragment : Fragment() {

    @Inject lateinit var mAnalytics: Analytics
    @Inject lateinit var segmentAnalytics: AnalyticsTracker
    @Inject lateinit var mViewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var api: ZentaToApi
    /**
     * Read only for isCameraAvailable, which is one of the conditions for showing the picture
     * link.
     */
    @Inject lateinit var cameraAvailability: CameraAvailability

    /**
     * Created lazily through the injected factory, so it must not be touched before
     * FragmentInjector.inject has run in onCreateView.
     */
    private val viewModel: AccountViewModel by viewModels { mViewModelFactory }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Every @Inject field and viewModel depend on this call, and onViewCreated runs after it.
        AndroidSupportInjection.inject(this)
        val binding = QuickStartDifferentialBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = QuickStartDifferentialBinding.bind(view)

        // A missing or wrong-typed "category" argument fails fast with IllegalStateException;
        // every later step reads from this value.
        val category = arguments?.getParcelable("category") as? QuickStartCategory
                ?: throw IllegalStateException("category value not passed to fragment")

        // Bottom navigation hidden here stays hidden until navigateHome shows it again on cancel.
        if (activity != null && activity is MainActivity) {
            (activity as MainActivity).clearElrono()
            (activity as MainActivity).hideBottomNav()
        }

        val layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = layoutManager

        val adapter = SelectionAdapter()
        binding.recyclerView.adapter = adapter

        // Clicks are handled once at the RecyclerView level; the clicked holder must be a
        // QuickStartSelectionViewHolder whose data is a QuickStartSelection, otherwise the casts
        // throw ClassCastException.
        ClickBinder.attach(binding.recyclerView)
                .setClickListener(object: RegionSelectionListener {
                    override fun onItemClick(clicked: RecyclerView.ViewHolder) {
                        val selection: QuickStartSelection = (clicked as QuickStartSelectionViewHolder).data as QuickStartSelection
                        val enumName = selection.enumName
                        val finding = selection.requiredFinding
                        val additionalFindings = selection.additionalFindings
                        // Public-health selections carry a MainNavigator.NavigationTarget constant
                        // name in enumName; valueOf throws IllegalArgumentException when no
                        // constant matches. Every other category builds Finding models and starts
                        // a search instead.
                        if(category.category == R.string.qs_cat_public_health) {
                            val activity = activity as MainActivity
                            activity.onMenuAction(MainNavigator.NavigationTarget.valueOf(enumName))
                        } else {
                            // The required finding's display name comes from its nameRes string
                            // resource.
                            val findingModel = Finding(finding.findingId, resources.getString(finding.nameRes))
                            val additionalFindingModels = additionalFindings.stream()
                                    .map { f: QuickStartFinding ->
                                        Finding(f.findingId,
                                                resources.getString(f.nameRes))
                                    }
                                    .collect(Collectors.toList())
                            showDifferentials(findingModel, additionalFindingModels, category)
                        }
                    }
                })

        binding.cancelButton.setOnClickListener { onCancelClicked(category, it) }

        binding.skinPictureText.setOnClickListener {  onCategoryClicked(category, it) }

        // Reads back the adapter set above; submitList hands it the category's selections, which
        // each holder binds through bindSelection.
        val listAdapter = binding.recyclerView.adapter as SelectionAdapter?
        if (listAdapter != null) {
            listAdapter.submitList(category.selections)
        }


        val title = category.category
        // isDerm is true only for the two dermatology titles. The observer below needs it together
        // with an available camera, a non-null account and an internal user; it only ever sets
        // VISIBLE, so once shown the link stays shown for this view.
        val isDerm = (title == R.string.qs_cat_dermatology_all || title == R.string.qs_cat_dermatology_soc)

        viewModel.accountLiveData.observe(viewLifecycleOwner) { account: Account? ->
            if (isDerm && cameraAvailability.isCameraAvailable() && account != null && account.isInternalUser)  {
                binding.skinPictureText.visibility = View.VISIBLE
            }
        }

        //set the image and title
        val categoryView: TextView = binding.quickStartCategory
        val imageView: ImageView = binding.quickStartImage

        categoryView.setText(title)
        // getDrawable is called with a null theme, so the icon is loaded without theme attributes.
        imageView.setImageDrawable(resources.getDrawable(category.icon, null))

        //set the background color of the image
        val background = imageView.background
        // The image background must be a LayerDrawable, or this cast throws ClassCastException;
        // its highlight and circle layers are then looked up by id.
        val drawable = background as LayerDrawable
        val highlightItem = drawable.findDrawableByLayerId(R.id.highlight)
        val circleItem = drawable.findDrawableByLayerId(R.id.circle)

        // Both layers get the same category background colour, so the circle and its highlight
        // always match.
        DrawableCompat.setTint(highlightItem, resources.getColor(category.bkgdColor, null))
        DrawableCompat.setTint(circleItem, resources.getColor(category.bkgdColor, null))

        // Created enabled and registered with viewLifecycleOwner, so it is removed automatically
        // when the view is destroyed.
        val backCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val trackProperties = HashMap<String, Any?>()
                // Same event and property as onCancelClicked, so leaving by back press and by
                // cancel report the same key.
                trackProperties["qs_specialty"] = getSpecialtyKey(category.category)
                segmentAnalytics.track("Quickstart Canceled", trackProperties)

                // Tracking is done first, then h and k are called in that order.
                remove()
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)
    }

    private fun onCategoryClicked(category: QuickStartCategory, unused: View) {
        if(activity is MainNavigator) {
            val activity = activity as MainActivity
            // Passes the category's skinOfColor flag through to MainActivity.openDiagnosisHome.
            activity.openDiagnosisHome(category.skinOfColor)
        }
    }

    /**
     * The view parameter supplies the NavController in navigateHome.
     */
    private fun onCancelClicked(category: QuickStartCategory, view: View) {
        val trackProperties = HashMap<String, Any?>()
        trackProperties["qs_specialty"] = getSpecialtyKey(category.category)
        segmentAnalytics.track("Quickstart Canceled", trackProperties)
        navigateHome(view)
    }

    /**
     * Shows the bottom navigation again before navigating with HomeNavDirections.navigateHome.
     */
    private fun navigateHome(view: View) {
        if (activity != null && activity is MainActivity) {
            (activity as MainActivity?)?.showBottomNav()
        }
        val navController = view.findNavController()
        val directions = HomeNavDirections.navigateHome()
        navController.navigate(directions)
    }

    /**
     * Maps a category title string id to an analytics key; for example qs_cat_ent_oral gives
     * "ent", and any id not listed gives "unknown".
     */
    private fun getSpecialtyKey(cat: Int): String {
        val specialtyName: String

        when(cat) {
            R.string.qs_cat_cardiac_pulmonary -> {
                specialtyName = "cardio-pulm"
            }
            R.string.qs_cat_dermatology_all -> {
                specialtyName = "derm_all"
            }
            R.string.qs_cat_dermatology_soc -> {
                specialtyName = "derm_soc"
            }
            R.string.qs_cat_drug_reactions -> {
                specialtyName = "drug"
            }
            R.string.qs_cat_ent_oral -> {
                specialtyName = "ent"
            }
            R.string.qs_cat_gastrointestinal -> {
                specialtyName = "gastrointestinal"
            }
            R.string.qs_cat_general_symptoms -> {
                specialtyName = "general"
            }
            R.string.qs_cat_genitourinary -> {
                specialtyName = "genitourinary"
            }
            R.string.qs_cat_neuro_psych -> {
                specialtyName = "neuro-psych"
            }
            R.string.qs_cat_ophthalmology -> {
                specialtyName = "ophthalmology"
            }
            R.string.qs_cat_public_health -> {
                specialtyName = "public-health"
            }
            else -> {
                specialtyName = "unknown"
            }
        }
        return specialtyName
    }

    private fun showDifferentials(
            finding: Finding, addl: List<Finding?>?,
            category: QuickStartCategory) {
        // While the search runs, main_content is hidden and the progress bar shown; nothing
        // changes if the view is already gone.
        if (view != null) {
            view!!.findViewById<View>(R.id.main_content).visibility = View.INVISIBLE
            view!!.findViewById<View>(R.id.progressBar).visibility = View.VISIBLE
        }
        // Scoped to this fragment, so repeated taps reuse the same SearchViewModel instance.
        val searchViewModel = ViewModelProvider(this, mViewModelFactory)
                .get(SearchViewModel::class.java)
        // finding.name must be non-null here, or the !! throws NullPointerException.
        val fp = searchViewModel.search(finding.name!!, finding.id)
        // Only the loaded and error states are handled; any other state leaves the progress bar
        // showing.
        fp.observe(viewLifecycleOwner) { cuiResource: Resource<*> ->
            if (cuiResource.isLoaded) {
                // record analytics event
                mAnalytics.logEvent(Analytics.AnalyticsEvent.EnteredChiefComplaintEvent(finding.name!!, finding.id))

                // If the fragment is no longer attached to a MainActivity, the observer returns
                // without logging navigation.
                val activity = activity as MainActivity? ?: return@observe

                // Loaded data must be a non-null Number; for example a Long 42 becomes the Int 42
                // through toInt, while null data throws at the !!.
                activity.addFindingAndNavigate(
                        finding,
                        addl,
                        (cuiResource.data!! as Number).toInt(),
                        category.skinOfColor,
                        false
                )
            } else if (cuiResource.error != null) {
                // The error message must be non-null for the !!; the snackbar is anchored to the
                // activity's main_layout.
                getActivity()?.let {
                    Snackbar.make(
                            it.findViewById(R.id.main_layout), cuiResource.error!!.message!!,
                            Snackbar.LENGTH_SHORT
                    ).show()
                }
                // Restores the list and hides the progress bar so the user can pick another
                // selection.
                if (view != null) {
                    view?.findViewById<View>(R.id.main_content)?.visibility = View.VISIBLE
                    view?.findViewById<View>(R.id.progressBar)?.visibility = View.INVISIBLE
                }
            }
        }
    }

    companion object

    /**
     * Each row is inflated from list_item_quick_start_selection and held by a
     * QuickStartSelectionViewHolder.
     */
    class SelectionAdapter : BaseListAdapter() {
        override fun createHolder(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): QuickStartSelectionViewHolder {
            val view = layoutInflater.inflate(R.layout.list_item_quick_start_selection, parent, false)
            return QuickStartSelectionViewHolder(view)
        }
    }

    class QuickStartSelectionViewHolder(itemView: View) :
            DataViewHolder(itemView) {
        private val label: TextView

        init {
            label = itemView.findViewById(R.id.text)
        }

        /**
         * Any data that is not a QuickStartSelection throws ClassCastException here.
         */
        override fun bind(data: Any) {
            bindSelection(data as QuickStartSelection)
        }

        fun bindSelection(data: QuickStartSelection) {
            // super.bind runs first so the stored data that the click listener reads is set before
            // the label is filled.
            super.bind(data)
            label.setText(data.selectionName)
        }
    }
}
