/*
 * Shows one image at a time from a list of image ids, with its neighbours drawn side by side, and
 * supports zooming by buttons or pinch, panning, and swiping to the next or previous image. Scroll
 * offsets in unscaled image pixels and mScale are the shared state; updateImageRect turns them
 * into the three screen rectangles that onDraw paints. Navigation rotates the current, previous
 * and next drawables, and setImageResource fetches a missing image on a single-thread executor
 * while a second thread waits and posts setImage back to the UI thread. setImageStack, setActivity
 * and setZoomControls must be called before touch or navigation, and releaseResources last.
 */
package com.zentato.android;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.ZoomControls;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.json.JSONException;
import org.json.JSONObject;

public class ZoomView extends View implements Drawable.Callback, MultiTouchController.MultiTouchObjectCanvas<Drawable> {
    protected Context mCtx;
    private ExecutorService executor;
    /**
     * Future of the latest fetch; posted results are applied only while they come from this exact
     * future, so nulling or replacing it discards late results.
     */
    private Future<Drawable> imageFuture = null;
    /**
     * Callable of the latest fetch; its image id decides whether a pending or finished fetch
     * already covers the requested image.
     */
    private ImageFetchingCallable imageCallable = null;
    private Thread imageThread = null;
    /**
     * One shared placeholder instance used for the current, previous and next slots; navigation
     * compares against it with equals to tell a placeholder from a loaded image.
     */
    private Drawable loadingImageIcon;
    protected Drawable mImage;
    /**
     * Neighbour drawables; null means there is no neighbour at that end of the stack, so nothing
     * is drawn on that side.
     */
    private Drawable mPreviousImage = null;
    private Drawable mNextImage = null;
    private ArrayList<String> mImageStack = null;
    /**
     * Index into mImageStack of the image shown in mImage.
     */
    private int mStackPosition = -1;
    private int mNumberOfImages;
    private int mImageHeight;
    private int mImageWidth;
    /**
     * Scroll offsets are in unscaled image pixels; updateImageRect multiplies them by mScale to
     * get screen offsets.
     */
    private int mXScroll;
    private int mYScroll;
    /**
     * Remaining easing steps of the running edge animation; the smooth-scroll starters set it to
     * 20 and each 20 ms step decrements it.
     */
    private int mLoop = 0;
    /**
     * Screen centre, set by onSizeChanged only once an image with nonzero size is known, so it
     * stays 0 before the first image arrives.
     */
    private int mCenterX = 0;
    private int mCenterY = 0;
    private int mScreenWidth = 0;
    private int mScreenHeight = 0;
    /**
     * Defaults until onSizeChanged fits the image, which replaces all three; the maximum is always
     * 4.75 times the fitted scale.
     */
    private float mScale = 0.5f;
    private float mMinScale = 0.5f;
    private float mMaxScale = 2.375f;
    private Rect mImageRect = new Rect(0, 0, 0, 0);
    private Rect mPreviousImageRect = new Rect(0, 0, 0, 0);
    private Rect mNextImageRect = new Rect(0, 0, 0, 0);
    /**
     * Horizontal gap between the current rectangle and each neighbour rectangle, computed in
     * onSizeChanged.
     */
    private int mImageSpacing = 0;
    private ZoomActivity mZoomActivity = null;
    private ZoomControls mZoomControls = null;
    /**
     * Reported as controlId with the view event; nextImage sets 305 and previousImage sets 300.
     */
    private int controlId = 310;
    private Handler mHandler = new Handler();
    private Runnable scrollToLeftEdge = new Runnable() {
        @Override
        public void run() {
            // Each step moves the x offset a quarter of the way to leftPos: new = (x - leftPos) *
            // 0.75 + leftPos, truncated. From 100 toward 0 it goes 75, 56, 42, 31, 23 and so on,
            // and after the 20 steps the else branch snaps exactly to the target.
            Point globalImagePos = getScroll();
            Rect imageRect = mImageRect;
            float imageScale = mScale;
            int imageWidth = getImageWidth();
            int screenHorizontalCenter = getWidth() / 2;

            int leftPos;

            // For an image no wider than the view, offset 0 centres it, because updateImageRect
            // places the rectangle symmetrically around mCenterX.
            if (imageRect.width() <= getWidth()) { // Image smaller than screen
                leftPos = 0;
            } else { // Image larger than screen
                // Takes clean image pel coords and converts to scaled screen coords
                leftPos = Math.round(imageWidth - screenHorizontalCenter / imageScale);
            }

            if (mLoop > 0) {
                setScroll((int) ((globalImagePos.x - leftPos) * 0.75) + leftPos, globalImagePos.y);
                mLoop--;
                mHandler.postDelayed(this, 20);
            } else {
                setScroll(leftPos, globalImagePos.y);
            }
        }
    };
    private Runnable scrollToRightEdge = new Runnable() {
        @Override
        public void run() {
            Point globalImagePos = getScroll();
            Rect imageRect = getImageRect();
            float imageScale = getScale();
            int imageWidth = getImageWidth();
            int screenWidth = getWidth();
            int screenHorizontalCenter = screenWidth / 2;

            int rightPos;

            if (imageRect.width() <= getWidth()) { // Image smaller than screen
                rightPos = 0;
            } else { // Image larger than screen
                // Takes clean image pel coords and converts to scaled screen coords
                rightPos = Math.round((screenWidth - 1 - screenHorizontalCenter - imageWidth * imageScale) / imageScale);
            }
            // Same quarter-step easing as the left-edge animation, ending with an exact snap to
            // rightPos.
            if (mLoop > 0) {
                setScroll((int) ((globalImagePos.x - rightPos) * 0.75) + rightPos, globalImagePos.y);
                mLoop--;
                mHandler.postDelayed(this, 20);
            } else {
                setScroll(rightPos, globalImagePos.y);
            }
        }
    };
    /**
     * Keeps the toast loop in showLongToast running; cancelLongToast clears it.
     */
    private boolean inToast = false;
    private Toast loadingToast;
    private Thread showLongToastThread = null;
    private MultiTouchController<Drawable> multiTouchController;

