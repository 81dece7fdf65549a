/*
 * Feeds a RecyclerView with specialty rows read from one string-array resource, wrapping each
 * position in a Named for the holder. No id array is read, so ids are derived from the position.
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

class SpecialtyAdapter(
    context: Context,
    private val layoutId: Int = R.layout.list_item_text,
    @ArrayRes labelsRes: Int = R.array.signup_specialty_choices
) : RecyclerView.Adapter<CountryViewHolder>() {
    /**
     * Read once at construction. Its length sets the item count, so an empty array shows an empty
     * list.
     */
    private val labels: Array<String> = context.resources.getStringArray(labelsRes)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        val binding: BaseBinding = BaseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CountryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        // Each bind builds a fresh Named that captures the position, so the name and id always
        // come from the same index.
        holder.bind(object : Named {
            override fun getName(): String {
                return labels[position]
            }

            // Specialty ids are 1-based positions in the choices array
            override fun getId(): Int {
                return position + 1
            }
        })
    }

    override fun getItemCount(): Int {
        return labels.size
    }
}
