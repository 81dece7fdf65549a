/*
 * Draws a horizontal track with a draggable thumb that snaps the touch position to one of the
 * labels. The selected label, or a hint before any choice, appears in a bubble with a downward
 * pointer above the thumb, and the lower-bound text and the last label are printed at the two
 * ends. Touch keeps touchX within minX to maxX, updateChoice maps it to a label index, and
 * layoutDrawables recomputes every drawable bound from touchX before invalidate redraws. setChoice
 * and restored state go the other way, turning a choice into touchX through updateThumbPosition.
 * Listeners are held weakly and notified on a posted runnable only when the index changes.
 */
package com.zentato.android.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.zentato.android.R;

import app.ui2.StyleableAttributeIds;

import java.lang.ref.WeakReference;

/**
 * A slider that has discrete values set by user.
 * The slider has a selected text which is the title
 * in the center between the range of values, first and last value
 * is displayed on the left and right side of the slider.
 */
public class RangeChoiceSlider extends View
{
    /**
     * Leftmost and rightmost thumb centres, set in onSizeChanged to half of edgePadding inside
     * each edge.
     */
    private int minX;
    private int maxX;

    /**
     * Horizontal centre of the thumb in view pixels; every bound computed in layoutDrawables hangs
     * off it.
     */
    private int touchX;

    /**
     * Index into labels, or -1 while nothing is chosen; in that state the hint is shown and the
     * thumb is hidden.
     */
    private int choice = -1;
    private Drawable trackDrawable;
    private Drawable backgroundDrawable;
    /**
     * Weak, so registering a listener doesn't keep it alive; once it is collected, notifications
     * are dropped.
     */
    private WeakReference listenerRef;
    private Drawable thumbDrawable;
    private Drawable hotspotDrawable;
    private int edgePadding;
    private int thumbSlotWidth;
    private Rect paddingRect = new Rect ();
    private CharSequence[] labels;
    private String lowerBoundText;
    private Paint labelPaint;
    private String hintText;
    private int sideTextColor;
    private int centerTextColor;
    /**
     * Side length of the square hotspot bounds; only read when a hotspot drawable is given,
     * otherwise it stays 0.
     */
    private int touchSize;
    private float labelBaseline; // baseline of the text
    private float bottomBaseline; // baseline of the bottom label text
    private float centerX; // horizontal center of the label text
    /**
     * Pointer triangle at the origin; layoutDrawables writes shifted copies into
     * transformedPointer, so this path itself never moves.
     */
    private Path pointerPath;
    private Paint pointerPaint;
    private Path transformedPointer;
    private RectF pathBounds = new RectF ();

    public RangeChoiceSlider (Context context)
    {
        this (context, null);
    }

    public RangeChoiceSlider (Context context, AttributeSet attrs)
    {
        this (context, attrs, R.attr.rangeChoiceSliderStyle);
    }

    public RangeChoiceSlider (Context context, AttributeSet attrs, int defStyleAttr)
    {
        super (context, attrs, defStyleAttr);

        TypedArray layoutAttrs = context.obtainStyledAttributes (attrs,
                R.styleable.RangeChoiceSlider, defStyleAttr, 0);
        loadAttributes (context, layoutAttrs);
        layoutAttrs.recycle ();
    }

    /**
     * The two ends map exactly to the first and last label, and the open span between them is
     * split evenly among the inner labels. With minX 12, maxX 312 and 11 labels, touchX 162 gives
     * (150 / 300) * 9 = 4.5, truncated to 4, plus 1, so choice 5. A touch one pixel inside an end
     * already selects the second or second-to-last label.
     */
    private void updateChoice ()
    {
        if (touchX == minX)
        {
            choice = 0;
        } else if (touchX == maxX)
        {
            choice = labels.length - 1;
        } else
        {
            choice = (int) (((float) (touchX - minX) / (float) (maxX - minX))
                    * (labels.length - 2)) + 1;
        }
    }

