/*
 * The direction a page indicator lays its dots out in.
 */
package indicatormodel;

public enum Orientation {
    HORIZONTAL, VERTICAL
}
