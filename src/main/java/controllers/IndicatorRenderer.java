/*
 * Draws a page indicator's dots (PageIndicatorView's DrawController): one circle per page at the
 * offsets LayoutMeasure gives, the selected one in the selected color. The last AnimationValue, if
 * any, blends colors and radii between the dot being left and the one becoming selected, or moves
 * the selected dot along the indicator. A tap reports the page under it to the listener.
 */
package controllers;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import animations.AnimationValue;
import carousel.LayoutMeasure;
import indicatormodel.IndicatorOptions;
import indicatormodel.Orientation;

public class IndicatorRenderer {

    public interface Listener {
        void onIndicatorClicked(int position);
    }

    private final IndicatorOptions options;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Null until updateValue is called; draw ignores a value whose type differs from the options'
     * animation type.
     */
    private AnimationValue value;
    private Listener listener;

    public IndicatorRenderer(IndicatorOptions options) {
        this.options = options;
        paint.setStyle(Paint.Style.FILL);
    }

    public void updateValue(AnimationValue value) {
        this.value = value;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Only a finger lift counts; the coordinate along the indicator is compared with each dot's
     * centre, and the first dot in reach wins, so at radius 12 and padding 16 the reach is 20 and
     * a touch 21 pixels off misses.
     */
    public void onTouchEvent(MotionEvent event) {
        if (event == null || listener == null || event.getAction() != MotionEvent.ACTION_UP) return;
        boolean horizontal = options.getOrientation() == Orientation.HORIZONTAL;
        float touch = horizontal ? event.getX() : event.getY();
        int reach = options.getRadius() + options.getPadding() / 2;
        for (int i = 0; i < options.getCount(); i++) {
            int center = LayoutMeasure.getItemOffset(options, i);
            if (Math.abs(touch - center) <= reach) {
                listener.onIndicatorClicked(i);
                return;
            }
        }
    }

    public void draw(Canvas canvas) {
        int count = options.getCount();
        // In interactive mode the selecting position is the target and the selected position is
        // the dot being left; otherwise the selected and last selected positions play those roles.
        boolean interactive = options.isInteractiveAnimation();
        int selected = interactive ? options.getSelectingPosition() : options.getSelectedPosition();
        int last = interactive ? options.getSelectedPosition() : options.getLastSelectedPosition();
        AnimationValue v = value != null && value.getType() == options.getAnimationType() ? value : null;
        // A non-negative coordinate means the selected dot slides; a negative one means the two
        // dots involved take blended colors and radii.
        boolean moving = v != null && v.getCoordinate() >= 0;

        for (int i = 0; i < count; i++) {
            int color = options.getUnselectedColor();
            int radius = options.getRadius();
            // The target dot is checked first, so if it equals the dot being left it gets the
            // selected values.
            if (v != null && !moving && i == selected) {
                color = v.getSelectedColor();
                radius = v.getSelectedRadius();
            } else if (v != null && !moving && i == last) {
                color = v.getUnselectedColor();
                radius = v.getUnselectedRadius();
            } else if (i == selected && !moving) {
                color = options.getSelectedColor();
            }
            drawDot(canvas, LayoutMeasure.getHorizontalOffset(options, i),
                    LayoutMeasure.getVerticalOffset(options, i), radius, color);
        }
        // While sliding, every slot is drawn unselected, then one selected dot goes on top at the
        // animated coordinate along the axis and the selected slot's position across it; an
        // out-of-range selection draws nothing extra.
        if (moving && selected >= 0 && selected < count) {
            boolean horizontal = options.getOrientation() == Orientation.HORIZONTAL;
            int x = horizontal ? v.getCoordinate() : LayoutMeasure.getHorizontalOffset(options, selected);
            int y = horizontal ? LayoutMeasure.getVerticalOffset(options, selected) : v.getCoordinate();
            drawDot(canvas, x, y, options.getRadius(), options.getSelectedColor());
        }
    }

    /**
     * One Paint is shared by all dots, so its color is reset before each circle.
     */
    private void drawDot(Canvas canvas, int x, int y, int radius, int color) {
        paint.setColor(color);
        canvas.drawCircle(x, y, radius, paint);
    }
}
