/*
 * An AppCompatImageView subclass that measures as its superclass does and also records the last
 * adjust-view-bounds setting in a field of its own.
 */
package com.zentato.android.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ImageView extends AppCompatImageView {
    public ImageView(Context context) {
        super(context);
    }

    public ImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Holds the last value passed to setAdjustViewBounds and is read nowhere else.
     */
    private boolean adjustViewBounds;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        getDrawable();

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setAdjustViewBounds(boolean adjustViewBounds) {
        super.setAdjustViewBounds(adjustViewBounds);
        this.adjustViewBounds = adjustViewBounds;
    }
}
