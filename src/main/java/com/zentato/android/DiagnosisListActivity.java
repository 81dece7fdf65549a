/*
 * Shows a filterable list of diagnoses loaded in the background: onCreate builds the views and
 * starts a DiagnosisListThread, and mHandler turns a DIAGNOSIS_LIST_RECEIVED JSONArray into
 * DiagnosisListItems or shows a retry dialog on DIAGNOSIS_LIST_NOT_RECEIVED. Each received list
 * gets a new DiagnosisListAdapter, and filter text carried over from saved state or the launching
 * intent is applied once the adapter exists. Typing in the filter box runs the adapter's filter,
 * and onFilterComplete rebinds the list and forces the next scroll callback to reschedule image
 * loading. Images for visible rows load 300 ms after the visible window stops changing, each load
 * is logged as an event, and a tapped row opens DiagnosisTextActivity.
 */
package com.zentato.android;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DiagnosisListActivity extends ZentaToBaseActivity 
		implements AdapterView.OnItemClickListener, View.OnClickListener, Filter.FilterListener {

	public static final String TAG = "DiagnosisListActivity";
	private static final String FILTER_STRING_KEY = "filter_string_key";
	
	// handler message codes
	private static final int DIAGNOSIS_LIST_RECEIVED = 9;
	private static final int DIAGNOSIS_LIST_NOT_RECEIVED = 10;
	
	// view ids used for event logging
	private static final int HOME_VIEW_ID = 100;
	private static final int DIAGNOSIS_LIST_VIEW_ID = 125;
	private static final int DIAGNOSIS_TEXT_VIEW_ID = 140;
	
	// options menu item ids
	private static final int MENU_HELP = 2;
	private static final int MENU_HOME = 4;
	
	/**
	 * Starts empty rather than null, so it has a length before any list arrives.
	 */
	private DiagnosisListItem[] mDiagnosisListArray = new DiagnosisListItem[0];
	private DiagnosisListAdapter mDiagnosisListAdapter = null;
	private ListView mListView = null;
	private EditText mFilterView = null;
	/**
	 * Pending filter text; updateList applies it once the adapter exists and then resets it to "".
	 */
	private String mSavedFilter = "";
	
	private int mScrollState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;
	/**
	 * Last visible window reported by onScroll; mLastScrollTimeTask maps child i to adapter
	 * position mFirstVisibleItem + i, and onDestroy walks the same children.
	 */
	private int mFirstVisibleItem = 0;
	private int mVisibleItemCount = 0;
	/**
	 * Set after filtering so the next onScroll reschedules image loading even when the visible
	 * window did not change.
	 */
	private boolean mForceUpdate = false;
	
	@Override
	public ZentaToHandler getHandler() {
		// Returns null after onDestroy, which clears mHandler.
		return mHandler;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Saved state takes precedence; the intent extra is read only when no saved filter string
		// exists.
		mSavedFilter = (savedInstanceState != null) ? savedInstanceState.getString(FILTER_STRING_KEY) : null;
		Bundle extras = getIntent().getExtras();
		if (mSavedFilter == null) {
			mSavedFilter = (extras != null) ? extras.getString(FILTER_STRING_KEY) : null;
		}
		
		setupViews();
		getDiagnosisListViaThread();
		
		// Voice search starts on launch only when both the global voice flag and the intent's
		// voiceSearchRequested extra are true.
		boolean voiceSearchRequested = (extras != null) ? extras.getBoolean("voiceSearchRequested") : false;
		if (ZentaTo.mVoiceSearchEnabled && voiceSearchRequested) {
			startVoiceRecognitionActivity();
		}
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString(FILTER_STRING_KEY, mFilterView.getText().toString());
		// Clearing the pending filter stops a later updateList from replacing the current text
		// with an older value.
		mSavedFilter = "";
	}
	
	@Override
	protected void networkAcquired() {
		// With a connection and an adapter already built, a redraw is enough; otherwise the list
		// is fetched again.
		if (hasConnection && mDiagnosisListAdapter != null) {
        	mListView.invalidate();
        }
		else {
			getDiagnosisListViaThread();
		}
		
		super.networkAcquired();
	}
	
	private ZentaToHandler mHandler = new ZentaToHandler() {
		@Override
		public void handleMessage(Message msg) {
			// Dispatches on msg.arg1 rather than msg.what; codes not handled here go to the base
			// handler.
			switch (msg.arg1) {
				case DIAGNOSIS_LIST_RECEIVED:
					JSONArray diagnosisArray = (JSONArray)msg.obj;
					int length = diagnosisArray.length();
					mDiagnosisListArray = new DiagnosisListItem[length];
					for (int i = 0; i < length; i++) {
						try {
							mDiagnosisListArray[i] = new DiagnosisListItem(diagnosisArray.getJSONObject(i));
						}
						catch (Exception e) {
							Log.e(DiagnosisListActivity.TAG, "Error reading diagnosis list", e);
							// Stops at the first element that fails, leaving any later array slots
							// null.
							break;
						}
					}
					// Dropping the old adapter makes updateList build a new one over the fresh
					// array.
					mDiagnosisListAdapter = null;
					updateList();
					break;
				case DIAGNOSIS_LIST_NOT_RECEIVED:
					// Without a connection the failure is not shown as a dialog here.
					if (hasConnection) {
						AlertDialog.Builder builder = new AlertDialog.Builder(DiagnosisListActivity.this);
						builder.setTitle("Failed to load data")
								.setIcon(getResources().getDrawable(R.drawable.ic_dialog_alert))
								.setMessage("Unable to retrieve diagnosis list from server.")
								.setCancelable(false)
								.setPositiveButton("Try Again", new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int id) {
										dialog.cancel();
										getDiagnosisListViaThread();
									}
								})
								.setNegativeButton("Return Home", new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int id) {
										dialog.cancel();
										// Sends the user to the device home screen; this activity
										// is not finished.
										Intent i = new Intent();
										i.setAction(Intent.ACTION_MAIN);
										i.addCategory(Intent.CATEGORY_HOME);
										startActivity(i);
									}
								});
						AlertDialog failedToLoad = builder.create();
						failedToLoad.show();
					}
					break;
				default:
					super.handleMessage(msg);
			}
		}
	};
	
	private Runnable mLastScrollTimeTask = new Runnable() {
		@Override
		public void run() {
			// Example: first visible item 20 and child 3 give adapter position 23 for the image
			// lookup.
			for (int i = 0; i < mVisibleItemCount; i++) {
				View v = mListView.getChildAt(i);
				if (v != null && v instanceof DiagnosisListItemView && ((DiagnosisListItemView)v).needsImage()) {
					String imageId = mDiagnosisListAdapter.getImageId(mFirstVisibleItem + i);
					((DiagnosisListItemView)v).loadImageViaThread(imageId, 1);
					// log viewed image event
					try {
						// Logs each small-image load with event code 160 and the list view id.
						ZentaToServices.getInstance().setEvent(
								160,
								new JSONObject()
									.put(
										"viewId",
										DIAGNOSIS_LIST_VIEW_ID)
									.put(
										"viewedImageId",
										imageId)
									.put(
										"viewedImageSize",
										"Small"
									)
								, getApplicationContext());
					}
					catch (JSONException e) {
						Log.e("ZentaTo", e.getMessage(), e);
					}
				}
			}
		}
	};
	
	private void setupViews() {
		setContentView(R.layout.diagnosis_list);
		
		try
		{
		    mListView = (ListView)findViewById(R.id.diagnosis_list_view);
		    mListView.setFastScrollEnabled(true);
		    mListView.setOnItemClickListener(this);
		    // Every row moved to the scrap heap is cast to DiagnosisListItemView and flagged.
		    mListView.setRecyclerListener(new AbsListView.RecyclerListener() {
				@Override
				public void onMovedToScrapHeap(View view) {
					((DiagnosisListItemView)view).setOnScrapHeap(true);
				}
			});
		    mFilterView = (EditText)findViewById(R.id.diagnosis_list_filter);
		    mFilterView.addTextChangedListener(filterTextWatcher);
		    mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
				@Override
				public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
					// determine if we need to update our list items?
					if (mForceUpdate || mFirstVisibleItem != firstVisibleItem || mVisibleItemCount != visibleItemCount) {
						// update indexers
						mFirstVisibleItem = firstVisibleItem;
						mVisibleItemCount = visibleItemCount;
						mForceUpdate = false;
						// post a delayed task to perform the image load after scrolling has filtered down
						mHandler.removeCallbacks(mLastScrollTimeTask);
						mHandler.postDelayed(mLastScrollTimeTask, 300);
					}
				}
				@Override
				public void onScrollStateChanged(AbsListView view, int scrollState) {
					// update the scroll state member var
					mScrollState = scrollState;
				}
		    });
		}
		catch (Exception e)
		{
		    Log.e("ZentaTo", TAG + " - " + e.getMessage(), e);
		}
		
		Button speakButton = (Button)findViewById(R.id.diagnosis_list_voice);
        PackageManager pm = getPackageManager();
        List<ResolveInfo> activities = pm.queryIntentActivities(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);
        // The voice button is hidden when voice search is disabled or no installed activity
        // handles ACTION_RECOGNIZE_SPEECH.
        if (!ZentaTo.mVoiceSearchEnabled || activities.size() == 0) {
            speakButton.setVisibility(View.GONE);
        } else {
            speakButton.setOnClickListener(this);
        }
	}
	
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.diagnosis_list_voice) {
            // Do voice search dialog
            startVoiceRecognitionActivity();
        }
    }
    
	private void startVoiceRecognitionActivity() {
		Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_WEB_SEARCH);
		intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "ZentaTo Voice Search");
		// Request code 7 is the one onActivityResult checks for speech results.
		startActivityForResult(intent, 7);
	}
	
	private TextWatcher filterTextWatcher = new TextWatcher() {
		@Override
		public void afterTextChanged(Editable s) {}
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// Text typed before the list arrives is not filtered here; updateList applies the
			// pending filter later.
			if (mDiagnosisListAdapter != null) {
				// Passing this activity as the FilterListener makes onFilterComplete run once
				// filtering finishes.
				mDiagnosisListAdapter.getFilter().filter(s, DiagnosisListActivity.this);
			}
		}
	};
	
	public void onFilterComplete(int count) {
		Log.d("ZentaTo", "DiagnosisListActivity onFilterComplete()");
		mListView.onFilterComplete(count);
		mListView.setFastScrollEnabled(false);
		mListView.setFastScrollEnabled(true);
		
		// Setting the adapter again after filtering rebinds the list and scrollTo moves it back to
		// the top.
		mListView.setAdapter(mDiagnosisListAdapter);
		mListView.invalidate();
		mListView.scrollTo(0,0); 
		
		mForceUpdate = true;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 7 && resultCode == RESULT_OK) {
			ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
			// The best speech match goes into the filter box, which fires the text watcher and
			// filters the list.
			String match = SearchParser.getBestMatch(results, 0);
			mFilterView.setText(match);
		}
		if(ZentaTo.LOG_DEBUG)Log.v("ZentaTo", TAG + "onActivityResult() ");
		System.gc();
	}
	
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String diagnosisId = ((DiagnosisListItemView)view).getDiagnosisId();
		// Uses the module id at index 0 of the row's licensed modules.
		String moduleId = Integer.toString(((DiagnosisListItemView)view).getLicensedModuleId(0));
		try {
			// Logs navigation from the list view to the diagnosis text view with the chosen module
			// and diagnosis.
			ZentaToServices.getInstance().setEvent(
					130,
					new JSONObject()
						.put(
							"viewId",
							DIAGNOSIS_LIST_VIEW_ID)
						.put(
							"newView",
							DIAGNOSIS_TEXT_VIEW_ID)
						.put(
							"selectedModuleId",
							moduleId)
						.put(
							"selectedDiagnosisId",
							diagnosisId
						)
					, this);
		}
		catch (JSONException e) {
			Log.e("ZentaTo", e.getMessage(), e);
		}
		Intent i = new Intent(DiagnosisListActivity.this, DiagnosisTextActivity.class);
		i.putExtra("diagnosisId", diagnosisId);
		i.putExtra("moduleId", moduleId);
		i.putExtra("previousView", DIAGNOSIS_LIST_VIEW_ID);
		// Request code 4; onActivityResult here acts only on code 7.
		startActivityForResult(i, 4);
	}
	
	@Override
	protected void onDestroy() {
		// The watcher and pending image task are removed first so neither runs against the fields
		// nulled below.
		mFilterView.removeTextChangedListener(filterTextWatcher);
		mHandler.removeCallbacks(mLastScrollTimeTask);
		// Only the currently visible row views release their resources here.
		for (int i = 0; i < mVisibleItemCount; i++) {
			View v = mListView.getChildAt(i);
			if (v instanceof DiagnosisListItemView) {
				((DiagnosisListItemView)v).releaseResources();
			}
		}
		mListView.setAdapter(null);
		mListView.setRecyclerListener(null);
		mListView.setOnScrollListener(null);
		mListView.setOnItemClickListener(null);
		mListView.setFastScrollEnabled(false);
		mDiagnosisListArray = null;
		mDiagnosisListAdapter = null;
		mHandler = null;
		mListView = null;
		mFilterView = null;
		System.gc();
		super.onDestroy();
	}
	
	
	public void getDiagnosisListViaThread()
	{
		DiagnosisListThread diagnosisListInitializer = new DiagnosisListThread(this);
		diagnosisListInitializer.start();
	}
	
	private void updateList() {
		if (mDiagnosisListAdapter == null) {
			// The adapter is built and attached while holding the list view's monitor.
			synchronized (mListView) {
				mDiagnosisListAdapter = new DiagnosisListAdapter(this, R.id.diagnosis_list_item_view, mDiagnosisListArray, 0);
				mListView.setAdapter(mDiagnosisListAdapter);
				mListView.invalidate();
			}
		}
		// The pending filter is applied only after the adapter exists, because the text watcher
		// ignores changes while it is null.
		if (mSavedFilter != null && mSavedFilter.length() > 0) {
			mFilterView.setText(mSavedFilter);
			mSavedFilter = "";
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(Menu.NONE, MENU_HELP, Menu.NONE, "Help");
		menu.add(Menu.NONE, MENU_HOME, Menu.NONE, "ZentaTo Home");
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Options not handled by applyMenuChoice fall through to the base class.
		return applyMenuChoice(item) || super.onOptionsItemSelected(item);
	}

	private boolean applyMenuChoice(MenuItem item) {
		boolean handled = false;
		
		switch (item.getItemId()) {
			case MENU_HELP:
				ZentaTo.showHelp(this);
				handled = true;
				break;
			case MENU_HOME:
				try {
					ZentaToServices.getInstance().setEvent(
							130,
							new JSONObject()
								.put(
									"viewId",
									DIAGNOSIS_LIST_VIEW_ID)
								.put(
									"newView",
									HOME_VIEW_ID
								)
							, this);
				}
				catch (JSONException e) {
					Log.e("ZentaTo", e.getMessage(), e);
				}
				ZentaTo.home(this);
				handled = true;
				break;
		}
		
		return handled;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Below API level 5 the framework has no onBackPressed dispatch, so the back key is routed
		// to it here; the event still goes to super afterwards.
		if (Build.VERSION.SDK_INT < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			onBackPressed();
		}
		else if (keyCode == KeyEvent.KEYCODE_SEARCH) {
			event.getFlags();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onBackPressed() {
		try {
			// Back logs navigation to the home view id before finishing.
			ZentaToServices.getInstance().setEvent(
					130,
					new JSONObject()
						.put(
							"viewId",
							DIAGNOSIS_LIST_VIEW_ID)
						.put(
							"newView",
							HOME_VIEW_ID)
					, this);
		}
		catch (JSONException e) {
			Log.e("ZentaTo", e.getMessage(), e);
		}
		finish();
	}

	@Override
	public boolean onSearchRequested() {
		if (ZentaTo.LOG_DEBUG) Log.d("ZentaTo", "DiagnosisListActivity onSearchRequested, returning false");
		// Returning false keeps the system search UI from opening.
		return false;
	}
	
}
