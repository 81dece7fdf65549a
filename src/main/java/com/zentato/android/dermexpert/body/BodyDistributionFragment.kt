/*
 * Shows a grid of distribution patterns where the user picks one finding, then moves on to the
 * suggested elrono with that finding added. The view model lives in the derm expert nav graph's
 * back-stack entry and is seeded with the navigation elrono; grid clicks, the primary button and
 * the selection flow all go through it. A hint line carries inline links that open the body
 * location screen, and the menu's cancel item returns home.
 */
package com.zentato.android.dermexpert.body

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.body.BodyDistributionAdapter
import app.body.BodyDistributionFragmentArgs
import app.body.BodyDistributionItem
import app.body.FragmentBodyDistributionBinding
import com.zentato.android.HomeNavDirections
import com.zentato.android.R
import com.zentato.android.remote.Analytics
import app.ui.getDermExpertQuestions
import app.ui.widgets.formatHtml
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.coroutines.launch
import analytics.AnalyticsTracker

class BodyDistributionFragment : Fragment() {
    val args: BodyDistributionFragmentArgs by navArgs()

    @Inject lateinit var analytics: Analytics
    @Inject lateinit var segmentAnalytics: AnalyticsTracker

    private lateinit var viewModel: BodyDistributionViewModel

    private fun installMenu(toolbar: Toolbar) {
        toolbar.addMenuProvider(
            object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    menuInflater.inflate(R.menu.menu_cancelable, menu)
                }

                // let { true } turns navigate's Unit into the handled result; other items return
                // false so the host can handle them.
                override fun onMenuItemSelected(menuItem: MenuItem): Boolean = when (menuItem.itemId) {
                    R.id.cancel -> findNavController().navigate(
                        HomeNavDirections.navigateHome()
                    ).let { true }
                    else -> false
                }
            }
        )
    }

    /**
     * formatHtml colors the linked parts with ForegroundColorSpan in selection_blue, and each
     * colored range gets a LinkClickSpan over the same start and end, so every link runs onClick.
     * LinkMovementMethod is what delivers taps on those spans.
     */
    private fun setLinkedText(
        view: TextView,
        @StringRes stringRes: Int,
        onClick: (View) -> Unit
    ) {
        val text = getString(stringRes)
        val context = requireContext()
        val spanned = text.formatHtml(ContextCompat.getColor(context, R.color.selection_blue)) as SpannableStringBuilder

        spanned.getSpans(0, spanned.length, ForegroundColorSpan::class.java).forEach { span ->
            spanned.setSpan(
                LinkClickSpan(onClick),
                spanned.getSpanStart(span),
                spanned.getSpanEnd(span),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }

        view.text = spanned
        view.movementMethod = LinkMovementMethod()
    }

    private fun navigateToBodyLocation() {
        findNavController().navigate(
            BodyDistributionFragmentDirections.toBodyLocation(
                args.elrono,
                args.keyQuestions
            )
        )
    }

    /**
     * The analytics event is logged only when a finding is selected. Only the first derm expert
     * question is passed on, and the question id becomes -1 when there are none.
     */
    private fun navigateToSuggestedElrono() {
        viewModel.selectedFinding?.let {
            analytics.logEvent(Analytics.AnalyticsEvent.DeBodyDistributionEvent(it.id))
        }
        val questions = getDermExpertQuestions().take(1)
        findNavController().navigate(
            BodyDistributionFragmentDirections.toSuggestedElrono(
                questions.firstOrNull()?.question?.id ?: -1,
                viewModel.elronoWithSelection,
                questions.toTypedArray()
            )
        )
    }

    override fun onAttach(context: Context) {
        // Injection runs before super so the analytics fields are set before any later lifecycle
        // call uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentBodyDistributionBinding.inflate(inflater).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val navController = findNavController()
        // Scoping to the nav graph's entry lets the view model outlive this fragment's view and be
        // shared within that graph. The extras are read only when no instance exists yet, so a
        // returning user keeps the earlier selection and its elrono.
        val backStackEntry = navController.getBackStackEntry(R.id.dermExpertNavGraph)
        viewModel = ViewModelProvider(
            backStackEntry.viewModelStore,
            BodyDistributionViewModel.Factory(),
            MutableCreationExtras().apply {
                set(BodyDistributionViewModel.Factory.initialElronoKey, args.elrono)
            }
        )[BodyDistributionViewModel::class.java]

        // getBinding finds the binding because onCreateView returned the root of an inflated data
        // binding.
        val binding = DataBindingUtil.getBinding<FragmentBodyDistributionBinding>(view)
            ?: throw IllegalStateException("view not bound")
        binding.setListener(viewModel)
        installMenu(binding.toolbar)

        val context = requireContext()
        val adapter = BodyDistributionAdapter(context)

        setLinkedText(binding.hint, R.string.title_hint_distribution) { navigateToBodyLocation() }

        binding.gridView.adapter = adapter
        // A null item clears the selection, which also disables the primary action through the
        // collector below.
        binding.gridView.setOnItemClickListener { _, _, position, _ ->
            viewModel.selectFinding((adapter.getItem(position) as BodyDistributionItem?)?.finding)
        }
        binding.primaryAction.setOnClickListener { navigateToSuggestedElrono() }

        lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts on return; the
            // StateFlow replays its latest value, so the button state and grid highlight are
            // restored.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.selectionFlow.collect { finding ->
                    binding.primaryAction.isEnabled = finding != null
                    adapter.updateSelection(finding)
                }
            }
        }

        // Sent with no properties each time the view is created, including when returning from the
        // back stack.
        segmentAnalytics.trackEvent(
            "DE Common Patterns",
            HashMap<String, Any>(),
        )
    }

    private class LinkClickSpan(private val action: (View) -> Unit) : ClickableSpan() {
        override fun onClick(widget: View) {
            action(widget)
        }
    }
}
