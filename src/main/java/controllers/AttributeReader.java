/*
 * Fills a page indicator's options when the view is made (PageIndicatorView's AttributeController):
 * the library's default sizes in pixels for the screen density, its default animation settings,
 * and the theme's accent color for the selected dot (a faint copy of it for the others).
 */
package controllers;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;

import indicatormodel.IndicatorOptions;

public class AttributeReader {

    private final IndicatorOptions options;

    public AttributeReader(IndicatorOptions options) {
        this.options = options;
    }

    public void init(Context context, AttributeSet attrs) {
        float density = context.getResources().getDisplayMetrics().density;
        options.setRadius((int) (6 * density));
        options.setPadding((int) (8 * density));
        options.setStroke((int) density);
        options.setScaleFactor(0.7f);
        options.setAnimationDuration(350);

        int selectedColor = Color.WHITE;
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.colorAccent, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            selectedColor = value.data;
        }
        options.setSelectedColor(selectedColor);
        options.setUnselectedColor((selectedColor & 0x00ffffff) | 0x33000000);
    }
}
