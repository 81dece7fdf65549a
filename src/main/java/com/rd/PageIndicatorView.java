/*
 * A row of page dots (the PageIndicatorView library's view, not served; joined from its parts in
 * this repository: canvasview.OverlayController draws and measures, app.indicator's
 * IndicatorAnimationHandler animates). setCount sets how many dots there are, setSelection moves
 * the selected dot with the options' animation.
 */
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;

import animations.AnimationValue;
import app.indicator.IndicatorAnimationHandler;
import app.indicator.ValueController;
import canvasview.OverlayController;
import indicatormodel.IndicatorOptions;

public class PageIndicatorView extends View implements ValueController.ValueListener {

    /**
     * Owns the IndicatorOptions model that the animation handler also reads, so both work on one
     * shared state object.
     */
    private final OverlayController drawer = new OverlayController();
    private final IndicatorAnimationHandler animation;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes must be read into the model before the handler is built, because the handler
        // takes drawer.getModel() at construction.
        drawer.initAttributes(context, attrs);
        animation = new IndicatorAnimationHandler(drawer.getModel(), this);
    }

    public void setCount(int count) {
        IndicatorOptions options = drawer.getModel();
        // Negative or unchanged counts are ignored. Shrinking from 5 to 3 while dot 4 is selected
        // calls setSelection(2).
        if (count >= 0 && options.getCount() != count) {
            options.setCount(count);
            if (options.getSelectedPosition() >= count) {
                setSelection(count - 1);
            }
            requestLayout();
            invalidate();
        }
    }

    public int getCount() {
        return drawer.getModel().getCount();
    }

    public void setSelection(int position) {
        IndicatorOptions options = drawer.getModel();
        // Clamps into 0..count-1. With count 5, position 9 becomes 4. With count 0, min gives -1
        // and max lifts it to 0.
        position = Math.max(0, Math.min(position, options.getCount() - 1));
        if (position == options.getSelectedPosition()) return;
        options.setInteractiveAnimation(false);
        // The old selection must be recorded as last selected before selectedPosition is
        // overwritten two lines below.
        options.setLastSelectedPosition(options.getSelectedPosition());
        options.setSelectingPosition(position);
        options.setSelectedPosition(position);
        // Cancels any running animation and ends interaction before invalidate triggers the
        // redraw.
        animation.cancelAnimation();
        animation.endInteraction();
        invalidate();
    }

    public int getSelection() {
        return drawer.getModel().getSelectedPosition();
    }

    @Override
    public void onValueUpdated(AnimationValue value) {
        // Each animation frame value replaces the drawer's renderer, and the view redraws with it.
        drawer.setRenderer(value);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Padding is stored in the model before getPoint turns the measure specs into a width and
        // height pair.
        drawer.getModel().setPaddings(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());
        Pair<Integer, Integer> size = drawer.getPoint(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(size.first, size.second);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawer.draw(canvas);
    }
}
