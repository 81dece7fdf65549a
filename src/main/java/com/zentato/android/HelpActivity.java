/*
 * Shows a swipeable series of help pages, one for each layout resource id in the "layouts"
 * int-array extra. onCreate gives the ViewPager a LayoutPagerAdapter over that array. On first
 * creation only, it moves to the page given in the "start" extra. The adapter creates a
 * HelpPageFragment per position, and each fragment inflates its layout inside a shared help
 * container layout.
 */
package com.zentato.android;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.ui2.LocalizedActivity;

/**
 * Simple activity for showing a tour of layout resources.
 */
public class HelpActivity extends LocalizedActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The array is read before the view is set up and is passed as-is to the adapter, which
        // indexes it by page position.
        final int[] layoutRes = getIntent().getIntArrayExtra("layouts");

        setContentView(R.layout.activity_help);
        final ViewPager pager = (ViewPager) findViewById(R.id.helpViewPager);
        if (pager != null) {
            pager.setAdapter(new LayoutPagerAdapter(getSupportFragmentManager(), layoutRes));
            // Skipped on recreation, so a restored activity keeps the pager's current page instead
            // of jumping back to the "start" extra.
            if (savedInstanceState == null)
                pager.setCurrentItem(getIntent().getIntExtra("start", 0));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Maps page positions to layout ids. Position i shows layouts[i].
     */
    public static class LayoutPagerAdapter extends FragmentPagerAdapter {
        private int[] layouts;
        LayoutPagerAdapter(FragmentManager fm, int[] layouts) {
            super(fm);
            this.layouts = layouts;
        }

        /**
         * Return the number of views available.
         */
        @Override
        public int getCount() {
            return layouts.length;
        }

        /**
         * Return the Fragment associated with a specified position.
         */
        @Override
        public Fragment getItem(int position) {
            final HelpPageFragment fragment = new HelpPageFragment();
            // The layout id is handed over through a setter, not through fragment arguments, so
            // HelpPageFragment has to save it itself.
            fragment.setLayoutRes(layouts[position]);

            return fragment;
        }
    }

    public static class HelpPageFragment extends Fragment {
        /**
         * Stays 0 until the adapter calls setLayoutRes or a saved state restores it.
         */
        private int layoutRes;
        public void setLayoutRes(int layout) { layoutRes = layout; }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A fragment that the system recreates loses the setter value, so the id is read back
            // from the "layout" key written in onSaveInstanceState.
            if (savedInstanceState != null) {
                layoutRes = savedInstanceState.getInt("layout");
            }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            final View view = inflater.inflate(R.layout.fragment_help_container, container, false);
            final ViewGroup childContainer = (ViewGroup) view.findViewById(R.id.help_container);
            // The page layout is inflated directly into the container, so it appears inside the
            // shared frame.
            inflater.inflate(layoutRes, childContainer);
            return view;
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            outState.putInt("layout", layoutRes);
            super.onSaveInstanceState(outState);
        }
    }
}
