/*
 * Container whose width is capped by a styled maximum. The constructor reads three styled
 * attributes, falling back to the Widget_ZentaTo_VdxNavigationView style, and stores the maximum
 * width. onMeasure turns any width that is not exact into an exact one no larger than maxWidth,
 * then lets the superclass measure the children at that width.
 */
package com.zentato.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.core.view.ViewCompat;

import com.zentato.android.R;

import app.ui2.StyleableAttributeIds;

public class VdxNavigationView extends ScrimInsetsFrameLayout {

    private final int maxWidth;

    public VdxNavigationView(Context context) {
        this(context, null);
    }

    public VdxNavigationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VdxNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(
                attrs,
                R.styleable.VdxNavigationView,
                defStyleAttr,
                R.style.Widget_ZentaTo_VdxNavigationView);

        // Index 0 is passed to ViewCompat.w0 only when the attribute is present; otherwise the
        // view keeps its default.
        if (a.hasValue(0)) {
            ViewCompat.setElevation(
                    this,
                    a.getDimensionPixelSize(0, 0));
        }

        setFitsSystemWindows(a.getBoolean(1, false));
        // Defaults to 0 when the attribute is missing.
        maxWidth = a.getDimensionPixelSize(2, 0);

        a.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int widthMode = MeasureSpec.getMode(widthSpec);

        switch (widthMode) {
            // An exact width from the parent is kept even when it exceeds maxWidth.
            case MeasureSpec.EXACTLY:
                break;

            case MeasureSpec.AT_MOST:
                // For example, 400 px available with maxWidth 320 gives exactly 320, and 280
                // available gives exactly 280.
                widthSpec =
                        MeasureSpec.makeMeasureSpec(Math.min(MeasureSpec.getSize(widthSpec), maxWidth), MeasureSpec.EXACTLY);
                break;

            case MeasureSpec.UNSPECIFIED:
                // With no constraint, the width is exactly maxWidth.
                widthSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.EXACTLY);
                break;
        }

        // Let the super implementation take care of measuring its children with the exactly sized width
        super.onMeasure(widthSpec, heightSpec);
    }
}
