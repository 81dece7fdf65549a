/*
 * Shows one alert row: an icon from a drawable resource and a text whose clickable spans respond
 * to taps through LinkMovementMethod.
 */
package app.diagnosis2

import android.text.method.LinkMovementMethod
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ListItemAlertBinding

class DiagnosisViewHolder(private val binding: ListItemAlertBinding) : RecyclerView.ViewHolder(binding.root) {
  fun bind(text: CharSequence, @DrawableRes iconRes: Int) {
    binding.iconAlert.setImageResource(iconRes)
    binding.textviewAlert.text = text
    binding.textviewAlert.movementMethod = LinkMovementMethod.getInstance()
  }
}
