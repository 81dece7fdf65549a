/*
 * Shows a search screen for drug-reaction findings. Each edit to the text field asks the view
 * model for suggestions, and the observed suggestions list is pushed into the list adapter.
 * Tapping a result row, or pressing Go or Enter while text is present, selects that term through
 * addTerm. The view model's findingSelection then makes MainActivity add the finding and navigate.
 * Back, from the system or the back button, logs a cancel event, removes its own callback and
 * re-dispatches back so the default handling runs.
 */
package com.zentato.android

import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.KeyEvent.ACTION_DOWN
import android.view.KeyEvent.KEYCODE_ENTER
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo.IME_ACTION_GO
import android.widget.EditText
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.ui.hideKeyboard
import app.ui.showSoftKeyboard
import app.ui2.FindingViewHolder
import app.ui2.FindingsViewHolderFactory
import app.ui2.FragmentSearchDrugReactionsBinding
import app.ui2.SearchFindingsViewModel
import com.zentato.android.model.Finding
import com.zentato.android.model.FindingTerm
import analytics.AnalyticsTracker
import dagger.android.support.AndroidSupportInjection
import ui.adapter.ClickBinder
import ui.adapter.RegionSelectionListener

class SearchDrugReactionsFragment : Fragment() {
    /**
     * The delegate is lazy and reads factory on first access, so injection in onCreate must finish
     * before onCreateView touches viewModel, or the lateinit read throws.
     */
    private val viewModel by viewModels<SearchFindingsViewModel> { factory }

    /**
     * These lateinit fields throw UninitializedPropertyAccessException if read before they are
     * set; searchFindingsAdapter is assigned again on every onCreateView.
     */
    lateinit var factory: ViewModelProvider.Factory
    lateinit var searchFindingsAdapter: FindingsViewHolderFactory
    lateinit var segmentAnalytics: AnalyticsTracker

    /**
     * findings_name is always stored, even when empty, while search_string is added only when name
     * is neither null nor empty.
     */
    private fun trackFindingEvent(event: String, control: String, name: String) {
        val properties = hashMapOf<String, String?>()
        properties["findings_control"] = control
        properties["findings_name"] = name
        if (!TextUtils.isEmpty(name)) properties["search_string"] = name
        segmentAnalytics.track(event, properties)
    }

    private fun addTerm(
        searchTerm: FindingTerm,
        editText: EditText
    ) {
        // The view model is told first and the event is logged second, then the field is cleared
        // and the keyboard hidden.
        viewModel.selectFinding(searchTerm)
        trackFindingEvent("DDx Findings Added", "initialSearch", searchTerm.name)
        // Clearing the text fires onTextChanged, which scrolls to the top and runs a new search
        // with the empty string.
        editText.getText().clear()
        editText.hideKeyboard()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding =
            FragmentSearchDrugReactionsBinding.inflate(inflater, container, false)

        binding.viewModel = viewModel

        searchFindingsAdapter = FindingsViewHolderFactory(viewModel)

        // The cast throws unless the background is a LayerDrawable, and both the highlight and
        // circle layers get the same color tint.
        val background = binding.quickStartImage.background as LayerDrawable
        val highlightLayer = background.findDrawableByLayerId(R.id.highlight)
        val circleLayer = background.findDrawableByLayerId(R.id.circle)
        val color = requireContext().getColor(R.color.color_qs_drug_reactions)
        DrawableCompat.setTint(highlightLayer, color)
        DrawableCompat.setTint(circleLayer, color)

        // The callback starts enabled. remove() must run before onBackPressed(), or the dispatcher
        // would call this same callback again and never reach the default back handling.
        val onBackPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val properties = hashMapOf<String, String?>()
                properties["qs_specialty"] = "drug"
                segmentAnalytics.track("Quickstart Canceled", properties)
                remove()
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
        // Registering with viewLifecycleOwner removes the callback automatically when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, onBackPressedCallback
        )

        // The lambda parameter is the clicked View, which is used only to hide the keyboard.
        binding.backButton.setOnClickListener { viewLifecycleOwner ->
            hideKeyboardAndDismiss(
                onBackPressedCallback, viewLifecycleOwner
            )
        }

