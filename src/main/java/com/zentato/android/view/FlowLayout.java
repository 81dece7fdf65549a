/*
 * Lays out children left to right and wraps to a new row when the next child, with its margins, no
 * longer fits in the width minus horizontal padding. onMeasure measures each child with margins
 * and adds up row heights to get its own height. onLayout repeats the same row-breaking using the
 * measured sizes. Both passes cast child params to MarginLayoutParams, which the
 * generateLayoutParams overrides guarantee.
 */
package com.zentato.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

// A simple flow layout that wraps its children onto new lines.
public class FlowLayout extends ViewGroup {

    public FlowLayout(Context context) {
        super(context);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Params inflated from XML become MarginLayoutParams so the casts in measure and layout
        // succeed.
        return new MarginLayoutParams(getContext(), attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children added without params get wrap_content in both directions, still as
        // MarginLayoutParams.
        return new MarginLayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are placed relative to this view's own coordinates, offset by the left and top padding.
        final int width = r - l;
        final int height = b - t;

        final int paddingWidth = getPaddingLeft() + getPaddingRight();
        final int paddingHeight = getPaddingTop() + getPaddingBottom();

        int currentLineHeight = 0;
        int currentLineWidth = 0;
        int y = 0;

        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);

            if (child != null) {
                final MarginLayoutParams mvp = (MarginLayoutParams) child.getLayoutParams();

                final int childWidth = child.getMeasuredWidth() + mvp.leftMargin + mvp.rightMargin;
                final int childHeight = child.getMeasuredHeight() + mvp.topMargin + mvp.bottomMargin;

                // Wraps when the child would overflow the usable width. For example, with width
                // 300 and padding 20, usable width is 280, so a 100 px child after 200 px already
                // on the row starts a new row.
                if (currentLineWidth + childWidth > width - paddingWidth) {
                    y = y + currentLineHeight;
                    currentLineHeight = 0;
                    currentLineWidth = 0;
                }

                currentLineHeight = Math.max(currentLineHeight, childHeight);

                // Bounds exclude the margins. With an empty row, a 50 px child and margins 4/6, cl
                // is 4, the running width becomes 60 and cr is 54, so the child spans 50 px.
                final int cl = currentLineWidth + mvp.leftMargin;
                final int ct = y + mvp.topMargin;
                currentLineWidth = currentLineWidth + childWidth;
                final int cr = currentLineWidth - mvp.rightMargin;
                final int cb = y + childHeight;

                child.layout(cl + getPaddingLeft(), ct + getPaddingTop(), cr + getPaddingLeft(),
                        cb - mvp.bottomMargin + getPaddingTop());

                // Once a child's bottom passes the height minus vertical padding, the remaining
                // children are not laid out.
                if (cb > height - paddingHeight) {
                    return;
                }
            }
        }
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        final int height = MeasureSpec.getSize(heightMeasureSpec);

        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        final int paddingWidth = getPaddingLeft() + getPaddingRight();
        final int paddingHeight = getPaddingTop() + getPaddingBottom();

        int currentLineHeight = 0;
        int currentLineWidth = 0;
        int lineTop = 0;
        int height2 = 0;

        // A zero or unconstrained width gives no row limit to wrap against, so measurement refuses
        // to proceed.
        if (width == 0 || widthMode == MeasureSpec.UNSPECIFIED) {
            throw new IllegalStateException("invalid width attributes");
        }

        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            if (null != child) {
                // Each child is measured against the full parent specs, with no width or height
                // counted as already used.
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);

                final MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

                currentLineWidth += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;

                // If the current line width is exceeding the measured width, then we are wrapping.
                if (currentLineWidth > width - paddingWidth) {
                    // the current child starts the new line, below the previous row
                    currentLineWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                    lineTop += currentLineHeight;
                    currentLineHeight = 0;
                }

                currentLineHeight =
                        Math.max(currentLineHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
                // height2 tracks the bottom of the current row as children are added.
                height2 = lineTop + currentLineHeight;

                // stop once the available height is exceeded
                if (height != 0 && height2 > height - paddingHeight) {
                    // When the height spec is nonzero and the rows overflow it, the measured
                    // height is capped at that height and the remaining children are not measured.
                    height2 = height - paddingHeight;
                    break;
                }
            }
        }

        // An exact height spec wins; otherwise the accumulated row height is reported.
        if (heightMode == MeasureSpec.EXACTLY) {
            setMeasuredDimension(width, height);
        } else {
            setMeasuredDimension(width, height2 + paddingHeight);
        }
    }
}
