/*
 * Shows a search field whose autocomplete suggestions come from a view model shared across the
 * derm expert navigation graph, and turns a chosen suggestion into a Finding. A choice arrives
 * either from a tapped suggestion or from the keyboard's Go or Enter action, which takes the first
 * suggestion; both paths run through selectTerm. selectTerm strips any parenthesised suffix,
 * passes the Finding to the findings view model's events on a background dispatcher, hides the
 * keyboard and navigates away. viewModelFactory must be set before either view model is first
 * read, which happens in onCreateView, after onCreate.
 */
package com.zentato.android.dermexpert

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.core.view.MenuProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.zentato.android.R
import com.zentato.android.model.Finding
import com.zentato.android.model.FindingTerm
import app.inference.AdditionalFindingsSearchViewModel
import app.inference.AdditionalFindingsViewModel
import app.inference.FindingTermAdapter
import app.inference.FragmentAdditionalFindingsSearchBinding
import app.inference.onMenuItemSelected
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui.hideKeyboard
import app.ui.requestFocusAndShowKeyboard

class AdditionalFindingsSearchFragment : Fragment() {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var segmentAnalytics: AnalyticsTracker

    /**
     * Derived from the current root view through DataBindingUtil.e on every access and null
     * whenever getView() is null, so each use goes through safe calls.
     */
    private val binding get() = getView()?.let { DataBindingUtil.getBinding<FragmentAdditionalFindingsSearchBinding>(it) }

    // Both view models are scoped to the derm expert navigation graph
    private val navEntry by lazy { findNavController().getBackStackEntry(R.id.dermExpertNavGraph) }

    /**
     * First access needs the graph's entry on the back stack, because getBackStackEntry throws
     * otherwise; the injected factory builds the instance.
     */
    private val searchViewModel by viewModels<AdditionalFindingsSearchViewModel>(
        ownerProducer = { navEntry },
        factoryProducer = { viewModelFactory }
    )

    private val findingsViewModel by viewModels<AdditionalFindingsViewModel>(
        ownerProducer = { navEntry },
        factoryProducer = { viewModelFactory }
    )

    // Execute action when the user presses the GO button on the keyboard
    private val editorActionListener = TextView.OnEditorActionListener { view, actionId, event ->
        val isImeActionGo = actionId == EditorInfo.IME_ACTION_GO
        // event is null for a plain IME action, so both key flags are then false.
        val isKeyEnter = event?.keyCode == KeyEvent.KEYCODE_ENTER
        val isKeyDown = event?.action == KeyEvent.ACTION_DOWN
        // Any other action is left to default handling by returning false.
        if (!isImeActionGo && !isKeyEnter) {
            return@OnEditorActionListener false
        }
        // If the user presses GO without an autocomplete suggestion,
        // then we should go ahead and select the top autocomplete suggestion
        if (!isKeyDown && view.text.toString().isNotEmpty()) {
            // Reached only without a key-down event, that is for the IME action or the Enter
            // key-up, so one press selects once; it relies on the listener being attached to the
            // AutoCompleteTextView, and nothing is selected while its adapter holds no suggestion.
            val adapter = (view as AutoCompleteTextView).adapter
            if (adapter.count > 0) {
                val firstTerm = adapter.getItem(0) as FindingTerm
                selectTerm(firstTerm)
            }
        }
        // Consumes the event, including the key-down half of Enter.
        true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dagger.android.support.AndroidSupportInjection.inject(this)
    }

    private fun selectTerm(term: FindingTerm) {
        // Remove any suffixes to the finding term name.
        // Ex. "Blue (Color)" -> "Blue"
        var trimmedName = term.name
        // For "Scale (fine)" the index is 6 and substring(0, 6) gives "Scale " before trimming; a
        // name without '(' is only trimmed.
        val startIndexOfColor = term.name.indexOf('(')
        if (startIndexOfColor != -1) {
            trimmedName = term.name.substring(0, startIndexOfColor)
        }
        trimmedName = trimmedName.trim()

        // Only the display name is shortened; the id and full name are kept as they are.
        val finding = Finding(term.id, trimmedName, term.fullName)

        // Launched in the findings view model's scope rather than the fragment's, so delivery is
        // not tied to this fragment, which is left immediately below.
        findingsViewModel.viewModelScope.launch {
            withContext(Dispatchers.Default) {
                findingsViewModel.events.send(finding)
            }
        }

        // Hide the keyboard if the fragment transition hasn't hidden it automatically
        binding?.searchInput?.let { it.hideKeyboard() }
        // When the finding is selected, go back to the previous screen immediately.
        findNavController().popBackStack()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val autocompleteAdapter = FindingTermAdapter(requireContext(), searchViewModel, viewLifecycleOwner, Dispatchers.Main)

        val binding = FragmentAdditionalFindingsSearchBinding.inflate(inflater).apply {
            viewModel = searchViewModel
            searchInput.setAdapter(autocompleteAdapter)
            // itemClickListener is declared at the end of the class, but property initialisers run
            // during construction, so it is already set here.
            searchInput.onItemClickListener = itemClickListener
            searchInput.setOnEditorActionListener(editorActionListener)
            val navController = findNavController()
            // Passing the graph makes only its start destination top-level, so other screens get
            // an Up arrow; the fallback lambda answers false.
            val appBarConfiguration = AppBarConfiguration(navController.graph, null) { false }
            toolbar.setupWithNavController(navController, appBarConfiguration)

            toolbar.addMenuProvider(object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    menuInflater.inflate(R.menu.menu_cancelable, menu)
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    // Menu handling, including the items of the cancel menu, is delegated to
                    // FragmentHelpers together with the analytics tracker.
                    return this@AdditionalFindingsSearchFragment.onMenuItemSelected(
                        menuItem,
                        segmentAnalytics
                    )
                }
            }, viewLifecycleOwner)
        }
        return binding.root
    }

    /**
     * Runs on every start, so returning to this screen brings the keyboard back.
     */
    override fun onStart() {
        super.onStart()
        // Request focus on the search field to force the keyboard to appear
        binding?.searchInput?.let { it.requestFocusAndShowKeyboard() }
    }

    private val itemClickListener = AdapterView.OnItemClickListener { parent, _, position, _ ->
        val term = parent.adapter.getItem(position) as FindingTerm
        // The position indexes the suggestions adapter, so a tapped term gets the same trimming
        // and navigation as the keyboard path.
        selectTerm(term)
    }
}
