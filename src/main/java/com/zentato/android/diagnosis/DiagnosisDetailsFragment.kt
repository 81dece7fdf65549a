/*
 * Hosts the tabbed detail screen for one diagnosis: a ViewPager2 with tab titles, an optional
 * right-hand table-of-contents drawer, and a bookmark toolbar action. Request parameters from the
 * navigation arguments go to a fragment-scoped view model in onCreateView. That model's LiveData
 * then drives the rest once the view exists: the diagnosis result builds the pager adapter and
 * tabs, the image and entitlement results redraw tab titles, and the bookmark counts refresh the
 * menu. Shared fields such as selectedTab, totalCount, handoutLocked and bookmarked are written by
 * observers and read later by setupTab, the page callback and the menu provider. Page changes send
 * analytics events and set whether the drawer can be opened.
 */
package com.zentato.android.diagnosis

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.appcompat.widget.Toolbar
import androidx.core.text.HtmlCompat
import androidx.core.view.GravityCompat
import androidx.core.view.MenuProvider
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2

import app.diagnosis2.DiagnosisViewModel
import app.diagnosis2.DiagnosisFragment
import app.ui.createChipCountDrawable
import app.ui.LocaleHelper
import ui.withSupportActionbar
import app.ui.binding.FragmentDiagnosisDetailsBinding
import app.ui2.EntitlementsViewModel
import app.ui2.SearchViewModel
import app.handout.ChoiceListAdapter
import app.handout.DiagnosisDetailsFragmentArgs
import app.handout.DiagnosisPage
import app.handout.DiagnosisTabsAdapter

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zentato.android.MainActivity
import com.zentato.android.R
import com.zentato.android.model.DiagnosisRequestParams
import com.zentato.android.remote.Analytics
import com.zentato.android.remote.ZentaToApi

import analytics.AnalyticsTracker

import dagger.android.support.AndroidSupportInjection

import androidx.appcompat.content.res.AppCompatResources

import javax.inject.Inject

/**
 * The injected factory builds all three view models below, so injection in onCreate must finish
 * before any of them is first read.
 */
class DiagnosisDetailsFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to this fragment, so each details screen gets its own diagnosis state; the two models
     * below are scoped to the activity and shared with other screens.
     */
    private val diagnosisViewModel: DiagnosisViewModel by viewModels { viewModelFactory }
    private val handoutViewModel: EntitlementsViewModel by activityViewModels { viewModelFactory }
    private val bookmarkViewModel: SearchViewModel by activityViewModels { viewModelFactory }

    @Inject
    lateinit var remoteApi: ZentaToApi

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var segmentAnalytics: AnalyticsTracker


    private lateinit var binding: FragmentDiagnosisDetailsBinding

    private val contentsAdapter = ChoiceListAdapter(android.R.layout.simple_list_item_1)

    /**
     * Null until the first diagnosisResult arrives; observers that arrive earlier skip their
     * refresh through the safe call.
     */
    private var pagerAdapter: DiagnosisTabsAdapter? = null

    private var tabMediator: TabLayoutMediator? = null

    /**
     * Set once the handout page is reported, so the handout-viewed events fire at most once per
     * fragment instance.
     */
    var handoutViewed = false

    /**
     * Last page passed to the page callback; null means no page has been reported yet, which the
     * diagnosisResult observer uses to report page 0 itself.
     */
    private var selectedTab : Int? = null

    private var handoutLocked = false

    /**
     * Image count drawn in the chip on the images tab, set by the imageUrls observer.
     */
    private var totalCount = 0

    private var bookmarked = false
    private var bookmarkId = 0


    /**
     * Tracks only the end-gravity drawer and is saved across recreation, so the table of contents
     * can be reopened.
     */
    private var tocOpen = false
    /**
     * Mirrors the lock mode last applied by the page callback, so it can be saved and restored
     * with the instance state.
     */
    private var drawerLockMode = DrawerLayout.LOCK_MODE_UNLOCKED

    private var secondaryTextColor: Int = Color.WHITE

    private var handoutLang: String = ""
    private var showHandout: String = ""

    val args: DiagnosisDetailsFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Resolves textColorSecondary from the context's theme, falling back to white when the
        // attribute cannot be read.
        val attrs = intArrayOf(android.R.attr.textColorSecondary)
        val typedValue = TypedValue()
        val array = requireContext().obtainStyledAttributes(typedValue.data, attrs)
        val colorPrimary = array.getColor(0, Color.WHITE)
        array.recycle()
        secondaryTextColor = colorPrimary

        // Passes the navigation parameters to the view model before the view is built, so its
        // LiveData can be observed in onViewCreated.
        diagnosisViewModel.getDiagnosis(args.diagnosisRequestParams)

        // Both values default to an empty string; an empty showHandout means no page switch is
        // requested.
        handoutLang = arguments?.getString("handoutLang") ?: ""
        showHandout = arguments?.getString("showHandout") ?: ""

        binding = FragmentDiagnosisDetailsBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // These keys are read back in onViewCreated, and only when the table-of-contents binding
        // exists.
        outState.putBoolean("tocOpen", tocOpen)
        outState.putInt("drawerLock", drawerLockMode)
        super.onSaveInstanceState(outState)
    }

    private val drawerListener = object : DrawerLayout.DrawerListener {
        override fun onDrawerStateChanged(newState: Int) {
        }

        override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
        }

        // Only drawers laid out at Gravity.END change tocOpen; any other drawer is ignored.
        override fun onDrawerOpened(drawerView: View) {
            val lp = drawerView.layoutParams as DrawerLayout.LayoutParams
            if (lp.gravity == Gravity.END) {
                tocOpen = true
            }
        }

        override fun onDrawerClosed(drawerView: View) {
            val lp = drawerView.layoutParams as DrawerLayout.LayoutParams
            if (lp.gravity == Gravity.END) {
                tocOpen = false
            }
        }
    }

    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        // Invalidating the menu on every page makes onPrepareMenu show the contents action only
        // while the summary page is current.
        override fun onPageSelected(position: Int) {
            requireActivity().invalidateMenu()
            // A page reported twice in a row is skipped, so a manual call followed by the pager's
            // own callback sends its events only once.
            if (selectedTab == null || (selectedTab != position)) {
                // Only react when the selected page actually changes
                when (position) {
                    DiagnosisPage.PATIENT_HANDOUT.code -> if (!handoutViewed) {
                        analytics.logEvent(
                            Analytics.AnalyticsEvent.PatientHandoutViewedEvent(
                            args.diagnosisRequestParams.diagnosisName,
                            args.diagnosisRequestParams.diagnosisId,
                        ))
                        handoutViewed = true

                        sendEvent("Handout Viewed", args.diagnosisRequestParams)
                    }
                    DiagnosisPage.SUMMARY.code -> {
                        sendEvent("Dx Details Viewed", args.diagnosisRequestParams)
                    }
                    DiagnosisPage.IMAGES.code -> {
                        sendEvent("Images Tab Viewed", args.diagnosisRequestParams)
                    }
                }

                // Only the summary page leaves the drawer unlocked; every other page, including
                // unknown positions, locks it closed, and the chosen mode is saved to
                // drawerLockMode.
                binding.drawerLayout?.setDrawerLockMode(
                    when (position) {
                        DiagnosisPage.SUMMARY.code -> DrawerLayout.LOCK_MODE_UNLOCKED
                        DiagnosisPage.IMAGES.code -> DrawerLayout.LOCK_MODE_LOCKED_CLOSED
                        DiagnosisPage.PATIENT_HANDOUT.code -> DrawerLayout.LOCK_MODE_LOCKED_CLOSED
                        else -> DrawerLayout.LOCK_MODE_LOCKED_CLOSED
                    }.also { drawerLockMode = it })

                selectedTab = position
            }
        }

    }

    /**
     * Called by TabLayoutMediator for each tab when it is attached and again whenever the adapter
     * reports a data change, which is how new totalCount and handoutLocked values reach the
     * titles.
     */
    private fun setupTab(tab: TabLayout.Tab, position: Int) {
        val titles = requireContext().resources.getStringArray(R.array.diagnosis_details_tab_titles)

        // Titles are indexed by page position, HTML-decoded to plain text, then uppercased with
        // the app's locale rather than the device default.
        val tabTitle = HtmlCompat.fromHtml(
            titles[position],
            HtmlCompat.FROM_HTML_MODE_LEGACY
        ).toString()

        val uppercaseTabTitle = tabTitle.uppercase(
            LocaleHelper.getLocale(requireContext())
        )

        var tabText = SpannableString(uppercaseTabTitle)

        // Three spaces are appended and the last one becomes the chip image; for example "IMAGES"
        // becomes nine characters, and the span covers index 8 to 9.
        if (position == DiagnosisPage.IMAGES.code) {
            // The image count is drawn as a chip at the end of the tab title
            tabText = SpannableString("$uppercaseTabTitle   ")

            val diseaseDrawable = createChipCountDrawable(
                totalCount.toString(),
                resources.getColor(
                    R.color.category_consider_1st,
                    null
                ),
                requireContext(),
            )
            tabText.setSpan(
                ImageSpan(diseaseDrawable),
                tabText.length - 1,
                tabText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else if (position == DiagnosisPage.PATIENT_HANDOUT.code) {
            // Two spaces are prefixed and the first one is replaced by the lock icon, leaving one
            // space between icon and title.
            if (handoutLocked) {
                // ALIGN_CENTER is only available from API 29 on
                tabText = SpannableString("  $uppercaseTabTitle")
                tabText.setSpan(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        ImageSpan(
                            requireContext(),
                            R.drawable.baseline_lock_white_18dp,
                            DynamicDrawableSpan.ALIGN_CENTER
                        )
                    } else {
                        ImageSpan(requireContext(), R.drawable.baseline_lock_white_18dp)
                    },
                    0,
                    1,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
        }

        tab.text = tabText
        tab.contentDescription = tab.text
    }

    /**
     * Every event carries the diagnosis name and the id as a string; only the images and handout
     * event names add extra properties.
     */
    private fun sendEvent(name: String, params: DiagnosisRequestParams) {
        val properties = HashMap<String, Any?>()

        properties["diagnosis_name"] = params.diagnosisName
        properties["diagnosis_id"] = params.diagnosisId.toString()

        if (name == "Images Tab Viewed") {
            properties["SOC_toggle"] = false
            properties["images_hidden"] = ArrayList<Any>()
        } else if (name == "Handout Viewed") {
            properties["handout_language"] = "en_US"
        }
        segmentAnalytics.track(name, properties)
    }

    /**
     * Sends the diagnosis name and id plus the label of the contents entry that was tapped.
     */
    private fun sendContentsEvent(name: String, params: DiagnosisRequestParams, index: Int, contents: String) {
        val properties = HashMap<String, Any?>()

        properties["diagnosis_name"] = params.diagnosisName
        properties["diagnosis_id"] = params.diagnosisId.toString()
        properties["diagnosis_contents"] = contents

        segmentAnalytics.track(name, properties)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as? MainActivity)?.showBottomNav()

        val activity = requireActivity()
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        activity.withSupportActionbar(toolbar) {
            setDisplayShowTitleEnabled(false)
            setHomeAsUpIndicator(null)
        }

        binding.scrimView.visibility = View.VISIBLE

        // The drawer and table-of-contents views exist only when the layout provides them, so all
        // drawer setup is skipped otherwise.
        binding.tocBinding?.let { tocBinding ->
            tocBinding.tocListView.adapter = contentsAdapter
            // Each entry is a triple: its first value is the module passed to scrollToModule and
            // its third is the label sent with the event.
            tocBinding.tocListView.onItemClickListener =
                AdapterView.OnItemClickListener { parent: AdapterView<*>, _, position, _ ->
                    val chr = contentsAdapter.getItem(position)
                    sendContentsEvent("Dx Contents Link Clicked", args.diagnosisRequestParams, position, chr.third)

                    // Looks among this fragment's child fragments for the first DiagnosisFragment;
                    // if none is found, no scroll happens but the drawer still closes.
                    val diagnosisFragment = childFragmentManager.fragments.firstOrNull {
                        it is DiagnosisFragment
                    } as? DiagnosisFragment

                    diagnosisFragment?.scrollToModule(chr.first)
                    binding.drawerLayout?.closeDrawer(GravityCompat.END)
                }

            // The default is unlocked, and saved state overrides both the lock mode and the open
            // flag before they are applied below.
            drawerLockMode = DrawerLayout.LOCK_MODE_UNLOCKED
            binding.drawerLayout?.addDrawerListener(drawerListener)
            if (savedInstanceState != null) {
                tocOpen = savedInstanceState.getBoolean("tocOpen")
                drawerLockMode = savedInstanceState.getInt("drawerLock")
            }
            if (tocOpen) {
                binding.drawerLayout?.openDrawer(GravityCompat.END)
            }

            binding.drawerLayout?.setDrawerLockMode(drawerLockMode)
            diagnosisViewModel.sections.observe(viewLifecycleOwner) {
                contentsAdapter.items = it
                contentsAdapter.notifyDataSetChanged()
            }
        }

        // A new adapter and TabLayoutMediator are created each time a result arrives, replacing
        // the previous ones.
        diagnosisViewModel.diagnosis.observe(viewLifecycleOwner) { diagnosisResult ->
            binding.scrimView.visibility = View.GONE

            binding.titleView.text = HtmlCompat.fromHtml(
                diagnosisResult.name,
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            // Writes the loaded name and module id back into the shared argument object, so later
            // analytics events and the tabs adapter see the loaded values.
            args.diagnosisRequestParams.apply {
                diagnosisName = diagnosisResult.name
                moduleId = diagnosisResult.moduleId
            }

            pagerAdapter = DiagnosisTabsAdapter(
                params = args.diagnosisRequestParams,
                lang = handoutLang,
                fragment = this
            )

            binding.viewPager.offscreenPageLimit = 3
            binding.viewPager.adapter = pagerAdapter
            tabMediator?.detach()
            tabMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
                setupTab(tab, position)
            }.also { it.attach() }

            // Toggle whether to show/hide the patient handout tab based on whether
            // we have any consumer texts.
            pagerAdapter!!.setPatientHandoutVisible(diagnosisResult.hasConsumerTexts())

            // Unregistering first keeps a single registration of the callback when the result is
            // delivered more than once.
            binding.viewPager.unregisterOnPageChangeCallback(pageChangeListener)
            binding.viewPager.registerOnPageChangeCallback(pageChangeListener)

            if (selectedTab == null) {
                // Report the first page ourselves on initial load.
                pageChangeListener.onPageSelected(0)
            }

            /**
             * Switch to the handout tab once if the arguments asked for it.
             */
            if (!TextUtils.isEmpty(showHandout)) {
                // Reporting page 2 before setCurrentItem stores it in selectedTab, so the pager's
                // own callback for the same page is ignored; clearing the fields and arguments
                // stops a later result from switching pages again.
                pageChangeListener.onPageSelected(2)
                binding.viewPager.setCurrentItem(2)

                showHandout = ""
                handoutLang = ""
                arguments?.clear()
            }
        }

        diagnosisViewModel.filteredImages.observe(viewLifecycleOwner) { imResult ->
            // Total number of images, shown on the images tab
            totalCount = imResult.images.size + imResult.sympticons.size
            // The adapter change makes the attached mediator rebuild the tabs, so setupTab redraws
            // the images title with the new count.
            pagerAdapter?.notifyDataSetChanged()
        }

        handoutViewModel.patientHandoutAllowed.observe(viewLifecycleOwner) { allowed ->
            handoutLocked = !allowed
            pagerAdapter?.notifyDataSetChanged()
        }

        // The pair holds the bookmarked flag and its id; invalidating the menu makes onPrepareMenu
        // swap the bookmark icon.
        diagnosisViewModel.bookmarkCount.observe(viewLifecycleOwner) { counts ->
            bookmarked = counts.first
            bookmarkId = counts.second
            requireActivity().invalidateMenu()
        }

        // Registered with the view lifecycle, so the provider is removed when the view is
        // destroyed and added again when it is rebuilt.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                // The show_toc resource picks the menu; the contents item is looked up with a safe
                // call because only one of the menus may contain it.
                if (resources.getBoolean(R.bool.show_toc)) {
                    menuInflater.inflate(R.menu.menu_diagnosis, menu)
                } else {
                    menuInflater.inflate(R.menu.menu_bookmark, menu)
                }
            }

            override fun onPrepareMenu(menu: Menu) {
                super.onPrepareMenu(menu)

                val isSummaryPage =
                    binding.viewPager.currentItem == DiagnosisPage.SUMMARY.code
                menu.findItem(R.id.action_dx_toc)?.let {
                    it.isVisible = isSummaryPage
                }

                menu.findItem(R.id.quiz_history)?.let {
                    it.isVisible = false
                }

                if (bookmarked) {
                    menu.findItem(R.id.action_bookmark).setIcon(
                        AppCompatResources.getDrawable(
                            requireActivity(),
                            R.drawable.baseline_bookmark_24,
                        )
                    )
                } else {
                    menu.findItem(R.id.action_bookmark).setIcon(
                        AppCompatResources.getDrawable(
                            requireActivity(),
                            R.drawable.baseline_bookmark_border_24,
                        )
                    )
                }
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Returns false when the fragment is no longer attached to an activity.
                if ((activity as MainActivity?) == null) return false

                when (menuItem.itemId) {
                    R.id.action_dx_toc -> {
                        binding.drawerLayout?.openDrawer(GravityCompat.END)

                        return true
                    }
                    R.id.action_bookmark -> {
                        // Turns on the progress indicator in the activity-scoped view model before
                        // the bookmark request starts.
                        bookmarkViewModel.progressVisibility.value = View.VISIBLE

                        // The branch follows the last bookmarked value from countsLive; the
                        // removal path passes the stored bookmarkId to the view model.
                        if (!bookmarked) {
                            // add bookmark logic

                            val properties = HashMap<String, Any?>()

                            properties["diagnosis_name"] = args.diagnosisRequestParams.diagnosisName
                            properties["diagnosis_id"] = args.diagnosisRequestParams.diagnosisId.toString()

                            segmentAnalytics.track("Saved Dx Added", properties)

                            diagnosisViewModel.fetchBookmarkCount()
                        } else {
                            // remove bookmark logic

                            val properties = HashMap<String, Any?>()

                            properties["diagnosis_name"] = args.diagnosisRequestParams.diagnosisName
                            properties["diagnosis_id"] = args.diagnosisRequestParams.diagnosisId.toString()

                            segmentAnalytics.track("Saved Dx Removed", properties)

                            diagnosisViewModel.removeBookmark(bookmarkId)
                        }

                        return true
                    }
                    else -> return false
                }
            }
        }, viewLifecycleOwner)

    }
}
