/*
 * Presents a two-level picker of modules read as a JSON array from ZentaToServices and returns the
 * chosen module to the caller. onCreate loads the list and the currently selected id, then
 * setupViews builds the top-level ListView plus one prebuilt second-level layout per top section
 * that has children. Tapping a top section swaps the content view to its prebuilt layout and
 * clears mTopLevel; the back key restores the root view. Picking a module, from either the list or
 * a second-level row, logs an event, puts the module id and name into the result intent and
 * finishes the activity.
 */
package com.zentato.android;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectModuleActivity extends ZentaToBaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener
{
	
	/**
	 * Key for 'moduleId' field while putting into {@link Intent} as extra.
	 */
	public static final String MODULE_ID = "moduleId";
	
	/**
	 * Key for 'moduleName' field while putting into {@link Intent} as extra.
	 */
	public static final String MODULE_NAME = "moduleName";
	
	/**
	 * Key for 'moduleListFilter' field while putting into {@link Intent} as extra.
	 */
	public static final String MODULE_LIST_FILTER = "moduleListFilter";
	
    public static final String TAG = "SelectModuleActivity";
    
    private TextView mRootTitle = null;
    private RelativeLayout mRootView;
    private LinearLayout mTopView;
    private ListView mSectionListView;
    /**
     * Top-level sections; each may hold a "children" array of groups, whose own "children" are the
     * selectable modules.
     */
    private JSONArray mModuleList = null;
    /**
     * Id of the module already selected; it decides which row gets the check mark and is saved
     * across recreation.
     */
    private String mCurrentModuleId = null;
    private String mTitleString = null;
    private RelativeLayout mSecondLevelView = null;
    /**
     * Parallel to mModuleList: entry i is the prebuilt view for section i, or null when that
     * section has no children.
     */
    private RelativeLayout[] mSecondLevelViews = null;
    
    /**
     * True while the root view is shown; onKeyDown uses it to decide whether back returns to the
     * root or goes to the base class.
     */
    private boolean mTopLevel = true;
    
    private ZentaToHandler mHandler = new ZentaToHandler();

    @Override
    public ZentaToHandler getHandler() {
        return mHandler;
    }
    
    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        
        // A saved state takes priority over the launching intent, so a selection kept during
        // recreation is not replaced by the original extra.
        mCurrentModuleId = (savedInstanceState != null ? savedInstanceState.getString(MODULE_ID) : null);
        if (mCurrentModuleId == null) {
            Bundle extras = getIntent().getExtras();
            mCurrentModuleId = (extras != null ? extras.getString(MODULE_ID) : null);
        }
        
        try
        {
        	Resources res = this.getResources();
            mModuleList = ZentaToServices.getInstance().getModuleList(res);
                        
            mTitleString = getString(R.string.select_differential);
        }
        catch( Exception ex )
        {
            mModuleList = null;
            Log.e("ZentaTo", TAG + " - " + ex.getMessage(), ex);
        }
        
        // A list that is missing, empty or failed to load sends the user home and skips
        // setupViews, so no views or arrays are built.
        if (mModuleList == null || mModuleList.length() == 0)
        {
            ZentaTo.home(this);
            return;
        }
        
        setupViews();
    }
    
    @Override
    protected void onDestroy()
    {
        // Drops the references to views and JSON so they can be collected once the activity is
        // gone.
        mSectionListView = null;
        mRootTitle = null;
        mModuleList = null;
        mCurrentModuleId = null;
        mTitleString = null;
        mRootView = null;
        mTopView = null;
        mSecondLevelView = null;
        mSecondLevelViews = null;
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState( Bundle outState )
    {
        outState.putString(MODULE_ID, mCurrentModuleId);
        super.onSaveInstanceState( outState );
    }
    
    private void setupViews()
    {
        mRootView = (RelativeLayout) getLayoutInflater().inflate(R.layout.select_module_top, null, false);

        setContentView(mRootView);
        
        mRootTitle = (TextView) mRootView.findViewById(R.id.select_module_top_title);
        
        mTopView = (LinearLayout) mRootView.findViewById(R.id.select_module_top_layout);
        
        mSectionListView = (ListView) findViewById(R.id.select_module_top_list);
        ModuleListAdapter sectionListAdapter = new ModuleListAdapter(this, mModuleList, mCurrentModuleId);
        mSectionListView.setAdapter(sectionListAdapter);              
        mSectionListView.setOnItemClickListener(this);      
        
        mRootTitle.setText(mTitleString);
              
        // The array has one slot per top section, so onItemClick can index it directly with the
        // list position.
        int numTopSections = mModuleList.length();
        mSecondLevelViews = new RelativeLayout[numTopSections];
        for (int i = 0; i < numTopSections; i++) {
        	JSONArray sectionChildren = null;
            try {
                JSONObject section = mModuleList.getJSONObject( i );
                sectionChildren = section.optJSONArray( "children" );
            } catch (JSONException e) {
            	Log.e("ZentaTo", e.getMessage(), e);
            }
            if (sectionChildren != null && sectionChildren.length() > 0) {
            	mSecondLevelViews[i] = (RelativeLayout) getLayoutInflater().inflate(R.layout.select_module_second, null, false);
            	
            	LinearLayout topLayout = (LinearLayout)mSecondLevelViews[i].findViewById(R.id.select_module_second_layout);
            	
            	int numChildren = sectionChildren.length();
            	// Header and group are inserted alternately; two groups give header 0, group 1,
            	// header 2, group 3.
            	int viewPosition = 0;
            	for (int j = 0; j < numChildren; j++) {
            		JSONObject secondLevelSection = sectionChildren.optJSONObject(j);
            		if (secondLevelSection != null) {
            			
            			TextView tv = (TextView)getLayoutInflater().inflate(R.layout.select_module_header, null, false);
            			String title = secondLevelSection.optString("name");
            			if (title != null) {
            				tv.setText(title);
            			}
            			
            			topLayout.addView(tv, viewPosition++);
            			
		            	// Inflated with topLayout as parent only for its layout parameters; it is
		            	// attached by the next addView.
		            	LinearLayout ll = (LinearLayout)getLayoutInflater().inflate(R.layout.select_module_list_group, topLayout, false);
		            	topLayout.addView(ll, viewPosition++);    
		            	int groupPosition = 0;
		                JSONArray bottomLevel = secondLevelSection.optJSONArray("children");
		                int numBottomLevel = bottomLevel != null ? bottomLevel.length() : 0;
		                if( bottomLevel != null )
		                {                
		                    for( int k = 0; k < numBottomLevel; k++ )
		                    {
		                        JSONObject module = bottomLevel.optJSONObject(k);
		                        String fullName = null;
		                        String moduleId = null;

		                        if (module != null) {
		                        	fullName = module.optString("name");
		                        	moduleId = module.optString("moduleId");
		                        }
		                        if( fullName != null && moduleId != null )                    
		                        {       
		                        	TextView ltv = (TextView)getLayoutInflater().inflate(R.layout.select_module_list, ll, false);
		                        	ltv.setOnClickListener(this);
		                        	ltv.setText(fullName);
		                        	// Only the row whose id matches the current selection gets the
		                        	// check mark at its end.
		                        	if (mCurrentModuleId != null && mCurrentModuleId.equals(moduleId)) {
		                        		Drawable d = getResources().getDrawable(R.drawable.check_mark);
		                        		ltv.setCompoundDrawablesWithIntrinsicBounds(null, null, d, null);
		                        	} 
		                        	// The JSON object is stored on the row so onClick can read its
		                        	// id and name back without a lookup.
		                        	ltv.setTag(module);
		                        	ll.addView(ltv, groupPosition++);            
		                        	
		                        	// Dividers go only between rows: three modules give row,
		                        	// divider, row, divider, row, five children in all.
		                        	if (k < numBottomLevel - 1) {
			                        	View v = getLayoutInflater().inflate(R.layout.select_module_list_divider, ll, false);
			                        	ll.addView(v, groupPosition++);            	                        	
			                        }
		                        }
		                    }
		                }
            		}
            	}
        	} else {
        		mSecondLevelViews[i] = null;
        	}
        }
    }
      
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
    {
        // An item id of -1 is handled as a top-level section: its prebuilt view replaces the
        // content view, if one was built.
        if( id == -1L )
        {
            JSONObject section = mModuleList.optJSONObject( position );
            // Sections without children have no prebuilt view, so tapping them does nothing.
            if (mSecondLevelViews[position] != null && section != null) {
            	mTopLevel = false;
            	setContentView(mSecondLevelViews[position]);
                TextView tv = (TextView)mSecondLevelViews[position].findViewById(R.id.select_module_second_title);
                tv.setText(section.optString("name"));
            }
        }
        else
        {            
            // Any other id is taken as a module row, and the adapter item is used as a JSONObject.
            Object module = parent.getItemAtPosition( position );
            String moduleId = ((JSONObject) module).optString("moduleId");
            // The returned name is read from "fullName", while the rows built in setupViews
            // display "name".
            String moduleName = ((JSONObject) module).optString("fullName");

            if (moduleId != null && moduleId instanceof String) {
            	// For id "21" the returned name is replaced by a fixed label.
            	if (moduleId.equals("21")) {
            		moduleName = "External Eye";
            	}
        		try {
					ZentaToServices.getInstance().setEvent(110, new JSONObject().put("viewId", 120).put("newModuleId", moduleId), this);
				} catch (JSONException e) {
					Log.e("ZentaTo", e.getMessage(), e);
				}

                // The caller receives the id and name under MODULE_ID and MODULE_NAME together
                // with RESULT_OK.
                Intent resultIntent = new Intent();
                resultIntent.putExtra(MODULE_ID, moduleId);
                resultIntent.putExtra(MODULE_NAME, moduleName);
                setResult(RESULT_OK, resultIntent);
                finish();
        	} 
        }
    }
    
    @Override
    public boolean onKeyDown( int keyCode, KeyEvent keyEvent )
    {
        if( keyCode == KeyEvent.KEYCODE_BACK )
        {
        	// Back from a second-level view shows the root view again and consumes the event, so
        	// the activity stays open.
        	if (! mTopLevel) {
        		mTopLevel = true;
        		setContentView(mRootView);
        		return true;
        	}
        } 
        else if( keyCode == KeyEvent.KEYCODE_SEARCH ) 
        {
            keyEvent.getFlags();
        } 

        // Back at the top level, and every other key, goes to the base class.
        return super.onKeyDown( keyCode, keyEvent );
    }
    
    
	/**
	 * Handles taps on module rows built in setupViews, using the JSON object stored as the row's
	 * tag; the result is built the same way as in onItemClick.
	 */
	@Override
	public void onClick(View v) {
		Object module = v.getTag();
        String moduleId = ((JSONObject) module).optString("moduleId");
        String moduleName = ((JSONObject) module).optString("fullName");

        if (moduleId != null && moduleId instanceof String) {
        	if (moduleId.equals("21")) {
        		moduleName = "External Eye";
        	}
    		try {
				ZentaToServices.getInstance().setEvent(110, new JSONObject().put("viewId", 120).put("newModuleId", moduleId), this);
			} catch (JSONException e) {
				Log.e("ZentaTo", e.getMessage(), e);
			}
    		
            Intent resultIntent = new Intent();
            resultIntent.putExtra(MODULE_ID, moduleId);
            resultIntent.putExtra(MODULE_NAME, moduleName);
            setResult(RESULT_OK, resultIntent);
            finish();
    	}
	}
	
    @Override
    public boolean onCreateOptionsMenu( Menu menu )
    {
        // Item ids 2 and 4 must match the cases in applyMenuChoice.
        menu.add(0, 2, 0, "Help");
        menu.add(0, 4, 0, "ZentaTo Home");
        return super.onCreateOptionsMenu( menu );
    }
    
    @Override
    public boolean onOptionsItemSelected( MenuItem item )
    {
        // An item that applyMenuChoice does not handle falls through to the base class.
        return applyMenuChoice( item ) || super.onOptionsItemSelected( item );
    }
    
    /**
     * Returns true when the item id is one handled here, and false otherwise, so the caller can
     * fall back to the default handling.
     */
    private boolean applyMenuChoice( MenuItem item )
    {
        boolean applied = true;
        switch( item.getItemId() )
        {
        case 4:
        	try {
				// The event is logged before leaving, and a JSON failure only logs the error
				// without blocking the navigation home.
				ZentaToServices.getInstance().setEvent(130, new JSONObject().put("viewId", 120).put("newView", 100), this);
			} catch (JSONException e) {
				Log.e("ZentaTo", e.getMessage(), e);
			}
            ZentaTo.home( this );
            break;
        case 2:
            ZentaTo.showHelp( this );
            break;
        default:
            applied = false;
            break;
        }
        return applied;
    }
}
