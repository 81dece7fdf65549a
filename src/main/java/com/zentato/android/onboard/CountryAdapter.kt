/*
 * Supplies country rows to a list view, parsing the full country list once from a JSON raw
 * resource and showing a filtered subset. allCountries stays fixed after init, while
 * visibleCountries starts as a full copy and is replaced whenever the CountryFilter, built lazily
 * on the first getFilter call, hands results to updateCountries.
 */
package com.zentato.android.onboard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filterable
import androidx.databinding.DataBindingUtil
import app.databinding.CountryFilter
import app.ui.binding.BaseBinding
import com.zentato.android.R
import okio.Buffer

class CountryAdapter(context: Context, resId: Int = com.zentato.android.R.raw.countries): BaseAdapter(), Filterable {
  private val allCountries: List<Country>
  private val visibleCountries = mutableListOf<Country>()
  private val filterLazy = lazy { CountryFilter(allCountries) { updateCountries(it) } }
  private val filterInstance: CountryFilter get() = filterLazy.value

  init {
    allCountries = context.resources.openRawResource(resId).use { resourceStream ->
      val r = Buffer().readFrom(resourceStream)
      // A null parse result fails construction rather than leaving an empty list.
      Country.listAdapter().fromJson(r) ?: throw IllegalStateException("parser didn't produce list")
    }
    visibleCountries.addAll(allCountries)
  }

  override fun getFilter(): CountryFilter = filterInstance

  override fun getCount(): Int = visibleCountries.size

  override fun getItem(position: Int): Any = visibleCountries[position]

  /**
   * Row ids come from each country's own id, so a country keeps its id whatever position filtering
   * gives it.
   */
  override fun getItemId(position: Int): Long = visibleCountries[position].id.toLong()

  override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
    val inflater = LayoutInflater.from(parent?.context)
    val binding = when(convertView) {
      // A recycled row reuses the binding already attached to it, and only a missing convertView
      // inflates a new one.
      null -> BaseBinding.inflate(inflater, parent, false)
      else -> DataBindingUtil.getBinding<BaseBinding>(convertView) ?: throw IllegalStateException("data binding not found")
    }
    binding.setItem(visibleCountries[position])
    return binding.root
  }

  private fun updateCountries(newCountries: List<Country>?) {
    visibleCountries.clear()
    // A null or empty result clears the rows and invalidates the data set rather than reporting a
    // change; for example, a filter matching nothing leaves getCount at 0.
    if (!newCountries.isNullOrEmpty()) {
      visibleCountries.addAll(newCountries)
      notifyDataSetChanged()
    } else notifyDataSetInvalidated()
  }
}
