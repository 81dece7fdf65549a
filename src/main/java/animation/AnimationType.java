/*
 * The page indicator's animation kinds (PageIndicatorView's AnimationType), read by
 * IndicatorAnimationHandler to pick a builder and by LayoutMeasure for DROP's extra room.
 */
package animation;

public enum AnimationType {
    NONE, COLOR, SCALE, WORM, SLIDE, FILL, THIN_WORM, DROP, SWAP, SCALE_DOWN
}
