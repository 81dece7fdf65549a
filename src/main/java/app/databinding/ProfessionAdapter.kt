/*
 * Feeds a RecyclerView with profession rows built from two parallel resource arrays, one of labels
 * and one of integer ids. Each bind wraps the row's position in a Named whose name and id come
 * from the same index.
 */
package app.databinding

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ArrayRes
import androidx.recyclerview.widget.RecyclerView
import app.ui.Named
import app.ui.binding.BaseBinding
import com.zentato.android.R

class ProfessionAdapter(
    context: Context,
    private val layoutId: Int = R.layout.list_item_text,
    @ArrayRes labelsRes: Int = R.array.signup_profession_choices,
    @ArrayRes idsRes: Int = R.array.signup_profession_choices_ids
) : RecyclerView.Adapter<CountryViewHolder>() {
    private val labels: Array<String> = context.resources.getStringArray(labelsRes)
    /**
     * The item count comes from this array, so the labels array must be at least as long or
     * binding throws.
     */
    private val ids: IntArray = context.resources.getIntArray(idsRes)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        val binding: BaseBinding = BaseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CountryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        // The position is captured at bind time, and a recycled holder gets a new Named on its
        // next bind.
        holder.bind(object : Named {
            override fun getName(): String {
                return labels[position]
            }

            override fun getId(): Int {
                return ids[position]
            }
        })
    }

    override fun getItemCount(): Int {
        return ids.size
    }
}
