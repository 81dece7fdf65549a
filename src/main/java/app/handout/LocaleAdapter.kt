/*
 * Backs a spinner dropdown with locale ids and shows each id's display name, taken from two
 * parallel string resource arrays. setItems sorts the ids with "en_US" ahead of the rest and then
 * refreshes the list.
 */
package app.handout

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.zentato.android.R

class LocaleAdapter(context: Context) : BaseAdapter() {
    private var items: List<String> = emptyList()
    private val localeIds = context.resources.getStringArray(R.array.locale_ids)
    private val localeNames = context.resources.getStringArray(R.array.patient_handout_locale_names)
    /**
     * zip pairs ids with names by index and drops any extra entries in the longer array, so an id
     * without a name looks up as null.
     */
    private val displayNames = localeIds.zip(localeNames).toMap()

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): String = items[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row is reused as it is, and only its text is replaced below.
        val view = convertView
            ?: LayoutInflater.from(parent.context).inflate(android.R.layout.simple_spinner_dropdown_item, parent, false)
        view.findViewById<TextView>(android.R.id.text1).text = displayNames[getItem(position)]
        return view
    }

    fun setItems(value: List<String>) {
        // sortedWith builds a new list and leaves the caller's list unchanged; for example,
        // ["fr_FR", "en_US", "de_DE"] becomes ["en_US", "de_DE", "fr_FR"].
        items = value.sortedWith(LocaleComparator::compareLocales)
        notifyDataSetChanged()
    }

    // "en_US" always sorts first, the rest alphabetically.
    private object LocaleComparator {
        fun compareLocales(locale1: String, locale2: String): Int {
            return when {
                locale1 == "en_US" -> -1
                // For example, comparing "de_DE" with "en_US" returns 1, which puts "en_US" first.
                locale2 == "en_US" -> 1
                else -> locale1.compareTo(locale2)
            }
        }
    }
}
