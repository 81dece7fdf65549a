/*
 * Binds a FindingTerm to a list row. It shows the highlighted name with every bold span also
 * colored white. A tap on the row passes the term to SearchFindingsViewModel.selectFinding.
 */
package app.ui2

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import app.ui.binding.ListItemMainItemBinding
import com.zentato.android.model.FindingTerm
import ui.adapter.DataViewHolder

class FindingViewHolder(
    private val binding: ListItemMainItemBinding,
    private val searchFindingsViewModel: SearchFindingsViewModel,
) : DataViewHolder(binding.root) {

    override fun bind(data: Any) {
        super.bind(data)
        data as FindingTerm

        binding.titleText.text = SpannableString(data.highlightedNameText).apply {
            // Only bold StyleSpans are recolored; italic or other styles keep their color.
            getSpans(0, length, StyleSpan::class.java).forEach {
                if (it.style == Typeface.BOLD) {
                    // The color span covers exactly the bold span's start and end, so bold text
                    // also turns white.
                    setSpan(
                        ForegroundColorSpan(Color.WHITE),
                        getSpanStart(it),
                        getSpanEnd(it),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
        // Set on every bind, so a reused row always selects the term it currently shows.
        itemView.setOnClickListener { searchFindingsViewModel.selectFinding(data) }
    }

}
