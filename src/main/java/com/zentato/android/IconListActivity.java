/*
 * Shows a checkable list of findings for the module chosen in the enclosing
 * SelectFindingsActivity, either lesion findings or distribution findings depending on the
 * "iconType" value. setupViews loads the finding JSON, keeps only findings that parse and that the
 * database places in the module, builds a pressed-state icon for each, and then adds one checkable
 * row per finding, each followed by a separator. Touching a row adds or removes its finding in the
 * parent, tagged with controlId, and then asks the parent to refresh its buttons. updateFindings
 * and onDestroy walk the rows by stepping over the separators, so they depend on that alternating
 * layout.
 */
package com.zentato.android;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * Icon selection list of findings
 *
 */

public class IconListActivity extends ZentaToBaseActivity
{
  public static final String TAG = "IconListActivity";

  /**
   * Source tag passed to the parent with every add or remove: 110 for the lesion list and 120 for
   * the distribution list, set in setupViews.
   */
  private int controlId = 110;
  private String mIconType;
  private LinearLayout mIconListView;

  //whole hair and scalp 
  public static final String HAIR_AND_SCALP = "46";
  public static final int ENTIRE_SCALP = 24521;
    
  private SelectFindingsActivity parent;
  
  // array of finding objects (JSONObject)
  private JSONArray mJSONArray = null;
  final String NAME = "name"; 
  final String ID = "finding_id";
  final String IMAGE = "image";
  final String IMAGE_OVER = "image_over";

  private int[] findingIds = null;
  private String[] findingNames = null;
  private Drawable[] findingIcons = null;
  
  private ZentaToHandler mHandler = new ZentaToHandler();
  
  @Override
  public ZentaToHandler getHandler()
  {
    return mHandler;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    
    // The activity must be hosted inside SelectFindingsActivity, because the module id, age id and
    // the selected findings are all read from or written to this parent.
    parent = (SelectFindingsActivity) getParent();
    
    // A saved "iconType" takes precedence, so the list type survives re-creation; the intent
    // extras are read only when no saved value exists.
    mIconType = (savedInstanceState != null) ? savedInstanceState.getString("iconType") : null;
    if (mIconType == null)
    {
      final Bundle extras = getIntent().getExtras();
      mIconType = (extras != null) ? extras.getString("iconType") : null;
    }

    setupViews();
  }

  @Override
  protected void onSaveInstanceState(Bundle outState)
  {
    outState.putString("iconType", mIconType);
    super.onSaveInstanceState(outState);
  }

