/*
 * Drives a page indicator's animation from the shared IndicatorOptions. Each play reads the
 * animation type, asks ValueController for the matching builder and feeds it colors, radius or the
 * offsets of two item positions. It then either moves the builder to a fixed progress (interactive
 * mode) or starts it in full. updateProgress enters interactive mode with a fraction,
 * endInteraction leaves it and replays, and cancelAnimation ends the last builder. Options are
 * read again on every play, so changes made to them apply from the next call.
 */
package app.indicator;

import animation.AnimationBuilder;
import animation.AnimationType;
import carousel.LayoutMeasure;
import indicatormodel.IndicatorOptions;
import indicatormodel.Orientation;

public class IndicatorAnimationHandler {

    /**
     * The same listener is handed to ValueController. It is called directly here only for the NONE
     * type, with null.
     */
    private ValueController.ValueListener listener;
    /**
     * Chooses, in every start method, between setProgress and start. updateProgress sets it and
     * endInteraction clears it.
     */
    private boolean interactive;

    private ValueController valueController;
    private IndicatorOptions options;
    /**
     * Only read while interactive. endInteraction resets it to 0.
     */
    private float progress;
    /**
     * Replaced on every play except NONE or an unmatched type. It is null until the first play, so
     * an earlier cancelAnimation does nothing.
     */
    private AnimationBuilder currentAnimation;

    public IndicatorAnimationHandler(IndicatorOptions options, ValueController.ValueListener listener) {
        valueController = new ValueController(listener);
        this.listener = listener;
        this.options = options;
    }

    /**
     * Each call rebuilds the animation for the current options, then jumps it to this fraction
     * instead of playing it.
     */
    public void updateProgress(float progress) {
        interactive = true;
        this.progress = progress;
        playAnimation();
    }

    private void playAnimation() {
        // The default branch does nothing, so an unmatched type leaves currentAnimation as it was.
        AnimationType type = options.getAnimationType();
        switch (type) {
            case COLOR:
                startColorAnimation();
                return;
            case SCALE:
                startScaleAnimation();
                return;
            case WORM:
                startWormAnimation();
                return;
            case FILL:
                startFillAnimation();
                return;
            case SLIDE:
                startSlideAnimation();
                return;
            case THIN_WORM:
                startThinWormAnimation();
                return;
            case DROP:
                startDropAnimation();
                return;
            case SWAP:
                startSwapAnimation();
                return;
            case SCALE_DOWN:
                startScaleDownAnimation();
                return;
            case NONE:
                listener.onValueUpdated(null);
                return;
            default:
        }
    }

    private void startColorAnimation() {
        int selectedColor = options.getSelectedColor();
        int unSelectedColor = options.getUnselectedColor();
        long duration = options.getAnimationDuration();

        // Runs from the unselected color to the selected color.
        AnimationBuilder animation = valueController.color()
                .with(unSelectedColor, selectedColor)
                .duration(duration);

        if (interactive) {
            animation.setProgress(progress);
        } else {
            animation.start();
        }

        currentAnimation = animation;
    }

    private void startSwapAnimation() {
        // In interactive animation the move goes from the selected to the selecting position.
        // Otherwise it goes from the last selected to the selected position. For example, last
        // selected 1 and selected 3 swap item 1's offset toward item 3's.
        int selectedPosition = options.isInteractiveAnimation() ? options.getSelectedPosition() : options.getLastSelectedPosition();
        int selectingPosition = options.isInteractiveAnimation() ? options.getSelectingPosition() : options.getSelectedPosition();

        // Positions are turned into offsets by LayoutMeasure.getItemOffset, so the builder works
        // on offsets, not indexes.
        int fromValue = LayoutMeasure.getItemOffset(options, selectedPosition);
        int toValue = LayoutMeasure.getItemOffset(options, selectingPosition);

        long duration = options.getAnimationDuration();
        AnimationBuilder animation = valueController.swap()
                .with(fromValue, toValue)
                .duration(duration);

        if (interactive) {
            animation.setProgress(progress);
        } else {
            animation.start();
        }

        currentAnimation = animation;
    }

    private void startScaleAnimation() {
        int selectedColor = options.getSelectedColor();
        int unselectedColor = options.getUnselectedColor();
        int radius = options.getRadius();
        float scaleFactor = options.getScaleFactor();
        long duration = options.getAnimationDuration();

        // Scale passes both colors with the radius and scale factor.
        AnimationBuilder animation = valueController.scale()
                .with(unselectedColor, selectedColor, radius, scaleFactor)
                .duration(duration);

        if (interactive) {
            animation.setProgress(progress);
        } else {
            animation.start();
        }

        currentAnimation = animation;
    }

    private void startScaleDownAnimation() {
        int selectedColor = options.getSelectedColor();
        int unselectedColor = options.getUnselectedColor();
        int radius = options.getRadius();
        float scaleFactor = options.getScaleFactor();
        long duration = options.getAnimationDuration();

        // The same inputs as the scale animation, routed to the scaleDown builder.
        AnimationBuilder animation = valueController.scaleDown()
                .with(unselectedColor, selectedColor, radius, scaleFactor)
                .duration(duration);

        if (interactive) {
            animation.setProgress(progress);
        } else {
            animation.start();
        }

        currentAnimation = animation;
    }

