/*
 * One frame of a page indicator animation: the colors and radii of the dot becoming selected and
 * of the dot being left, and for moving types (slide, worm, drop, swap) the offset of the moving
 * dot along the indicator (-1 when nothing moves).
 */
package animations;

import animation.AnimationType;

public class AnimationValue {

    private final AnimationType type;
    private final int selectedColor;
    private final int unselectedColor;
    private final int selectedRadius;
    private final int unselectedRadius;
    private final int coordinate;

    public AnimationValue(AnimationType type, int selectedColor, int unselectedColor,
                          int selectedRadius, int unselectedRadius, int coordinate) {
        this.type = type;
        this.selectedColor = selectedColor;
        this.unselectedColor = unselectedColor;
        this.selectedRadius = selectedRadius;
        this.unselectedRadius = unselectedRadius;
        this.coordinate = coordinate;
    }

    public AnimationType getType() { return type; }
    public int getSelectedColor() { return selectedColor; }
    public int getUnselectedColor() { return unselectedColor; }
    public int getSelectedRadius() { return selectedRadius; }
    public int getUnselectedRadius() { return unselectedRadius; }
    public int getCoordinate() { return coordinate; }
}
