/*
 * Shows one month's potential inquiries, opens a tapped one for completion, and lets the user mark
 * several for removal in a contextual action mode. The month and year come from the navigation
 * arguments and select which list the shared CmeViewModel supplies. InquiryAdapter builds rows,
 * and InquiryViewHolder reports checkbox changes and taps back through the adapter's callback to
 * this fragment, which forwards them to the view model. When the list is observed again, the
 * selected count and the Remove item are recomputed. Removal runs in this order: start the action
 * mode, confirm in RemovalConfirmationDialogFragment, hand the marked inquiries to the view model,
 * then finish the mode.
 */
package com.zentato.android.cme

import android.app.Dialog
import android.os.Bundle
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.zentato.android.R
import com.zentato.android.model.Inquiry
import app.cme.CmeViewModel
import app.cme.FragmentCmeContentBinding
import app.cme.PotentialInquiriesListFragmentArgs
import dagger.android.support.AndroidSupportInjection
import java.text.MessageFormat
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

/**
 * A fragment showing a list of potential inquiries.
 * You can delete Inquiries from this list.
 * Pressing on one item in the list opens it for completion.
 */
class PotentialInquiriesListFragment : Fragment(), ActionMode.Callback {

    /**
     * Filled by FragmentInjector.inject in onCreate, which must run before viewModel is first
     * read, because the factory is only used when viewModel is first accessed.
     */
    @Inject lateinit var mViewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the activity, so the same CmeViewModel instance is shared with other fragments of
     * that activity.
     */
    private val viewModel: CmeViewModel by activityViewModels { mViewModelFactory }

    // Captures the month and year to show.
    val navArgs: PotentialInquiriesListFragmentArgs by navArgs()

    /** Action mode state; whether it is active is saved when the activity is recreated.  */
    private var actionMode : ActionMode? = null
    /**
     * Kept apart from actionMode because only this flag survives recreation through the saved
     * state bundle.
     */
    private var actionModeActive = false 

    /**
     * Passed with eventId to every view model call and to the completion screen, so both must be
     * set in onCreate before the view is built.
     */
    private var filterId = 0   // month
    private var eventId = 0   // year

    // Number of inquiries marked for removal.
    private var selectedCount = 0

    /**
     * Created in onCreateView; callers that use it with !! assume the view already exists.
     */
    private var adapter: InquiryAdapter? = null

    private fun onAccreditationClicked(view: View) {
        findNavController().navigate(PotentialInquiriesDirections.toAccreditation())
    }

