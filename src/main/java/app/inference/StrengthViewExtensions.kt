/*
 * Lets layouts bind a strength attribute, which is assigned straight to StrengthView.strength.
 */
package app.inference

import androidx.databinding.BindingAdapter
import com.zentato.android.view.StrengthView

@BindingAdapter("strength")
internal fun StrengthView.applyStrength(f: Float) {
    strength = f
}