    private void startFillAnimation() {
        int selectedColor = options.getSelectedColor();
        int unselectedColor = options.getUnselectedColor();
        int radius = options.getRadius();
        int stroke = options.getStroke();
        long duration = options.getAnimationDuration();

        // The stroke width from the options goes in with both colors and the radius.
        AnimationBuilder animation = valueController.fill()
                .with(unselectedColor, selectedColor, radius, stroke)
                .duration(duration);

        if (interactive) {
            animation.setProgress(progress);
        } else {
            animation.start();
        }

        currentAnimation = animation;
    }

    private void startDropAnimation() {
        // Chosen the same way as in the swap animation: selected to selecting when interactive,
        // last selected to selected otherwise.
        int fromPosition = options.isInteractiveAnimation() ? options.getSelectedPosition() : options.getLastSelectedPosition();
        int toPosition = options.isInteractiveAnimation() ? options.getSelectingPosition() : options.getSelectedPosition();

        int fromValue = LayoutMeasure.getItemOffset(options, fromPosition);
        int toValue = LayoutMeasure.getItemOffset(options, toPosition);

        // length is the height for a horizontal indicator and the width otherwise.
        int length = options.getHeight();
        int crossLength = options.getWidth();
        if (options.getOrientation() != Orientation.HORIZONTAL) {
            length = crossLength;
        }

        int radius = options.getRadius();
        // With a horizontal indicator of height 20 and radius 6, width is 6*3+20 = 38 and height
        // is 20+6 = 26.
        int width = (radius * 3) + length;
        int height = length + radius;

        long duration = options.getAnimationDuration();
        AnimationBuilder animation = valueController.drop()
                .dropDuration(duration)
                .with(fromValue, toValue, width, height, radius);

        if (interactive) {
            animation.setProgress(progress);
        } else {
            animation.start();
        }

        currentAnimation = animation;
    }

    private void startSlideAnimation() {
        int fromPosition = options.isInteractiveAnimation() ? options.getSelectedPosition() : options.getLastSelectedPosition();
        int toPosition = options.isInteractiveAnimation() ? options.getSelectingPosition() : options.getSelectedPosition();

        int fromValue = LayoutMeasure.getItemOffset(options, fromPosition);
        int toValue = LayoutMeasure.getItemOffset(options, toPosition);

        long duration = options.getAnimationDuration();
        // Slide moves between the two offsets with nothing else added.
        AnimationBuilder animation = valueController.slide()
                .with(fromValue, toValue)
                .duration(duration);

        if (interactive) {
            animation.setProgress(progress);
        } else {
            animation.start();
        }

        currentAnimation = animation;
    }

    private void startWormAnimation() {
        int fromPosition = options.isInteractiveAnimation() ? options.getSelectedPosition() : options.getLastSelectedPosition();
        int toPosition = options.isInteractiveAnimation() ? options.getSelectingPosition() : options.getSelectedPosition();

        int fromValue = LayoutMeasure.getItemOffset(options, fromPosition);
        int toValue = LayoutMeasure.getItemOffset(options, toPosition);

        // True only when the target index is larger. Equal positions give false.
        boolean isRightSide = toPosition > fromPosition;
        int radius = options.getRadius();

        long duration = options.getAnimationDuration();
        AnimationBuilder animation = valueController.worm()
                .with(fromValue, toValue, radius, isRightSide)
                .wormDuration(duration);

        if (interactive) {
            animation.setProgress(progress);
        } else {
            animation.start();
        }

        currentAnimation = animation;
    }

    private void startThinWormAnimation() {
        int fromPosition = options.isInteractiveAnimation() ? options.getSelectedPosition() : options.getLastSelectedPosition();
        int toPosition = options.isInteractiveAnimation() ? options.getSelectingPosition() : options.getSelectedPosition();

        int fromValue = LayoutMeasure.getItemOffset(options, fromPosition);
        int toValue = LayoutMeasure.getItemOffset(options, toPosition);

        boolean isRightSide = toPosition > fromPosition;
        int radius = options.getRadius();

        long duration = options.getAnimationDuration();
        // The same inputs as the worm animation, given to the thinWorm builder.
        AnimationBuilder animation = valueController.thinWorm()
                .with(fromValue, toValue, radius, isRightSide)
                .wormDuration(duration);

        if (interactive) {
            animation.setProgress(progress);
        } else {
            animation.start();
        }

        currentAnimation = animation;
    }

    /**
     * Leaving interactive mode replays the current type with start(), so the full animation runs
     * from its beginning.
     */
    public void endInteraction() {
        interactive = false;
        progress = 0;
        playAnimation();
    }

    public void cancelAnimation() {
        if (currentAnimation != null) {
            // Ends the builder but keeps the reference, so a repeat call ends the same builder
            // again.
            currentAnimation.end();
        }
    }
}
