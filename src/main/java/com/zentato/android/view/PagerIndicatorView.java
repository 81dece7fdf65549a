/*
 * Keeps a row of page dots, and optionally previous and next arrow buttons, in step with the
 * ViewPager that directly contains it. On attach it takes the parent pager and that pager's
 * adapter, or a sample three-page adapter in edit mode. rebuildIndicators then recreates the dots
 * and arrows from the page count. Every rebuild ends by calling k, which brightens the dot at the
 * given position and enables each arrow only when a page exists in its direction. Any adapter data
 * change triggers a full rebuild through the shared observer, and detaching clears the pager and
 * adapter references.
 */
package com.zentato.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zentato.android.R;

import app.ui2.StyleableAttributeIds;

import java.util.ArrayList;
import java.util.List;

/**
 * Page indicator that shows one dot per page and, optionally, previous / next buttons.
 * It must be placed directly inside a {@link ViewPager}, where it is laid out as a decor view
 * at the bottom of the pager.
 */
@Deprecated
public class PagerIndicatorView extends RelativeLayout implements ViewPager.OnPageChangeListener
{
    /**
     * Set from the parent in onAttachedToWindow or setAdapter and cleared on detach; the arrow
     * click listeners and rebuildIndicators read it, so they expect this view to be attached.
     */
    private ViewPager pager;
    /**
     * Its count sizes the dots; rebuildIndicators dereferences it without a null check, so it must
     * be set before any rebuild.
     */
    private PagerAdapter adapter;

    private DataSetObserver dataObserver;
    /**
     * Holds the dot ImageViews in page order, so index i is the dot for page i; k casts each
     * element back to ImageView.
     */
    private List dotViews;
    /**
     * Created lazily by rebuildIndicators and reused while it is still a child of this layout.
     */
    private ViewGroup dotContainer;
    /**
     * Null until the first rebuild with showArrows on; each later rebuild replaces both buttons.
     */
    private ImageButton prevButton;
    private ImageButton nextButton;

    private int brightDotRes;
    private int dimDotRes;
    /**
     * Lower bound on the dot count: with minPages 3 and an adapter of 1 page, three dots are
     * drawn.
     */
    private int minPages;
    /**
     * Margin on every side of each dot, so neighbouring dots sit 2 * dotMargin apart; the default
     * of 16 is raw pixels, not dp.
     */
    private int dotMargin;
    private boolean showArrows;

    public PagerIndicatorView (Context context)
    {
        this (context, null);
    }

    public PagerIndicatorView (Context context, AttributeSet attrs)
    {
        this (context, attrs, 0);
    }

    public PagerIndicatorView (Context context, AttributeSet attrs, int defStyleAttr)
    {
        super (context, attrs, defStyleAttr);

        initAttributes (context, attrs);
    }

    /**
     * Besides reading attributes, this also creates the dot list and the data observer, so it must
     * run in the constructor before any rebuild. Values are read by styleable index and the
     * TypedArray is recycled once all of them are copied out.
     */
    private void initAttributes (Context context, AttributeSet attrs)
    {
        dotViews = new ArrayList ();

        // Both callbacks rebuild everything, so adding or removing pages also refreshes the
        // arrows.
        dataObserver = new DataSetObserver ()
        {
            @Override
            public void onChanged ()
            {
                rebuildIndicators ();
            }

            @Override
            public void onInvalidated ()
            {
                rebuildIndicators ();
            }
        };

        TypedArray layoutAttrs = context.obtainStyledAttributes (attrs, R.styleable.PagerIndicatorView);
        dimDotRes = layoutAttrs.getResourceId (3, R.drawable.circle_dim);
        brightDotRes = layoutAttrs.getResourceId (1, R.drawable.circle_bright);
        dotMargin = layoutAttrs.getDimensionPixelSize (2, 16);
        showArrows = layoutAttrs.getBoolean (4, true);
        minPages = layoutAttrs.getInteger (0, 0);
        layoutAttrs.recycle ();
    }