        // Only FindingViewHolder rows add a term, and their data must be a FindingTerm or the cast
        // throws.
        val listener = RegionSelectionListener { viewHolder ->
            if (viewHolder is FindingViewHolder) {
                addTerm(viewHolder.data as FindingTerm, binding.searchModeEditText)
            }
        }
        ClickBinder.attach(binding.searchResults).setClickListener(listener)

        binding.searchModeEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
                // The list jumps back to the top on every change, so the newest results are shown
                // from their first entry.
                binding.searchResults.scrollToPosition(0)
                viewModel.search(
                    charSequence.toString(),
                    FindingTerm.FINDING_TYPE_MEDICATION
                )
            }
            override fun afterTextChanged(editable: Editable?) {}
        })

        binding.searchModeEditText.setOnEditorActionListener { v, actionId, event ->
            onEditorAction(this@SearchDrugReactionsFragment, binding,v, actionId, event)
        }

        binding.searchModeEditText.showSoftInputOnFocus = true

        binding.searchResults.adapter = searchFindingsAdapter
        // With no item animator, each keystroke's list refresh shows without item animations.
        binding.searchResults.itemAnimator = null

        viewModel.findingTiles.observe(viewLifecycleOwner, Observer{
            searchFindingsAdapter.submitList(it)
        })

        viewModel.findingTileSelections.observe(viewLifecycleOwner, Observer {
            // A null selection is ignored. first is passed straight to addFindingAndNavigate, and
            // second is rebuilt as a Finding from its id and names.
            it ?: return@Observer
            val finding = it.second
            (requireActivity() as MainActivity).addFindingAndNavigate(
                Finding(finding.id, finding.name, finding.fullName),
                emptyList(),
                it.first,
                false,
                false
            )
        })
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // getBinding returns the binding that inflate attached to this view, or null if there is
        // none.
        val binding: FragmentSearchDrugReactionsBinding? = DataBindingUtil.getBinding(view)
        if (binding != null) {
            activity?.let { it.showSoftKeyboard(binding.searchModeEditText) }
        }
    }

    companion object {
        /**
         * Calling handleOnBackPressed directly makes the back button act like system back: it logs
         * the cancel event, removes the callback and dispatches back.
         */
        private fun hideKeyboardAndDismiss(
            onBackPressedCallback: OnBackPressedCallback,
            viewLifecycleOwner: View
        ) {
            viewLifecycleOwner.hideKeyboard()
            onBackPressedCallback.handleOnBackPressed()
        }

        // On Go or Enter (ignoring the key-down event), adds the first suggestion if text was typed.
        private fun onEditorAction(
            fragment: SearchDrugReactionsFragment,
            binding: FragmentSearchDrugReactionsBinding,
            view: TextView,
            actionId: Int,
            event: KeyEvent?
        ): Boolean {
            // Example: Enter ACTION_DOWN sets enterKeyDown and enterKeyUp, so no term is added but
            // true is returned. Enter ACTION_UP adds the first suggestion. Go with no key event
            // adds it as well.
            val atLeastOneTerm = actionId == IME_ACTION_GO
            val enterKeyDown =
                event != null && event.keyCode == KEYCODE_ENTER
            val enterKeyUp =
                event != null &&
                        event.action == ACTION_DOWN
            if (atLeastOneTerm || enterKeyDown) {
                if (!enterKeyUp && view.text.isNotEmpty()) {
                    val fragmentAdapter = fragment.searchFindingsAdapter
                    // currentList is the list last submitted from suggestions, and firstOrNull
                    // yields null when it is empty, so nothing is added.
                    val adapter: List<FindingTerm?> = fragmentAdapter.currentList as List<FindingTerm?>
                    val term = adapter.firstOrNull()
                    if (term != null) {
                        fragment.addTerm(term, binding.searchModeEditText)
                    }
                }
            }
            // Returning true consumes the action for both Go and every Enter event, so the text
            // field does not apply its default handling.
            return atLeastOneTerm || enterKeyDown
        }
    }
}
