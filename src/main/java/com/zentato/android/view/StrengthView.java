/*
 * Shows a strength between 0 and 1 as a layered drawable. The drawable's level sets how much of
 * the bar is filled, and its strength layer is tinted with a colour from colorMapper. The
 * constructor reads the drawable and the background and border tints from styled attributes, then
 * wires two animators that move levelStrength and colorStrength toward the value given to
 * setStrength. With animation off, setStrength applies level and colour at once. onLayout sizes
 * the drawable to the view and onDraw paints it.
 */
package com.zentato.android.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.core.content.res.ResourcesCompat;

import app.diagnosis.html.StrengthColorMapper;

import com.zentato.android.R;

import app.ui2.StyleableAttributeIds;

public class StrengthView extends View {

    /**
     * Must be a LayerDrawable with background, border and strength layers; every cast and layer
     * lookup below depends on that.
     */
    private Drawable strengthDrawable;
    /**
     * Last value passed to setStrength after clamping; the animated fields may still be moving
     * toward it.
     */
    private float strength;
    private boolean animationEnabled;

    // Color animation
    private ValueAnimator colorAnimator = new ValueAnimator();
    /**
     * Value currently shown as colour; the next colour animation starts from here.
     */
    private float colorStrength;
    private final StrengthColorMapper colorMapper;

    // Level animation
    private ValueAnimator levelAnimator = new ValueAnimator();
    /**
     * Value currently shown as fill level. A new level animation starts here, so an interrupted
     * animation continues from what is on screen.
     */
    private float levelStrength;

    public StrengthView(Context context) {
        this(context, null);
    }

    public StrengthView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.strengthViewStyle);
    }

    public StrengthView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, R.style.Widget_ZentaTo_StrengthView);
    }

    public StrengthView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        colorMapper = new StrengthColorMapper(context);

        // Missing attributes fall back to defStyleAttr and then defStyleRes. The shorter
        // constructors supply strengthViewStyle and the Widget_ZentaTo_StrengthView style for
        // these.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StrengthView, defStyleAttr, defStyleRes);
        applyAttributes(context, a);
        a.recycle();
    }

    private void applyAttributes(Context context, TypedArray a) {

        strengthDrawable = a.getDrawable(2);

        // Index 0 holds the background tint, falling back to strength_view_background. MULTIPLY
        // scales the layer's own colours by the tint.
        int backgroundColor = a.getColor(0,
                ResourcesCompat.getColor(getResources(), R.color.strength_view_background, context.getTheme()));
        Drawable background = ((LayerDrawable) strengthDrawable).findDrawableByLayerId(R.id.background);
        background.setColorFilter(backgroundColor, PorterDuff.Mode.MULTIPLY);

        // Index 1 tints the border layer the same way, falling back to strength_view_border.
        int borderColor = a.getColor(1,
                ResourcesCompat.getColor(getResources(), R.color.strength_view_border, context.getTheme()));
        Drawable border = ((LayerDrawable) strengthDrawable).findDrawableByLayerId(R.id.border);
        border.setColorFilter(borderColor, PorterDuff.Mode.MULTIPLY);

        // Configure animators
        // levels range from 0-10000
        strengthDrawable.setLevel(500);
        // Level 500 above is the same floor that the level mapping gives strength 0, so the bar
        // starts empty. The strength layer keeps this fixed tint until setStrength or the colour
        // animator replaces it.
        Drawable strength = ((LayerDrawable) strengthDrawable).findDrawableByLayerId(R.id.strength);
        strength.setColorFilter(0xFFE50031, PorterDuff.Mode.MULTIPLY);

        // Colour changes linearly over 300 ms; each frame re-tints the strength layer with the
        // mapped colour and redraws.
        colorAnimator.setDuration(300);
        colorAnimator.setInterpolator(new LinearInterpolator());
        colorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                colorStrength = (float) animation.getAnimatedValue();
                int color = colorMapper.colorForStrength(colorStrength);
                ((LayerDrawable) strengthDrawable).findDrawableByLayerId(R.id.strength).setColorFilter(color, PorterDuff.Mode.MULTIPLY);
                invalidate();
            }
        });

        // The fill level eases out over 400 ms.
        levelAnimator.setDuration(400);
        levelAnimator.setInterpolator(new DecelerateInterpolator());
        levelAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                levelStrength = (float) animation.getAnimatedValue();
                // Maps strength 0..1 onto levels 500..10000, so zero still shows a sliver. For
                // example, 0.5 gives 4750 + 500 = 5250.
                int level = (int) (9500 * levelStrength) + 500;
                strengthDrawable.setLevel(level);
                invalidate();
            }
        });
    }

    public float getStrength() {
        return strength;
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        // Snaps the drawable's own state transitions to their end along with the view's.
        if (strengthDrawable != null) {
            strengthDrawable.jumpToCurrentState();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        strengthDrawable.draw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Bounds span the full view size in local coordinates; padding is not applied.
        strengthDrawable.setBounds(0, 0, right - left, bottom - top);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With AT_MOST the height becomes exactly the drawable's intrinsic height, but not below the minimum height
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            // For example, an intrinsic height of 12 px with a minimum height of 24 px gives an
            // exact height of 24, whatever the AT_MOST limit is.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.max(strengthDrawable.getIntrinsicHeight(),
                            getMinimumHeight()),
                    MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setAnimationEnabled(boolean enabled) {
        animationEnabled = enabled;
    }

    /**
     * Set drawable's strength level and a corresponding strength color.
     *
     * @param strength Strength level. Value from 0 to 1.
     */
    public void setStrength(float strength) {

        // Out-of-range input is clamped; for example, 1.4 becomes 1 and -0.2 becomes 0.
        if (strength > 1) strength = 1;
        if (strength < 0) strength = 0;

        this.strength = strength;

        // Cancelled in both branches, so a running level animation cannot later overwrite a level
        // set directly below.
        if (levelAnimator.isRunning()) {
            levelAnimator.cancel();
        }

        if (animationEnabled) {
            // Both animations start from the currently shown values, not from the previous target,
            // so a change mid-animation continues smoothly.
            levelAnimator.setFloatValues(levelStrength, strength);
            levelAnimator.start();

            if (colorAnimator.isRunning()) {
                colorAnimator.cancel();
            }

            colorAnimator.setFloatValues(colorStrength, strength);
            colorAnimator.start();
        } else {
            if (colorAnimator.isRunning()) {
                colorAnimator.cancel();
            }

            // Syncing the animated fields makes a later animated change start from this value.
            levelStrength = strength;
            colorStrength = strength;
            int level = (int) (9500 * strength) + 500;
            strengthDrawable.setLevel(level);

            int color = colorMapper.colorForStrength(colorStrength);
            ((LayerDrawable) strengthDrawable).findDrawableByLayerId(R.id.strength).setColorFilter(color, PorterDuff.Mode.MULTIPLY);
            invalidate();
        }
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        // Treats strengthDrawable as belonging to this view, in addition to the drawables the
        // superclass already recognises.
        return (who == strengthDrawable) || super.verifyDrawable(who);
    }
}