  private void setupViews()
  {
    final ZentaToServices vdxServiceInstance = ZentaToServices.getInstance();
    final Resources res = getResources();

    // If its a lesion type of list
    boolean darkSkin = false;
       
	  try
	  {
	    // "Lesion" selects lesion findings and any other value selects distribution findings, and
	    // this also decides the controlId sent to the parent.
	    if (mIconType.equals("Lesion"))
	    {
	      controlId = 110;

	      mJSONArray = vdxServiceInstance.visualFindingsWithModuleId(parent.mModuleId, res);
	      // An age id of 10 makes the loop below prefix both image names with "d_" to load a
	      // second set of drawables.
	      darkSkin = (parent.mAgeId == 10 ? true : false);
	    }
	    else
	    {
	      mJSONArray = vdxServiceInstance.distributionFindingsWithModuleId(parent.mModuleId, res, this);
	      controlId = 120;
	    }
	  }
	  catch (Exception e)
	  {
	    // Any load failure falls back to an empty array, so the rest of the method builds an empty
	    // list instead of failing.
	    mJSONArray = new JSONArray();
	    e.printStackTrace();
	  }
    
    int l = mJSONArray.length();

    // Arrays to hold data for menu items
    findingIds = new int[l];
    findingNames = new String[l];
    findingIcons = new Drawable[l];
    
    final float scale = getResources().getDisplayMetrics().density;
    final int resizeWidth = Math.round(100.0f * scale);
    
    // These two fields hold the progress amount for the loading/progress dialog
    int progressVal = 0;
    final int progressAmt = 100;
    // Per-finding share of 100: with 7 findings the step is 100 / 7 = 14, and with none the step
    // is 0, which avoids a division by zero.
    final int progressStep = (l > 0) ? progressAmt / l : 0;
    
    for (int i = 0; i < l; i++)
    {
      int findingId = -1;
      JSONObject currentFinding = null;      
      String imageName = null;
      String findingName = null;
      String imageNameOver = null;
 
      try
	    {
	      currentFinding = mJSONArray.getJSONObject(i);
	      findingId = currentFinding.getInt("findingId");
	      findingName = currentFinding.getString("findingName");
	      imageName = (darkSkin ? "d_" : "") + currentFinding.getString("imageName");
	      imageNameOver = (darkSkin ? "d_" : "") + currentFinding.getString("mouseoverImageName");	   
	    }
      catch (JSONException e)
	    {
	      currentFinding = null;
	      e.printStackTrace();
	    }

      // Findings that failed to parse or are not in the module keep their slot but are marked -1,
      // so all three arrays stay aligned with the JSON positions and the view loop skips them.
      if (currentFinding == null || !ZentaToApplication.getDbAdapter().isFindingInModule(String.valueOf(findingId), parent.mModuleId))
      {
        findingIds[i] = -1;
        findingNames[i] = "";
        findingIcons[i] = null;
        
        progressVal += progressStep;
        continue;
      }
            
      // If the current finding is in the database pre-load all finding data
      findingIds[i] = findingId;
      findingNames[i] = findingName;
      
      final StateListDrawable iconImageSLD = new StateListDrawable();
      Drawable iconImage, iconImageOver;
      
      try
      {       
        // Off state drawable
        iconImage = res.getDrawable(res.getIdentifier(imageName, "drawable", getPackageName()));
        
        // On state drawable
        iconImageOver = res.getDrawable(res.getIdentifier(imageNameOver, "drawable", getPackageName()));
      }
      catch (Exception e)
      {
        iconImage = res.getDrawable(R.drawable.image_loading_small);
        iconImageOver = res.getDrawable(R.drawable.image_loading_small);
      }

      // The unpressed image is added first; the drawable shows the first state that matches, so it
      // appears whenever the row is not pressed and the "over" image appears while it is pressed.
      iconImageSLD.addState(new int[] {-android.R.attr.state_pressed}, iconImage);
      iconImageSLD.addState(new int[] {android.R.attr.state_pressed}, iconImageOver);

      float width = (float) iconImage.getIntrinsicWidth();
      float height = (float) iconImage.getIntrinsicHeight();
      // Height keeps the image's aspect ratio at a width of 100 dp: an 80 x 60 image at density 2
      // gives a width of 200 and a height of 0.75 x 100 x 2 = 150.
      int resizeHeight = Math.round((height / width) *  100.0f * scale);

      // Explicit bounds are required because the row uses setCompoundDrawables, which draws a
      // drawable at its existing bounds instead of its intrinsic size.
      iconImageSLD.setBounds(0, 0, resizeWidth, resizeHeight);

      findingIcons[i] = iconImageSLD;

      progressVal += progressStep;
    }
    
    // Now that the data is pre-loaded populate the list view
    setContentView(R.layout.icon_list);
    
    mIconListView = (LinearLayout) findViewById(R.id.icon_list_content);
    
    for (int i = 0; i < findingIds.length; i++)
    {
      final int findingId = findingIds[i];
      if (findingIds[i] == -1) continue;
      
      final CheckedTextView listItem = (CheckedTextView) getLayoutInflater().inflate(
          R.layout.multiple_choice_items, mIconListView, false);
      // The view id is the finding id, which is how the touch handler recovers the finding from
      // the touched view.
      listItem.setId(findingId);
      listItem.setText(findingNames[i]);
      listItem.setTextSize(15);
      listItem.setCompoundDrawablePadding(4);
      listItem.setCompoundDrawables(findingIcons[i], null, null, null);
      listItem.setChecked(parent.containsFinding(findingId));
      listItem.setOnTouchListener(new View.OnTouchListener()
      {
        public boolean onTouch(View v, MotionEvent event)
        {
          final CheckedTextView view = (CheckedTextView) v;
          
          // Returning true on ACTION_DOWN keeps this listener receiving the rest of the gesture,
          // including the ACTION_UP that toggles the finding.
          if (event.getAction() == MotionEvent.ACTION_DOWN)
          {
            view.setPressed(true);
            return true;
          }
          else if (event.getAction() == MotionEvent.ACTION_UP)
          {
            view.setPressed(false);

            final int findingId = v.getId();
            // The toggle follows the parent's selection rather than the view's checked state, so
            // the two are brought back into line if they differ.
            if (parent.containsFinding(findingId))
            {
              view.setChecked(false);
              parent.removeFinding(findingId, controlId, true);
            }
            else
            {
              view.setChecked(true);
              parent.addFinding(findingId, controlId, true);
              
              // Special case for Hair & scalp all over {ENTIRE_SCALP}
              if (parent.mModuleId.equals(HAIR_AND_SCALP) && !mIconType.equals("Lesion"))
              {
                final int l = mIconListView.getChildCount();
                for (int i = 0; i < l; i++)
                {
                  final View ov = mIconListView.getChildAt(i);
                  if (!(ov instanceof CheckedTextView)) continue;
                  
                  final CheckedTextView check = (CheckedTextView) ov;
                  final int checkFindingId = ov.getId();
                  if (check.isChecked() && checkFindingId != findingId)
                  {
                    if (findingId == ENTIRE_SCALP || checkFindingId == ENTIRE_SCALP)
                    {
                      check.setChecked(false);
                      parent.removeFinding(checkFindingId, controlId, true);
                    }
                  }
                }
              }
            }
            
            parent.updateButtonState();
          }
          else if (event.getAction() == MotionEvent.ACTION_CANCEL
              || event.getAction() == MotionEvent.ACTION_OUTSIDE)
          {
            view.setPressed(false);
          }
          
          return false;
        }
      });
      
      mIconListView.addView(listItem);
      // Attaching a separator after every item makes the children alternate between item and
      // separator, with items at even indexes.
      getLayoutInflater().inflate(R.layout.list_item_separator, mIconListView, true);
    }
  }

