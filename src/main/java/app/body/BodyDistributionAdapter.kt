/*
 * Supplies list rows for skin distribution findings, built once from app resources. The
 * constructor reads every finding from a raw JSON array into a map by id. It then walks three
 * parallel resource arrays, so that index i gives one finding id, one drawable and one label for
 * each row. updateSelection marks at most the matching row and redraws the list. getView binds
 * each row's item and selected state into a data-bound layout, reusing the recycled view when one
 * is given.
 */
package app.body

import android.content.Context
import android.util.JsonReader
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import androidx.databinding.DataBindingUtil

import com.zentato.android.R
import com.zentato.android.model.Finding

import java.io.InputStreamReader

class BodyDistributionAdapter(context: Context) : ArrayAdapter<BodyDistributionItem>(context, R.layout.list_item_body_distribution) {
    init {
        val findingsMap = buildFindingMap()
        val ids = context.resources.getIntArray(R.array.body_distribution_findings)
        val drawables = context.resources.obtainTypedArray(R.array.body_distribution_drawables)
        val labels = context.resources.obtainTypedArray(R.array.body_distribution_labels)
        // The drawable and label arrays use the same index i as the ids, so each must hold at
        // least as many entries as the ids array; any gap throws.
        for (i in ids.indices) {
            val finding = findingsMap[ids[i]] ?: throw IllegalStateException("no finding for id ${ids[i]}")
            val drawable = drawables.getDrawable(i) ?: throw IllegalStateException("no drawable for id $i")
            val label = labels.getString(i) ?: throw IllegalStateException("no label for id $i")
            add(BodyDistributionItem(finding, drawable, label))
        }
        drawables.recycle()
        labels.recycle()
    }

    private fun buildFindingMap(): Map<Int, Finding> {
        val map = mutableMapOf<Int, Finding>()
        JsonReader(InputStreamReader(context.resources.openRawResource(R.raw.skin_distribution_findings))).use {
            it.beginArray()
            while (it.hasNext()) {
                val finding = Finding.fromJson(it)
                // If an id repeats, the last finding read for it is kept.
                map[finding.id] = finding
            }
            it.endArray()
        }
        return map
    }

    fun updateSelection(finding: Finding?) {
        (0 until count).forEach {
            val item = getItem(it) ?: throw IllegalStateException("no item for position $it")
            // A null finding matches no item, so every row is cleared.
            item.isSelected = item.finding == finding
        }
        notifyDataSetChanged()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup) =
        (if (convertView != null) {
            DataBindingUtil.getBinding<ListItemBodyDistributionBinding>(convertView)
        } else {
            ListItemBodyDistributionBinding.inflate(LayoutInflater.from(context))
        }?.apply {
            val item = getItem(position) ?: throw IllegalStateException("no item for position $position")
            setPresenter(item)
            // The row's content description carries the numeric finding id, so id 42 becomes "42".
            root.contentDescription = item.finding.id.toString()
            label.contentDescription = "distributionDisplayedName"
            thumbnail.isSelected = item.isSelected
        } ?: throw IllegalStateException("item view not bound")).root
}
