/*
 * Supplies one text row per JSON module entry. Each row shows the module name, a left icon looked
 * up from the entry's "icon" file name, and a right marker: a chevron when the entry has children,
 * or a check mark when its moduleId equals the current module. Rows are recycled through
 * convertView, and getItem and getItemId read the same array by position.
 */
package com.zentato.android;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 
 * Provide views based on {@link org.json.JSONArray} for section lists.
 *
 */

public class ModuleListAdapter extends BaseAdapter
{
  public static final String TAG = "ModuleListAdapter";

  private static final float ITEM_PADDING = 9F;

  private Context mContext;
  private int mViewPadding = 0;
  private String mCurrentModuleId;
  private float mScreenScale = 1.0F;
  private int mIconWidth = 0;
  private int mIconHeight = 0;
  
  Drawable mImageLoadingIcon = null;
  
  JSONArray mItemList;

  public ModuleListAdapter(Context context, JSONArray jsonArray, String currentModuleId)
  {
    mContext = context;
    mItemList = jsonArray;
    mCurrentModuleId = currentModuleId;
    
    mScreenScale = mContext.getResources().getDisplayMetrics().density;
    // Converts dp to pixels with +0.5 rounding: at density 1.5, padding is 9 x 1.5 + 0.5 = 14, the
    // icon width is 51, and the height is 29 x 51 / 34 + 0.5 = 44.
    mViewPadding = (int) (ITEM_PADDING * mScreenScale + 0.5f);
    mIconWidth = (int) (34F * mScreenScale + 0.5f);
    mIconHeight = (int) ((29D * mIconWidth) / 34D + 0.5D);
    
  }

  /*
   * (non-Javadoc)
   * 
   * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
   */
  public View getView(int position, View convertView, ViewGroup parent)
  {
    TextView itemView;

    // Styling is applied only when a new view is created; recycled views keep theirs, and only the
    // text and icons are set again below.
    if (convertView == null)
    {
      itemView = new TextView(mContext);
      itemView.setTextSize(14F);
      itemView.setTextColor(Color.BLACK);
      itemView.setPadding(mViewPadding, mViewPadding, mViewPadding, mViewPadding);
      itemView.setGravity(Gravity.CENTER_VERTICAL);
      itemView.setCompoundDrawablePadding((int) (8F * mScreenScale + 0.5));
      itemView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.text_item_bg));
    }
    else
    {
      itemView = (TextView) convertView;
    }

    final StringBuilder sb = new StringBuilder(100);

    try
    {
      JSONObject jo = mItemList.getJSONObject(position);

      itemView.setText(jo.getString("name"));

      Drawable left = null;
      Drawable right = null;

      //test for children
      JSONArray children = jo.optJSONArray("children");
      // A chevron for entries with children takes precedence, so a parent entry never gets the
      // check mark, even when its moduleId matches.
      if (children != null && children.length() > 0)
      {
        right = mContext.getResources().getDrawable(R.drawable.chevron);
      }
      else
      {
        String moduleId = jo.optString("moduleId");
        if (mCurrentModuleId != null && moduleId != null && mCurrentModuleId.equals(moduleId))
        {
          right = mContext.getResources().getDrawable(R.drawable.check_mark);
        }
      }

      String icon = jo.optString("icon");
      if (icon != null && icon.length() > 0)
      {
        sb.setLength(0);
        sb.append("com.zentato.android:drawable/");
        // Strips the file extension, e.g. "skin.png" becomes "skin". A name with no dot is used
        // as it is.
        int dot = icon.indexOf('.');
        sb.append(dot < 0 ? icon : icon.substring(0, dot));
        // The fully qualified "package:drawable/name" form is resolved without a separate type or
        // package, and an id of 0 means no drawable was found, so the row gets no left icon.
        int id = mContext.getResources().getIdentifier(sb.toString(), null, null);

        if (id != 0)
        {
          left = mContext.getResources().getDrawable(id);
        }
      }

      // Both sides are set on every call, even to null, which clears icons left over from a
      // recycled view.
      itemView.setCompoundDrawablesWithIntrinsicBounds(left, null, right, null);

    }
    catch (Exception e)
    {
      Log.e("ZentaTo", e.getMessage(), e);
      // When the entry cannot be read, the row shows the exception message instead of a name.
      itemView.setText(e.getMessage());
    }
    
    return itemView;
  }

  /*
   * (non-Javadoc)
   * 
   * @see android.widget.Adapter#getCount()
   */
  public int getCount()
  {
    return mItemList.length();
  }

  /*
   * (non-Javadoc)
   * 
   * @see android.widget.Adapter#getItem(int)
   */
  public Object getItem(int position)
  {
    // Returns null when the position is out of range or does not hold an object.
    JSONObject jo = null;
    
    try
    {
      jo = mItemList.getJSONObject(position);
    }
    catch (Exception e)
    {
      Log.e("ZentaTo", e.getMessage(), e);
    }
    
    return jo;
  }

  /*
   * (non-Javadoc)
   * 
   * @see android.widget.Adapter#getItemId(int)
   */
  public long getItemId(int position)
  {
    long id = 0;
    
    try
    {
      JSONObject jo = mItemList.getJSONObject(position);

      // Uses the numeric moduleId as the row id; if it is missing or not numeric, the error is
      // logged and 0 is returned.
      id = jo.getLong("moduleId");
    }
    catch (Exception e)
    {
      Log.e("ZentaTo", e.getMessage(), e);
    }
    
    return id;
  }

}
