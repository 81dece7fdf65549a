/*
 * Hands out one AnimationBuilder per animation type (PageIndicatorView's ValueController), made on
 * first use, all reporting to the same listener.
 */
package app.indicator;

import java.util.EnumMap;
import java.util.Map;

import animation.AnimationBuilder;
import animation.AnimationType;
import animations.AnimationValue;

/**
 * Builders are created lazily and cached, so repeated calls for one type return the same instance
 * along with any state set on it earlier.
 */
public class ValueController {

    public interface ValueListener {
        void onValueUpdated(AnimationValue value);
    }

    /**
     * EnumMap keyed by animation type holds at most one builder per type.
     */
    private final Map<AnimationType, AnimationBuilder> builders = new EnumMap<>(AnimationType.class);
    private final ValueListener listener;

    public ValueController(ValueListener listener) {
        this.listener = listener;
    }

    /**
     * The first call for a type builds with the shared listener and stores the builder; later
     * calls return the stored one unchanged.
     */
    private AnimationBuilder get(AnimationType type) {
        AnimationBuilder builder = builders.get(type);
        if (builder == null) {
            builder = new AnimationBuilder(type, listener);
            builders.put(type, builder);
        }
        return builder;
    }

    /**
     * Each accessor below fetches the builder for exactly one AnimationType.
     */
    public AnimationBuilder color() { return get(AnimationType.COLOR); }
    public AnimationBuilder scale() { return get(AnimationType.SCALE); }
    public AnimationBuilder worm() { return get(AnimationType.WORM); }
    public AnimationBuilder slide() { return get(AnimationType.SLIDE); }
    public AnimationBuilder fill() { return get(AnimationType.FILL); }
    public AnimationBuilder thinWorm() { return get(AnimationType.THIN_WORM); }
    public AnimationBuilder drop() { return get(AnimationType.DROP); }
    public AnimationBuilder swap() { return get(AnimationType.SWAP); }
    public AnimationBuilder scaleDown() { return get(AnimationType.SCALE_DOWN); }
}