    /**
     * Inverse of updateChoice: an inner choice lands in the middle of its band, at (choice - 0.5)
     * / (labels.length - 2) of the range. With the same 12 to 312 range and 11 labels, choice 5
     * gives 12 + 300 * 4.5 / 9 = 162. No choice (-1) puts the thumb at the midpoint, also 162. It
     * needs minX and maxX, so it gives meaningful results only after onSizeChanged.
     */
    private void updateThumbPosition ()
    {
        if (choice == -1)
        {
            touchX = (maxX - minX) / 2 + minX;
        } else if (choice == 0)
        {
            touchX = minX;
        } else if (choice == labels.length - 1)
        {
            touchX = maxX;
        } else
        {
            touchX = minX + (int) (((maxX - minX) * (choice - 0.5)) / (labels.length - 2));
        }
    }

    /**
     * Reads the styleable by index; edit mode swaps in sample labels and a hint so the layout
     * preview has something to draw. Outside edit mode the labels attribute is required, since the
     * drawing and choice code index it directly. Default sizes are 13sp for label text, 24dp edge
     * padding and 32dp thumb slot width, converted to pixels with the current display metrics.
     */
    private void loadAttributes (Context context, TypedArray layoutAttrs)
    {
        labels = layoutAttrs.getTextArray (0);

        if (isInEditMode ())
        {
            labels = new CharSequence[]{
                    "< 1 month",
                    "1-23 months",
                    "2-12 years",
                    "13-19 years",
                    "20-29 years",
                    "30-39 years",
                    "40-49 years",
                    "50-59 years",
                    "60-69 years",
                    "70-79 years",
                    "80+ years"
            };
        }

        hintText = layoutAttrs.getString (2);
        if (isInEditMode ())
        {
            hintText = "Select Age Group";
        }

        backgroundDrawable = layoutAttrs.getDrawable (4);
        if (backgroundDrawable != null)
        {
            // Setting this view as callback lets the drawable's invalidations reach the view, and
            // verifyDrawable accepts each of these drawables.
            backgroundDrawable.setCallback (this);
        }
        setLowerBoundText (layoutAttrs.getString (1));

        trackDrawable = layoutAttrs.getDrawable (10);
        if (trackDrawable != null)
        {
            trackDrawable.setCallback (this);
        }

        thumbDrawable = layoutAttrs.getDrawable (7);
        if (thumbDrawable != null)
        {
            thumbDrawable.setCallback (this);
        }
        hotspotDrawable = layoutAttrs.getDrawable (8);
        if (hotspotDrawable != null)
        {
            hotspotDrawable.setCallback (this);
            touchSize = layoutAttrs.getDimensionPixelSize (9, 0);
        }


        Resources res = context.getResources ();
        int labelSize = layoutAttrs.getDimensionPixelSize (6,
                (int) TypedValue.applyDimension (TypedValue.COMPLEX_UNIT_SP, 13f, res
                        .getDisplayMetrics ()));
        edgePadding = layoutAttrs.getDimensionPixelSize (5,
                (int) TypedValue.applyDimension (TypedValue.COMPLEX_UNIT_DIP, 24f, res
                        .getDisplayMetrics ()));
        thumbSlotWidth = layoutAttrs.getDimensionPixelSize (3,
                (int) TypedValue.applyDimension (TypedValue.COMPLEX_UNIT_DIP, 32f, res
                        .getDisplayMetrics ()));

        if (isInEditMode ())
        {
            sideTextColor = Color.WHITE;
            centerTextColor = Color.BLACK;
        } else
        {
            sideTextColor = ResourcesCompat.getColor (res, android.R
                    .color.primary_text_dark, context.getTheme ());
            centerTextColor = ResourcesCompat.getColor (res, android.R
                    .color.primary_text_light, context.getTheme ());
        }

        labelPaint = new Paint (Paint.ANTI_ALIAS_FLAG);
        labelPaint.setTextSize (labelSize);
        labelPaint.setStyle (Paint.Style.FILL);

        pointerPaint = new Paint (Paint.ANTI_ALIAS_FLAG);
        pointerPaint.setColor (Color.WHITE);
        pointerPaint.setStyle (Paint.Style.FILL);
        pointerPaint.setAntiAlias (true);

        // Builds a downward-pointing triangle 10dp wide and 10dp tall with its apex at (5dp,
        // 10dp); at density 2 that is 20 by 20 pixels.
        final float density = res.getDisplayMetrics ().density;
        transformedPointer = new Path ();
        pointerPath = new Path (); // 0,0 coordinates
        pointerPath.moveTo (0, 0);
        pointerPath.lineTo (density * 5, density * 10);
        pointerPath.lineTo (density * 10, 0);
        pointerPath.close ();
    }

