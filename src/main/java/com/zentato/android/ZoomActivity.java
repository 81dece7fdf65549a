package com.zentato.android;

import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class shows the Zoom activity. It sets up all the views and listens to the user actions and perform operations
 */
public class ZoomActivity extends ZentaToBaseActivity{

	public static final String TAG = "ZoomActivity";

	private TextView mTitle;				// The title of the image
	private ZoomView mZoomView;				// Custom Zoom View that has the definitions of navigation
	private LinearLayout mFooter = null;	// The view that displays the Title, previous, next and zoom control
	private ImageButton mNext;				// The next button
	private ImageButton mPrevious;			// The previous button
	private FrameLayout mRootView;			// The root view which has the base view for this screen
	private ArrayList<String> mImageStack = null;	// The image stack for this activity
	private int mStackPosition = -1;		// The position of the image in the stack
	private int mNumberOfImages = 0;		// Number of images in this stack

	/**
	 * Handler of incoming messages from clients.
	 */
    private ZentaToHandler mHandler = new ZentaToHandler() {
        @Override
        public void handleMessage(Message msg) {
			int delta = msg.arg1;
			super.handleMessage(msg);
        }
    };

    @Override
    public ZentaToHandler getHandler() {
        return mHandler;
    }
	
	
	protected String mDiagnosisId = null;
	protected String mModuleId = null;
	
	/**
	 * Gesture detection
	 */
	private GestureDetector mGestureDetector;
	private View.OnTouchListener mOnTouchListener;

	private ZoomControls mZoomControls;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mDiagnosisId = savedInstanceState != null ? savedInstanceState.getString("diagnosisId") : null;
		if(null == mDiagnosisId)
		{
			Bundle bundle = getIntent().getExtras();
			mDiagnosisId = bundle != null ? bundle.getString("diagnosisId") : null;
		}
		
		mModuleId = savedInstanceState != null ? savedInstanceState.getString("moduleId") : null;
		if(null == mModuleId)
		{
			Bundle bundle = getIntent().getExtras();
			mModuleId = bundle != null ? bundle.getString("moduleId") : null;
		}

		// Get the image stack values
		mImageStack = savedInstanceState != null ? savedInstanceState.getStringArrayList("stackValues") : null;
		if(null == mImageStack)
		{
			Bundle bundle = getIntent().getExtras();
			mImageStack = bundle != null ? bundle.getStringArrayList("stackValues") : null;
		}
		
		// Get the image position in the stack
		mStackPosition = savedInstanceState != null ? savedInstanceState.getInt("stackPosition") : -1;
		// Only -1 counts as "not restored" and falls back to the intent extras. A restored
		// position of 0 is kept.
		if(mStackPosition == -1)
		{
			Bundle bundle = getIntent().getExtras();
			mStackPosition = bundle != null ? bundle.getInt("stackPosition") : -1;
		}

		// Set up the views
		setupViews();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		
		// Save the state of the Selected Module and diagnosis
		outState.putString("diagnosisId", mDiagnosisId);
		outState.putString("moduleId", mModuleId);

