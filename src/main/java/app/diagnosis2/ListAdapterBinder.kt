/*
 * Replaces the choice list's items with each new list and tells the adapter that the whole data
 * set changed.
 */
package app.diagnosis2

import app.handout.ChoiceListAdapter

internal class ListAdapterBinder(private val choiceAdapter: ChoiceListAdapter) : (List<*>) -> Unit {
    override fun invoke(data: List<*>) {
        choiceAdapter.items = data as List<Triple<Int, Int, String>>
        choiceAdapter.notifyDataSetChanged()
    }
}
