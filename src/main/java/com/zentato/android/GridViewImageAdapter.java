/*
 * Supplies the gallery grid cells, one ZentaToImageView per image key in the list given to the
 * constructor. getView reuses a recycled view unless it is still loading, logs a view event with
 * the key, module id and diagnosis id, and asks the view to load that key at the small size. Item
 * ids are the keys parsed as longs, and getItem returns null.
 */
package com.zentato.android;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/** 
 * Image adapter for the thumbnails of the gallery grid view.
 *
 */
public class GridViewImageAdapter extends BaseAdapter 
{
	public final static String TAG = "GridViewImageAdapter";
	private Context mContext;
	private ArrayList<String> mImageStack = null;
	/**
	 * Default maximum thumbnail size of 160 by 120; setImageSize only affects views created
	 * afterwards, because reused views keep the bounds they were built with.
	 */
	private int mImageWidth = 160;
	private int mImageHeight = 120;
	private String mDiagnosisId = null;
	private String mModuleId = null;

	public GridViewImageAdapter(Context context, ArrayList<String> imageStack, String moduleId, String diagnosisId) {
		this.mContext = context;
		this.mImageStack = imageStack;
		mModuleId = moduleId;
		mDiagnosisId = diagnosisId;
	}

	@Override
	public int getCount() {
		return mImageStack.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {

		// An empty list gives id 0, and so does a key that is not a number: "abc" logs the parse
		// error and returns 0, so ids are not guaranteed unique.
		if(mImageStack != null && mImageStack.size() > 0)
		{
			String key = mImageStack.get(position);
			long key_long = 0;
			try
			{
				key_long = Long.parseLong(key);
			}
			catch(NumberFormatException ex)
			{
				Log.e("ZentaTo",TAG+" - "+ex.getMessage(),ex);
			}
			return key_long;
		}
		return 0;
	}
	
	/**
	 * Returns null; subclasses may override.
	 */
	public Object getLargeItem(int position)
	{
		return null;
	}

	public void setImageSize(int w,int h)
	{
		mImageWidth = w;
		mImageHeight = h;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		ZentaToImageView imageView = null;

		// New views get maximum bounds and adjustViewBounds, so CENTER_INSIDE fits the image
		// within 160 by 120 by default while keeping its aspect ratio.
		if (convertView == null) 
		{
			// If it's not recycled, initialize some attributes
			imageView = new ZentaToImageView(mContext);
			imageView.setPadding(0, 0, 0, 0);
			imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT));
			imageView.setAdjustViewBounds(true);
			imageView.setMaxHeight(mImageHeight);
			imageView.setMaxWidth(mImageWidth);
			imageView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.gallery_item_background));
			imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		}
		else 
		{
			imageView = (ZentaToImageView) convertView;
			if(imageView.isUpdating())
			{
				// The recycled view is still loading, so use a fresh one
				imageView = new ZentaToImageView(mContext);
				imageView.setPadding(0, 0, 0, 0);
				imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT));
				imageView.setAdjustViewBounds(true);
				imageView.setMaxHeight(mImageHeight);
				imageView.setMaxWidth(mImageWidth);
				imageView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.gallery_item_background));
				imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			}
		}
		String imageKey = mImageStack.get(position);
		
		try
		{
			// The event is logged on every getView call, so a cell that scrolls back into view is
			// logged again.
			ZentaToServices
					.getInstance()
					.setEvent(
							160,
							new JSONObject().put("viewId", 140).put("moduleId", mModuleId).put("diagnosisId", mDiagnosisId)
									.put("viewedImageId", imageKey).put("viewedImageSize", "Small"), mContext);
		}
		catch(JSONException e)
		{
			Log.e("ZentaTo", e.getMessage(), e);
		}
				
		// 1 requests the small image size
		imageView.loadImage(imageKey, 1);

		return imageView;
	}



}
