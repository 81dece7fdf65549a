/*
 * Measures a page indicator (PageIndicatorView's MeasureController): from the two measure specs
 * and the options it returns (width, height) and stores them in the options.
 */
package controllers;

import android.util.Pair;
import android.view.View;

import animation.AnimationType;
import indicatormodel.IndicatorOptions;
import indicatormodel.Orientation;

public class PointResolver {

    public Pair<Integer, Integer> resolve(IndicatorOptions options, int widthMeasureSpec, int heightMeasureSpec) {
        int count = options.getCount();
        int diameter = options.getRadius() * 2;
        int stroke = options.getStroke();

        int along = 0;
        int across = 0;
        if (count != 0) {
            // LayoutMeasure gives each dot its diameter plus half the padding on either side
            along = (diameter + options.getPadding()) * count + options.getSpacing() * (count - 1);
            across = diameter + stroke;
        }
        boolean horizontal = options.getOrientation() == Orientation.HORIZONTAL;
        int desiredWidth = horizontal ? along : across;
        int desiredHeight = horizontal ? across : along;
        if (options.getAnimationType() == AnimationType.DROP) {
            if (horizontal) desiredHeight *= 2; else desiredWidth *= 2;
        }
        desiredWidth += options.getPaddingLeft() + options.getPaddingRight();
        desiredHeight += options.getPaddingTop() + options.getPaddingBottom();

        int width = Math.max(0, measure(widthMeasureSpec, desiredWidth));
        int height = Math.max(0, measure(heightMeasureSpec, desiredHeight));
        options.setWidth(width);
        options.setHeight(height);
        return new Pair<>(width, height);
    }

    private static int measure(int spec, int desired) {
        int mode = View.MeasureSpec.getMode(spec);
        int size = View.MeasureSpec.getSize(spec);
        if (mode == View.MeasureSpec.EXACTLY) return size;
        if (mode == View.MeasureSpec.AT_MOST) return Math.min(desired, size);
        return desired;
    }
}
