/*
 * Filters a fixed list of countries for an auto-complete field and hands the matching sublist to a
 * callback when results are published. A null or empty query keeps every item; otherwise a name
 * matches by case-insensitive prefix, with one id also matching a regex.
 */
package app.databinding

import android.widget.Filter
import com.zentato.android.onboard.Country

class CountryFilter(
        private val items: List<Country>,
        private val action: (List<Country>) -> Unit
) : Filter() {

    /**
     * The text put into the field after a suggestion is chosen is the country's text; the value is
     * cast to Country.
     */
    override fun convertResultToString(value: Any?): CharSequence = (value as Country).text

    override fun performFiltering(chars: CharSequence?): FilterResults {
        val filtered = ArrayList<Country>()
        items.forEach { item ->
            // the country with id 840 also matches "us" / "usa"
            if (chars.isNullOrEmpty()
                    || item.text.startsWith(chars, true)
                    || item.id == 840 && chars.matches(UsaPattern)
            ) {
                filtered.add(item)
            }
        }
        val results = FilterResults()
        results.values = filtered
        results.count = filtered.size
        return results
    }

    override fun publishResults(chars: CharSequence?, results: FilterResults?) {
        action(results?.values as List<Country>)
    }

    companion object {
        /**
         * Anchored and case-insensitive, so "US" or "usa" matches as a whole query, while "usb" or
         * "usaa" does not.
         */
        private val UsaPattern by lazy { Regex("^usa?$", RegexOption.IGNORE_CASE) }
    }
}
