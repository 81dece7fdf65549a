/*
 * Shows the diagnoses that match a chosen module and set of findings, grouped by how many findings
 * each one matches. onCreate restores the module and findings, then setupViews wires the list and
 * either fills it or opens the module picker. Picker results arrive in onActivityResult, which
 * changes mModuleId or mFindings and calls updateMatchList; that starts a background fetch whose
 * result reaches processData through mHandler. processData builds the rows and adapter. Scroll
 * events are debounced into mLastScrollTimeTask, which sets the header label and loads row images,
 * and item clicks open the detail screen.
 */
package com.zentato.android;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Differential List Activity is the main hub of functionality within ZentaTo. From this activity you can
 * select modules and findings and view the matching differential lists. From the differential lists you can
 * access the diagnosis details activity.
 * 
 */
public class DifferentialListActivity extends ZentaToBaseActivity implements
		AdapterView.OnItemClickListener, View.OnClickListener {
	public static final String TAG = "DifferentialListActivity";

	/**
	 * Rows currently shown, with group label rows already mixed in; null when there is nothing to
	 * show.
	 */
	private DiagnosisListItem[] mDiagnosisListArray = null;

	/**
	 * Adapter over mDiagnosisListArray; null while the list is empty, which is the case
	 * mLastScrollTimeTask relies on never being reached with image rows.
	 */
	private DiagnosisListAdapter mDiagnosisListAdapter = null;

	private ListView mListView = null;

	private TextView mListHeader = null;

	private TextFitTextView mModuleNameView = null;

	private ImageView mModuleButton = null;

	private TextView mInstructions = null;

	private Button mFindingsButton = null;

	/**
	 * Selected module id; null until a module is picked, and a null value makes setupViews open
	 * the picker.
	 */
	private String mModuleId = null;

	private String mModuleName = null;

	/**
	 * Selected finding ids, passed to and from the findings picker and saved across restarts; its
	 * size is the total used for the "All N Findings Match" label.
	 */
	private HashSet<String> mFindings = null;

	private ZentaToDbAdapter mDbAdapter = null;

	/**
	 * First adapter position and child count last reported by onScroll; used to map child index i
	 * to adapter position mFirstVisibleItem + i.
	 */
	private int mFirstVisibleItem = 0;

	private int mVisibleItemCount = 0;

	/**
	 * Match count last written to the header; starts at -1 so the first check always sets the
	 * text.
	 */
	private int mCurrMatches = -1;

	/**
	 * Lets the next onScroll schedule the header and image task even if the visible range has not
	 * changed, as after a new adapter is set.
	 */
	private boolean mForceUpdate = true;

	/**
	 * True when the last load failed or returned nothing, so networkAcquired retries it.
	 */
	private boolean mMatchListPending = false;

	/**
	 * DiffList Activity had an event queue handler.
	 */
	@Override
	public ZentaToHandler getHandler() {
		return mHandler;
	}

	private ZentaToHandler mHandler = new ZentaToHandler() {
		public void handleMessage(Message msg) {
			// Messages are told apart by arg1, not by what; codes it does not handle fall through
			// to the base handler.
			switch (msg.arg1) {
			case 9: // matches loaded
				processData((JSONArray) msg.obj);
				break;
			case 10: // matches failed to load
				// The pending flag is set even when no dialog is shown, so a later networkAcquired
				// call reloads the list.
				mMatchListPending = true;
				if (hasConnection) {
					AlertDialog.Builder builder = new AlertDialog.Builder(
							DifferentialListActivity.this);
					builder
							.setTitle("Failed to load data")
							.setIcon(
									getResources()
											.getDrawable(
													R.drawable.ic_dialog_alert))
							.setMessage(
									"Unable to retieve custom differential data.")
							.setCancelable(false)
							.setPositiveButton("Try Again",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog, int id) {
											dialog.cancel();
											// Retry reruns the same fetch with the current module
											// and findings.
											updateMatchList();
										}
									})
							.setNegativeButton("Return Home",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog, int id) {
											dialog.cancel();
											// The negative button launches the home screen intent;
											// it does not finish this activity.
											Intent i = new Intent();
											i.setAction(Intent.ACTION_MAIN);
											i
													.addCategory(Intent.CATEGORY_HOME);
											startActivity(i);
										}
									});
					AlertDialog failedToLoad = builder.create();
					failedToLoad.show();
				}
				break;

			default:
				super.handleMessage(msg);
				break;
			}

		}
	};

	/**
	 * Runs 300 ms after the last scroll change. The first visible list row sets the header text,
	 * and every visible row that still needs an image gets one loaded along with a viewed-image
	 * event.
	 */
	private Runnable mLastScrollTimeTask = new Runnable() {
		public void run() {
			boolean needsLabelCheck = false;
			// With no findings the header is left alone, since the label check is only armed when
			// there is at least one finding.
			int numFindings = mFindings.size();
			if (numFindings > 0) {
				needsLabelCheck = true;
			}
			// Child i of the ListView is the row at adapter position mFirstVisibleItem + i, which
			// is why the image id lookup adds the two.
			for (int i = 0; i < mVisibleItemCount; i++) {
				View v = mListView.getChildAt(i);
				if (v == null)
					continue;
				if (v instanceof DiagnosisListItemView) {
					// update the list header text
					if (needsLabelCheck) {
						int currMatches = ((DiagnosisListItemView) v)
								.getMatchCount();
						// The header is only rewritten when the count changes. For example, with 3
						// findings a count of 3 gives "All 3 Findings Match", 2 gives "2 Matching
						// Findings", and with 1 finding a count of 1 gives "1 Matching Finding",
						// because "All" needs more than one finding.
						if (currMatches != mCurrMatches) {
							mCurrMatches = currMatches;
							String groupLabel = (mCurrMatches == numFindings && numFindings > 1) ? "All "
									+ numFindings
									+ " Findings Match"
									: mCurrMatches
											+ " Matching Finding"
											+ (mCurrMatches == 1 ? "" : "s");
							mListHeader.setText(groupLabel);
						}
						// Only the first list row found decides the header; the rest are checked
						// for images only.
						needsLabelCheck = false;
					}

					// load image if needed
					if (((DiagnosisListItemView) v).needsImage()) {
						String imageId = mDiagnosisListAdapter
								.getImageId(mFirstVisibleItem + i);
						((DiagnosisListItemView) v).loadImageViaThread(imageId,
								1);
						// A JSON error here is only logged; the image load has already been
						// started.
						try {
							ZentaToServices
									.getInstance()
									.setEvent(
											160,
											new JSONObject()
													.put("viewId",
															120)
													.put("moduleId", mModuleId)
													.put("viewedImageId",
															imageId)
													.put(
															"viewedImageSize",
															"Small"),
											getApplicationContext());
						} catch (JSONException e) {
							Log.e("ZentaTo", e.getMessage(), e);
						}
					}

				}
			}
		}
	};

	@Override
	protected void networkAcquired() {
		// The condition is read before super.networkAcquired() runs, so it sees the connection
		// state from before this call.
		if (!hasConnection || mMatchListPending) {
			updateMatchList();
		}
		super.networkAcquired();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The module id, module name and findings are restored.
		mModuleId = (savedInstanceState != null) ? savedInstanceState
				.getString("moduleId") : null;
		mModuleName = (savedInstanceState != null) ? savedInstanceState
				.getString("moduleName") : null;
		// The keys must match those written in onSaveInstanceState; on a fresh start all three
		// stay null.
		mFindings = (HashSet<String>) ((savedInstanceState != null) ? savedInstanceState
				.getSerializable("findingIdSet")
				: null);
		// A missing saved set becomes an empty one, so later code can call size() and add()
		// without null checks.
		if (mFindings == null) {
			mFindings = new HashSet<String>(10);
		}

		mDbAdapter = ZentaToApplication.getDbAdapter();

		setupViews();
	}

	/**
	 * applying module / findings check to only show the proper ones in a Module
	 * 
	 */
	private void initialModuleCheck() {
		// Modules "43", "40", "15" and "44" add fixed finding ids to the selection before the
		// pruning below runs.
		if (mModuleId != null) {
			// these modules force findings into the selection
			if (mModuleId.equals("43")) {
				mFindings.add("1054456");
				mFindings.add("1054457");
			}
			else if (mModuleId.equals("40")) {
				mFindings.add("1054400");
				mFindings.add("24344");
			}
			else if (mModuleId.equals("15")) {
				mFindings.add("1053184");
			}
			else if (mModuleId.equals("44")) {
				mFindings.add("1054510");
			}
		}
		// Any finding the database says is not part of the current module is dropped, the forced
		// ones included. Removal is done after the loop so the set is not changed while it is
		// being iterated.
		if (mModuleId != null && !mFindings.isEmpty()) {
			// check findings to see if they're in the module
			HashSet<String> findingsToRemove = new HashSet<String>();
			Iterator<String> iter = mFindings.iterator();
			while (iter.hasNext()) {
				String findingId = iter.next();
				if (!mDbAdapter.isFindingInModule(findingId, mModuleId)) {
					findingsToRemove.add(findingId);
				}
			}
			mFindings.removeAll(findingsToRemove);
		}
	}

	/**
	 * Saves the three values onCreate reads back under the same keys.
	 */
	protected void onSaveInstanceState(Bundle outState) {
		outState.putString("moduleId", mModuleId);
		outState.putString("moduleName", mModuleName);
		outState.putSerializable("findingIdSet", mFindings);
		super.onSaveInstanceState(outState);
	}

	/**
	 * Request code 3 is the one onActivityResult treats as a module choice.
	 */
	private void selectModule() {
		// Prompt module activity
		Intent intent = new Intent(DifferentialListActivity.this,
				SelectModuleActivity.class);
		startActivityForResult(intent, 3);
	}

	/**
	 * Inflates the layout, finds the views and attaches the listeners, then loads the list. Any
	 * exception is caught and logged as a whole, so a failure partway leaves the later view fields
	 * null.
	 */
	private void setupViews() {
		setContentView(R.layout.differential_list);

		try {
			mListView = (ListView) findViewById(R.id.differential_list_view);
			mListView.setFastScrollEnabled(true);
			mListView.setOnItemClickListener(this);
			// Rows moving to the scrap heap are flagged so the row view knows it is no longer on
			// screen.
			mListView.setRecyclerListener(new AbsListView.RecyclerListener() {
				public void onMovedToScrapHeap(View view) {
					((DiagnosisListItemView) view).setOnScrapHeap(true);
				}
			});
			mListHeader = (TextView) findViewById(R.id.differential_list_header);
			mListView
					.setOnScrollListener(new AbsListView.OnScrollListener() {
						public void onScroll(AbsListView view,
								int firstVisibleItem, int visibleItemCount,
								int totalItemCount) {
							// A new visible range, or a forced update, cancels any queued task and
							// queues a new one, so quick scrolling runs the task only once it
							// stops.
							if (mForceUpdate
									|| mFirstVisibleItem != firstVisibleItem
									|| mVisibleItemCount != visibleItemCount) {
								mFirstVisibleItem = firstVisibleItem;
								mVisibleItemCount = visibleItemCount;
								mForceUpdate = false;
								// delay updating the header and images until
								// 300 ms have passed since the last scroll
								mHandler.removeCallbacks(mLastScrollTimeTask);
								mHandler.postDelayed(mLastScrollTimeTask, 300);
							}
						}

						public void onScrollStateChanged(AbsListView view,
								int scrollState) {
						}
					});

			mModuleNameView = (TextFitTextView) findViewById(R.id.differential_list_module_name);
			mModuleButton = (ImageView) findViewById(R.id.differential_list_module_select);
			mModuleButton.setOnClickListener(this);
			mInstructions = (TextView) findViewById(R.id.differential_instructions);
			mInstructions.setOnClickListener(this);
			mFindingsButton = (Button) findViewById(R.id.differential_findings_button);
			mFindingsButton.setOnClickListener(this);

			// fill the list initially in case we're restoring after findings
			// are edited
			// this won't hurt anything when first run as the list will be null
			updateMatchList();

			// force the Module selector
			if (mModuleId == null) {
				// With no module yet, the picker opens at once; cancelling it with no module
				// finishes the activity.
				selectModule();
			}
		} catch (Exception e) {
			// Failures during setup are only logged, and the screen stays with whatever views were
			// set up.
			Log.e("ZentaTo", TAG + " - " + e.getMessage(), e);
		}
	}

	/**
	 * Attempt to load and populate the diagnosis list
	 * 
	 */
	private void updateMatchList() {
		// With no module or no findings, an empty adapter is set and the instructions replace the
		// header; pending is cleared because there is nothing to retry.
		if (mFindings == null || mFindings.isEmpty() || mModuleId == null) {
			mDiagnosisListArray = null;
			mDiagnosisListAdapter = null;
			mListView.setAdapter( // empty array
					new DiagnosisListAdapter(this,
							R.id.diagnosis_list_item_view,
							new DiagnosisListItem[0], 0));
			mInstructions.setVisibility(View.VISIBLE);
			mListHeader.setVisibility(View.GONE);
			mMatchListPending = false;
		} else {
			mInstructions.setVisibility(View.GONE);
			mListHeader.setVisibility(View.VISIBLE);
			// The fetch runs on its own thread and gets the live mFindings set and this activity;
			// the rows are filled later, when mHandler hands the loaded array to processData.
			DiffThread differentialListFetcher = new DiffThread(mModuleId,mFindings,this);
			new Thread(differentialListFetcher).start();
		}
	}

	/**
	 * 
	 * @param ja
	 *            JSONArray returned from thread
	 */
	private void processData(JSONArray ja) {
		// Turns the fetched array into list rows. A label row goes in wherever the match count
		// changes, except before the first row, whose group is named by the header instead.
		try {			
			// A null array counts as a failed load: the list is emptied, a toast is shown and
			// pending is set for a retry.
			if (ja != null) {
				//insert break between list items and update header text
				ArrayList<DiagnosisListItem> tempArrayList = new ArrayList<DiagnosisListItem>(ja.length());
				int l = ja.length();
				int i;
				int currCount;
				// Starts at 0, so the first row always counts as a change, but since i is 0 no
				// label row is added for it.
				int matchCount = 0;
				int numFindings = mFindings.size();
				for(i=0;i<l;i++){
					DiagnosisListItem dli = new DiagnosisListItem(ja.getJSONObject(i));
					currCount = dli.getMatchCount();
					// For example, with 3 findings and counts 3, 3, 2, 1 the rows become d1, d2,
					// "2 Matching Findings", d3, "1 Matching Finding", d4.
					if(currCount != matchCount){
						matchCount = currCount;
						if(i > 0){
							String groupLabel = (dli.getMatchCount() == numFindings && numFindings > 1)?
									"All "+numFindings+" Findings Match":
									currCount+" Matching Finding"+(currCount == 1?"":"s");
							//create list item
							StringBuilder sb = new StringBuilder();
							// Label rows are built as items with diagnosisId -1 and empty image
							// and finding lists; onItemClick skips rows with that id.
							sb.append("{\"diagnosisName\": \"").append(groupLabel).
							   append("\", \"diagnosisId\": -1")
							  .append(", \"severityLevel\": 0")
							  .append(", \"matchCount\": ").append(currCount)
							  .append(", \"imageStack\": []")
							  .append(", \"findingIdMatchList\": []")
							  .append("}");
							DiagnosisListItem dliGroupLabel = new DiagnosisListItem(new JSONObject(
									sb.toString()));
							tempArrayList.add(dliGroupLabel);
						}
					} 
					//insert current list item
					tempArrayList.add(dli);
				}
				// The array and the adapter built from it hold both diagnosis rows and label rows.
				mDiagnosisListArray = tempArrayList.toArray(
						new DiagnosisListItem[tempArrayList.size()]);
				mMatchListPending = false;
			} else {
				mDiagnosisListArray = null;
				mMatchListPending = true;
			}

			// Reached only after a null input, since a non-null array, even an empty one, gives a
			// non-null result here.
			if (mDiagnosisListArray == null) {
				mDiagnosisListAdapter = null;
				mListView.setAdapter( // empty array
						new DiagnosisListAdapter(this,
								R.id.diagnosis_list_item_view,
								new DiagnosisListItem[0], 0));
				mInstructions.setVisibility(View.VISIBLE);
				mListHeader.setVisibility(View.GONE);
				Toast
						.makeText(
								this,
								"Unable to retrieve matching diagnoses from server.\n"
										+ "Check your network connection.",
								Toast.LENGTH_LONG).show();
			} else {
				// The findings count is passed to the adapter as well as the rows.
				mDiagnosisListAdapter = new DiagnosisListAdapter(this,
						R.id.diagnosis_list_item_view, mDiagnosisListArray,
						mFindings.size());
				mListView.setAdapter(mDiagnosisListAdapter);
			}
			mModuleNameView.setText(mModuleName);
			mModuleNameView.setFitTextToBox(true);

			// Once the list adapter is repopulated we force an update,
			// so the OnScrollListener will populate immediately
			mForceUpdate = true;
			// reset scroll if needed
			mListView.scrollTo(0, 0);
		} catch (Exception e) {
			Log.e("ZentaTo", TAG + " - " + e.getMessage(), e);
		}
	}

	/*
	 * Click listener for module, findings, and instructions buttons.
	 */

	public void onClick(View view) {
		// The module button passes the current module id to the picker when there is one.
		if (view == mModuleButton) {
			Intent intent = new Intent(DifferentialListActivity.this,
					SelectModuleActivity.class);
			// An empty module id is treated like none and is not passed on.
			if (mModuleId != null && mModuleId.length() > 0) {
				intent.putExtra("moduleId", mModuleId);
			}
			startActivityForResult(intent, 3);
		} else if ((view == mFindingsButton || view == mInstructions)
				&& mModuleId != null && mModuleId.length() > 0) {

			selectFindings();
		}

	}

	/**
	 * Opens the findings picker with the module and the current selection; request code 8 is the
	 * one onActivityResult reads back as findings.
	 */
	private void selectFindings() {
		Intent intent = new Intent(DifferentialListActivity.this,
				SelectFindingsActivity.class);
		intent.putExtra("moduleId", mModuleId);
		if (mFindings != null) {
			intent.putExtra("findingIdSet", mFindings);
		}
		startActivityForResult(intent, 8);
	}

	/*
	 * ActivityResult, from other activities launched from this activity.
	 */
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// For request code 3, picking the module that is already selected changes nothing; a new
		// module clears the list, prunes the findings and reloads.
		if (requestCode == 3) {
			if (resultCode == RESULT_OK) {
				String newModuleId = data
						.getStringExtra("moduleId");
				String newModuleName = data
						.getStringExtra("moduleName");

				// A new module is only taken when the returned id is non-null and differs from the
				// current one.
				if (newModuleId != null && !newModuleId.equals(mModuleId)) {
					mModuleId = newModuleId;
					mModuleName = newModuleName;

					if (mModuleNameView != null) {
						mModuleNameView.setText(mModuleName);
						mModuleNameView.setFitTextToBox(true);
					}

					mDiagnosisListArray = null;
					mDiagnosisListAdapter = null;

					// Validate findings in the list with the newly selected
					// module
					initialModuleCheck();
					// No findings left (or none for the initial module visit),
					// so prompt the Findings selection activity
					if (mFindings == null || mFindings.isEmpty()) {
						// With no findings left, the findings picker opens 500 ms later through
						// mHandler instead of at once.
						mHandler.postDelayed(new Runnable() {
							public void run() {
								selectFindings();
							}
						}, 500L);
					}

					// record visit to module
					try {
						ZentaToServices.getInstance().setEvent(
								130,
								new JSONObject().put("viewId",
										120)
										.put("newView",
												120)
										.put("moduleId", mModuleId),
								getApplicationContext());
					} catch (JSONException jsone) {
						Log.e("ZentaTo", jsone.getMessage(), jsone);
					}

					// actually update the list
					updateMatchList();
				}
			} else if (mModuleId == null && resultCode == RESULT_CANCELED) {
				// no previous module - finish the activity
				finish();
			}
		} else if (requestCode == 8) {
			// A findings result replaces the whole set; if the cast fails, an empty set is used. A
			// missing extra leaves mFindings null, and updateMatchList treats that like an empty
			// set.
			if (resultCode == RESULT_OK) {

				mDiagnosisListArray = null;
				mDiagnosisListAdapter = null;

				try {
					mFindings = (HashSet<String>) data
							.getSerializableExtra("findingIdSet");
				} catch (Exception e) {
					mFindings = new HashSet<String>(10);
				}
				
				updateMatchList();
			}
		}
	}

	/*
	 * Diagnosis list item click listener
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Opens the detail screen for a tapped diagnosis row and records the move, with the module
		// id passed along with the diagnosis id.
		Intent intent = new Intent(DifferentialListActivity.this,
				DiagnosisTextActivity.class);

		DiagnosisListItemView item = (DiagnosisListItemView) view;
		// group label rows carry the id "-1"
		if(!item.getDiagnosisId().equals("-1")){
			// Label rows never reach this point, so only real diagnosis ids are logged and passed
			// on.
			String diagnosisId = item.getDiagnosisId();
			try {
				ZentaToServices.getInstance().setEvent(
						130,
						new JSONObject()
								.put("viewId", 120)
								.put("moduleId", mModuleId)
								.put("newView", 140)
								.put("selectedModuleId", mModuleId).put(
										"selectedDiagnosisId", diagnosisId),
						getApplicationContext());
			} catch (JSONException jsone) {
				Log.e("ZentaTo", jsone.getMessage(), jsone);
			}

			intent.putExtra("diagnosisId", diagnosisId);
			intent.putExtra("moduleId", mModuleId);
			intent.putExtra("previousView",
					120);
			intent.putExtra("previousModuleId", mModuleId);
	
			startActivityForResult(intent, 4);
		}
	}

	/*
	 * Clean up listeners, list contents, and each visible view.
	 */
	protected void onDestroy() {
		// Releases the images of the visible rows, detaches every listener and removes the queued
		// scroll task, so no callback runs on views that are being dropped.
		super.onDestroy();

		// Only the rows counted by the last onScroll are released.
		for (int i = 0; i < mVisibleItemCount; i++) {
			View v = mListView.getChildAt(i);
			if (v instanceof DiagnosisListItemView) {
				((DiagnosisListItemView) v).releaseResources();
			}
		}
		mListView.setAdapter(null);
		mListView.setRecyclerListener(null);
		mListView.setOnScrollListener(null);
		mListView.setOnItemClickListener(null);
		mListView.setFastScrollEnabled(false);
		mFindingsButton.setOnClickListener(null);
		mModuleButton.setOnClickListener(null);
		mInstructions.setOnClickListener(null);
		// The queued task is removed before mLastScrollTimeTask is set to null, so nothing still
		// pending can run afterwards.
		mHandler.removeCallbacks(mLastScrollTimeTask);
		mLastScrollTimeTask = null;

		mDbAdapter = null;

		mDiagnosisListArray = null;
		mDiagnosisListAdapter = null;
		mListView = null;
		mListHeader = null;
		mModuleNameView = null;
		mModuleButton = null;
		mInstructions = null;
		mFindingsButton = null;
		mHandler = null;

		System.gc();
	}

	/**
	 * Item ids 2 and 4 must match the cases in applyMenuChoice.
	 */
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(0, 2, 0, "Help");
		menu.add(0, 4, 0, "ZentaTo Home");

		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * This class's own items are tried first; any other item goes to the base class.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
		// allow base class or subclass menu changes to work
		return applyMenuChoice(item) || super.onOptionsItemSelected(item);
	}

	/**
	 * Returns false for ids it does not handle, so onOptionsItemSelected passes them on.
	 */
	private boolean applyMenuChoice(MenuItem item) {
		boolean processed = true;

		switch (item.getItemId()) {
		case 2:

			ZentaTo.showHelp(this);

			break;

		case 4:
			try {
				ZentaToServices.getInstance().setEvent(
						130,
						new JSONObject().put("viewId", 120)
								.put("newView", 100),
						getApplicationContext());
			} catch (JSONException jsone) {
				Log.e("ZentaTo", jsone.getMessage(), jsone);
			}

			ZentaTo.home(this);

			break;

		// An unknown id leaves processed false.
		default:
			// menu item was not found here
			processed = false;
		}

		return processed;
	}

	/*
	 * Handle hard key events. Back button before 2.0, search key
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Below SDK 5 the Back key is routed to onBackPressed by hand; in every case the event is
		// still passed to the base class afterwards.
		if (android.os.Build.VERSION.SDK_INT < 5
				&& keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			// Triggers onBackPressed() to give compatibility with 2.0+
			onBackPressed();
		} else if (keyCode == KeyEvent.KEYCODE_SEARCH) {
			event.getFlags();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Records leaving this screen along with the current module, then finishes the activity.
	 */
	@Override
	public void onBackPressed() {

		try {
			ZentaToServices.getInstance().setEvent(
					130,
					new JSONObject().put("viewId", 120).put(
							"newView", 100).put("moduleId",
							mModuleId), getApplicationContext());
		} catch (JSONException jsone) {
			Log.e("ZentaTo", jsone.getMessage(), jsone);
		}

		finish();
	}
}
