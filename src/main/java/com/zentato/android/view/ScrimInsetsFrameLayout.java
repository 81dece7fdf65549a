/*
 * Records the window insets it receives and paints its scrim drawable over the four inset bands,
 * on top of its children. The insets listener stores the values in insets, calls the
 * onInsetsChanged hook, switches drawing on or off and returns the compat call's result; draw then
 * uses the stored rectangle. The scrim has this view as its callback only while attached.
 */
package com.zentato.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import app.diagnosis.html.OnInsetsCallback;

import com.zentato.android.R;

import app.ui2.StyleableAttributeIds;

/**
 * Software-drawn layout that can hook into the edges of a window.
 */
public class ScrimInsetsFrameLayout extends FrameLayout
{
    Drawable scrim;
    /**
     * Null until the first insets arrive, so draw paints no bands before then.
     */
    Rect insets;
    private Rect tempRect = new Rect ();

    public ScrimInsetsFrameLayout (Context context)
    {
        this (context, null);
    }

    public ScrimInsetsFrameLayout (Context context, AttributeSet attrs)
    {
        this (context, attrs, 0);
    }

    public ScrimInsetsFrameLayout (Context context, AttributeSet attrs, int defStyleAttr)
    {
        super (context, attrs, defStyleAttr);

        TypedArray layoutAttrs = context.obtainStyledAttributes (attrs, R.styleable.ScrimInsetsFrameLayout,
                defStyleAttr, R.style.Widget_Design_ScrimInsetsFrameLayout);

        scrim = layoutAttrs.getDrawable (0);

        layoutAttrs.recycle ();

        // Drawing starts switched off; the insets listener decides later, and keeps it off
        // whenever scrim is null.
        setWillNotDraw (true);

        ViewCompat.setOnApplyWindowInsetsListener (this, new androidx.core.view.OnApplyWindowInsetsListener ()
        {
            @Override
            public WindowInsetsCompat onApplyWindowInsets (View v, WindowInsetsCompat insets)
            {
                if (ScrimInsetsFrameLayout.this.insets == null)
                {
                    ScrimInsetsFrameLayout.this.insets = new Rect ();
                }

                // Rect.set takes left, top, right and bottom, so the four values fill those sides
                // in that order; the same Rect is reused on every call.
                ScrimInsetsFrameLayout.this.insets.set (insets.getSystemWindowInsetLeft (), insets.getSystemWindowInsetTop (), insets.getSystemWindowInsetRight (), insets.getSystemWindowInsetBottom ());

                onInsetsChanged (insets);

                // No insets callback is kept, so there is nobody to notify
                getInsetsCallback ();

                setWillNotDraw (!insets.hasSystemWindowInsets () || scrim == null);
                ViewCompat.postInvalidateOnAnimation (ScrimInsetsFrameLayout.this);

                return insets.consumeSystemWindowInsets ();
            }

            private OnInsetsCallback getInsetsCallback ()
            {
                return null;
            }
        });
    }

    /**
     * Hook for subclasses, called after insets is updated and before drawing is toggled.
     */
    protected void onInsetsChanged (WindowInsetsCompat insets)
    {
        // Default impl does nothing
    }

    public void setOnInsetsCallback (OnInsetsCallback listener)
    {
    }

    @Override
    public void draw (Canvas canvas)
    {
        // The children are drawn first, so the scrim bands cover them.
        super.draw (canvas);

        int width = getWidth ();
        int height = getHeight ();
        if (insets != null && scrim != null)
        {
            int sc = canvas.save ();
            // Undoing the scroll offset keeps the bands on the view's visible edges while its
            // content scrolls.
            canvas.translate (getScrollX (), getScrollY ());

            // Top
            tempRect.set (0, 0, width, insets.top);
            scrim.setBounds (tempRect);
            scrim.draw (canvas);

            // Bottom
            tempRect.set (0, height - insets.bottom, width, height);
            scrim.setBounds (tempRect);
            scrim.draw (canvas);

            // Left
            tempRect.set (0, insets.top, insets.left, height - insets.bottom);
            // Left and right bands run only between the top and bottom bands, so corners aren't
            // painted twice; with height 1920, top 63 and bottom 126 they span y 63 to 1794.
            scrim.setBounds (tempRect);
            scrim.draw (canvas);

            // Right
            tempRect.set (width - insets.right, insets.top, width, height - insets.bottom);
            scrim.setBounds (tempRect);
            scrim.draw (canvas);

            canvas.restoreToCount (sc);
        }
    }

    @Override
    protected void onAttachedToWindow ()
    {
        super.onAttachedToWindow ();
        if (scrim != null)
        {
            // While attached, an animated scrim can invalidate this view; detaching sets the
            // callback to null again.
            scrim.setCallback (this);
        }
    }

    @Override
    protected void onDetachedFromWindow ()
    {
        super.onDetachedFromWindow ();
        if (scrim != null)
        {
            scrim.setCallback (null);
        }
    }
}
