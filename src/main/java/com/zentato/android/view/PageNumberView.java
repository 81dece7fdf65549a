/*
 * A centred text view that must be a direct child of a ViewPager and shows "n of m" from the
 * pager's current item and its adapter's count. On attach it passes itself to the pager and its
 * data observer to the adapter, then sets the text. Adapter changes and page callbacks refresh the
 * text. In edit mode a fixed three-page adapter stands in for counting. On detach the observer
 * goes back to the adapter and both references are dropped.
 */
package com.zentato.android.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zentato.android.R;

/**
 * Shows the current page number of the enclosing {@link ViewPager}.
 */
public class PageNumberView extends AppCompatTextView implements ViewPager.OnPageChangeListener {
    private ViewPager pager;
    private PagerAdapter pagerAdapter;
    private DataSetObserver dataSetObserver;

    public PageNumberView(Context context) {
        this(context, null);
    }

    public PageNumberView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageNumberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(android.view.Gravity.CENTER);

        // Both data events redraw the text, so the count follows the adapter.
        dataSetObserver = new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyAdapterChanged(PageNumberView.this);
            }

            @Override
            public void onInvalidated() {
                notifyAdapterChanged(PageNumberView.this);
            }
        };
    }

    private static void notifyAdapterChanged(PageNumberView v) {
        v.updateText();
    }

    /**
     * Needs pager and pagerAdapter set, which holds only between attach and detach. Example: item
     * 0 of 5 formats as 1 and 5 into the n_of_m string.
     */
    private void updateText() {
        final CharSequence text = getResources().getString(R.string.n_of_m,
                Integer.valueOf(pager.getCurrentItem() + 1),
                pagerAdapter.getCount());
        setText(text);
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        // The cast requires the parent ViewPager to have supplied ViewPager.LayoutParams.
        final ViewPager.LayoutParams result = (ViewPager.LayoutParams) super.getLayoutParams();
        result.isDecor = true;
        return result;
    }

    @Override
    public void onPageScrollStateChanged(int position) {
    }

    /**
     * Changing the page refreshes the number shown.
     */
    @Override
    public void onPageSelected(int position) {
        updateText();
    }

    /**
     * A three-page demo adapter whose pages are TextViews showing their 1-based number; it is used
     * only for edit-mode counting.
     */
    public class PageAdapter extends PagerAdapter {
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getResources().getString(R.string.page_, Integer.valueOf(position + 1));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            TextView view = new TextView(container.getContext());
            view.setText(String.valueOf(position + 1));
            container.addView(view, position);
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        final ViewParent tmp = getParent();
        // Any other parent fails fast, because both the current item and the count come from the
        // pager.
        if (!(tmp instanceof ViewPager)) {
            throw new IllegalStateException("this class must be contained in a ViewPager");
        }
        pager = (ViewPager) tmp;
        pager.addOnPageChangeListener(this);
        pagerAdapter = pager.getAdapter();
        // The demo adapter is kept only in this view's field; the pager's own adapter is left as
        // it is.
        if (isInEditMode()) {
            pagerAdapter = new PageAdapter();
            pager.setCurrentItem(0);
        }
        if (pagerAdapter != null) {
            pagerAdapter.registerDataSetObserver(dataSetObserver);
            updateText();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        pager.removeOnPageChangeListener(this);
        pager = null;
        // The observer is handed back before the adapter reference is cleared, since it cannot be
        // reached afterwards.
        if (pagerAdapter != null) {
            pagerAdapter.unregisterDataSetObserver(dataSetObserver);
        }
        pagerAdapter = null;
        super.onDetachedFromWindow();
    }



}
