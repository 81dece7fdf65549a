/*
 * One page indicator animation (PageIndicatorView's ColorAnimation, ScaleAnimation, WormAnimation...
 * in one class): a ValueAnimator over 0..1 that turns the values given to with(..) into an
 * AnimationValue per frame and hands it to the listener. setProgress jumps to a fraction instead
 * of playing.
 */
package animation;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import animations.AnimationValue;
import app.indicator.ValueController;

public class AnimationBuilder {

    private static final ArgbEvaluator ARGB = new ArgbEvaluator();

    private final AnimationType type;
    private final ValueController.ValueListener listener;
    private final ValueAnimator animator;
    // colors for COLOR, SCALE, SCALE_DOWN and FILL; offsets for the moving types
    private int from;
    private int to;
    private int radius;
    private float scaleFactor = 1f;

    public AnimationBuilder(AnimationType type, ValueController.ValueListener listener) {
        this.type = type;
        this.listener = listener;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(a -> onFraction((Float) a.getAnimatedValue()));
    }

    /** Colors (COLOR) or offsets (SLIDE, SWAP). */
    public AnimationBuilder with(int from, int to) {
        this.from = from;
        this.to = to;
        return this;
    }

    /** SCALE and SCALE_DOWN: colors, radius and the scale of the small dot. */
    public AnimationBuilder with(int unselectedColor, int selectedColor, int radius, float scaleFactor) {
        with(unselectedColor, selectedColor);
        this.radius = radius;
        this.scaleFactor = scaleFactor;
        return this;
    }

    /** FILL: colors, radius and stroke width. */
    public AnimationBuilder with(int unselectedColor, int selectedColor, int radius, int stroke) {
        with(unselectedColor, selectedColor);
        this.radius = radius;
        return this;
    }

    /** WORM and THIN_WORM: offsets and radius. */
    public AnimationBuilder with(int from, int to, int radius, boolean isRightSide) {
        with(from, to);
        this.radius = radius;
        return this;
    }

    /** DROP: offsets, the drop's room and radius. */
    public AnimationBuilder with(int from, int to, int width, int height, int radius) {
        with(from, to);
        this.radius = radius;
        return this;
    }

    public AnimationBuilder duration(long duration) {
        animator.setDuration(duration);
        return this;
    }

    public AnimationBuilder wormDuration(long duration) {
        return duration(duration);
    }

    public AnimationBuilder dropDuration(long duration) {
        return duration(duration);
    }

    public void setProgress(float progress) {
        animator.cancel();
        onFraction(Math.max(0f, Math.min(1f, progress)));
    }

    public void start() {
        animator.cancel();
        animator.start();
    }

    public void end() {
        if (animator.isStarted()) {
            animator.end();
        }
    }

    private void onFraction(float f) {
        int selectedColor = 0;
        int unselectedColor = 0;
        int selectedRadius = radius;
        int unselectedRadius = radius;
        int coordinate = -1;
        switch (type) {
            case COLOR:
            case FILL:
            case SCALE:
            case SCALE_DOWN:
                selectedColor = (Integer) ARGB.evaluate(f, from, to);
                unselectedColor = (Integer) ARGB.evaluate(f, to, from);
                int small = (int) (radius * scaleFactor);
                if (type == AnimationType.SCALE) {
                    selectedRadius = small + (int) ((radius - small) * f);
                    unselectedRadius = radius - (int) ((radius - small) * f);
                } else if (type == AnimationType.SCALE_DOWN) {
                    selectedRadius = radius - (int) ((radius - small) * f);
                    unselectedRadius = small + (int) ((radius - small) * f);
                }
                break;
            default:
                coordinate = from + (int) ((to - from) * f);
        }
        listener.onValueUpdated(new AnimationValue(type, selectedColor, unselectedColor,
                selectedRadius, unselectedRadius, coordinate));
    }
}