    /**
     * Stacks the parts from the top: the label bubble, the pointer right below it, the thumb with
     * the track centred on it, then the side-label baseline under the thumb. It requires the
     * background, track and thumb drawables, and it runs after every change to touchX or to the
     * size.
     */
    private void layoutDrawables ()
    {
        /**          **/
        /**  Background       **/
        /**          **/
        backgroundDrawable.getPadding (paddingRect);
        // The bubble is one line of text tall plus the background's own top and bottom padding.
        float labelHeight = labelPaint.descent () - labelPaint.ascent ();
        int backgroundHeight = paddingRect.top + (int) labelHeight + paddingRect.bottom;
        // Width comes from thumbSlotWidth before a choice and from edgePadding after one; either
        // way it is centred on touchX.
        int backgroundWidth = (choice == -1 ? thumbSlotWidth : edgePadding);
        backgroundDrawable.setBounds (touchX - backgroundWidth / 2, 0, touchX + backgroundWidth /
                2, backgroundHeight);
        // Ascent is negative, so subtracting it places the text's top exactly at the background's
        // top padding.
        labelBaseline = paddingRect.top - labelPaint.ascent ();
        centerX = touchX;

        /**          **/
        /**   Pointer         **/
        /**          **/
        pointerPath.computeBounds (pathBounds, false);
        int xOffset = touchX - (int) (pathBounds.width () / 2);
        // Writing into transformedPointer keeps pointerPath at the origin, so repeated layouts
        // don't accumulate offsets.
        pointerPath.offset (xOffset, backgroundHeight, transformedPointer);
        int pointerHeight = (int) pathBounds.height ();
        int pointerBottom = backgroundHeight + pointerHeight;

        /**          **/
        /**   Track           **/
        /**          **/
        int trackMargin = edgePadding / 2;
        // Half the height difference centres the track on the thumb; a 32px thumb and a 4px track
        // give a 14px margin.
        int thumbMargin = (thumbDrawable.getIntrinsicHeight () - trackDrawable.getIntrinsicHeight
                ()) / 2;
        trackDrawable.setBounds (trackMargin, pointerBottom + thumbMargin, getMeasuredWidth () -
                trackMargin, thumbMargin + pointerBottom + trackDrawable.getIntrinsicHeight ());

        /**          **/
        /**   Thumb / hotspot     **/
        /**          **/

        thumbDrawable.setBounds (touchX - thumbDrawable.getIntrinsicWidth () / 2, pointerBottom,
                touchX + thumbDrawable.getIntrinsicWidth () / 2, pointerBottom + thumbDrawable
                        .getIntrinsicHeight ());

        if (!isInEditMode ())
        {
            // The hotspot drawable covers the whole view, but its hotspot bounds are a touchSize
            // square around the thumb centre.
            if (hotspotDrawable != null)
            {
                hotspotDrawable.setBounds (0, 0, getWidth (), getHeight ());
            }
            int touchY = pointerBottom + thumbDrawable.getIntrinsicHeight () / 2; // so the hotspot is vertically centered in the thumb
            drawableHotspotChanged (touchX, touchY);
            if (hotspotDrawable != null)
            {
                hotspotDrawable.setHotspotBounds (touchX - touchSize / 2, touchY - touchSize / 2,
                        touchX + touchSize / 2, touchY + touchSize / 2);
            }
        }

        /**          **/
        /**   Text            **/
        /**          **/
        bottomBaseline = pointerBottom + thumbDrawable.getIntrinsicHeight () - labelPaint.ascent
                ();
    }

