package com.zentato.android

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.RecyclerView
import app.ui.hideKeyboard
import app.ui.showSoftKeyboard
import app.elrono.ElronoViewModel
import com.google.android.material.snackbar.Snackbar
import com.zentato.android.model.Account
import com.zentato.android.remote.ZentaToApi
import app.ui2.EntryViewHolder
import app.ui2.ResultsAdapter
import app.ui2.SearchEntry
import app.ui2.SearchViewModel
import app.ui2.FragmentSearchBinding
import analytics.AnalyticsTracker
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import ui.adapter.ClickBinder
import ui.adapter.RegionSelectionListener

class SearchFragment : Fragment() {

  /**
   * Used by both view-model delegates, which read it lazily on first access, so it must be
   * injected before the view models are touched.
   */
  @Inject lateinit var factory: ViewModelProvider.Factory
  /**
   * It is nullable, and every tracking call goes through a safe call, so with no tracker injected
   * analytics are skipped silently.
   */
  @JvmField @Inject var analytics: AnalyticsTracker? = null

  private val searchViewModel: SearchViewModel by viewModels { factory }

  /**
   * Created once per fragment instance, so it outlives view recreation; the submit handler reads
   * its current entries directly.
   */
  private val adapter = ResultsAdapter()
  private val elronoViewModel: ElronoViewModel by activityViewModels { factory }

  @JvmField @Inject var accountViewModel: ZentaToApi? = null

  /**
   * Throws if the API was never injected; yields null while the account resource has no value or
   * no data.
   */
  private val account: Account?
    get() = accountViewModel!!.accountResource.value?.data

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Injection has to run first: the lines below and every later lifecycle step use the injected
    // fields.
    AndroidSupportInjection.inject(this)

    // The account observers are removed on the fragment, which is the lifecycle owner here, before
    // any view exists, so this drops only observers registered with this fragment.
    accountViewModel!!.accountResource.removeObservers(this)
    (activity as? MainActivity)?.hideBottomNav()

    // The callback removes itself before re-dispatching back, so the dispatcher hands the press to
    // the next handler instead of looping back into this one.
    val callback = object : OnBackPressedCallback(true) {
      override fun handleOnBackPressed() {
        analytics?.track("Dx Search Canceled")
        remove()
        requireActivity().onBackPressedDispatcher.onBackPressed()
      }
    }
    requireActivity().onBackPressedDispatcher.addCallback(this, callback)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val binding = FragmentSearchBinding.inflate(inflater, container, false)
    binding.viewModel = searchViewModel
    (activity as? MainActivity)?.clearElrono()

    // The list starts hidden and becomes visible only once the query field holds text.
    binding.searchListView.visibility = View.GONE

    val navController = findNavController()
    val appBarConfiguration = AppBarConfiguration.Builder(navController.graph)
      .setDrawerLayout(null)
      .setFallbackOnNavigateUpListener { false }
      .build()
    binding.toolbar.setupWithNavController(findNavController(), appBarConfiguration)

