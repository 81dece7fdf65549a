/*
 * Shows one example image with its caption, looking up both resources by names built from the
 * example id at bind time.
 */
package app.inference

import android.view.View
import app.ui.binding.ExampleImageBinding
import com.zentato.android.dermexpert.LesionExampleImage
import ui.adapter.DataViewHolder

class LesionExampleViewHolder(view: View) : DataViewHolder(view) {
    private val binding = ExampleImageBinding.bind(view)

    override fun bind(data: Any) = bindData(data as LesionExampleImage)

    fun bindData(data: LesionExampleImage) {
        super.bind(data)
        val id = data.id
        // For id 7 the names looked up are "description_7" and "lesion_example_7". getIdentifier
        // returns 0 when nothing matches, and getString(0) throws, so every id needs both
        // resources.
        val descriptionId = itemView.context.resources.getIdentifier(
            "description_" + id,
            "string",
            itemView.context.packageName
        )
        val description = itemView.context.getString(descriptionId)
        val imageId = itemView.context.resources.getIdentifier(
            "lesion_example_" + id,
            "drawable",
            itemView.context.packageName
        )
        binding.image.setImageResource(imageId)
        binding.description.text = description
    }
}