		// Save the image stack values and the current position
		outState.putInt("stackPosition", mStackPosition);
		outState.putStringArrayList("stackValues", mImageStack);
	}
	
	@Override
	protected void networkAcquired()
	{
		// If initially there was no connection but now it is reconnected, reload the image
		if(!hasConnection && mZoomView != null)
		{
			mZoomView.setImageResource();
		}
		
		super.networkAcquired();
	}
	
	/**
     * Set up the UI and background operations.
     */
    private void setupViews() {

		// Set up the XML layout
        setContentView(R.layout.zoom);
        
        // Set up our custom Zoom View
        mRootView = (FrameLayout) findViewById(R.id.zoom_layout);
        mZoomView = (ZoomView) findViewById(R.id.zoom_view);
		mZoomView.setActivity(this);
		mZoomView.setImageStack(mImageStack, mStackPosition);
		mZoomView.setImageResource();
		
		// Set up the number of images for this activity
		mNumberOfImages = mImageStack.size();
		
		// Get the title contained below the image
		mTitle = (TextView) findViewById(R.id.zoom_title);
		
		mFooter = (LinearLayout) findViewById(R.id.zoom_footer);
		mNext = (ImageButton) findViewById(R.id.zoom_next);
		mPrevious = (ImageButton) findViewById(R.id.zoom_previous);
		mTitle.setText(Integer.toString(mStackPosition+1) + " of " + mImageStack.size());
		
		// Set up the zoom controls
		mZoomControls = (ZoomControls) findViewById(R.id.zoom_button);
		mZoomView.setZoomControls(mZoomControls);
		// This is the repeat interval in milliseconds while a zoom button is held down.
		mZoomControls.setZoomSpeed(250);
		mZoomControls.setIsZoomOutEnabled(false);
		
		// Set up gesture listeners
        mGestureDetector = new GestureDetector(this, new ZoomGestureListener());
        // Every touch on the root view goes to both the scaling handler in ZoomView and the
        // gesture detector. Returning true consumes ACTION_DOWN, so the view keeps getting the
        // rest of the gesture.
        mOnTouchListener = new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Process the scaling events and the gestures events 
				mZoomView.customOnTouchEvent(event);
				mGestureDetector.onTouchEvent(event);
				return true;
			}
        };
        
        // Touch listeners
        mRootView.setOnTouchListener(mOnTouchListener);
		mZoomControls.setOnZoomInClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mZoomView.zoom(true);
			}
		});

		mZoomControls.setOnZoomOutClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mZoomView.zoom(false);
			}
		});
		
		mNext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mZoomView.nextImage();
			}
		});
		
		mPrevious.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mZoomView.previousImage();
			}
		});
		
		// Update the image controls
		updateImageControls(mStackPosition);
    }

    /**
     * Update the next and the previous buttons based if possible
     * @param stackPosition
     * 			The position of the image in the stack.
     */
    public void updateImageControls(int stackPosition)
    {
		// The field is stored so that onSaveInstanceState saves the image being shown, not the one
		// first opened.
		mStackPosition = stackPosition;
		
		// With zero or one image there is nowhere to go, so both buttons are disabled.
		if(mNumberOfImages > 1)
		{
			if(stackPosition == 0)
			{
				mPrevious.setEnabled(false);
			}
			else
			{
				mPrevious.setEnabled(true);
			}
			
			// Using >= also disables next for a position past the end. With 5 images, position 4
			// disables next.
			if(stackPosition >= mNumberOfImages - 1)
			{
				mNext.setEnabled(false);
			}
			else
			{
				mNext.setEnabled(true);
			}
		}
		else
		{
			mPrevious.setEnabled(false);
			mNext.setEnabled(false);
		}
		
		// This is a 1-based label. Position 0 of 3 images shows "1 of 3".
		mTitle.setText(Integer.toString(mStackPosition+1) + " of " + mNumberOfImages);
    }
    
    @Override
	protected void onDestroy() {
		// Release the touch listeners
		mRootView.setOnTouchListener(null);
		mRootView.removeAllViews();
		
		mZoomControls.setOnZoomInClickListener(null);
		mZoomControls.setOnZoomOutClickListener(null);
		
		mOnTouchListener = null;
		mNext.setOnClickListener(null);
		mPrevious.setOnClickListener(null);
		
		// Cancel any remaining downloads
		mZoomView.cancelImageFetch();
		
		// Release the Zoom View and detector
		mZoomView.setActivity(null);
		mZoomView.setZoomControls(null);
		mZoomView = null;
		
		mTitle = null;
		mFooter = null;
		mGestureDetector = null;
		mZoomControls = null;
		mNext = null;
		mPrevious = null;
		mRootView = null;
		mImageStack = null;
		// From here on getHandler returns null.
		mHandler = null;
		
		System.gc();
		
		super.onDestroy();
	}
    
    @Override    
    public boolean onCreateOptionsMenu(Menu menu) {
    	// Add menu items for the options menu
    	menu.add(0, 2, 0, "Help");
    	menu.add(0, 4, 0, "ZentaTo Home");
        return super.onCreateOptionsMenu(menu);
    }

    @Override    
    public boolean onOptionsItemSelected(MenuItem item) {
    	// A handled item returns true and the base class is not asked.
    	if (!applyMenuChoice(item))
    		return super.onOptionsItemSelected(item);
    	else
    		return true;
    }

    private boolean applyMenuChoice(MenuItem item) {
       	boolean fRet = true;
    	
        // These ids must match those given to menu.add in onCreateOptionsMenu.
        switch (item.getItemId()) {
            case 2:
            	ZentaTo.showHelp(this);
                break;
            case 4:
            	try {
					// If building the event fails, it is only logged, and the user still goes
					// home.
					ZentaToServices.getInstance().setEvent(130, 
										 				   new JSONObject().put("viewId", 150)
										 				   				   .put("newView", 100),
										 				   this);
				} 
            	catch (JSONException e) 
				{
					Log.e("ZentaTo", e.getMessage(), e);
				}
				ZentaTo.home(this);
                break;
          default:
        	    fRet = false;

        }
        return fRet;
	}
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	// Handle the back key on platforms without onBackPressed support
    	if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.ECLAIR) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
    		onBackPressed();
        	}
        else if (keyCode == KeyEvent.KEYCODE_SEARCH) {
        	event.getFlags();
        }
        return super.onKeyDown(keyCode, event);
    }
    
    @Override 
	public void onBackPressed()
	{
    	// Log the event
    	try
    	{
    		ZentaToServices.getInstance().setEvent(130,
			                                           new JSONObject().put("viewId", 150)
			                                                       .put("newView", 140)
			                                                       .put("moduleId", mModuleId)
			                                                       .put("selectedModuleId", mModuleId)
			                                                       .put("selectedDiagnosisId", mDiagnosisId),
			                                           this);
    	} catch (JSONException e) 
		{
			Log.e("ZentaTo", e.getMessage(), e);
		}
    	
    	// Release the download threads if any
		mZoomView.cancelImageFetch();
		
		// Resume the parent activity
		finish();
	}
    
    /**
     * Private class for handling gestures on the Module. This class is used to scroll the image, scroll to the
     * tapped point for the double tap and show/hide the tool bar for a single tap. 
     */
    private class ZoomGestureListener extends GestureDetector.SimpleOnGestureListener {
        
    	/**
    	 * Scrolls the zoomed image
    	 */
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // onDestroy sets mZoomView to null, so a gesture that arrives late must not touch it.
            if (mZoomView != null) 
            {
            	// Casting drops the fraction toward zero. A move of 0.8 pixels scrolls by 0.
            	mZoomView.scroll((int)distanceX, (int)distanceY);
            }
            return true;
        }
        
        /**
         * The detector fires this only once a double tap is ruled out, so a double tap does not
         * also toggle the footer.
         */
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
        	// Hide/show the footer and the title based on the visibility
        	if (mFooter.getVisibility() == View.VISIBLE)
                mFooter.setVisibility(View.INVISIBLE);
        	else
        		mFooter.setVisibility(View.VISIBLE);
        	
        	if (mTitle.getVisibility() == View.VISIBLE)
        		mTitle.setVisibility(View.INVISIBLE);
        	else
        		mTitle.setVisibility(View.VISIBLE);
        	
            return true;
	   }

        
        /**
         * Scrolls the zoomed image to the tapped point on double tap
         */
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (mZoomView != null) 
            {
            	Rect rcImg = mZoomView.getImageRect();
            	
            	if (rcImg != null)
            	{
            		int x = (int) e.getX();
            		int y = (int) e.getY();
            		// Only taps inside the image bounds scroll, and a null rect skips the scroll.
            		if (rcImg.contains(x, y))
            		{
            			mZoomView.scrollTo(x, y);
            		}
            	}
            }
            return true;
        }
        
    }
}
