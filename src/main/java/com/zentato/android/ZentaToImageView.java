/*
 * Shows a server image chosen by id and size, taken from the services' cache when present.
 * Otherwise it shows a loading placeholder while a background thread fetches the image and posts
 * it back to the view's thread. A count of in-flight loads, guarded by mCriticalSection, backs
 * isUpdating(). A fetched image is applied only if the view still wants that id, so a later
 * loadImage call supersedes earlier fetches.
 */
package com.zentato.android;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;

public class ZentaToImageView extends ImageView {

  public static final String TAG = "ZentaToImageView";
  public static final int SMALL = 1;
  public static final int MEDIUM = 2;
  public static final int MEDIUM80 = 3;
  public static final int LARGE = 4;
  public static final int ICON = 5;
  /**
   * Indexed by the size constants, so size must be 1 to 5; index 0 is only a label.
   */
  public static final String SIZE_NAME[] = { "INVALID", "Small", "Medium", "Medium80", "Large", "Icon" };

  Drawable mDrawable = null;
  String mImageId = null;
  Context mContext = null;
  private Object mCriticalSection = new Object();
  private boolean mIsUpdating = false;
  private int mPendingLoads = 0;

  public ZentaToImageView(Context context) {
    super(context);
    mContext = context;
  }

  public void releaseResources() {
    mDrawable = null;
    mImageId = null;
    mContext = null;
    setImageDrawable(null); // release drawable
 }

  public boolean isUpdating() {
    boolean rc = false;
    synchronized (mCriticalSection) {
      rc = mIsUpdating;
    }
    return rc;
  }

  public void loadImage(final String imageId, final int size) {
    boolean needLoading = true;
    final ZentaToImageView view = this;
    String cachedImageName = imageId + SIZE_NAME[size];
    // No reload happens when the id matches the current one, even if a different size is asked
    // for.
    if ( null != mImageId && mImageId.equals(imageId) ) {
      needLoading = false;
    }
    if ( needLoading ) {
      mImageId = imageId;
      Drawable tmpDrawable = ZentaToServices.getInstance().getCachedImageById(mImageId, SIZE_NAME[size], mContext);
      if ( null != tmpDrawable ) {
        setImageDrawable(tmpDrawable);
      } else {
        setImageResource(R.drawable.image_loading_small);
        // fetch the image in the background and set it on the GUI thread
        Thread getImageByIdThread = new Thread(new Runnable() {
          public void run() {
            synchronized (mCriticalSection) {
              mPendingLoads++;
              mIsUpdating = true;
            }
            try {
              final Drawable drawable = ZentaToServices.getInstance().getImageById(imageId, SIZE_NAME[size], mContext);
              Runnable runOnGui = new Runnable() {
                public void run() {
                  // Drops the result if loadImage has since switched to another id, but still
                  // counts the load as finished.
                  if ( imageId.equals(mImageId) ) {
                    mDrawable = drawable;
                    view.setImageDrawable(drawable);
                    view.invalidate();
                  }
                  synchronized (mCriticalSection) {
                    mPendingLoads--;
                    mIsUpdating = mPendingLoads > 0;
                  }
                }
              };
              // If posting fails, only a warning is logged and the placeholder stays.
              if ( !view.postDelayed(runOnGui, 100) ) {
                Log.w("ZentaTo", "ZentaToImageView - Failed posting setImage");
              }
            } catch (Exception ex) {
              Log.w("ZentaTo", ZentaToImageView.TAG + " - " + ex.getMessage(), ex);
              view.post(new Runnable() {
                public void run() {
                  // Any fetch failure shows the no-connection icon, whether or not the id is still
                  // current.
                  view.setImageResource(R.drawable.no_connection_icon);
                  synchronized (mCriticalSection) {
                    mPendingLoads--;
                    mIsUpdating = mPendingLoads > 0;
                  }
                }
              });
            }
          }
        });
        getImageByIdThread.start();
      }
    }
      
  }
}