  /**
   * Re-reads each row's checked state from the parent, so the list matches selections that changed
   * elsewhere; it steps by 2 to visit only the item rows.
   */
  protected void updateFindings()
  {
    final int l = mIconListView.getChildCount();
    for (int i = 0; i < l; i += 2)
    {
      final CheckedTextView listItem = (CheckedTextView) mIconListView.getChildAt(i);
      listItem.setChecked(parent.containsFinding(listItem.getId()));
    }
  }
  
  @Override
  protected void onDestroy()
  {
    // Detaches icons and touch listeners from the item rows and then releases every reference the
    // activity holds, again stepping by 2 over the separators.
    final int l = mIconListView.getChildCount();
    for (int i = 0; i < l; i += 2)
    {
      final CheckedTextView listItem = (CheckedTextView) mIconListView.getChildAt(i);
      listItem.setCompoundDrawables(null, null, null, null);
      listItem.setOnTouchListener(null);
    }

    // Destroy the JSON array
    mJSONArray = null;

    parent = null;
    findingIds = null;
    findingNames = null;
    findingIcons = null;
    mHandler = null;
    
    mIconListView.removeAllViews();
    mIconListView = null;
    
    System.gc();
    
    super.onDestroy();
  }
  
  /* (non-Javadoc)
   * @see android.app.Activity#onSearchRequested()
   */
  @Override
  public boolean onSearchRequested()
  {
    if (ZentaTo.LOG_DEBUG) Log.d("ZentaTo", "IconListActivity onSearchRequested");
    
    // The search key moves the parent's tab host to its last tab instead of opening the default
    // search UI, and returning true reports the request as handled.
    parent.getTabHost().setCurrentTab(parent.getTabWidget().getChildCount() - 1);
    return true;
  }

  /*
   * (non-Javadoc)
   * 
   * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
   */
  
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    if (keyCode == KeyEvent.KEYCODE_SEARCH)
    {
      event.getFlags();
    }
    return super.onKeyDown(keyCode, event);
  }
}