    public ZoomView(Context context, AttributeSet attrs) {
        // Until the first fetch completes the placeholder is drawn and touched, and its size is
        // zero-free only once setImage runs.
        super(context, attrs);
        mCtx = context;
        setFocusable(true);

        // A single worker, so fetches run one at a time in submission order.
        executor = Executors.newSingleThreadExecutor();

        multiTouchController = new MultiTouchController<Drawable>(this);

        loadingImageIcon = mCtx.getApplicationContext().getResources().getDrawable(R.drawable.zoom_image_loading);
        // Drawn and touched until the first fetch completes.
        mImage = loadingImageIcon;

        // loading_toast elements
        View layout = inflate(mCtx,
                R.layout.loading_toast,
                (ViewGroup) findViewById(R.id.toast_layout_root));

        // The loading toast carries a custom layout whose image spins indefinitely; showLongToast
        // re-shows it to keep it up beyond one long duration.
        loadingToast = new Toast(mCtx);

        loadingToast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        loadingToast.setDuration(Toast.LENGTH_LONG);
        loadingToast.setView(layout);

        ImageView toastImage = (ImageView) loadingToast.getView().findViewById(R.id.image);
        Animation rotateIndefinitely = AnimationUtils.loadAnimation(mCtx,
                R.anim.rotate_indefinitely);
        // Start infinite rotation animation
        toastImage.startAnimation(rotateIndefinitely);
    }

    public void setImageStack(ArrayList<String> imageStack,
                              int position) {
        // The count is recorded here and nextImage bounds checks against it, while touch handling
        // checks the list's live size.
        this.mImageStack = imageStack;
        this.mStackPosition = position;
        this.mNumberOfImages = imageStack.size();
    }

    public void setActivity(ZoomActivity zoomActivity) {
        this.mZoomActivity = zoomActivity;
    }

    /**
     * Must be the last call on this view. The fields nulled here are dereferenced by touch
     * handling, scroll animations and toast handling, so a pending scroll animation is removed
     * first.
     */
    public void releaseResources() {
        cancelLongToast();
        loadingToast.setView(null);
        loadingToast = null;
        mImage = null;
        mHandler.removeCallbacks(scrollToLeftEdge);
        mHandler.removeCallbacks(scrollToRightEdge);
        scrollToRightEdge = null;
        scrollToLeftEdge = null;
        mHandler = null;
        multiTouchController = null;
    }

    public void setZoomControls(ZoomControls zoomControls) {
        this.mZoomControls = zoomControls;
    }

    public Rect getImageRect() {
        return mImageRect;
    }