    binding.searchModeEditText.addTextChangedListener(object: TextWatcher {
      override fun afterTextChanged(editable: Editable?) {
      }

      override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
      }

      override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        // A null or empty query hides the list and sends nothing, so clearing the field never
        // triggers a search.
        if (TextUtils.isEmpty(sequence)) {
          binding.searchListView.visibility = View.GONE
        } else {
          binding.searchListView.visibility = View.VISIBLE
          // Jumping to the top keeps a new query's results from opening at the old scroll offset.
          binding.searchListView.scrollToPosition(0)
          searchViewModel.onQueryChanged(sequence.toString())
        }
      }
    })

    binding.searchModeEditText.setOnEditorActionListener { view, actionId, event ->
      val done = actionId == EditorInfo.IME_ACTION_GO
      val enter = event?.keyCode == KeyEvent.KEYCODE_ENTER
      // The event is null for IME actions, so this is false then; requiring it false lets Enter
      // select once, on key release, not on both press and release.
      val up = event?.action == KeyEvent.ACTION_DOWN

      // On submit, select the first entry of view type 0 in the results
      if ((done || enter) && !up && view.text.isNotEmpty()) {
        // If no entry has view type 0 nothing is selected, yet the action is still consumed.
        val firstEntry = adapter.entries.firstOrNull { it.viewType == 0 }
        if (firstEntry != null) {
          selectDiagnosis(firstEntry, binding.searchModeEditText)
        }
      }

      // Returning true for Go or Enter consumes the action, even when nothing was selected.
      done || enter
    }
    binding.searchModeEditText.setShowSoftInputOnFocus(true)

    binding.searchListView.adapter = adapter

    searchViewModel.results.observe(viewLifecycleOwner) { adapter.setEntries(it.filterNotNull()) }
    searchViewModel.resultsVisibility.observe(viewLifecycleOwner) { }

    ClickBinder.attach(binding.searchListView).setClickListener(object : RegionSelectionListener {
      override fun onItemClick(viewHolder: RecyclerView.ViewHolder) {
        // Clicks on holders of any other type are ignored.
        val holder = viewHolder as? EntryViewHolder ?: return

        holder.itemView.hideKeyboard()

        val entry = holder.entry
        if (entry != null) {
          selectDiagnosis(entry, binding.searchModeEditText)
          analytics?.track("Dx Search Result Selected", hashMapOf(
            "diagnosis_id" to entry.termId,
            "diagnosis_name" to entry.text))
        }
      }
    })

    // Null emissions are skipped; the pair gives whether to record a recent item and the preview
    // options.
    searchViewModel.diagnosisRequests.observe(viewLifecycleOwner) { it ?: return@observe
      val (trackRecent, options) = it
      (requireActivity() as MainActivity)
        .openDiagnosisPreview(options)
      if (trackRecent) {
        trackRecentItem("diagnosis", options.diagnosisId)
      }
    }

    searchViewModel.findingRequests.observe(viewLifecycleOwner) { it ?: return@observe
      val (trackRecent, options) = it

      (requireActivity() as MainActivity)
        .addFindingAndNavigate(options, listOf(), trackRecent, false, false)
    }

    searchViewModel.termClicks
    .observe(viewLifecycleOwner) { (requireActivity() as MainActivity).openSearchResults(it) }

    // An error with no message still shows a snackbar, with empty text.
    searchViewModel.errors.observe(viewLifecycleOwner) {
      val view = requireActivity().findViewById<View>(R.id.main_layout)
      Snackbar.make(view, it?.message ?: "", Snackbar.LENGTH_SHORT).show()
    }

    binding.toolbar.setNavigationOnClickListener {
      cancelSearch()
    }

    // True shows the empty-state view, false removes it from layout.
    searchViewModel.selection.observe(viewLifecycleOwner) {
      val visibility = if (it) View.VISIBLE else View.GONE
      binding.emptyState.visibility = visibility
    }

    // Elrono parameters are set before navigating so the result screen receives them; if the view
    // is already gone, navigation is skipped but the recent item is still tracked.
    searchViewModel.fullTextQuery.observe(viewLifecycleOwner) { it ?: return@observe

      elronoViewModel.setParams(it)

      view?.let { view ->
        val nav = Navigation.findNavController(view)
        // A missing account or caching revision falls back to an empty string.
        val direction = HomeNavDirections.navigateToDdxResultAction(it, account?.cachingRevision?:"")
        nav.navigate(direction)
      }

      trackRecentItem("differential", null)
    }

    return binding.root
  }

  /**
   * Runs for the toolbar's navigation icon; the back button goes through the callback registered
   * in onCreate instead.
   */
  private fun cancelSearch() {
    analytics?.track("Dx Search Canceled", hashMapOf())
    Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)
    .navigateUp()
  }

  /**
   * The event always carries item_type; diagnosis_id is added only when given, so ("differential",
   * null) sends just item_type=differential.
   */
  private fun trackRecentItem(itemType: String, diagnosisId: Int?) {
    analytics?.track("Recent Item Selected", hashMapOf<String, Any>(
      "item_type" to itemType,
    ).apply {
      if (diagnosisId != null) {
        this["diagnosis_id"] = diagnosisId
      }
    })
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Null if the view was not produced by a data binding; then no keyboard is shown.
    val binding = DataBindingUtil.getBinding<FragmentSearchBinding>(view)
    if (binding != null) {
      activity?.let {
        it.showSoftKeyboard(binding.searchModeEditText)
      }
    }
  }

  /**
   * Restores the bottom navigation hidden in onCreate, pairing the two calls over the fragment's
   * whole lifetime.
   */
  override fun onDestroy() {
    super.onDestroy()
    (activity as? MainActivity)?.showBottomNav()
  }

  /**
   * Both the submit action and list clicks funnel here; the view model answers through the request
   * streams observed in onCreateView.
   */
  private fun selectDiagnosis(entry: SearchEntry, text: EditText) {
    searchViewModel.onEntrySelected(entry)
    text.hideKeyboard()
  }
}
