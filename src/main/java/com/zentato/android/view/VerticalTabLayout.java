/*
 * A column of tabs for a ViewPager: one row per page title, the current page's row selected, and a
 * tap on a row moves the pager to that page. The rows follow the adapter's data set.
 */
package com.zentato.android.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class VerticalTabLayout extends LinearLayout {
    private ViewPager viewPager;
    private PagerAdapter adapter;

    /**
     * One observer instance, so setAdapter can unregister exactly what it registered; any data
     * change rebuilds every row.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            populate();
        }
    };

    public VerticalTabLayout(Context context) {
        this(context, null);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Keeps the pager for taps and the current item, follows page selection and adapter swaps,
     * then builds rows from whatever adapter the pager has now.
     */
    public void setupWithViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // When the pager switches adapters, the observer moves from the old adapter to the new one
        // and the rows are rebuilt.
        viewPager.addOnAdapterChangeListener((pager, oldAdapter, newAdapter) -> setAdapter(newAdapter));
        setAdapter(viewPager.getAdapter());
    }

    private void setAdapter(PagerAdapter newAdapter) {
        // Unregistering first stops a replaced adapter's later changes from rebuilding this view.
        if (adapter != null) {
            adapter.unregisterDataSetObserver(observer);
        }
        adapter = newAdapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        populate();
    }

    private void populate() {
        removeAllViews();
        // With no adapter the count is 0, so the column ends up empty.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            // The lambda captures this final copy, so each row moves the pager to its own index.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
            addView(tab, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        // Rebuilt rows start unselected and need the mark again; with a pager on page 2 of 4, rows
        // 0 to 3 appear and row 2 is selected, and with no pager row 0 is.
        select(viewPager == null ? 0 : viewPager.getCurrentItem());
    }

    /**
     * A position outside the rows, such as -1, leaves every row unselected.
     */
    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }
}