    /**
     * Recomputes choice from touchX and reports only a real change of index, so dragging within
     * one band fires nothing. The new index is captured in a final local because the runnable runs
     * later on the UI queue, by which time choice may have moved on. setChoice never calls this,
     * so programmatic changes are not reported.
     */
    private void notifyChoiceChanged ()
    {
        int prevChoice = choice;
        updateChoice ();

        if (choice != prevChoice)
        {
            final int newChoice = choice;
            post (new Runnable ()
            {
                @Override
                public void run ()
                {
                    if (listenerRef != null)
                    {
                        OnSelectionChangedListener listener = (OnSelectionChangedListener) listenerRef.get ();
                        if (listener != null)
                        {
                            String labelString = labels[newChoice].toString ();
                            listener.onSelectionChanged (newChoice, labelString);
                        }
                    }
                }
            });
        }
    }

    // Drawable stuff (Primarily for the focus states)

    /**
     * Dispatches drawable hotspot changes to the thumb and, if present, the hotspot drawable.
     *
     * @see Drawable#setHotspot(float, float)
     */
    @Override
    public void drawableHotspotChanged (float x, float y)
    {
        // The thumb drawable is required here, while the hotspot drawable is optional.
        super.drawableHotspotChanged (x, y);

        thumbDrawable.setHotspot (x, y);

        if (hotspotDrawable != null)
        {
            hotspotDrawable.setHotspot (x, y);
        }
    }

    /**
     * @see View#drawableStateChanged()
     */
    @Override
    protected void drawableStateChanged ()
    {
        super.drawableStateChanged ();

        // Forwarding the view's drawable state keeps state-list drawables in step with pressed and
        // enabled changes; track, background and thumb must be non-null.
        trackDrawable.setState (getDrawableState ());

        backgroundDrawable.setState (getDrawableState ());

        thumbDrawable.setState (getDrawableState ());

        if (hotspotDrawable != null)
        {
            hotspotDrawable.setState (getDrawableState ());
        }
    }

    public void setLowerBoundText (String text)
    {
        lowerBoundText = text;
        invalidate ();
    }

    public int getChoice ()
    {
        return choice;
    }

    /**
     * Without explicit text, the first label is used, so the left end always shows something.
     */
    public String getLowerBoundText ()
    {
        if (lowerBoundText == null)
        {
            return labels[0].toString ();
        }
        return lowerBoundText;
    }

    // View stuff

    /**
     * {@inheritDoc}
     */
    @Override
    public void jumpDrawablesToCurrentState ()
    {
        super.jumpDrawablesToCurrentState ();
        trackDrawable.jumpToCurrentState ();
        backgroundDrawable.jumpToCurrentState ();
        thumbDrawable.jumpToCurrentState ();
        if (hotspotDrawable != null)
        {
            hotspotDrawable.jumpToCurrentState ();
        }
    }

