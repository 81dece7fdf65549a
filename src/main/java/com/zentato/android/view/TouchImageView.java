/*
 * Image view that lets the user pinch-zoom, drag and fling a bitmap, with a glow at the image
 * edges when pushed past them. All movement goes through one Matrix. Each gesture copies the
 * current image matrix and applies a scale or translation. It then maps bitmapRect into
 * scratchRect and adds a correction that centres an axis where the image is smaller than the view,
 * or pulls an edge back flush where a gap would open. Flings run on an OverScroller that
 * computeScroll steps each frame. Zoom limits come from the fit-centre scale found when a bitmap
 * is fitted.
 */
package com.zentato.android.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.EdgeEffect;
import android.widget.OverScroller;

import androidx.appcompat.widget.AppCompatImageView;

public class TouchImageView extends AppCompatImageView implements GestureDetector.OnGestureListener, ScaleGestureDetector.OnScaleGestureListener {

    /**
     * Shared by every instance. maxScale is minScale times this, so a change takes effect only the
     * next time a bitmap is fitted.
     */
    private static float maxScaleRatio = 3.0F;
    /**
     * Scale at which the whole bitmap fits centred in the view; zooming out stops here.
     */
    private float minScale;
    private float maxScale;
    /**
     * Scroller position at the previous frame; computeScroll applies only the change since then.
     */
    private int lastScrollX;
    private int lastScrollY;
    /**
     * Bitmap size in its own pixels; it is mapped through matrix to find where the image sits in
     * the view.
     */
    private RectF bitmapRect = new RectF();
    /**
     * Reused output of those mappings, so gestures allocate no new rectangles.
     */
    private RectF scratchRect = new RectF();
    private RectF drawRectF = new RectF();
    private Rect flingRect = new Rect();
    private Rect imageBounds = new Rect();
    private Rect scrollRect = new Rect();
    private Matrix matrix = new Matrix();
    private OverScroller scroller;
    private EdgeEffect leftEdge;
    private EdgeEffect topEdge;
    private EdgeEffect rightEdge;
    private EdgeEffect bottomEdge;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;
    /**
     * Scratch array for reading the matrix; only the x scale entry is read.
     */
    private float[] matrixValues = new float[9];

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scroller = new OverScroller(context);
        leftEdge = new EdgeEffect(context);
        topEdge = new EdgeEffect(context);
        rightEdge = new EdgeEffect(context);
        bottomEdge = new EdgeEffect(context);
        // Both detectors report back to this view's own listener methods.
        scaleDetector = new ScaleGestureDetector(context.getApplicationContext(), this);
        gestureDetector = new GestureDetector(context.getApplicationContext(), this);
        // The MATRIX scale type makes the view draw using whatever setImageMatrix supplies.
        setScaleType(ScaleType.MATRIX);
    }

    private void fitBitmapToView(Bitmap bitmap) {
        bitmapRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF viewRect = new RectF(0, 0, getWidth(), getHeight());
        // CENTER keeps the aspect ratio. For example, a 2000x1000 bitmap in a 1000x1000 view gets
        // scale 0.5 and sits 250 px down, and maxScale becomes 1.5 with the default ratio.
        matrix.setRectToRect(bitmapRect, viewRect, Matrix.ScaleToFit.CENTER);
        matrix.getValues(matrixValues);
        minScale = matrixValues[Matrix.MSCALE_X];
        maxScale = minScale * maxScaleRatio;
        setImageMatrix(matrix);
    }

    /**
     * Each glow is drawn on a canvas moved and rotated so that its edge lies along one side of the
     * displayed image. The canvas is restored after each glow so the next one starts from the
     * original transform.
     */
    private void drawEdges(Canvas canvas) {
        if (bitmapRect == null) {
            return;
        }
        matrix.mapRect(drawRectF, bitmapRect);
        drawRectF.round(imageBounds);

        boolean shouldInvalidate = false;
        if (!topEdge.isFinished()) {
            final int restoreCount = canvas.save();
            canvas.translate(imageBounds.left, imageBounds.top);
            topEdge.setSize(imageBounds.width(), imageBounds.height());
            shouldInvalidate |= topEdge.draw(canvas);
            canvas.restoreToCount(restoreCount);
        }
        if (!bottomEdge.isFinished()) {
            final int restoreCount = canvas.save();
            // After the 180 degree turn about (width, 0), local x from 0 to width lands from the
            // image's right edge to its left, and the glow grows upward. For example, left 100 and
            // right 400 give a shift of -200, and local x 0 maps to 400.
            canvas.translate(imageBounds.left * 2 - imageBounds.right, imageBounds.bottom);
            canvas.rotate(180, imageBounds.width(), 0);
            bottomEdge.setSize(imageBounds.width(), imageBounds.height());
            shouldInvalidate |= bottomEdge.draw(canvas);
            canvas.restoreToCount(restoreCount);
        }
        if (!leftEdge.isFinished()) {
            final int restoreCount = canvas.save();
            canvas.translate(imageBounds.left, imageBounds.bottom);
            canvas.rotate(-90, 0, 0);
            leftEdge.setSize(imageBounds.height(), imageBounds.width());
            shouldInvalidate |= leftEdge.draw(canvas);
            canvas.restoreToCount(restoreCount);
        }
        if (!rightEdge.isFinished()) {
            final int restoreCount = canvas.save();
            canvas.translate(imageBounds.right, imageBounds.top);
            canvas.rotate(90, 0, 0);
            rightEdge.setSize(imageBounds.height(), imageBounds.width());
            shouldInvalidate |= rightEdge.draw(canvas);
            canvas.restoreToCount(restoreCount);
        }
        // A glow that is still animating asks for another frame.
        if (shouldInvalidate) {
            invalidate();
        }
    }

    public static void setMaxScale(float maxScale) {
        TouchImageView.maxScaleRatio = maxScale;
    }

    /**
     * False when the image fits within the view width, or when it already lies flush with the
     * view's side in the requested direction.
     */
    @Override
    public boolean canScrollHorizontally(int direction) {
        matrix.mapRect(scratchRect, bitmapRect);
        scratchRect.round(scrollRect);
        if (scrollRect.width() <= getWidth()) {
            return false;
        }
        if (direction < 0 && scrollRect.left >= 0) {
            return false;
        }
        if (direction > 0 && scrollRect.right <= getWidth()) {
            return false;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (bitmapRect == null) {
            return;
        }
        // computeScrollOffset returns false once the fling has finished, which ends this frame
        // loop.
        if (scroller.computeScrollOffset()) {
            matrix.set(getImageMatrix());
            int diffX = scroller.getCurrX() - lastScrollX;
            int diffY = scroller.getCurrY() - lastScrollY;
            int value = Math.round(scroller.getCurrVelocity());

            matrix.postTranslate(diffX, diffY);
            matrix.mapRect(scratchRect, bitmapRect);
            Log.d("TouchImageView", "computeScroll() mScratchImageRectF = " + scratchRect);

            final int width = getWidth();
            float translateX = 0.0F;
            // Same correction as in onScale. Here, reaching a bound also makes that side's glow
            // absorb the fling's current velocity.
            if (scratchRect.width() < (float) width) {
                translateX = ((float) width - scratchRect.width()) / 2.0F - scratchRect.left;
            } else if (scratchRect.left > 0.0F) {
                translateX = -scratchRect.left;
                leftEdge.onAbsorb(value);
            } else if (scratchRect.right < (float) width) {
                translateX = (float) width - scratchRect.right;
                rightEdge.onAbsorb(value);
            }

            final int height = getHeight();

            float translateY = 0.0F;
            if (scratchRect.height() < (float) height) {
                translateY = ((float) height - scratchRect.height()) / 2.0F - scratchRect.top;
            } else if (scratchRect.top > 0.0F) {
                translateY = -scratchRect.top;
                topEdge.onAbsorb(value);
            } else if (scratchRect.bottom < (float) height) {
                translateY = (float) height - scratchRect.bottom;
                bottomEdge.onAbsorb(value);
            }

            matrix.postTranslate(translateX, translateY);
            setImageMatrix(matrix);
            // Stored so the next frame moves only by the newly scrolled distance.
            lastScrollX = scroller.getCurrX();
            lastScrollY = scroller.getCurrY();
            // Keeps computeScroll running each animation frame while the fling lasts.
            postInvalidateOnAnimation();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        drawEdges(canvas);
    }

    public void releaseEdges() {
        leftEdge.onRelease();
        topEdge.onRelease();
        rightEdge.onRelease();
        bottomEdge.onRelease();
    }

    /**
     * Returns to the fit-centre placement without recomputing minScale or maxScale.
     */
    public void resetMatrix() {
        matrix.setRectToRect(bitmapRect, new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        setImageMatrix(matrix);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Claiming the down event makes onTouchEvent return true, so the rest of the gesture keeps
        // arriving here.
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        matrix.set(getImageMatrix());
        matrix.mapRect(scratchRect, bitmapRect);
        Log.d("TouchImageView", "onFling() mScratchImageRectF = " + scratchRect);
        scratchRect.round(flingRect);

        int minX, minY, maxX, maxY;
        // When the image's left edge lies inside the view, the x range collapses to that edge and
        // the fling cannot move it sideways. Otherwise left may travel from view width minus image
        // width up to 0; for example, a 1000 px view with a 3000 px image gives -2000..0.
        if (flingRect.left > 0) {
            maxX = flingRect.left;
            minX = flingRect.left;
        } else {
            maxX = 0;
            minX = getWidth() - flingRect.width();
        }
        if (flingRect.top > 0) {
            maxY = flingRect.top;
            minY = flingRect.top;
        } else {
            maxY = 0;
            minY = getHeight() - flingRect.height();
        }

        // Scroller coordinates are the image's on-screen left and top, so computeScroll can apply
        // their change directly as a translation.
        lastScrollX = flingRect.left;
        lastScrollY = flingRect.top;
        // Stops any fling still running before the new one starts.
        scroller.forceFinished(true);
        scroller.fling(flingRect.left, flingRect.top, Math.round(velocityX), Math.round(velocityY), minX, maxX, minY, maxY);
        releaseEdges();
        postInvalidateOnAnimation();
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Drawable drawable = getDrawable();

        // Only bitmap drawables are fitted; other drawables keep whatever matrix is current.
        if (drawable instanceof BitmapDrawable) {
            fitBitmapToView(((BitmapDrawable) drawable).getBitmap());
        }
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        matrix.set(getImageMatrix());
        matrix.getValues(matrixValues);

        float scaler = detector.getScaleFactor();
        // Clamped so the resulting x scale stays within minScale..maxScale. For example, at a
        // scale of 0.5 with minScale 0.5, a pinch factor of 0.8 is replaced by 1 and the scale
        // does not change.
        float currentScale = matrixValues[Matrix.MSCALE_X] * scaler;

        if (currentScale < minScale) {
            scaler = minScale / matrixValues[Matrix.MSCALE_X];
        } else if (currentScale > maxScale) {
            scaler = maxScale / matrixValues[Matrix.MSCALE_X];
        }

        // Scaling about the pinch focus keeps the point under the fingers in place.
        matrix.postScale(scaler, scaler, detector.getFocusX(), detector.getFocusY());
        matrix.mapRect(scratchRect, bitmapRect);
        Log.d("TouchImageView", "onScale() mScratchImageRectF = " + scratchRect);

        final int width = getWidth();

        float translateX = 0.0F;
        // An axis narrower than the view is centred; otherwise a gap at either side is closed by
        // moving that edge flush. For example, a 1000 px view with an image 600 wide at left 100
        // gives translateX = 200 - 100 = 100.
        if (scratchRect.width() < (float) width) {
            translateX = ((float) width - scratchRect.width()) / 2.0F - scratchRect.left;
        } else if (scratchRect.left > 0.0F) {
            translateX = -scratchRect.left;
        } else if (scratchRect.right < (float) width) {
            translateX = (float) width - scratchRect.right;
        }

        final int height = getHeight();

        float translateY = 0.0F;
        if (scratchRect.height() < (float) height) {
            translateY = ((float) height - scratchRect.height()) / 2.0F - scratchRect.top;
        } else if (scratchRect.top > 0.0F) {
            translateY = -scratchRect.top;
        } else if (scratchRect.bottom < (float) height) {
            translateY = (float) height - scratchRect.bottom;
        }

        matrix.postTranslate(translateX, translateY);
        setImageMatrix(matrix);
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        matrix.set(getImageMatrix());
        // The detector reports distance scrolled, which is opposite to the content's movement,
        // hence the negation.
        matrix.postTranslate(-distanceX, -distanceY);
        matrix.mapRect(scratchRect, bitmapRect);

        final int width = getWidth();

        float translateX = 0.0F;
        if (scratchRect.width() < (float) width) {
            translateX = ((float) width - scratchRect.width()) / 2.0F - scratchRect.left;
        } else if (scratchRect.left > 0.0F) {
            translateX = -scratchRect.left;
            // The image itself is held flush, and the overshoot drives the glow as a fraction of
            // the view width. For example, a 50 px gap in a 1000 px view pulls the left glow by
            // 0.05.
            leftEdge.onPull(-translateX / (float) width);
        } else if (scratchRect.right < (float) width) {
            translateX = (float) width - scratchRect.right;
            rightEdge.onPull(translateX / (float) width);
        }

        final int height = getHeight();

        float translateY = 0.0F;
        if (scratchRect.height() < (float) height) {
            translateY = ((float) height - scratchRect.height()) / 2.0F - scratchRect.top;
        } else if (scratchRect.top > 0.0F) {
            translateY = -scratchRect.top;
            topEdge.onPull(-translateY / (float) height);
        } else if (scratchRect.bottom < (float) height) {
            translateY = (float) height - scratchRect.bottom;
            bottomEdge.onPull(translateY / (float) height);
        }

        Log.d("TouchImageView", "onScroll(), -distancex/Y = "
                + (-distanceX) + "/" + (-distanceY) + ", translateX/Y = "
                + translateX + "/" + translateY + ". view w/h = "
                + width + "/" + height + ", mScratchImageRectF = " + scratchRect);

        matrix.postTranslate(translateX, translateY);
        setImageMatrix(matrix);
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // A quick tap is reported as an ordinary click.
        performClick();
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // Lifting or cancelling lets any pulled glow fade back.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            releaseEdges();
        }
        // The scale detector sees every event, but the gesture detector gets events only while no
        // pinch is in progress, so a pinch does not also drag or fling the image.
        boolean consumed = scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress()) {
            consumed = gestureDetector.onTouchEvent(event);
        }
        consumed = consumed || super.onTouchEvent(event);
        return consumed;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // Before the first layout the view has no size, so fitting is left to onLayout.
        if (bm != null && getWidth() > 0 && getHeight() > 0) {
            fitBitmapToView(bm);
        }
    }
}