    /**
     * Remove here is the action mode's own menu item, separate from the options menu item with the
     * same id that starts the mode.
     */
    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_remove -> {

                // Show a confirmation dialog box when the "Remove" button is pressed.
                val fragment = RemovalConfirmationDialogFragment.newInstance(selectedCount)
                // Lets the dialog reach this fragment through targetFragment when the user
                // confirms; the request code is not read.
                fragment.setTargetFragment(this, 0)
                fragment.show(requireFragmentManager(), "RemovalConfirmationDialogFragment")
                return true
            }
        }
        // Returning false for any other item lets it be handled elsewhere.
        return false
    }

    /**
     * Runs only from the dialog's Yes button, while the action mode is active.
     */
    private fun removeMarkedInquiries() {

        // Hand the marked inquiries to the view model.
        viewModel.completeInquiries(adapter!!.markedInquiries, filterId, eventId)

        // Clear all checkbox and hide the action mode.
        actionMode!!.finish()
    }

    /**
     * Reads the month and year arguments and restores whether the action mode was open before
     * recreation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)

        // Get filtered month and year.
        filterId = navArgs.month
        eventId = navArgs.year
        setHasOptionsMenu(true)

        // Restore saved program state.
        if (savedInstanceState != null) {
            actionModeActive = savedInstanceState.getBoolean("actionModeActive", false)
        }
        if (actionModeActive) {
            // Reopens the action mode that was open before recreation, so the user stays in
            // selection mode.
            actionMode = requireActivity().startActionMode(this)
        }
    }

    /**
     * Turns on the row checkboxes and sets the title and Remove item from the current count, for
     * example "3 selected" with Remove shown and enabled, or "0 selected" with it hidden.
     */
    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        val inflater = mode.menuInflater
        inflater.inflate(R.menu.cme_inquiry_action_mode_menu, menu)
        actionModeActive = true
        adapter?.setSelectionEnabled(true)
        mode.title = "$selectedCount selected"
        menu.findItem(R.id.menu_remove).isVisible = selectedCount > 0
        menu.findItem(R.id.menu_remove).isEnabled = selectedCount > 0
        return true
    }

    /**
     * Inflates the menu whose Remove item opens the action mode (see onOptionsItemSelected).
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.cme_inquiry_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Builds the list and its adapter, then observes the month's inquiries and the view model's
     * error messages for as long as the view exists.
     */
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View {
        val binding = FragmentCmeContentBinding.inflate(inflater, container, false)
        (requireActivity() as AppCompatActivity).setSupportActionBar(binding.toolbar)

        // Row taps lead to the completion screen, and checkbox changes go to the view model's
        // selection toggle.
        adapter = InquiryAdapter(listener = object : InquiryAdapter.InquiryListener {
            override fun onInquiryClicked(inquiry: Inquiry?) {

                // Open the inquiry for completion.
                if (inquiry == null) return
                val action = PotentialInquiriesDirections.toCompleteInquiry(inquiry, filterId, eventId)
                findNavController().navigate(action)
            }

            override fun onOutcomeChanged(inquiry: Inquiry?, checked: Boolean) {
                // The inquiry comes from the adapter's selection callback, which always passes a
                // non-null item.
                viewModel.toggleInquirySelection(inquiry!!)
            }
        })
        // A mode reopened in onCreate starts before the adapter exists, so its rows are switched
        // to selection here.
        if (actionModeActive) adapter!!.setSelectionEnabled(true)
        binding.viewModel = viewModel
        val inquiryList = binding.recyclerView
        inquiryList.adapter = adapter
        inquiryList.setLayoutManager(LinearLayoutManager(container!!.context))

        val accreditationButton = binding.accreditationButton
        accreditationButton.contentDescription = "AccreditationButton"
        accreditationButton.setOnClickListener { view -> onAccreditationClicked(view) }

        // Load Inquiries
        viewModel.getInquiriesForMonth(filterId, eventId).observe(
            viewLifecycleOwner,
            { inquiries ->
                if (inquiries != null) {
                    // When the month has no inquiries left, the screen is left through the
                    // activity's back handling.
                    if(inquiries.size == 0)
                    {
                        requireActivity().onBackPressed()
                    }
                    adapter!!.setItems(inquiries)
                     // While selecting, the count is rebuilt from the new list: for example, two
                     // rows with outcome NO_IMPACT among five give "2 selected" and a visible
                     // Remove item.
                     if (actionMode != null) {
                        selectedCount = 0
                        for (inquiry in inquiries) {
                            if (inquiry.outcome == Inquiry.Outcome.NO_IMPACT) {
                                selectedCount++
                            }
                        }
                        actionMode!!.title = "$selectedCount selected"
                        val menu = actionMode!!.menu

                        menu.findItem(R.id.menu_remove).isVisible = selectedCount > 0
                        menu.findItem(R.id.menu_remove).isEnabled = selectedCount > 0
                    }
                }
            });

        // Each message is cleared in the view model before it is shown, so it is handled here only
        // once.
        viewModel.errorMessage.observe(
            viewLifecycleOwner,
            { errorMessage ->
                if (errorMessage == null) return@observe
                viewModel.clearError()

                // The Snackbar is anchored to the activity's main_layout view, so it is skipped
                // when the fragment is detached.
                if (activity != null) {
                    Snackbar.make(
                        activity!!.findViewById(R.id.main_layout),
                        errorMessage,
                        Snackbar.LENGTH_SHORT).show()
                }
            }
        )
        return binding.root
    }

    /**
     * Called whenever the mode ends, whether through removeMarkedInquiries, the back key or the
     * close button, and resets everything selection mode set up.
     */
    override fun onDestroyActionMode(mode: ActionMode) {
        actionMode = null
        actionModeActive = false

        // Hide checkboxes for each item.
        adapter!!.setSelectionEnabled(false)

        // Reset other attributes.
        viewModel.clearSelection()
        selectedCount = 0
    }

    /**
     * Displays a pop-up dialog to confirm that the User wishes to delete the selected inquiry.
     */
    class RemovalConfirmationDialogFragment : DialogFragment() {
        /**
         * The value is read from the arguments, so it is restored after recreation as long as
         * newInstance was used to create the dialog.
         */
        private var count = 0 // Number of inquiries selected for removal

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // requireArguments throws if the dialog was not built through newInstance.
            count = requireArguments().getInt(COUNT_ARG)
        }

        /**
         * The count fills argument 0 of the confirmation string through MessageFormat.
         */
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

            // Display a pop-up message box that asks the user to verify the removal of the Inquiry.
            val builder = AlertDialog.Builder(requireActivity())
            builder.setMessage(
                    MessageFormat.format(
                            resources.getString(R.string.cme_confirm_remove_inquiry_count), count))
            // Yes hands off to the list fragment, which does the removal and then closes the
            // action mode.
            builder.setPositiveButton(
                    getString(R.string.cme_yes),
                    { _, _ ->

                        // Remove the selected Inquiry(s) from the list.
                        (targetFragment as PotentialInquiriesListFragment).removeMarkedInquiries()
                    })
            // No only dismisses the dialog and leaves the selection and the action mode as they
            // were.
            builder.setNegativeButton(
                    getString(R.string.cme_no),
                    { dialog, _ -> dialog.cancel() })

            // Return the resulting message pop-up.
            return builder.create()
        }

        companion object {
            private const val COUNT_ARG = "count"

            /**
             * Stores the count in the arguments bundle so the dialog can be recreated from it.
             */
            fun newInstance(count: Int): RemovalConfirmationDialogFragment {
                val fragment = RemovalConfirmationDialogFragment()
                val args = Bundle()
                args.putInt(COUNT_ARG, count)
                fragment.setArguments(args)
                return fragment
            }
        }
    }

    /**
     * Starting the mode calls onCreateActionMode, which turns on the checkboxes.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_remove) {
            actionMode = requireActivity().startActionMode(this)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Returning false tells the framework the menu was not changed; the Remove item is updated
     * directly elsewhere.
     */
    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?) = false

    override fun onSaveInstanceState(outState: Bundle) {
        // Only the flag is saved; the count is rebuilt from the observed list once the action mode
        // exists again.
        outState.putBoolean("actionModeActive", actionModeActive)
        super.onSaveInstanceState(outState)
    }

    /**
     * Keeps its own copy of the inquiries, and a flag for whether rows show removal checkboxes.
     */
    class InquiryAdapter(private val listener: InquiryListener) :
            RecyclerView.Adapter<InquiryViewHolder>() {
        interface InquiryListener {
            fun onInquiryClicked(inquiry: Inquiry?)
            fun onOutcomeChanged(inquiry: Inquiry?, checked: Boolean)
        }

        private var selectionEnabled = false
        private val items: MutableList<Inquiry> = ArrayList()
        /**
         * Shared by every row; a checked box maps to outcome NO_IMPACT and an unchecked one to
         * null, and that item is passed on to the fragment.
         */
        private val selectionCallback = object : InquiryViewHolder.SelectionListener {
            override fun onSelectionChanged(position: Int, checked: Boolean) {
                val oldItem = items[position]
                val newItem = oldItem.withOutcome(when (checked) {
                    true -> Inquiry.Outcome.NO_IMPACT
                    else -> null
                })
                listener.onOutcomeChanged(inquiry = newItem, checked = checked)
            }

            override fun onItemClicked(position: Int) {
                listener.onInquiryClicked(inquiry = items[position])
            }
        }

        // Returns all Inquiries marked for removal.
        val markedInquiries: List<Inquiry>
            get() = items.filter({ it.outcome == Inquiry.Outcome.NO_IMPACT })
                    .map({ it.withOutcome(Inquiry.Outcome.NO_IMPACT) })

        /**
         * Leaving selection mode replaces every item with one whose outcome is null, which clears
         * all marks in the adapter; entering it leaves the items as they are.
         */
        fun setSelectionEnabled(enabled: Boolean) {
            selectionEnabled = enabled
            items.apply {
                when (enabled) {
                    true -> { } // do nothing
                    // Inside apply, setItems resolves to the adapter's method, since the list has
                    // none by that name.
                    false -> setItems(items.map { it.withOutcome(null) })
                }
            }
            notifyDataSetChanged()
        }

        /**
         * Copies the given items into the adapter's own list, so later changes to the caller's
         * list don't reach it; the qualified name is needed because the parameter shadows the
         * field.
         */
        fun setItems(items: List<Inquiry>) {
            this@InquiryAdapter.items.apply {
                clear()
                addAll(items)
            }
            notifyDataSetChanged()
        }

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                InquiryViewHolder(
                        LayoutInflater
                                .from(parent.context)
                                .inflate(R.layout.list_item_cme_inquiry, parent, false))

        /**
         * Each bind passes the current selection flag, so the notifyDataSetChanged calls redraw
         * every checkbox as shown or hidden.
         */
        override fun onBindViewHolder(holder: InquiryViewHolder, position: Int) {
            holder.bind(items[position], selectionEnabled, selectionCallback)
            holder.itemView.contentDescription = "IndividualPotentialEntry"
            items[position]
        }
    }

    // View holder for one inquiry row, including its removal CheckBox.
    class InquiryViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {
        interface SelectionListener {
            fun onSelectionChanged(position: Int, checked: Boolean)
            fun onItemClicked(position: Int)
        }

        companion object {
            /**
             * One formatter shared by all rows gives the full month name, the day without padding,
             * the year, and a 12-hour time with AM or PM in US English.
             */
            private val dateFormat = SimpleDateFormat("MMMM d, yyyy   h:mm a", Locale.US)
        }

        private var selectionListener: SelectionListener? = null
        private var selectionEnabled = false
        private val categoryView = itemView.findViewById<TextView>(R.id.cmeInquiryCategoryTextView)
        private val valueView = itemView.findViewById<TextView>(R.id.cmeInquiryValueTextView)
        private val dateView = itemView.findViewById<TextView>(R.id.cmeInquiryDateTextView)
        private val removeCheckBox = itemView.findViewById<CheckBox>(R.id.cmeMarkForRemovalCheckBox)

        /**
         * Holders are recycled, so the listener and selection flag are stored on each bind and
         * read when a click happens.
         */
        fun bind(
            inquiry: Inquiry,
            selectionEnabled: Boolean,
            selectionListener: SelectionListener?) {

            this.selectionListener = selectionListener
            this.selectionEnabled = selectionEnabled

            categoryView.text = inquiry.inquiryTypeLabelCategory
            valueView.text = inquiry.inquiryTypeLabelValue
            dateView.text = dateFormat.format(inquiry.firstTime)

            categoryView.contentDescription = "InquiryCategory"
            valueView.contentDescription = "InquiryTitle"
            dateView.contentDescription = "InquiryDate"

            // First need to unset the listener, so that we do not listen to ourselves
            removeCheckBox.setOnCheckedChangeListener(null)
            // INVISIBLE keeps the checkbox's space, so row text doesn't shift when selection mode
            // changes.
            removeCheckBox.visibility = if (selectionEnabled) View.VISIBLE else View.INVISIBLE
            // The checked state comes from the outcome record, so a row marked NO_IMPACT shows as
            // ticked.
            removeCheckBox.isChecked = inquiry.outcome == Inquiry.Outcome.NO_IMPACT
            removeCheckBox.setOnCheckedChangeListener { _, isChecked ->
                val position = adapterPosition
                // A position below zero means the holder is no longer bound to an item, so the
                // change is dropped.
                if (position < 0) return@setOnCheckedChangeListener
                this.selectionListener!!.onSelectionChanged(position, isChecked)
            }

            itemView.setOnClickListener {

                // In selection mode a click toggles the removal checkbox
                if (this.selectionEnabled) {
                    // Toggling fires the checked listener set above, so a row tap follows the same
                    // path as tapping the box.
                    removeCheckBox.toggle()
                } else {

                    // Otherwise the item is opened
                    val position = adapterPosition
                    // Same guard as for the checkbox: a holder with no adapter position ignores
                    // the click.
                    if (position < 0) return@setOnClickListener
                    this.selectionListener!!.onItemClicked(position)
                }
            }
        }
    }
}