    @Override
    protected void onDraw (Canvas canvas)
    {
        super.onDraw (canvas);

        // Background
        backgroundDrawable.setAlpha (isEnabled () ? 0xFF : 0x42);
        backgroundDrawable.draw (canvas);

        // Top label
        CharSequence labelString = (choice == -1 ? hintText : labels[choice]);

        // The centre label shows the hint while choice is -1 and the chosen label otherwise,
        // centred on centerX; every part is drawn at alpha 0x42 instead of 0xFF while disabled.
        labelPaint.setColor (centerTextColor);
        labelPaint.setAlpha (isEnabled () ? 0xFF : 0x42);
        labelPaint.setTextAlign (Paint.Align.CENTER);
        canvas.drawText (labelString, 0, labelString.length (), centerX, labelBaseline, labelPaint);

        // Pointer
        if (transformedPointer != null)
        {
            pointerPaint.setAlpha (isEnabled () ? 0xFF : 0x42);
            canvas.drawPath (transformedPointer, pointerPaint);
        }

        // Track & thumb / hotspot
        trackDrawable.draw (canvas);

        // The thumb and hotspot stay hidden until a choice exists, so the initial state shows only
        // the track and the hint bubble.
        if (choice != -1)
        {
            thumbDrawable.draw (canvas);

            if (hotspotDrawable != null)
            {
                hotspotDrawable.draw (canvas);
            }
        }

        // Side labels
        labelPaint.setColor (sideTextColor);
        labelPaint.setAlpha (isEnabled () ? 0xFF : 0x42);

        // The lower bound is left-aligned at x 0 and the last label right-aligned at the full
        // width, both on bottomBaseline.
        labelPaint.setTextAlign (Paint.Align.LEFT);
        canvas.drawText (getLowerBoundText (), 0, getLowerBoundText ().length (), 0,
                bottomBaseline, labelPaint);

        int highest = labels.length - 1;
        labelPaint.setTextAlign (Paint.Align.RIGHT);
        canvas.drawText (labels[highest], 0, labels[highest].length (), getWidth (),
                bottomBaseline, labelPaint);
    }

    /**
     * Height adds the bubble, pointer and thumb, then a bottom text line that leaves room for the
     * descent twice, plus vertical padding. Width asks only for horizontal padding, so the usable
     * width comes from the parent. With an exact spec resolveSizeAndState returns that width,
     * while under an at-most spec it returns the smaller padding sum.
     */
    @Override
    protected void onMeasure (int widthMeasureSpec, int heightMeasureSpec)
    {
        int width = 0;
        int height = 0;

        backgroundDrawable.getPadding (paddingRect);

        float textHeight = labelPaint.descent () - labelPaint.ascent ();
        height += paddingRect.top + textHeight + paddingRect.bottom; // text background

        pointerPath.computeBounds (pathBounds, false);
        height += (int) pathBounds.height (); // text bottom pointer

        height += thumbDrawable.getIntrinsicHeight (); // thumb height

        height += (labelPaint.descent () * 2) - labelPaint.ascent (); // bottom range description

        width += getPaddingLeft () + getPaddingRight ();
        height += getPaddingTop () + getPaddingBottom ();

        width = resolveSizeAndState (width, widthMeasureSpec, 0);
        height = resolveSizeAndState (height, heightMeasureSpec, 0);

        setMeasuredDimension (width, height);
    }

