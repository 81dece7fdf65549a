/*
 * Binds one ElronoOption to a list row: init applies the image corner radius once per inflated
 * view, and bind fills the title, description and icon from the option's resource ids and labels
 * the row with its key.
 */
package app.inference

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AnswerItemBinding
import corners.applyCornerRadius
import com.zentato.android.R
import com.zentato.android.dermexpert.ElronoOption

class LesionOptionViewHolder(
    view: View,
): RecyclerView.ViewHolder(view) {
    /**
     * Set only by bind; reading it before the first bind throws.
     */
    lateinit var currentLesionOption: ElronoOption

    lateinit var binding: AnswerItemBinding

    init {
        binding = AnswerItemBinding.bind(view)
        binding.iconImage.applyCornerRadius(itemView.context.resources.getDimension(R.dimen.dxp_image_corner_radius))
    }

    fun bind(lesionOption: ElronoOption) {
        currentLesionOption = lesionOption
        binding.answerText.setText(currentLesionOption.titleRes)
        binding.answerDescText.setText(currentLesionOption.descRes)
        binding.iconImage.setImageResource(currentLesionOption.iconRes)

        binding.root.contentDescription = lesionOption.key
    }
}