    public void zoom(boolean zoomIn) {
        if (zoomIn) { // zoom in
            // Zoom steps are not inverses: 1.25 * 0.75 = 0.9375, so from the minimum 0.5 a zoom in
            // gives 0.625 and a zoom out gives 0.46875, clamped back to 0.5. From a fitted scale
            // seven zoom-ins reach the 4.75 times maximum, since 1.25^7 is about 4.77.
            mZoomControls.setIsZoomOutEnabled(true);

            mScale *= 1.25;
            if (mScale >= mMaxScale) {
                mScale = mMaxScale;
                mZoomControls.setIsZoomInEnabled(false);
            }
        } else { // zoom out
            mZoomControls.setIsZoomInEnabled(true);

            mScale *= 0.75;
            if (mScale <= mMinScale) {
                mScale = mMinScale;
                mZoomControls.setIsZoomOutEnabled(false);
            }
        }
        updateImageRect();
        invalidate();
    }

    public void scroll(int deltaX,
                       int deltaY) {
        // Drag deltas are screen pixels, divided by the scale to get image pixels; the compound
        // assignment truncates the result to int. Horizontal scrolling is not bounded here; the
        // ACTION_UP handling in customOnTouchEvent settles it.
        mXScroll -= deltaX / mScale; // scroll width of image scaled to scale
        if (mImageRect.height() <= getHeight()) { // When image smaller than screen, vertical scroll irrelevant
            mYScroll = 0;
        } else {
            mYScroll -= deltaY / mScale;
            // make int bounds for diagnosis image broader than screen
            int scrollTop = (mImageHeight - Math.round(mCenterY / mScale)) * -1;
            int scrollBottom = mImageHeight - Math.round(mCenterY / mScale);
            // dont let image bottom below midline of screen
            // scrollBottom is max amount of image that can be seen vertically beyond center
            if (mYScroll > scrollBottom) {
                mYScroll = scrollBottom;
            }
            if (mYScroll < scrollTop) {
                mYScroll = scrollTop;
            }
        }
        updateImageRect();
        invalidate();
    }


