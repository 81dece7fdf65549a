/*
 * The state of one page indicator (PageIndicatorView's Indicator model): sizes in pixels, colors,
 * count, the selected/selecting/last selected positions and the animation settings. The view, its
 * attribute reader, renderer, measurer and animation handler all share one instance.
 */
package indicatormodel;

import animation.AnimationType;

/**
 * A plain mutable holder: each setter stores its value unchecked, so a negative count, for
 * example, just makes the renderer's and hit test's loops run zero times.
 */
public class IndicatorOptions {

    /**
     * Height and width are written by PointResolver after measuring and include the four paddings.
     */
    private int height;
    private int width;
    /**
     * Radius in pixels; AttributeReader sets it to 6 dp, which is 12 px at density 2, and
     * PointResolver uses twice it as the dot diameter.
     */
    private int radius;
    /**
     * The gap around each dot: PointResolver adds one full padding per dot, and the tap reach in
     * IndicatorRenderer uses half of it.
     */
    private int padding;
    /**
     * Nothing here assigns it, so it stays 0 and the spacing term in PointResolver adds nothing.
     */
    private int spacing;
    /**
     * These four are only set together through setPaddings, and PointResolver adds them to the
     * desired size.
     */
    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;
    /**
     * Stroke in pixels; AttributeReader sets it to one density unit, and PointResolver adds it
     * across the axis.
     */
    private int stroke;
    private float scaleFactor;
    /**
     * ARGB colors; AttributeReader gives unselected the selected RGB at alpha 0x33, so an accent
     * of 0xFF2196F3 yields 0x332196F3.
     */
    private int unselectedColor;
    private int selectedColor;
    /**
     * Switches which position fields the renderer treats as the target and as the dot being left.
     */
    private boolean interactiveAnimation;
    private long animationDuration;
    /**
     * Defaults to 3, so until setCount is called the indicator is measured and drawn with three
     * dots.
     */
    private int count = 3;
    /**
     * Selected, selecting and last selected are stored independently; nothing here keeps them in
     * range or consistent with count.
     */
    private int selectedPosition;
    private int selectingPosition;
    private int lastSelectedPosition;
    /**
     * Starts as NONE; DROP doubles the size across the axis in PointResolver, and the renderer
     * uses only animation values of this type.
     */
    private AnimationType animationType = AnimationType.NONE;
    /**
     * No setter exists here, so it stays HORIZONTAL and the renderer and measurer take their
     * horizontal branches.
     */
    private Orientation orientation = Orientation.HORIZONTAL;

    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getRadius() { return radius; }
    public void setRadius(int radius) { this.radius = radius; }
    public int getPadding() { return padding; }
    public void setPadding(int padding) { this.padding = padding; }
    public int getSpacing() { return spacing; }
    public int getPaddingLeft() { return paddingLeft; }
    public int getPaddingTop() { return paddingTop; }
    public int getPaddingRight() { return paddingRight; }
    public int getPaddingBottom() { return paddingBottom; }

    /**
     * Setting all four at once means a caller cannot change one side without restating the others.
     */
    public void setPaddings(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
    }

    public int getStroke() { return stroke; }
    public void setStroke(int stroke) { this.stroke = stroke; }
    public float getScaleFactor() { return scaleFactor; }
    public void setScaleFactor(float scaleFactor) { this.scaleFactor = scaleFactor; }
    public int getUnselectedColor() { return unselectedColor; }
    public void setUnselectedColor(int unselectedColor) { this.unselectedColor = unselectedColor; }
    public int getSelectedColor() { return selectedColor; }
    public void setSelectedColor(int selectedColor) { this.selectedColor = selectedColor; }
    public boolean isInteractiveAnimation() { return interactiveAnimation; }
    public void setInteractiveAnimation(boolean interactiveAnimation) { this.interactiveAnimation = interactiveAnimation; }
    public long getAnimationDuration() { return animationDuration; }
    public void setAnimationDuration(long animationDuration) { this.animationDuration = animationDuration; }
    public int getCount() { return count; }
    public void setCount(int count) { this.count = count; }
    public int getSelectedPosition() { return selectedPosition; }
    public void setSelectedPosition(int selectedPosition) { this.selectedPosition = selectedPosition; }
    public int getSelectingPosition() { return selectingPosition; }
    public void setSelectingPosition(int selectingPosition) { this.selectingPosition = selectingPosition; }
    public int getLastSelectedPosition() { return lastSelectedPosition; }
    public void setLastSelectedPosition(int lastSelectedPosition) { this.lastSelectedPosition = lastSelectedPosition; }
    public AnimationType getAnimationType() { return animationType; }
    public void setAnimationType(AnimationType animationType) { this.animationType = animationType; }
    public Orientation getOrientation() { return orientation; }
}
