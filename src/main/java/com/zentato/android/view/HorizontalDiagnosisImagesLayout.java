/*
 * A FrameLayout that chooses its own height from its width, so its first child shows image pages
 * at a fixed 3:4 height-to-width ratio. It works out the usable width per page from the child's
 * margins and padding, the page count and the gaps between pages. It then forces that height as an
 * exact spec before FrameLayout measures normally.
 */
package com.zentato.android.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.zentato.android.R;

public class HorizontalDiagnosisImagesLayout extends FrameLayout {

    /**
     * Reused across measure passes to hold the first child's margins and padding.
     */
    private Rect margins = new Rect();
    private Rect padding = new Rect();

    public HorizontalDiagnosisImagesLayout(Context context) {
        super(context);
    }

    public HorizontalDiagnosisImagesLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalDiagnosisImagesLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int width = View.MeasureSpec.getSize(widthMeasureSpec);

        // With no width yet there is nothing to derive a height from, so the specs pass through
        // unchanged.
        if (width == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        final View diagnosisImagesView = getChildAt(0);

        if (diagnosisImagesView != null) {
            final int pagesPerView = getResources().getInteger(R.integer.diagnosis_image_pages_per_view);

            padding.left = diagnosisImagesView.getPaddingLeft();
            padding.right = diagnosisImagesView.getPaddingRight();
            padding.top = diagnosisImagesView.getPaddingTop();
            padding.bottom = diagnosisImagesView.getPaddingBottom();

            // children other than a ViewPager get extra right padding
            if (!(diagnosisImagesView instanceof ViewPager)) {
                // A child that is not a ViewPager gets extra right padding from a dimension
                // resource before the per-page width is worked out.
                padding.right += getResources().getDimensionPixelSize(R.dimen.diagnosis_images_right_padding);
            }

            // FrameLayout children carry FrameLayout.LayoutParams, which extend
            // MarginLayoutParams, so the cast holds for them.
            final MarginLayoutParams lp = (MarginLayoutParams) diagnosisImagesView.getLayoutParams();

            margins.left = lp.leftMargin;
            margins.right = lp.rightMargin;
            margins.top = lp.topMargin;
            margins.bottom = lp.bottomMargin;

            // Ideal height is 75% of the usable width per page
            final int idealHeight =
                    (int)Math.round((width - margins.left - margins.right - padding.left - padding.right
                        - (pagesPerView - 1) * getResources()
                            .getDimensionPixelSize(R.dimen.diagnosis_viewpager_next_prev_page_margin)) * 1.0f / pagesPerView * 0.75);
            // Example: width 1000, no margins, padding 20 on each side, 2 pages per view and a 40
            // px page gap give (1000 − 40 − 40) / 2 × 0.75 = 345. The vertical margins and padding
            // are then added on top.
            final int measuredHeight = idealHeight + margins.top + margins.bottom + padding.top + padding.bottom;

            // An EXACTLY spec makes FrameLayout use this height whatever the parent asked for.
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(measuredHeight, View.MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