    public void customOnTouchEvent(MotionEvent event) {
        // The controller reports pinches through getPositionAndScale and setPositionAndScale; only
        // on finger lift is a settle animation chosen, and any other action cancels running
        // animations so they don't fight the finger.
        multiTouchController.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int scrollAction = getScrollAction();
            Point globalImagePos = getScroll();
            Rect imageRect = getImageRect();

            switch (scrollAction) {
                case NEXT_IMAGE: // triggered - swipe left (next image)
                    // At the last image a swipe toward a next image bounces back instead, and at
                    // the first image a swipe toward a previous image does the same.
                    if (mStackPosition < mImageStack.size() - 1) {
                        nextImage();
                    } else {
                        smoothScrollToLeftEdge();
                    }
                    break;
                case PREVIOUS_IMAGE: // triggered - swipe right (previous image)
                    if (mStackPosition > 0) {
                        previousImage();
                    } else {
                        smoothScrollToLeftEdge();
                    }
                    break;
                case LEFT_EDGE: // scroll to left edge - dont interfere with single images
                    smoothScrollToLeftEdge();
                    break;
                case RIGHT_EDGE: // scroll to right edge -  dont interfere with single image
                    smoothScrollToRightEdge();
                    break;
                default: // ensure image isnt scrolled too far right
                    // Neither edge case applied, but the image's left edge has come past the
                    // screen's left edge with a positive offset, so it is pulled back.
                    if (globalImagePos.x > 0 && imageRect.left > 0) { // scroll to left edge
                        smoothScrollToLeftEdge();
                    }
                    break;
            }
        } else {
            mHandler.removeCallbacks(scrollToLeftEdge);
            mHandler.removeCallbacks(scrollToRightEdge);
        }
    }

    private void smoothScrollToLeftEdge() {
        mLoop = 20;
        mHandler.removeCallbacks(scrollToLeftEdge);
        mHandler.removeCallbacks(scrollToRightEdge);
        mHandler.postDelayed(scrollToLeftEdge, 20);
    }

    private void smoothScrollToRightEdge() {
        mLoop = 20;
        mHandler.removeCallbacks(scrollToRightEdge);
        mHandler.removeCallbacks(scrollToLeftEdge);
        mHandler.postDelayed(scrollToRightEdge, 20);
    }

    public int getScrollAction() {
        int scrollAction = NO_ACTION;
        Rect globalImageRect = mImageRect;

        // Checks run in order: a rectangle pushed wholly past the centre line means a swipe,
        // checked before any size-based settling. With a 480-pixel view, left above 240 selects
        // the previous image and right below 240 the next.
        if (globalImageRect.left > mCenterX) { // Triggered - previous image
            scrollAction = PREVIOUS_IMAGE;
        } else if (globalImageRect.right < mCenterX) { // Triggered - next image
            scrollAction = NEXT_IMAGE;
        } else if (globalImageRect.width() <= mScreenWidth) { // Center smaller images horizontally
            scrollAction = LEFT_EDGE;
        } else if (globalImageRect.right < mScreenWidth) { // Scroll to right edge
            scrollAction = RIGHT_EDGE;
        }
        return scrollAction;
    }

    // scrollPosition is in pels to screen coords
    public void setScroll(Point scrollPosition) {
        // No bounds are applied; callers pass offsets already in image pixels.
        mXScroll = scrollPosition.x;
        mYScroll = scrollPosition.y;
        updateImageRect();
        invalidate();
    }

    // position is in pels to screen coords
    public void setScroll(int xPos, int yPos) {
        mXScroll = xPos;
        mYScroll = yPos;
        updateImageRect();
        invalidate();
    }

    public Point getScroll() {
        return new Point(mXScroll, mYScroll);
    }

    @Override
    public void scrollTo(int x,
                         int y) {
        // Moves the content under screen point (x, y) to the view centre: the rectangle shifts by
        // (centre - x) screen pixels, divided by the scale to stay in image pixels.
        mXScroll += (mCenterX - x) / mScale;
        mYScroll += (mCenterY - y) / mScale;
        updateImageRect();
        invalidate();
    }

    public void nextImage() {
        if (mStackPosition < (mNumberOfImages - 1)) {
            controlId = 305;

            // if mImage isn't next or previous images recycle previous and scroll
            if (mImage == null || mImage.equals(mPreviousImage) || mImage.equals(loadingImageIcon)) {
                mPreviousImage = loadingImageIcon;
                mPreviousImage.setVisible(true, true);
            } else {
                mPreviousImage = mImage;
                mPreviousImageRect.set(mImageRect);
            }
            mStackPosition++;
            // set current image from next image (already loaded)
            if (mNextImage == null || mNextImage.equals(mImage) || mNextImage.equals(loadingImageIcon)) {
                mImage = loadingImageIcon;
                mImage.setVisible(true, true);
                mImageRect.set(mNextImageRect);
                // Inverts updateImageRect for the rectangle's current left edge, so the new
                // current image starts where it was drawn as a neighbour and the left-edge
                // animation slides it into place.
                mXScroll = Math.round((mImageRect.left + mImageWidth * mScale - mCenterX) / mScale);

                smoothScrollToLeftEdge();
                // The placeholder takes the slot until the fetch completes; setImage then resets
                // scroll and scale for the real image.
                setImageResource();
            } else {
                // setImage zeroes the scroll, so the offset is recomputed afterwards from the
                // neighbour's old rectangle.
                setImage(mNextImage);
                mImageRect.set(mNextImageRect);
                mXScroll = Math.round((mImageRect.left + mImageWidth * mScale - mCenterX) / mScale);
                smoothScrollToLeftEdge();
            }
            // show loading placeholder as next image, or none if at the end
            if (mStackPosition < (mNumberOfImages - 1)) {
                mNextImage = loadingImageIcon;
                mNextImage.setVisible(true, true);
            } else {
                mNextImage = null;
            }
            // Requires setActivity to have been called.
            mZoomActivity.updateImageControls(mStackPosition);
        }
    }

    public void previousImage() {
        controlId = 300;

        if (mStackPosition > 0) {
            // if mImage isn't previous or next image reuse mNextImage
            if (mImage == null || mImage.equals(mNextImage) || mImage.equals(loadingImageIcon)) {
                mNextImage = loadingImageIcon;
                mNextImage.setVisible(true, true);
            } else {
                mNextImage = mImage;
                mNextImageRect.set(mImageRect);
            }
            mStackPosition--;
            // set current image from previous image (already loaded)
            if (mPreviousImage == null || mPreviousImage.equals(mImage) || mPreviousImage.equals(loadingImageIcon)) {
                mImage = loadingImageIcon;
                mImage.setVisible(true, true);
                mImageRect.set(mPreviousImageRect);
                mXScroll = Math.round((mImageRect.left + mImageWidth * mScale - mCenterX) / mScale);

                smoothScrollToLeftEdge();

                setImageResource();
            } else {
                setImage(mPreviousImage);

                mImageRect.set(mPreviousImageRect);

                mXScroll = Math.round((mImageRect.left + mImageWidth * mScale - mCenterX) / mScale);
                smoothScrollToLeftEdge();
            }
            // show loading placeholder as previous image, or none if at the start
            if (mStackPosition > 0) {
                mPreviousImage = loadingImageIcon;
                mPreviousImage.setVisible(true, true);
            } else {
                mPreviousImage = null;
            }
            mZoomActivity.updateImageControls(mStackPosition);
        }
    }

    public void cancelImageFetch() {
        if (imageFuture != null) {
            // cancel(true) interrupts the worker, and interrupting the waiter thread ends its
            // wait; nulling the future then makes any result already posted fail the identity
            // check and be dropped.
            if (!imageFuture.isDone() && !imageFuture.isCancelled()) {
                imageFuture.cancel(true);
            }
        }
        if (imageThread != null) {
            imageThread.interrupt();
        }
        imageFuture = null;
        imageThread = null;
        cancelLongToast();
    }

    public void setImageResource() {
        String imageId = mImageStack.get(mStackPosition);

        // abandon a pending fetch for a different image
        if (imageFuture != null && !(imageFuture.isDone()) && !(imageFuture.isCancelled())
                && imageCallable != null && !(imageCallable.getImageId().equals(imageId))) {
            imageFuture.cancel(false);
            imageThread.interrupt();
            imageFuture = null;
            imageThread = null;
        }
        // A request for the same id as the latest callable starts nothing, whether that fetch is
        // still pending or finished, so repeated requests coalesce.
        if (imageFuture == null ||
                (imageCallable != null && !(imageCallable.getImageId().equals(imageId)))) {
            showLongToast();
            try {
                // Reports the image view through the service singleton; a payload error is only
                // logged and the fetch still proceeds.
                ZentaToServices.getInstance().setEvent(
                        160,
                        new JSONObject()
                                .put("viewId", 150)
                                .put("moduleId", mZoomActivity.mModuleId)
                                .put("controlId", controlId)
                                .put("diagnosisId", mZoomActivity.mDiagnosisId)
                                .put("viewedImageId", imageId)
                                .put("viewedImageSize", "Large"),
                        mCtx.getApplicationContext());
            } catch (JSONException e) {
                Log.e("ZentaTo", e.getMessage(), e);    //just log, don't bother the user
            }

            imageCallable = new ImageFetchingCallable(imageId);
            imageFuture = executor.submit(imageCallable);
            // Captured in a final local so the posted runnables can compare it by identity with
            // whatever imageFuture holds when they run on the UI thread.
            final Future<Drawable> future = imageFuture;

            imageThread = new Thread() {
                @Override
                public void run() {
                    try {
                        // Waits on this background thread; setImage runs on the UI thread, and only
                        // while this fetch is still the current one.
                        final Drawable image = future.get();
                        post(new Runnable() {
                            @Override
                            public void run() {
                                if (future == imageFuture) {
                                    setImage(image);
                                }
                            }
                        });

                    } catch (InterruptedException e) {
                        // Interruption or cancellation leaves the current drawable unchanged; only
                        // an execution failure replaces it.
                        Log.e("ZentaTo", "imageFetchingTask - InterruptedException");
                    } catch (CancellationException e) {
                        Log.e("ZentaTo", "imageFetchingTask - CancellationException");
                    } catch (ExecutionException e) {
                        Log.e("ZentaTo", "imageFetchingTask - ExecutionException");
                        // A failed fetch shows the no-connection icon, as a null image does.
                        post(new Runnable() {
                            @Override
                            public void run() {
                                if (future == imageFuture) {
                                    setImage(null);
                                }
                            }
                        });
                    } catch (Exception e) {
                        Log.e("ZentaTo", "imageFetchingTask - Exception", e);
                    }
                }
            };
            imageThread.start();
        }
    }

    /**
     * Runs on the UI thread; a fetched image is posted to it. A null image shows the no-connection
     * icon.
     */
    public void setImage(Drawable image) {
        mImage = image;
        if (mImage == null) {
            mImage = mCtx.getApplicationContext().getResources().getDrawable(R.drawable.no_connection_icon);
        }
        // Recorded dimensions drive updateImageRect and, through onSizeChanged, reset the fit
        // scale, zoom limits and spacing, so every new image starts fully zoomed out.
        mImageWidth = mImage.getIntrinsicWidth();
        mImageHeight = mImage.getIntrinsicHeight();

        mYScroll = 0;
        mXScroll = 0;

        // Before the first layout the screen size is unknown; onSizeChanged will then do the fit
        // when it first runs.
        if (mScreenWidth > 0) {
            onSizeChanged(mScreenWidth, mScreenHeight, 0, 0);
            postInvalidate();
        }

        cancelLongToast();
        // Hides the shared placeholder; navigation makes it visible again whenever it fills a
        // slot.
        loadingImageIcon.setVisible(false, false);
    }

    void updateImageRect() {
        // The rectangle spans twice the scaled size around the offset centre. With width 400,
        // scale 0.5, offset 0 and centre 240: w is 200, x1 is 40 and x2 is 440.
        int w = Math.round(mImageWidth * mScale);
        int h = Math.round(mImageHeight * mScale);
        // scrolls with image not screen and positions for previous, current, next
        int x1 = Math.round(mXScroll * mScale) + mCenterX - w;
        int x2 = Math.round(mXScroll * mScale) + mCenterX + w;
        int y1 = Math.round(mYScroll * mScale) + mCenterY - h;
        int y2 = Math.round(mYScroll * mScale) + mCenterY + h;
        mImageRect.set(x1, y1, x2, y2);

        // side by side
        mPreviousImageRect.set(mImageRect);
        // Neighbours sit one rectangle width plus the spacing to each side, sharing the current
        // rectangle's vertical position.
        mPreviousImageRect.offset(0 - mImageSpacing - mImageRect.width(), 0);

        mNextImageRect.set(mImageRect);
        mNextImageRect.offset(mImageSpacing + mImageRect.width(), 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Rectangles are recomputed on every frame from scroll and scale, so setters only need to
        // invalidate.
        updateImageRect();

        // Neighbours are painted only when part of them can be on screen, and the current image is
        // painted last so it stays on top.
        if (mPreviousImage != null && mPreviousImageRect.right > 0) {
            mPreviousImage.setBounds(mPreviousImageRect);
            mPreviousImage.draw(canvas);
        }
        if (mNextImage != null && mNextImageRect.left <= mScreenWidth) {
            mNextImage.setBounds(mNextImageRect);
            mNextImage.draw(canvas);
        }
        mImage.setBounds(mImageRect);
        mImage.draw(canvas);
    }

    private void showLongToast() {
        inToast = true;
        // A long toast is re-shown every 1850 ms so it appears continuously; the loop ends at its
        // next check after inToast is cleared.
        Thread t = new Thread() {
            @Override
            public void run() {
                try {
                    while (inToast) {
                        loadingToast.show();
                        sleep(1850);
                    }
                } catch (Exception e) {
                    Log.e("LongToast", "", e);
                }
            }
        };
        t.start();
    }

    private void cancelLongToast() {
        if ((showLongToastThread != null) && (showLongToastThread.isAlive())) {
            showLongToastThread.interrupt();
            showLongToastThread = null;
        }
        // Clearing inToast stops the repeat loop, and cancel hides the toast already showing.
        loadingToast.cancel();
        inToast = false;
    }

    public float getScale() {
        return mScale;
    }

    public int getImageWidth() {
        return mImageWidth;
    }

    public int getImageHeight() {
        return mImageHeight;
    }

    /**
     * Until setImage has supplied nonzero image dimensions, only the screen size is recorded, and
     * setImage does the fit with it. The ratios below divide by ih.
     */
    @Override
    public void onSizeChanged(int w,
                              int h,
                              int ow,
                              int oh) {

		/* Defer scaling until an image is associated with view */
        if (mImageWidth == 0 || mImageHeight == 0) {
            mScreenWidth = w;
            mScreenHeight = h;
            return;
        }

		/* Consistent variable names */
        int iw = mImageWidth;
        int ih = mImageHeight;
        int sw = w;
        int sh = h;
        mScreenWidth = sw;
        mScreenHeight = sh;
        mCenterX = sw / 2;
        mCenterY = sh / 2;

		/*
         * <aspect ratio> = <width in pixels> / <height in pixels> which is
		 * equivalent to <width in meters> / <height in meters>
		 */
        int screenRatio = 10000 * sw / sh;
        int imageRatio = 10000 * iw / ih;

		/* Scale image to fit screen */
        if (screenRatio >= imageRatio) {
            // if screen ratio is greater than image ratio, then image is constrained by
            // height and bars will be on the left and right.
            mScale = (float) sh / (ih * 2);
            mMinScale = mScale;
            mMaxScale = mScale * 4.75f;
            // Half the horizontal leftover at a single scaled width: in the 500 by 1000 example,
            // round((480 - 0.4 * 500) / 2) = 140.
            mImageSpacing = (int) Math.round((1.0 * sw - mScale * iw) / 2);
        } else {
            // Width-constrained: the 1000 by 500 image on a 480-wide view gets scale 480 / 2000 =
            // 0.24, drawn 480 wide, with spacing round((480 - 240) / 2) = 120.
            mScale = (float) sw / (iw * 2);
            mMinScale = mScale;
            mMaxScale = mScale * 4.75f;
            mImageSpacing = (0 + (int) Math.round((1.0 * sw - mScale * iw) / 2));
        }
        mXScroll = 0;
        mYScroll = 0;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Does nothing, so a drawable's own invalidation request doesn't redraw this view.
     */
    public void invalidateDrawable(Drawable dr) {
    }

    public void scheduleDrawable(Drawable who,
                                 Runnable what,
                                 long when) {
        // The drawable is the token, letting unscheduleDrawable remove only that drawable's
        // runnables.
        getHandler().postAtTime(what, who, when);
    }

    public void unscheduleDrawable(Drawable who,
                                   Runnable what) {
        getHandler().removeCallbacks(what, who);
    }

    public Drawable getDraggableObjectAtPoint(MultiTouchController.PointInfo touchPoint) {
        int x = (int) touchPoint.getX();
        int y = (int) touchPoint.getY();
        // Uses the bounds last set by onDraw; only the current image can be grabbed, never a
        // neighbour.
        if (mImage.getBounds().contains(x, y))
            return mImage;
        else
            return null;
    }

    public void getPositionAndScale(Drawable obj,
                                    MultiTouchController.PositionAndScale objPosAndScaleOut) {
        // Reports the scroll in image pixels with the scale; the controller's updates come back
        // through setPositionAndScale.
        objPosAndScaleOut.set((float) mXScroll, (float) mYScroll, mScale);
    }

    public void selectObject(Drawable obj,
                             MultiTouchController.PointInfo touchPoint) {
    }

    public boolean setPositionAndScale(Drawable obj,
                                       MultiTouchController.PositionAndScale newObjPosAndScale,
                                       MultiTouchController.PointInfo touchPoint) {
        // Only the new scale is taken; the position the controller supplies is not applied, so
        // pinching zooms around the scroll offset without moving it.
        mScale = newObjPosAndScale.getScale();

        // Clamps to the fitted range and keeps the zoom buttons' enabled states matching, as zoom
        // does.
        if (mScale <= mMinScale) {
            mScale = mMinScale;
            mZoomControls.setIsZoomOutEnabled(false);
        } else {
            mZoomControls.setIsZoomOutEnabled(true);
        }

        if (mScale >= mMaxScale) {
            mScale = mMaxScale;
            mZoomControls.setIsZoomInEnabled(false);
        } else {
            mZoomControls.setIsZoomInEnabled(true);
        }

        updateImageRect();
        invalidate();
        return false;
    }

    protected class ImageFetchingCallable implements Callable<Drawable> {
        private String imageId = null;

        public ImageFetchingCallable(String imageId) {
            this.imageId = imageId;
        }

        /**
         * Runs on the executor's worker thread; its result reaches the UI through the waiter
         * thread in setImageResource.
         */
        public Drawable call() throws Exception {
            return ZentaToServices.getInstance().getImageById(imageId, "Large", mCtx.getApplicationContext());
        }

        public String getImageId() {
            return imageId;
        }
    }

    /**
     * Codes returned by getScrollAction and handled on finger lift in customOnTouchEvent.
     */
    public static final int NO_ACTION = 0;
    public static final int NEXT_IMAGE = 1;
    public static final int PREVIOUS_IMAGE = 2;
    public static final int LEFT_EDGE = 3;
    public static final int RIGHT_EDGE = 4;
    public static final String TAG = "ZoomView";
}
