/*
 * Works out where the selected indicator sits inside an indicator view, and which page and
 * fraction a scroll should show. getItemOffset picks the offset along the orientation.
 * getHorizontalOffset and getVerticalOffset add padding either to the per-page offset from
 * computeItemOffset (along the orientation) or to the fixed size from computeItemSize (across it).
 * computeScrollTarget writes the selecting position back into the options, so calling it changes
 * shared state.
 */
package carousel;

import android.util.Pair;

import animation.AnimationType;
import indicatormodel.IndicatorOptions;
import indicatormodel.Orientation;

public abstract class LayoutMeasure {

    /**
     * 根据当前的页码，获取选中的indicator偏移量
     *
     * @param options IndicatorOptions类
     * @param page    当前页码
     */
    public static int getItemOffset(IndicatorOptions options, int page) {

        if (options == null) return 0;

        // 获取indicator方向
        Orientation orientation = options.getOrientation();

        if (orientation == Orientation.HORIZONTAL) {
            // 如果此时指示器是横向的，那么根据页码，调整x轴的偏移量
            return getHorizontalOffset(options, page);
        } else {
            // 如果此时指示器是纵向的，那么根据页码，调整y轴的偏移量
            return getVerticalOffset(options, page);
        }
    }

    /**
     * Each item takes radius plus half the padding before its centre, and the same plus spacing
     * after it. Example: radius 10, padding 4 and spacing 6 give 12 per half, so page 0 yields 12
     * and page 1 yields 12+18+12=42. An odd padding loses its remainder: padding 5 adds 2. A page
     * outside 0..count-1 falls through to the full length, plus two radii under DROP.
     */
    private static int computeItemOffset(IndicatorOptions options, int page) {
        int count = options.getCount();
        int radius = options.getRadius();
        int mPadding = options.getPadding();
        int radiusPaddingTotal = radius + mPadding / 2;

        int offset = 0;
        for (int i = 0; i < count; i++) {

            offset += radiusPaddingTotal; // 指示器左边距

            if (page == i) return offset; // 具体的index

            offset += radiusPaddingTotal + options.getSpacing(); // 指示器右边距和间隔
        }

        boolean supportVisualDrop = options.getAnimationType() == AnimationType.DROP;
        if (supportVisualDrop) offset += radius * 2;

        return offset;
    }

    /**
     * Example, left to right with count 5 and selecting position 2. Page 2 with position 0.3
     * leaves the selection alone and returns (3, 0.3). Page 1 with position 0.6 returns (1, 0.4),
     * because the fraction is inverted when the page is not the selected one.
     */
    public static Pair computeScrollTarget(IndicatorOptions options,
                                           int page,
                                           float position,
                                           boolean isRtl) {
        int displayPage = page;
        float displayOffset = position;

        int itemCount = options.getCount();
        int selectingPosition = options.getSelectingPosition();

        // Mirrors the page so that in RTL page 0 maps to the last slot.
        if (isRtl) {
            displayPage = itemCount - 1 - displayPage;
        }

        if (displayPage < 0) {
            displayPage = 0;
        } else if (displayPage > itemCount - 1) {
            displayPage = itemCount - 1;
        }

        // Left to right, the selection moves when the page is past it or at least two slots before
        // it. A page exactly one slot before leaves it unchanged.
        boolean forward = displayPage > selectingPosition || (!isRtl
                ? displayPage + 1 < selectingPosition
                : displayPage - 1 < selectingPosition);

        if (forward) {
            selectingPosition = displayPage;
            // Written back into options, so the next call compares against this page.
            options.setSelectingPosition(selectingPosition);
        }

        // At the selected page with a partial scroll, the target becomes the neighbour in reading
        // direction and keeps the raw fraction. Otherwise the fraction is inverted, so 0.25
        // becomes 0.75.
        if (selectingPosition == displayPage && displayOffset != 0) {

            if (isRtl) {
                displayPage--;
            } else {
                displayPage++;
            }
        } else {
            displayOffset = 1 - displayOffset;
        }

        // Keeps the fraction in [0, 1] even when the incoming position lies outside that range.
        if (displayOffset > 1) {
            displayOffset = 1F;
        } else if (displayOffset < 0) {
            displayOffset = 0F;
        }

        return new Pair(displayPage, displayOffset);
    }

    private static int computeItemSize(IndicatorOptions options) {
        int radius = options.getRadius();

        boolean supportVisualDrop = options.getAnimationType() == AnimationType.DROP;

        // Under DROP the item needs three radii (radius 8 gives 24); otherwise it needs one
        // radius.
        return supportVisualDrop ? radius * 3 : radius;
    }

    public static int getHorizontalOffset(IndicatorOptions options, int page) {
        if (options == null) return 0;

        int itemOffset = 0;
        int itemSize = 0;

        Orientation orientation = options.getOrientation();

        // Along the orientation, x depends on the page. Across it, x depends only on the item
        // size, so every page shares one x.
        if (orientation == Orientation.HORIZONTAL) {
            itemOffset = computeItemOffset(options, page);
        } else {
            itemSize = computeItemSize(options);
        }

        return options.getPaddingLeft() + itemOffset + itemSize;
    }

    public static int getVerticalOffset(IndicatorOptions options, int page) {
        if (options == null) return 0;

        int itemOffset = 0;
        int itemSize = 0;

        Orientation orientation = options.getOrientation();

        // Mirror of getHorizontalOffset: a horizontal indicator gets a page-independent y from the
        // item size, and a vertical one gets a y that depends on the page.
        if (orientation == Orientation.HORIZONTAL) {
            itemSize = computeItemSize(options);
        } else {
            itemOffset = computeItemOffset(options, page);
        }

        return options.getPaddingTop() + itemOffset + itemSize;
    }
}