    /**
     * Recreates all dots and, when showArrows is set, both arrows from scratch, and expects pager
     * and adapter to be non-null. The selected dot is set twice: once when each dot is created and
     * again by the closing call to onPageSelected.
     */
    private void rebuildIndicators ()
    {
        dotViews.clear ();

        // Lazily create the container
        boolean createContainer = true;

        // The container may have been removed from this layout since the last rebuild, so a new
        // one is made unless the current reference is still a child.
        for (int i = 0; i < getChildCount (); i++)
        {
            if (getChildAt (i) == dotContainer)
            {
                createContainer = false;
            }
        }

        if (createContainer)
        {
            dotContainer = new LinearLayout (getContext ());
            LayoutParams dotContainerParams = new LayoutParams (LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            // Centering keeps the dots in the middle while the arrows are pinned to the left and
            // right edges.
            dotContainerParams.addRule (CENTER_IN_PARENT);
            addView (dotContainer, dotContainerParams);
        }

        // An existing container is emptied so dots from an earlier page count don't remain.
        dotContainer.removeAllViews();

        int numPages = Math.max (minPages, adapter.getCount ());

        for (int i = 0; i < numPages; i++)
        {
            ImageView dot = new ImageView (getContext ());
            int res = (i == pager.getCurrentItem ()) ? brightDotRes : dimDotRes;
            dot.setImageResource (res);

            LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams (LinearLayout
                    .LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            dotParams.gravity = Gravity.CENTER_VERTICAL;
            dotParams.setMargins (dotMargin, dotMargin, dotMargin, dotMargin);
            dotContainer.addView (dot, dotParams);
            dotViews.add (dot);
        }

        if (showArrows)
        {
            // Drop the buttons of an earlier rebuild so they don't pile up
            if (prevButton != null)
            {
                removeView (prevButton);
            }
            if (nextButton != null)
            {
                removeView (nextButton);
            }

            prevButton = new ImageButton (getContext (), null, android.R.attr.imageButtonStyle);
            prevButton.setImageResource (R.drawable.ic_chevron_left);
            prevButton.setOnClickListener (new View.OnClickListener ()
            {
                @Override
                public void onClick (View v)
                {
                    // Stops at the first page, so a click while on page 0 does nothing.
                    int index = pager.getCurrentItem ();
                    if (index > 0)
                    {
                        pager.setCurrentItem (index - 1);
                    }
                }
            });

            LayoutParams prevButtonParams = new LayoutParams (LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            prevButtonParams.addRule (ALIGN_PARENT_LEFT);
            addView (prevButton, prevButtonParams);

            nextButton = new ImageButton (getContext (), null, android.R.attr.imageButtonStyle);
            nextButton.setImageResource (R.drawable.ic_chevron_right);
            nextButton.setOnClickListener (new View.OnClickListener ()
            {
                @Override
                public void onClick (View v)
                {
                    int index = pager.getCurrentItem ();
                    // Reads the count from the pager's current adapter at click time; with 4 pages
                    // a click on index 3 does nothing.
                    if (index < pager.getAdapter ().getCount () - 1)
                    {
                        pager.setCurrentItem (index + 1);
                    }
                }
            });

            LayoutParams nextButtonParams = new LayoutParams (LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            nextButtonParams.addRule (ALIGN_PARENT_RIGHT);
            addView (nextButton, nextButtonParams);
        }

        // Update the dots and buttons for the current page
        if (isInEditMode ())
        {
            // Edit mode always highlights the first dot, matching the preview pager that was set
            // to item 0.
            onPageSelected(0);
        } else
        {
            onPageSelected(pager.getCurrentItem ());
        }
    }

    // ViewPager.OnPageChangeListener implementation

    @Override
    public void onPageScrolled (int position, float positionOffset, int positionOffsetPixels)
    {
        // Page selection is handled in onPageSelected() instead
    }

    /**
     * Marks this view as a decor view placed at the bottom of the pager.
     *
     * @see android.view.View#getLayoutParams()
     */
    @Override
    public ViewGroup.LayoutParams getLayoutParams ()
    {
        // The cast assumes the params were created for a ViewPager parent, the same requirement
        // onAttachedToWindow enforces. The two fields are rewritten on every call, so any reader
        // of the params sees them set.
        ViewPager.LayoutParams layoutParams = (ViewPager.LayoutParams) super.getLayoutParams ();

        if (layoutParams != null)
        {
            layoutParams.isDecor = true;
            layoutParams.gravity = Gravity.BOTTOM;
        }

        return layoutParams;
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {
        // Page selection is handled in onPageSelected() instead
    }

    /**
     * The dot at position turns bright and all others dim, so an out-of-range position leaves
     * every dot dim. Each arrow is enabled and fully opaque only if a page exists in its
     * direction. For example, with 5 pages and position 4, the next arrow is disabled and drawn at
     * alpha 128 of 255.
     */
    @Override
    public void onPageSelected(int position)
    {
        for (int i = 0; i < dotViews.size (); i++)
        {
            ImageView dot = (ImageView) dotViews.get (i);

            int res = (i == position) ? brightDotRes : dimDotRes;
            dot.setImageResource (res);
        }

        // In edit mode the pager has no adapter of its own, so the buttons are left as they are.
        if (!isInEditMode () && showArrows)
        {
            // Relies on the buttons created by rebuildIndicators; showArrows is only read at
            // construction, so they exist once a rebuild has run.
            prevButton.setEnabled (position > 0);
            prevButton.setAlpha ((position > 0) ? 255 : 128);

            nextButton.setEnabled (position < adapter.getCount () - 1);
            nextButton.setAlpha ((position < adapter.getCount () - 1) ? 255 : 128);
        }
    }

    /**    Set up once the parent pager is known    **/

    @Override
    protected void onAttachedToWindow ()
    {
        super.onAttachedToWindow ();

        // Any parent other than a ViewPager is rejected with an exception, so the view can't be
        // used elsewhere.
        ViewParent parent = getParent ();
        if (parent instanceof ViewPager)
        {
            pager = (ViewPager) parent;
            pager.addOnPageChangeListener(this);

            if (isInEditMode ())
            {
                // Provide fake data
                adapter = new TitlePagerAdapter ();
                pager.setCurrentItem (0);

                rebuildIndicators ();
            } else if (pager.getAdapter () != null)
            {
                adapter = pager.getAdapter ();
                adapter.registerDataSetObserver(dataObserver);

                rebuildIndicators ();
            }
        } else
        {
            throw new IllegalStateException ("this class must be contained in a ViewPager");
        }
    }

    @Override
    protected void onDetachedFromWindow ()
    {
        // Clearing both references means the next attach reads the pager's adapter afresh.
        if (pager != null)
        {
            pager.removeOnPageChangeListener(this);
        }
        pager = null;
        if (adapter != null)
        {
            adapter.unregisterDataSetObserver(dataObserver);
            adapter = null;
        }

        super.onDetachedFromWindow ();
    }

    /**
     * This adapter will return numbered dummy titles, so the pager indicator view can be
     * viewed in the layout editor and previews.
     */
    public class TitlePagerAdapter extends PagerAdapter
    {
        @Override
        public int getCount ()
        {
            return 3;
        }

        @Override
        public CharSequence getPageTitle (int position)
        {
            return "Title " + (position + 1);
        }

        // The rest is just boilerplate to make the adapter work without crashing.

        @Override
        public boolean isViewFromObject (View view, Object object)
        {
            return (view == object);
        }

        @Override
        public Object instantiateItem (ViewGroup container, int position)
        {
            // Each page is a TextView sized to fill the container, inserted at the child index
            // equal to its position.
            TextView pageView = new TextView (container.getContext ());
            pageView.setText (pageView.getResources ().getString (R.string.page_, position + 1));

            ViewPager.LayoutParams params = (ViewPager.LayoutParams) container.getLayoutParams ();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            container.addView (pageView, position, params);

            return pageView;
        }

        // Removes the page view from the container
        @Override
        public void destroyItem(ViewGroup container, int position, Object object)
        {
            container.removeView ((View) object);
        }
    }

    /**
     * Sets the {@link PagerAdapter} explicitly and rebuilds the indicators for it.
     *
     * If the pager already has an adapter when this view is attached, it is picked up
     * automatically and this function need not be called.
     *
     * @param adapter the adapter
     */
    public void setAdapter (PagerAdapter adapter)
    {
        // Needs the ViewPager parent to be in place already, otherwise the same
        // IllegalStateException as on attach is thrown. The adapter must be non-null because it is
        // used immediately, and the indicators are rebuilt at once.
        ViewParent parent = getParent ();
        if (parent instanceof ViewPager)
        {
            pager = (ViewPager) parent;
            pager.removeOnPageChangeListener(this);
            pager.addOnPageChangeListener(this);

            if (this.adapter != null)
            {
                this.adapter.unregisterDataSetObserver(dataObserver);
            }
            this.adapter = adapter;
            adapter.registerDataSetObserver(dataObserver);

            this.rebuildIndicators ();
        } else
        {
            throw new IllegalStateException ("this class must be contained in a ViewPager");
        }
    }

}
