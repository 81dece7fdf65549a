/*
 * Shared static interpolator instances plus linear interpolation helpers. Only lerpInRange clamps,
 * and it does so by checking the input value before mapping. lerp and lerpInt do not clamp, so
 * lerp(10, 20, 1.5f) gives 25.
 */
package app.animation;

import android.animation.TimeInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public abstract class Interpolators {

    public static final TimeInterpolator linearInterpolator = new LinearInterpolator();

    public static final TimeInterpolator bounceInterpolator = new FastOutSlowInInterpolator();

    public static final TimeInterpolator anticipateInterpolator = new FastOutLinearInInterpolator();

    public static final TimeInterpolator overshootInterpolator = new LinearOutSlowInInterpolator();

    public static final TimeInterpolator decelerateInterpolator = new DecelerateInterpolator();

    public static float lerp(float min, float max, float f) {
        return min + f * (max - min);
    }

    public static int lerpInt(int min, int max, float f) {
        // Only the offset is rounded, so lerpInt(0, 10, 0.25f) gives 0 + round(2.5) = 3.
        return min + Math.round(f * (max - min));
    }

    public static float lerpInRange(float min, float max, float rangeMin, float rangeMax,
        float value) {
        // The bounds are checked first, so equal rangeMin and rangeMax never reach the division.
        // For example, with range 200..400 and value 250, f is 0.25 and lerpInRange(0, 100, 200,
        // 400, 250) returns 25.
        if (value <= rangeMin) {
            return min;
        } else if (value >= rangeMax) {
            return max;
        } else {
            return Interpolators.lerp(min, max, (value - rangeMin) / (rangeMax - rangeMin));
        }
    }
}