    @Override
    protected void onRestoreInstanceState (Parcelable state)
    {
        // Only the choice is restored; touchX is rebuilt from it the next time onSizeChanged runs
        // updateThumbPosition.
        if (state instanceof SavedState)
        {
            SavedState savedState = (SavedState) state;

            choice = savedState.choice;
            super.onRestoreInstanceState (savedState.getSuperState ());
        } else
        {
            super.onRestoreInstanceState (state);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState ()
    {
        Parcelable superState = super.onSaveInstanceState ();
        SavedState ss = new SavedState (superState);

        ss.choice = choice;

        return ss;
    }

    @Override
    protected void onSizeChanged (int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged (w, h, oldw, oldh);

        // Ends are inset by half of edgePadding, so the thumb centre never gets closer to an edge
        // than that; edgePadding 24 and w 324 give a range of 12 to 312.
        minX = edgePadding / 2;
        maxX = w - edgePadding / 2;

        // The thumb position must be computed first, since every bound in layoutDrawables is
        // derived from it.
        updateThumbPosition ();
        layoutDrawables ();
    }

    @Override
    public boolean onTouchEvent (MotionEvent event)
    {
        // While disabled, events get the default handling and the slider doesn't move.
        if (!isEnabled ())
        {
            return super.onTouchEvent (event);
        }

        int x = (int) event.getX ();

        switch (event.getAction ())
        {
            case MotionEvent.ACTION_DOWN:
            {
                // Keeps parents such as a scroll view from taking over the drag once it has
                // started here.
                getParent ().requestDisallowInterceptTouchEvent (true);
                setPressed (true);

                // Clamps x into the minX to maxX range; a touch at x 5 with minX 12 puts the thumb
                // at 12 and selects the first label.
                if (x >= minX)
                {
                    if (x <= maxX)
                    {
                        touchX = x;
                    } else
                    {
                        touchX = maxX;
                    }
                } else
                {
                    touchX = minX;
                }

                notifyChoiceChanged ();
                layoutDrawables ();
                invalidate ();
                break;
            }

            case MotionEvent.ACTION_MOVE:
            {
                if (x >= minX)
                {
                    if (x <= maxX)
                    {
                        touchX = x;
                    } else
                    {
                        touchX = maxX;
                    }
                } else
                {
                    touchX = minX;
                }

                notifyChoiceChanged ();
                layoutDrawables ();
                invalidate ();
                break;
            }

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent ().requestDisallowInterceptTouchEvent (true);
                setPressed (false);
                invalidate ();
        }

        // Returning true for every action while enabled keeps this view receiving the rest of the
        // gesture.
        return true;
    }

    /**
     * Sets the choice of the slider.
     * 0 means first and maximum number of range amount - 1 means last
     *
     * @param choice new choice; negative numbers select the first choice, too large numbers the last
     */
    public void setChoice (int choice)
    {
        // Clamping turns -3 into 0, and 20 with 11 labels into 10, so this can never return the
        // slider to the unchosen -1 state; unlike a drag, it doesn't notify the listener.
        if (choice < 0)
        {
            choice = 0;
        }
        if (choice >= labels.length)
        {
            choice = labels.length - 1;
        }
        this.choice = choice;

        updateThumbPosition ();
        layoutDrawables ();
        invalidate ();
    }

    public void setOnSelectionChangedListener (OnSelectionChangedListener listener)
    {
        // Passing null clears the listener.
        listenerRef = listener == null ? null : new WeakReference (listener);
    }

    @Override
    protected boolean verifyDrawable (Drawable who)
    {
        // Accepting the slider's own drawables lets their invalidations and animations reach this
        // view instead of being ignored.
        return who == trackDrawable || who == thumbDrawable || who == hotspotDrawable ||
                who == backgroundDrawable || super
                .verifyDrawable (who);
    }

    public interface OnSelectionChangedListener
    {
        /**
         * This is fired when user changes the range.
         *
         * @param choice number if range choice starting 0 with maximum the range amount - 1, the user new choice.
         * @param label  the text representation of the choice.
         */
        void onSelectionChanged (int choice, String label);
    }

    /**
     * Carries only the choice across recreation; writeToParcel and the Parcel constructor must
     * write and read it in the same order, after the superclass data.
     */
    private static class SavedState extends BaseSavedState
    {
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>()
        {
            @Override
            public SavedState createFromParcel (Parcel in)
            {
                return new SavedState (in);
            }

            @Override
            public SavedState[] newArray (int size)
            {
                return new SavedState[size];
            }
        };
        /**
         * Defaults to -1, the unchosen state.
         */
        private int choice = -1;

        /**
         * Constructor called from {@link RangeChoiceSlider#onSaveInstanceState()}
         */
        SavedState (Parcelable superState)
        {
            super (superState);
        }

        /**
         * Constructor called from {@link #CREATOR}
         */
        private SavedState (Parcel in)
        {
            super (in);

            choice = in.readInt ();
        }

        @Override
        public void writeToParcel (Parcel out, int flags)
        {
            super.writeToParcel (out, flags);

            out.writeInt (choice);
        }
    }
}
