/*
 * Shows one row per month with the CME credits available from potential inquiries, and lets the
 * user open a month's inquiries or the accreditation screen. The fragment reads the
 * activity-scoped CmeViewModel and hands each cmeInquiries update to MonthlyEntryAdapter, which
 * replaces its whole list. Each MonthlyEntryViewHolder formats one CmeSummary and keeps it, so a
 * row tap reported through ClickBinder can read the tapped month and year for navigation. Error
 * messages are cleared in the view model and then shown as a Snackbar.
 */
package com.zentato.android.cme

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cme.CmeViewModel
import app.cme.FragmentCmeContentBinding
import com.google.android.material.snackbar.Snackbar
import com.zentato.android.R
import com.zentato.android.model.CmeSummary
import dagger.android.support.AndroidSupportInjection
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import ui.adapter.ClickBinder
import ui.adapter.RegionSelectionListener

class MonthlyPotentialCreditsFragment : Fragment() {
  /**
   * The delegate resolves lazily on first read, so mViewModelFactory must be injected in onCreate
   * before onCreateView touches viewModel.
   */
  private val viewModel: CmeViewModel by activityViewModels { mViewModelFactory }

  @Inject
  lateinit var mViewModelFactory: ViewModelProvider.Factory

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    AndroidSupportInjection.inject(this)
  }

  private var adapter: MonthlyEntryAdapter? = null

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val binding = FragmentCmeContentBinding.inflate(inflater, container, false)
    binding.viewModel = viewModel

    adapter = MonthlyEntryAdapter()
    binding.recyclerView.adapter = adapter
    // A null container throws here, and its context builds the vertical list.
    binding.recyclerView.layoutManager = LinearLayoutManager(container!!.context)

    ClickBinder.attach(binding.recyclerView).setClickListener(object : RegionSelectionListener {
      override fun onItemClick(viewHolder: RecyclerView.ViewHolder) {
        // Only MonthlyEntryViewHolder rows navigate, using the summary that bind stored, with the
        // month passed on unchanged.
        if (viewHolder is MonthlyEntryViewHolder) {
          val summary = viewHolder.summary
          val navController = this@MonthlyPotentialCreditsFragment.findNavController()
          navController.navigate(
              MonthlyPotentialCreditsDirections.toPotentialInquiries(summary!!.month, summary.year)
          )
        }
      }
    })

    binding.accreditationButton.setOnClickListener {
      findNavController().navigate(
          MonthlyPotentialCreditsDirections.toAccreditation()
      )
    }

    // Each emission replaces every row, and viewLifecycleOwner stops delivery once this view is
    // destroyed.
    viewModel.cmeInquiries.observe(viewLifecycleOwner) {
      adapter!!.setItems(it)
    }

    viewModel.errorMessage.observe(viewLifecycleOwner) {
      // A message is shown only if it is non-null and an activity is attached. The error is
      // cleared first, and the Snackbar is anchored to the activity's main_layout view.
      if (it != null && activity != null) {
        viewModel.clearError()
        activity?.also { activity ->
          Snackbar.make(activity.findViewById(R.id.main_layout), it, Snackbar.LENGTH_SHORT).show()
        }
      }
    }

    return binding.root
  }

  class MonthlyEntryAdapter : RecyclerView.Adapter<MonthlyEntryViewHolder>() {
    private val items: MutableList<CmeSummary>? = ArrayList()

    /**
     * A null list throws here. The old items are dropped, and notifyDataSetChanged redraws every
     * row without diffing.
     */
    fun setItems(list: List<CmeSummary>?) {
      items!!.clear()
      items.addAll(list!!)
      this.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthlyEntryViewHolder {
      val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_cme, parent, false)
      return MonthlyEntryViewHolder(view!!)
    }

    override fun onBindViewHolder(holder: MonthlyEntryViewHolder, position: Int) {
      holder.bind(items!![position])
    }

    override fun getItemCount(): Int {
      return items?.size ?: 0
    }
  }

  class MonthlyEntryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Only bind sets this, and the fragment's click listener reads it.
     */
    var summary: CmeSummary? = null
      private set

    private val monthText: TextView = itemView.findViewById(R.id.cmeActionTextView)
    private val creditsText: TextView = itemView.findViewById(R.id.cmeCreditsTextView)


    fun bind(cmeSummary: CmeSummary) {
      this.summary = cmeSummary
      val calendar = Calendar.getInstance()
      // Calendar months start at 0, so a summary month of 3 becomes index 2. Day 1 replaces
      // today's day, so a 31st never rolls into the next month.
      calendar.set(cmeSummary.year, cmeSummary.month - 1, 1)

      // Months with no potential inquiries show their row and both texts as disabled.
      itemView.isEnabled = cmeSummary.numPotentialInquiries > 0
      monthText.text = dateFormat!!.format(calendar.time)
      monthText.isEnabled = cmeSummary.numPotentialInquiries > 0
      // Each potential inquiry counts as half a credit
      creditsText.text = creditFormat!!.format(cmeSummary.numPotentialInquiries * 0.5f)
      creditsText.isEnabled = cmeSummary.numPotentialInquiries > 0

      // Every row gets the same fixed labels, not ones tied to its month.
      itemView.contentDescription = "MonthlyEntry"
      monthText.contentDescription = "MonthlyEntryDate"
      creditsText.contentDescription = "MonthEntryCreditCount"
    }

    companion object {
      /**
       * Every holder shares this formatter. Locale.US keeps the month names in English whatever
       * the device language.
       */
      private var dateFormat: SimpleDateFormat? = SimpleDateFormat("MMMM yyyy", Locale.US)
      @SuppressLint("ConstantLocale")
      private var creditFormat: NumberFormat? = NumberFormat.getNumberInstance(Locale.US)

      init {
        // Exactly one decimal digit is shown, so 4 inquiries give 2.0 credits shown as "2.0", and
        // 3 give "1.5".
        creditFormat?.minimumFractionDigits = 1
        creditFormat?.maximumFractionDigits = 1
      }
    }
  }
}
