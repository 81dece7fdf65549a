/*
 * Draws a base bitmap scaled to the view's width, then draws one overlay bitmap on top for each
 * selected id. resourceIds maps each overlay id to a drawable resource id, and the overlay bitmaps
 * are loaded lazily into a cache. onMeasure sets the matrix used for drawing and the inverse scale
 * used to hit-test taps, so taps map correctly only after a measure with a base bitmap. A tap on
 * an overlay's opaque pixel is reported to the listener with the flipped state, and only
 * setSelectedIds changes what is drawn. The selection is saved and restored with the view state.
 */
package com.zentato.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import androidx.core.util.SparseIntArrayKt;

import com.zentato.android.util.ParcelableSparseIntArray;

import app.ui2.StyleableAttributeIds;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Optional;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public class OverlayImageView extends View {
    /**
     * Null when the base id is 0 or its drawable is not a BitmapDrawable; in that case no scaling
     * is set up in onMeasure.
     */
    private Bitmap baseBitmap;
    /**
     * Overlay ids (keys of resourceIds) whose bitmaps are drawn over the base.
     */
    private final Set selectedIds = new HashSet();
    /**
     * Maps overlay id to drawable resource id; its keys are the ids reported to the listener.
     */
    private final ParcelableSparseIntArray resourceIds = new ParcelableSparseIntArray();
    /**
     * Overlay id to decoded Bitmap. A null result is stored too, but it still misses on the next
     * lookup, so a missing overlay is loaded again each time.
     */
    private final SparseArray bitmapCache = new SparseArray();
    /**
     * Upper bound on the measured width in pixels, read from the styled attributes; 0 means no
     * cap.
     */
    private int maxWidth;
    private OnOverlaySelectedListener listener;
    private boolean selectable;
    /**
     * Scales bitmap coordinates to view coordinates; the base and every overlay share it, so they
     * stay aligned.
     */
    private Matrix matrix = new Matrix();
    /**
     * View-to-bitmap factor, the inverse of the matrix scale; it stays 0 until onMeasure runs with
     * a base bitmap.
     */
    private float scale;
    private GestureDetector gestureDetector;
    private GestureDetector.OnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        // Claiming the down event lets the detector see the rest of the gesture and recognise the
        // single tap.
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            onTap(e);
            return true;
        }
    };

    /**
     * Receives the overlay id and the state the tap asks for, the opposite of its current
     * selection.
     */
    public interface OnOverlaySelectedListener {
        void onSelected(int id, boolean selected);
    }

    public OverlayImageView(Context context) {
        super(context);
        // This constructor builds the detector directly, so maxWidth keeps its default of 0.
        gestureDetector = new GestureDetector(context, gestureListener);
    }

    public OverlayImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, context.obtainStyledAttributes(attrs, com.zentato.android.R.styleable.OverlayImageView));
    }

    public OverlayImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, context.obtainStyledAttributes(attrs, com.zentato.android.R.styleable.OverlayImageView, defStyleAttr, 0));
    }

    /**
     * An id of 0 yields null without touching resources, and so does a drawable that is not a
     * BitmapDrawable.
     */
    private Bitmap loadBitmap(int id) {
        return Optional.ofNullable(id != 0 ? Integer.valueOf(id):null).map(val -> getDrawable2(val)).map(OverlayImageView::toBitmap)
                .orElse(null);
    }

    private Bitmap getCachedBitmap(int resourceId) {
        Bitmap bitmap = (Bitmap) bitmapCache.get(resourceId);
        if (bitmap == null) {
            bitmap = loadBitmap(resourceIds.get(resourceId));
            bitmapCache.put(resourceId, bitmap);
        }
        return bitmap;
    }

    /**
     * Example: a 1000 px wide bitmap in a 500 px view gives scale 2, so a tap at (100, 50) tests
     * pixel (200, 100).
     */
    private void onTap(MotionEvent ev) {
        // map the tap position into bitmap coordinates
        final int xAdj = (int) (ev.getX() * scale);
        final int yAdj = (int) (ev.getY() * scale);

        for (int i = 0; i < resourceIds.size(); ++i) {
            final int resourceId = resourceIds.keyAt(i);
            final Bitmap bitmap = getCachedBitmap(resourceId);
            if (bitmap != null) {
                // make sure point is on an opaque pixel of the bitmap
                if ((xAdj >= 0 && xAdj < bitmap.getWidth() && yAdj >= 0 && yAdj < bitmap.getHeight() &&
                        Color.alpha(bitmap.getPixel(xAdj, yAdj)) != 0)) {

                    if (listener != null) {
                        final boolean isSelected = !selectedIds.contains(resourceId);
                        // Posting runs the callback after the current touch handling has returned.
                        post(() -> notifySelected(resourceId, isSelected));
                        // The first overlay hit in the map's index order wins, and the remaining
                        // overlays are not tested.
                        return;
                    }
                }
            }
        }
    }

    private void readAttributes(Context context, TypedArray attrs) {
        // Attribute index 0 is read as a pixel dimension and defaults to 0, which means no width
        // cap.
        maxWidth = attrs.getDimensionPixelSize(0, 0);
        attrs.recycle();
        gestureDetector = new GestureDetector(context, gestureListener);
    }

    private Drawable getDrawable2(@NonNull Integer v) {
        return getResources().getDrawable(v, getContext().getTheme());
    }

    /**
     * Only bitmap drawables carry a Bitmap; any other drawable type makes the overlay or base
     * unavailable.
     */
    private static Bitmap toBitmap(Drawable drawable) {
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable)drawable).getBitmap() : null;
    }

    private void notifySelected(int id, boolean isSelected) {
        listener.onSelected(id, isSelected);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The base is drawn first so overlays appear on top; overlays follow in the set's
        // iteration order, which a HashSet does not fix.
        if (baseBitmap != null) {
            canvas.drawBitmap(this.baseBitmap, this.matrix, null);
        }
        for (Iterator it = this.selectedIds.iterator(); it.hasNext();) {
            final Bitmap bitmap = getCachedBitmap(((Integer) it.next()));
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, matrix, null);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        final int height;

        if (width == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        // Example: a spec width of 800 with maxWidth 600 measures at 600, and a 1200×900 base then
        // gives scaleX 0.5, scale 2 and height 450.
        if (maxWidth > 0 && width > maxWidth) {
            width = maxWidth;
        }
        if (this.baseBitmap != null) {
            final int bitmapWidth = baseBitmap.getWidth();
            final int bitmapHeight = baseBitmap.getHeight();

            final float scaleX = width / (float) bitmapWidth;
            final float scaleY = scaleX;
            matrix.setScale(scaleX, scaleY);
            scale = (float) bitmapWidth / width;
            height = Math.round(scaleY * bitmapHeight);

            // Exact specs make View.onMeasure report these sizes; without a base bitmap the
            // incoming specs, matrix and scale are left as they were.
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Log.d("OverlayImageView", "onMeasure, getMeasuredWidth() = " + getMeasuredWidth());
        Log.d("OverlayImageView", "onMeasure, getMeasuredHeight() = " + getMeasuredHeight());
    }

    /**
     * Written and read in the same order: the selected ids as an int array, then the id map as a
     * parcelable.
     */
    static class SavedState extends View.BaseSavedState {
        private final Set selectedIdSet;
        private final ParcelableSparseIntArray resourceIdArray;

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            super.writeToParcel(parcel, flags);
            parcel.writeIntArray(CollectionsKt.toIntArray(selectedIdSet));
            parcel.writeParcelable(resourceIdArray, flags);
        }

        SavedState(Parcel src) {
            super(src);
            int[] selectedIdArray = src.createIntArray();
            // A null array reads back as an empty, immutable selection.
            this.selectedIdSet = selectedIdArray != null ? ArraysKt.toSet(selectedIdArray) : Collections.emptySet();
            this.resourceIdArray = src.readParcelable(ParcelableSparseIntArray.class.getClassLoader());
        }

        SavedState(Parcelable superState, Set ids, ParcelableSparseIntArray resourceIdMap) {
            super(superState);
            this.selectedIdSet = ids;
            this.resourceIdArray = resourceIdMap;
        }

        //  required field that makes Parcelables from a Parcel
        public static final Parcelable.Creator<SavedState> CREATOR =
                new Parcelable.Creator<SavedState>() {
                    @Override
                    public SavedState createFromParcel(Parcel in) {
                        return new SavedState(in);
                    }

                    @Override
                    public SavedState[] newArray(int size) {
                        return new SavedState[size];
                    }
                };
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof SavedState) {
            SavedState savedState = (SavedState)state;
            // Only the selection is copied back; the id map and bitmaps stay whatever
            // setResourceIds last set.
            super.onRestoreInstanceState(((SavedState) state).getSuperState());
            selectedIds.clear();
            selectedIds.addAll(savedState.selectedIdSet);
            return;
        }
        super.onRestoreInstanceState(state);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // The saved state holds the live set and map, so parceling writes whatever they contain at
        // that moment.
        return new SavedState(super.onSaveInstanceState(), selectedIds, resourceIds);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When not selectable, touches get the default View handling and taps do not reach onTap.
        if (this.selectable) {
            return this.gestureDetector.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    public void setOnOverlaySelectedListener(OnOverlaySelectedListener listener) {
        this.listener = listener;
    }

    public void setResourceIds(int baseResourceId, SparseIntArray resourceIds, boolean selectable) {
        this.baseBitmap = loadBitmap(baseResourceId);
        this.resourceIds.clear();
        this.bitmapCache.clear();
        // The map is cleared before SparseIntArrayKt.putAll is given the new entries.
        SparseIntArrayKt.putAll(this.resourceIds, resourceIds);
        this.selectable = selectable;
        // A layout pass is needed because the base bitmap's size sets the measured height, the
        // matrix and the tap scale.
        this.requestLayout();
    }

    public void setSelectedIds(Collection<Integer> ids) {
        this.selectedIds.clear();
        this.selectedIds.addAll(ids);
        // The selection does not change the size, so a redraw is enough.
        invalidate();
    }
}
