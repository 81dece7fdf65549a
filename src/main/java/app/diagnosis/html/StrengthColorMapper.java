/*
 * Maps a strength between 0 and 1 to a colour for StrengthView: red at 0.1 and below, yellow at
 * 0.6, green at 1, blended linearly in between (the strength_red_10 / strength_yellow_60 /
 * strength_green_100 colours).
 */
package app.diagnosis.html;

import android.animation.ArgbEvaluator;
import android.content.Context;

import androidx.core.content.res.ResourcesCompat;

import com.zentato.android.R;

public class StrengthColorMapper {
    private final ArgbEvaluator colorEvaluator = new ArgbEvaluator();
    private final int redColor;
    private final int yellowColor;
    private final int greenColor;

    public StrengthColorMapper(Context context) {
        redColor = ResourcesCompat.getColor(context.getResources(), R.color.strength_red_10, context.getTheme());
        yellowColor = ResourcesCompat.getColor(context.getResources(), R.color.strength_yellow_60, context.getTheme());
        greenColor = ResourcesCompat.getColor(context.getResources(), R.color.strength_green_100, context.getTheme());
    }

    public int colorForStrength(float strength) {
        if (strength <= 0.1f) {
            return redColor;
        }
        if (strength < 0.6f) {
            return (Integer) colorEvaluator.evaluate((strength - 0.1f) / 0.5f, redColor, yellowColor);
        }
        return (Integer) colorEvaluator.evaluate(Math.min(1f, (strength - 0.6f) / 0.4f), yellowColor, greenColor);
    }
}
