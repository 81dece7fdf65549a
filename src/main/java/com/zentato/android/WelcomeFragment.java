/*
 * Runs the first-launch tour. A ViewPager shows one panel for each layout id in the "layoutIds"
 * argument, and the Next button steps through them. Skip, or Next on the last panel, calls
 * markWelcomeSeen. That method records a welcome flag and a region string in the "zentatoPrefs"
 * preferences, then navigates to the main destination. A page-change listener keeps the Next
 * button's chevron and label in step with the current panel.
 */
package com.zentato.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Tour of the app.
 */
public class WelcomeFragment extends Fragment {

    /**
     * adapts the layout ids to tour panels
     */
    static class OnboardingPagerAdapter extends PagerAdapter {

        /**
         * May be null, in which case getCount() reports zero panels.
         */
        private int[] layoutIds;

        OnboardingPagerAdapter(int[] layoutIds) {
            this.layoutIds = layoutIds;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            final LayoutInflater inflater = LayoutInflater.from(container.getContext());
            // Inflated without attaching and then added by hand. The view itself is returned as
            // the page key, which isViewFromObject compares by identity and destroyItem() casts back to
            // remove.
            final View layout = inflater.inflate(layoutIds[position], container, false);
            container.addView(layout);
            return layout;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // A null array means an empty tour rather than an exception.
            return layoutIds == null ? 0 : layoutIds.length;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    private Drawable chevron;

    // marks that welcoming is done, then leaves the tour
    private void markWelcomeSeen() {
        // Writes the welcome flag together with a fixed region string in one edit.
        final SharedPreferences prefs = getActivity().getSharedPreferences("zentatoPrefs", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("zentato.welcome", true);
        getActivity().getSharedPreferences("zentato.prefs", Context.MODE_PRIVATE).edit().putString("zentato.region", "9667").apply();
        editor.apply();

        // apply() writes asynchronously, so navigation goes ahead without waiting for the
        // preferences to be saved.
        NavHostFragment.findNavController(this).navigate(ActionMainDirections.toMainAction());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View root = inflater.inflate(R.layout.fragment_welcome, container, false);

        final OnboardingPagerAdapter adapter = new OnboardingPagerAdapter(getArguments().getIntArray("layoutIds"));
        final ViewPager viewPager = root.findViewById(R.id.viewpager);
        viewPager.setAdapter(adapter);

        // Loaded once here and reused by the page listener whenever the Next button is not on the
        // last panel.
        chevron = getResources().getDrawable(R.drawable.ic_chevron_right, null);

        final Button skipButton = root.findViewById(R.id.skipButton);
        // The skip button may be absent from the layout. The next button is used below without a
        // null check.
        if (skipButton != null) {
            skipButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    markWelcomeSeen();
                }
            });
        }

        final Button nextButton = root.findViewById(R.id.nextButton);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int panelCount = viewPager.getAdapter().getCount();
                final int position = viewPager.getCurrentItem();
                // With 3 panels, Next at position 0 or 1 moves one page forward; at position 2 it
                // ends the tour.
                if (position < panelCount - 1) {
                    viewPager.setCurrentItem(position + 1);
                } else {
                    markWelcomeSeen();
                }
            }
        });

        // The listener recomputes the button from the pager's current item. Example with 3 panels:
        // positions 0 and 1 show the chevron and "next", while position 2 shows no icon and
        // "done".
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                final int panelCount = viewPager.getAdapter().getCount();
                final int currentItem = viewPager.getCurrentItem();
                nextButton.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        currentItem < panelCount - 1 ? chevron : null, null);
                nextButton.setText(currentItem < panelCount - 1 ? R.string.next : R.string.done);
            }
        });

        return root;
    }
}
