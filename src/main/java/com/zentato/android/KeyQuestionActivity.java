/*
 * Shows one module's key questions as radio groups and checkboxes built from JSON, and keeps them
 * in step with the hosting SelectFindingsActivity, whose selected finding id set is the shared
 * state read and changed throughout. For module "18" a Travel category list with a browse button
 * is shown. For module "14" a Medications list with a live search bar and optional voice input is
 * shown. Typed text goes through filterTextWatcher to doFindingSearch, which submits a
 * FindingSearchCallable to a single-thread executor. A helper thread then waits on the Future and
 * posts code 9 or 10 to mHandler, which either lists the results or offers a retry. isInUpdate
 * stops the controls' listeners from writing back while updateFindings sets them from the parent's
 * set.
 */
package com.zentato.android;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements both listener interfaces so one instance handles taps on search results (onItemClick)
 * and every button or row click (onClick), dispatching by view identity or id.
 */
public class KeyQuestionActivity extends ZentaToBaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener
{	
	public static final String TAG = "KeyQuestionActivity";
	/**
	 * Value of a key question's "type" field that renders its findings as a single-choice
	 * RadioGroup; any other type renders one CheckBox per finding.
	 */
	private static final String radiogroup = "radiogroup";

	/**
	 * Single thread, so searches run one at a time in submission order; shut down in onDestroy.
	 */
	private ExecutorService executor;
	/**
	 * Hosting activity that owns the module id and the selected finding id set; cleared in
	 * onDestroy.
	 */
	private SelectFindingsActivity parent;
	private JSONArray keyQuestionsArray = null;
	private LinearLayout mRootView = null;
	/**
	 * Holds either mkeyQuestionListView or mSearchFindingsView; prepareSearchUI and hideSearchUI
	 * compare against it so each acts only when switching the other way.
	 */
	private LinearLayout mCurrentView = null;
	private LinearLayout mkeyQuestionListView = null;
	private LinearLayout mCategoryFindingsArea = null;
	private ScrollView mScrollArea = null;
	private TextView mCategoryLabel = null;
	private LinearLayout mSelectedFindingsListView = null;
	private LinearLayout mMedicationSearchBar = null;
	private Button mBrowseCategoryFindingsButton = null;
	/**
	 * Selected findings filtered to mCategory, rebuilt by copyFindingsSetToArray.
	 */
	private Finding[] mSelectedFindingsArray = null;
	private String mCategoryFindingId = null;
	/**
	 * Top-level finding name used as the filter for both lists; stays null outside modules "14"
	 * and "18", so the filters keep nothing.
	 */
	private String mCategory = null;

	/**
	 * Written by the query thread with raw results, then replaced by the filtered copy in
	 * updateSearchFindingsList.
	 */
	private Finding[] mSearchFindingsArray = new Finding[0];
	/**
	 * Copy handed to the search adapter and used by onItemClick to choose between remove and add.
	 */
	private ArrayList<Finding> mSelectedFindings = new ArrayList<Finding>();
	private FindingListAdapter mSearchFindingsListAdapter = null;
	private EditText mFilterView = null;
	private ListView mSearchFindingsListView = null;
	private LinearLayout mSearchFindingsView = null;
    /**
     * Future, callable and waiting thread of the latest search; the callable's query lets
     * doFindingSearch skip a repeat of the same text.
     */
    private Future<Finding[]> findingSearchFuture = null;
    private FindingSearchCallable findingSearchCallable = null;
    private Thread queryThread = null;
	
	/**
	 * True only while updateFindings sets controls programmatically, so their listeners do not
	 * push changes back to the parent.
	 */
	private boolean isInUpdate = false;
	/**
	 * Query of the last submitted search; cleared only when a search returns a non-empty result,
	 * and reused by the retry dialog.
	 */
	private String mPendingSearch = null;
	
	@Override protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// The activity must be hosted by a SelectFindingsActivity or this cast throws; setupViews
		// needs parent, so this must come first.
		parent = (SelectFindingsActivity)getParent();
		executor = Executors.newSingleThreadExecutor();
		
		setupViews();
	}
	
	/**
	 * Runs one search on the executor thread against the parent's module id; the query is kept so
	 * a newer text can be compared with it.
	 */
	protected class FindingSearchCallable implements Callable<Finding[]>
    {
        private String query = null;

        public FindingSearchCallable(String query) {
            this.query = query;
        }

        @Override
        public Finding[] call() throws Exception {
            return ZentaToServices.getInstance().getFindingsForSearch(query, parent.mModuleId, KeyQuestionActivity.this);
        }

        public String getQuery() {
           return query;
        }
    }

	@Override
	public ZentaToHandler getHandler() {
		return mHandler;
	}

	/**
	 * Receives codes in arg1 posted by the query thread; codes other than 9 and 10 go to the base
	 * handler.
	 */
	private ZentaToHandler mHandler = new ZentaToHandler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.arg1) {
			// finding search done
			case 9:
				// At this point the array still holds the unfiltered server result; an empty
				// result keeps mPendingSearch, so a later failure can still offer to retry it.
				if (mSearchFindingsArray != null && mSearchFindingsArray.length != 0) {
					mPendingSearch = null;
				}
				// prepareSearchUI does nothing when the search view is already showing.
				prepareSearchUI();
				updateSearchFindingsList();
				break;

			// finding search failed
			case 10:
				// offer to retry the search
				if (hasConnection && mPendingSearch != null) {
					AlertDialog.Builder builder = new AlertDialog.Builder(KeyQuestionActivity.this);
					AlertDialog failedToLoad;
	
					builder.setTitle("Failed to load data")
					.setIcon(getResources().getDrawable(R.drawable.ic_dialog_alert))
					.setMessage("Unable to retrieve matching findings from server.")
					.setCancelable(false)
					.setPositiveButton("Try Again",
							new DialogInterface.OnClickListener()
							{
						public void onClick(DialogInterface dialog, int id)
						{
							// retry done search
							dialog.cancel();
							// A finished Future is dropped so doFindingSearch resubmits; otherwise
							// a non-null Future with the same query would make it skip the search.
							if (findingSearchFuture != null && findingSearchFuture.isDone()) {
								findingSearchFuture = null;
							}
							doFindingSearch(mPendingSearch);
						}
							})
							.setNegativeButton("Return Home",
									new DialogInterface.OnClickListener()
									{
								public void onClick(DialogInterface dialog, int id)
								{
									dialog.cancel();
									// Launches the home screen without finishing this activity.
									Intent i = new Intent();
									i.setAction(Intent.ACTION_MAIN);
									i.addCategory(Intent.CATEGORY_HOME);
									startActivity(i);
								}
									});
	
					failedToLoad = builder.create();
					failedToLoad.show();
				}
				break;

			default:
				super.handleMessage(msg);
			}
		}
	};

	/**
	 * Shows or hides the category area by module id, then builds one title label plus its controls
	 * for each key question.
	 */
	private void setupViews()
	{
		//----- set view -----//
		setContentView(R.layout.key_question_list);
		
		mRootView = (LinearLayout)findViewById(R.id.key_question_list_layout);
		mkeyQuestionListView = (LinearLayout)findViewById(R.id.key_question_list_body);
		mCurrentView = mkeyQuestionListView;
		mCategoryFindingsArea = (LinearLayout)findViewById(R.id.category_findings_area);
		mScrollArea = (ScrollView)findViewById(R.id.scroll_area);
		mSelectedFindingsListView = (LinearLayout)findViewById(R.id.category_findings_list);
		mMedicationSearchBar = (LinearLayout)findViewById(R.id.finding_search_bar);
		mBrowseCategoryFindingsButton = (Button)findViewById(R.id.add_category_findings_button);
		// Used both for label drawables and for the key question lookup.
		Resources res = getApplicationContext().getResources();
		
		// mCategory is set before updateCurrentFindingsList because copyFindingsSetToArray filters
		// by it.
		if (parent.mModuleId.equals("18"))
		{
			mCategory = "Travel";
			mCategoryFindingId = "9600";
			mCategoryLabel = (TextView)findViewById(R.id.category_label);
			mCategoryLabel.setText(mCategory + " / Recent Immigration");
			mBrowseCategoryFindingsButton.setVisibility(View.VISIBLE);
			mBrowseCategoryFindingsButton.setOnClickListener(this);
			mMedicationSearchBar.setVisibility(View.GONE);
			mCategoryFindingsArea.setVisibility(View.VISIBLE);
			updateCurrentFindingsList();
		} else if (parent.mModuleId.equals("14"))
		{
			mCategory = "Medications";
			mCategoryFindingId = "3700";
			mCategoryLabel = (TextView)findViewById(R.id.category_label);
			mCategoryLabel.setText(mCategory);
			mBrowseCategoryFindingsButton.setVisibility(View.GONE);
			mMedicationSearchBar.setVisibility(View.VISIBLE);
			mCategoryFindingsArea.setVisibility(View.VISIBLE);
			mFilterView = (EditText)findViewById(R.id.select_findings_filter);
			mFilterView.addTextChangedListener(filterTextWatcher);
			mFilterView.setOnKeyListener(new View.OnKeyListener() {
				public boolean onKey(View v, int keyCode, KeyEvent event) {
					// Back closes an open search view and consumes the key; Enter is always
					// consumed; any other key is passed on.
					if (keyCode == KeyEvent.KEYCODE_BACK)
					{
						if (mCurrentView == mSearchFindingsView)
						{
							hideSearchUI();
							return true;
						}
					} else if (keyCode == KeyEvent.KEYCODE_ENTER)
					{
						return true;
					}
					return false;
				}
			});
			mFilterView.setOnClickListener(new View.OnClickListener() {
				   public void onClick(View v) {
					   	prepareSearchUI();
				   }
				});
			// Inflated without attaching; prepareSearchUI adds it to mRootView and hideSearchUI
			// removes it.
			mSearchFindingsView = (LinearLayout)getLayoutInflater().inflate(R.layout.query_finding, mRootView, false);
			Button b = (Button)mSearchFindingsView.findViewById(R.id.search_findings_cancel);
			b.setOnClickListener(this);
			mSearchFindingsListView = (ListView)mSearchFindingsView.findViewById(R.id.search_findings_list);
			mSearchFindingsListView.setFastScrollEnabled(true);
			mSearchFindingsListView.setOnItemClickListener(this);

	        Button speakButton = (Button)findViewById(R.id.select_findings_voice);

	        // Check to see if a recognition activity is present
	        PackageManager pm = getPackageManager();
	        // The voice button is kept only when the app flag is on and at least one installed
	        // activity handles the speech recognition intent; otherwise it is hidden.
	        List<ResolveInfo> activities = pm.queryIntentActivities(
	                new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);
	        if (ZentaTo.mVoiceSearchEnabled && activities.size() != 0) {
	            speakButton.setOnClickListener(this);
	        } else {
	            speakButton.setVisibility(View.GONE);
	        }
			updateCurrentFindingsList();
		} else
		{
			// Other modules show only the key questions; the search fields above stay null.
			mBrowseCategoryFindingsButton.setVisibility(View.GONE);
			mMedicationSearchBar.setVisibility(View.GONE);
			mCategoryFindingsArea.setVisibility(View.GONE);
		}

		// A malformed entry (missing key or wrong type) stops building the remaining questions and
		// is only logged; controls already added remain.
		try {

			keyQuestionsArray = ZentaToServices.getInstance().keyQuestionsWithModuleId(parent.mModuleId, res);
			if (keyQuestionsArray == null) {
				// use the empty array				
				keyQuestionsArray = new JSONArray();
			}
			
			// findingNames is read at the same index as findingIds, so it must be at least as
			// long.
			for (int i = 0; i < keyQuestionsArray.length(); ++i)
			{
				JSONObject currentKQ = keyQuestionsArray.getJSONObject(i);
				String title = currentKQ.getString("title");
				String type = currentKQ.getString("type");
				JSONArray findingIds = currentKQ.getJSONArray("findingIds");
				JSONArray findingNames = currentKQ.getJSONArray("findingNames");
				
				// add key question title
				TextView label = new TextView(this);
				label.setBackgroundDrawable(res.getDrawable(R.drawable.section_bg));
				label.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
				label.setTextSize(15);
				label.setText(title);
				label.setTextColor(Color.WHITE);
				label.setPadding(8, 3, 3, 3);
				// The title labels are plain TextViews in the same container as the controls;
				// updateFindings ignores them and onDestroy clears their background.
				mkeyQuestionListView.addView(label);
				
				if (type.equals(radiogroup))
				{
					boolean isSelectionMade = false;
					// Each button's view id is its finding id, so the checked id maps straight to
					// a finding.
					RadioGroup currentControl = new RadioGroup(this);
					for (int j = 0; j < findingIds.length(); ++j)
					{
						RadioButton child = new RadioButton(this);				
						int fId = findingIds.getInt(j);
						String findingName = findingNames.getString(j);
						child.setId(fId);
						child.setText(findingName);
						child.setPadding(60, 0, 10, 0);
						child.setTextColor(Color.BLACK);
						child.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
						child.setTextSize(15);
						currentControl.addView(child, j);
						
						// select existing finding
						if (parent.containsFinding(fId))
						{
							// If the parent holds several ids from this group, the later one ends
							// up checked, since a RadioGroup keeps only one.
							currentControl.check(fId);
							isSelectionMade = true;
						}
					}
					// add 'None' option
					RadioButton child = new RadioButton(this);				
					// Appended last with id -1; updateFindings relies on it being the final child.
					child.setId(-1);
					child.setText("None");
					child.setPadding(60, 0, 10, 0);
					child.setTextColor(Color.BLACK);
					child.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
					child.setTextSize(15);
					currentControl.addView(child, findingIds.length());
					if (!isSelectionMade)
					{
						child.setChecked(true);
					}
					// Passes every id in the group, -1 included, together with the newly checked
					// id to UpdateFindingsThread.
					currentControl.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
					{
					      @Override
					      public void onCheckedChanged(RadioGroup rg, int checkedId)
					      {
								if (!isInUpdate)
								{
						    	  // get all possible findings
						    	  int childCount = rg.getChildCount();
						    	  int[] findingsToRemove = new int[childCount];
						    	  for (int i = 0; i < childCount; ++i)
						    	  {
						    		  findingsToRemove[i] = rg.getChildAt(i).getId();
						    	  }
						    	  Thread t = new UpdateFindingsThread(parent, findingsToRemove, true, checkedId);
						    	  // run() is called directly, so the update runs on this thread
						    	  // before the listener returns.
						    	  t.run();
								}
					      }
					});
					mkeyQuestionListView.addView(currentControl);
				} else
				{
					// Each finding gets its own CheckBox added directly to the list, not wrapped
					// in a group.
					for (int j = 0; j < findingIds.length(); ++j)
					{
						CheckBox currentControl = new CheckBox(this);
						int fId = findingIds.getInt(j);
						String findingName = findingNames.getString(j);
						currentControl.setId(fId);
						currentControl.setText(findingName);
						currentControl.setPadding(60, 0, 10, 0);
						currentControl.setTextColor(Color.BLACK);
						currentControl.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
						currentControl.setTextSize(15);
						currentControl.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
						{
							      @Override
							      public void onCheckedChanged(CompoundButton cb, boolean isChecked)
							      {
										if (!isInUpdate)
										{
									      // get current finding
									      Thread t = new UpdateFindingsThread(parent, new int[0], isChecked, cb.getId());
									      t.run();
										}
							      }
						});
						mkeyQuestionListView.addView(currentControl);
					}
				}
				
			}
		} catch (Exception e) {
			Log.e("ZentaTo", TAG + " - " + e.getMessage(), e);
			e.printStackTrace();
		}
	}
	
	/**
	 * Hides the parent's tab widget, title and footer plus this activity's lists, and attaches the
	 * search view. The guard matters because adding a view that already has a parent throws
	 * IllegalStateException.
	 */
	private void prepareSearchUI() {
		if (mCurrentView == mkeyQuestionListView)
		{
		   mSearchFindingsArray = new Finding[0];
		   updateSearchFindingsList();
		   parent.getTabWidget().setVisibility(View.GONE);
		   parent.findViewById(R.id.select_findings_title).setVisibility(View.GONE);
		   parent.findViewById(R.id.select_findings_footer).setVisibility(View.GONE);
		   mCurrentView = mSearchFindingsView;
		   mSelectedFindingsListView.setVisibility(View.GONE);
		   mScrollArea.setVisibility(View.GONE);
		   mRootView.addView(mSearchFindingsView);
		}
	}

	/**
	 * Reverses prepareSearchUI, acting only while the search view is current.
	 */
	private void hideSearchUI() {
		if (mCurrentView == mSearchFindingsView)
		{
		   parent.getTabWidget().setVisibility(View.VISIBLE);
		   parent.findViewById(R.id.select_findings_title).setVisibility(View.VISIBLE);
		   parent.findViewById(R.id.select_findings_footer).setVisibility(View.VISIBLE);
		   mCurrentView = mkeyQuestionListView;
		   mRootView.removeView(mSearchFindingsView);
		   mSelectedFindingsListView.setVisibility(View.VISIBLE);
		   mScrollArea.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * First cancels a running search whose query differs, then submits when no Future is held or
	 * the held query differs. Example: "as" still running when "asp" arrives is cancelled and
	 * "asp" is submitted; a repeat of "asp" while it runs is skipped.
	 */
	public void doFindingSearch(String s) {
		// cancel pending Future
        if (findingSearchFuture != null && !findingSearchFuture.isDone() && !findingSearchFuture.isCancelled() && findingSearchCallable != null && (findingSearchCallable.getQuery() != null && !findingSearchCallable.getQuery().equals(s)))
        {
            // cancel(false) does not interrupt the executor task; the waiting thread is
            // interrupted instead, so its get() throws and nothing is posted.
            findingSearchFuture.cancel(false);
            queryThread.interrupt();
            findingSearchFuture = null;
            queryThread = null;
        }

        if (findingSearchFuture == null || (findingSearchCallable != null && (findingSearchCallable.getQuery() == null || !findingSearchCallable.getQuery().equals(s))))
        {
        	// save pending when search string exists
        	mPendingSearch = s;

            findingSearchCallable = new FindingSearchCallable(s);
            findingSearchFuture = executor.submit(findingSearchCallable);
            // Captured so this thread reads its own Future even after the fields move on to a
            // newer search.
            final Future<Finding[]> future = findingSearchFuture;

            // startup query thread
            queryThread = new Thread() {
        		public void run() {
                    try {
                        // Blocks off the UI thread. Interrupted and cancelled searches post
                        // nothing, so a superseded search leaves the UI alone; errors from the
                        // callable post 10.
                        mSearchFindingsArray = future.get();
                        postMessage(9);

                     } catch (InterruptedException ie) {
                         Log.e("ZentaTo", TAG + " - InterruptedException");
                     } catch (CancellationException ce) {
                         Log.i("ZentaTo", TAG + " - CancellationException");
                     } catch (ExecutionException ee) {
                         postMessage(10);
                         Log.e("ZentaTo", TAG + " - ExecutionException", ee);
                     } catch (Exception e) {
                         postMessage(10);
                         Log.e("ZentaTo", TAG + " - Failed to retrieve matching findings", e);
                     }
        		}
            };
            queryThread.start();
		}
	}
	
	/**
	 * Drops nulls and findings outside mCategory, then rebuilds the adapter. Example: [Aspirin
	 * (Medications), null, Lima (Travel)] with mCategory "Medications" becomes [Aspirin].
	 */
	protected void updateSearchFindingsList()
	{
		if (mSearchFindingsArray != null)
		{
			// process the array and remove any null findings
			// also, only keep findings of the current category
			ArrayList<Finding> arrayList = new ArrayList<Finding>();
			for (int i = 0; i < mSearchFindingsArray.length; ++i)
			{
				Finding finding = mSearchFindingsArray[i];
				if (finding != null && mCategory != null && finding.getTopName().equals(mCategory))
				{
					arrayList.add(finding);
				}
			}
						
			// copy the non-null elements into the same array
			mSearchFindingsArray = (Finding[])arrayList.toArray(new Finding[arrayList.size()]);
		} else
		{
			mSearchFindingsArray = new Finding[0];
		}
		
		// findings already selected in the current category
		mSelectedFindings = new ArrayList<Finding>(Arrays.asList(mSelectedFindingsArray));
     
		// set the filtered items and force a refresh
		mSearchFindingsListAdapter = new FindingListAdapter(
				this,
                R.layout.finding_list_item_view,
                R.id.finding_list_item_name,
                mSearchFindingsArray,
                mSelectedFindings);    

     mSearchFindingsListView.setAdapter(mSearchFindingsListAdapter);
	}
	
	/**
	 * Re-syncs every control from the parent's set, with isInUpdate raised so the programmatic
	 * check changes do not call UpdateFindingsThread.
	 */
	protected void updateFindings()
	{
		// set the flag to update findings list
		isInUpdate = true;
		
		// Only these modules have a category list to refresh.
		if (parent.mModuleId.equals("14") || parent.mModuleId.equals("18"))
		{
			updateCurrentFindingsList();
		}

		int childCount = mkeyQuestionListView.getChildCount();
		for (int i = 0; i < childCount; ++i)
		{
			// check the radio group and checkbox
			View v = mkeyQuestionListView.getChildAt(i);
			if (v instanceof RadioGroup)
			{
				RadioGroup group = (RadioGroup)v;
				int buttonCount = group.getChildCount();
				boolean found = false;
				// Stops at the first button, in child order, whose id the parent holds.
				for (int j = 0; j < buttonCount && !found; ++j)
				{
					View button = group.getChildAt(j);
					int fId = button.getId();
					if (parent.containsFinding(fId))
					{
						group.check(fId);
						found = true;
					}
				}
				// The last child is the None button added in setupViews.
				if (!found)
				{
					((RadioButton)group.getChildAt(buttonCount - 1)).setChecked(true);
				}
			} else if (v instanceof CheckBox)
			{
				if (parent.containsFinding(v.getId()))
				{
					((CheckBox)v).setChecked(true);
				} else
				{
					((CheckBox)v).setChecked(false);
				}
			}
		}
		
		// clear the updating flag
		isInUpdate = false;
	}
	
	/**
	 * A tap toggles the finding in the parent, then refreshes the selected list and returns to the
	 * key questions. Clearing the filter text reaches onTextChanged with empty text, which starts
	 * no search.
	 */
	@Override
	public void onItemClick(AdapterView<?> arg0, View v, int position, long id)
	{
		if (arg0 == mSearchFindingsListView)
		{
			Finding finding = (Finding)v.getTag();
			
			// Relies on Finding.equals, since the list holds Finding objects from a separate
			// lookup.
			if (mSelectedFindings.contains(finding))
			{
				parent.removeFinding(finding.getFindingId(), 130, true);
			} else
			{
				parent.addFinding(finding.getFindingId(), 130, true);
			}
			updateCurrentFindingsList();
            hideSearchUI();
            hideSoftKeyboard();
            mFilterView.setText("");
		}
	}
	
	/**
	 * Dispatches the browse button, the voice button, the search view's cancel button, and rows of
	 * the selected list, which get this listener in updateCurrentFindingsList.
	 */
	@Override
	public void onClick(View v)
	{
		if (v == mBrowseCategoryFindingsButton)
		{
            // Sends the current id set; the updated set returns under request code 10 in
            // onActivityResult.
            Intent browseFindingIntent = new Intent(this, BrowseAllFindingsActivity.class);
            browseFindingIntent.putExtra("moduleId", parent.mModuleId);
            browseFindingIntent.putExtra("findingIdSet", parent.mSelectedFindings);
            browseFindingIntent.putExtra("parentFindingId", mCategoryFindingId);
            browseFindingIntent.putExtra("parentFindingName", mCategory);
            browseFindingIntent.putExtra("parentFindingLeaf", new Boolean(false));
            startActivityForResult(browseFindingIntent, 10);
		} else if (v.getId() == R.id.select_findings_voice)
		{
			 startVoiceRecognitionActivity();
		} else if (v.getId() == R.id.search_findings_cancel)
		{
           hideSearchUI();
           hideSoftKeyboard();
		} else if (v.getParent() == mSelectedFindingsListView)
		{
			// The row's tag is the Finding set in updateCurrentFindingsList.
			Finding finding = (Finding)v.getTag();
			parent.removeFinding(finding.getFindingId(), 130, true);
			updateCurrentFindingsList();
		}
	}
	
	 /**
	  * Uses mFilterView's window token, so it needs the module "14" views.
	  */
	 private void hideSoftKeyboard()
	 {
		 InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		 imm.hideSoftInputFromWindow(mFilterView.getWindowToken(), 0);
	 }
	 
	 /**
      * Fire an intent to start the voice recognition activity.
      */
     private void startVoiceRecognitionActivity()
     {
         // Request code 7 matches the voice branch of onActivityResult.
         Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
         intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_WEB_SEARCH);
         intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "ZentaTo Voice Search");
         startActivityForResult(intent, 7);
     }
     
     /**
      * Handle the results from the voice recognition and browse findings activities.
      */
	 @Override
	 protected void onActivityResult(int requestCode, int resultCode, Intent data)
	 {
		 super.onActivityResult(requestCode, resultCode, data);
		 // Opens the search view first; setting the text then fires filterTextWatcher, which
		 // starts the search for the chosen match.
		 if (requestCode == 7 && resultCode == RESULT_OK)
		 { 
			 ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
			 String s = SearchParser.getBestMatch(matches, 1);
			 prepareSearchUI();
			 mFilterView.setText(s);
		 } else if (requestCode == 10 && resultCode == RESULT_OK)
		 {
			 try
			 {
				 parent.mSelectedFindings = (HashSet<String>)data.getSerializableExtra("findingIdSet"); 
			 } catch (Exception e) {
				 // no change
			 }
			 updateCurrentFindingsList();
		 }
	 }
	 
	/**
	 * Looks up each selected id for the module and keeps only findings whose top name equals
	 * mCategory; the order follows the set's iterator.
	 */
	private void copyFindingsSetToArray()
	{
		if (parent.mSelectedFindings != null)
		{
			// process the array and remove any null findings
			// only if it belong to the specified category
			ArrayList<Finding> arrayList = new ArrayList<Finding>();
			Iterator<String> iter = parent.mSelectedFindings.iterator();
			while (iter.hasNext())
			{
				Finding finding = ZentaToApplication.getDbAdapter().getFinding(iter.next(), parent.mModuleId);
				if (finding != null && mCategory != null && finding.getTopName().equals(mCategory))
				{
					arrayList.add(finding);
				}
			}
			
			// copy into the array
			mSelectedFindingsArray = (Finding[])arrayList.toArray(new Finding[arrayList.size()]);
		} else
		{
			mSelectedFindingsArray = new Finding[0];
		}
	}
	
	/**
	 * Each row is tagged with its Finding and routed to onClick, where tapping it removes the
	 * finding. parent.updateButtonState runs after every rebuild.
	 */
	protected void updateCurrentFindingsList()
	{
		// update the array of selected findings first
		// then update the listview
		copyFindingsSetToArray();
		
		mSelectedFindingsListView.removeAllViews();
		for (int i = 0; i < mSelectedFindingsArray.length; ++i)
		{
			Finding finding = mSelectedFindingsArray[i];
			View findingView = getLayoutInflater().inflate(R.layout.finding_list_item_view, mSelectedFindingsListView, false);
			TextView findingName = (TextView)findingView.findViewById(R.id.finding_list_item_name);
			TextView findingTopName = (TextView)findingView.findViewById(R.id.finding_list_item_topname);
			findingName.setText(finding.getName());
			findingTopName.setText(finding.getTopName());
			findingView.setTag(finding);
        	findingView.setOnClickListener(this);
        	mSelectedFindingsListView.addView(findingView);
		}
		
		if (mSelectedFindingsArray.length <= 0)
		{
			// add token 'no selection'
			TextView tempLabel = new TextView(this);
			// The label says "Locations" for module "18" and "Medications" for any other module.
			tempLabel.setText("No " + (parent.mModuleId.equals("18") ? "Locations" : "Medications") + " selected");
			tempLabel.setPadding(8, 8, 8, 8);
			tempLabel.setTextSize(15);
			mSelectedFindingsListView.addView(tempLabel);
		}

		parent.updateButtonState();

	}

	/**
	 * Detaches listeners and adapters, drops references, cancels a running search and stops the
	 * executor before the base class finishes.
	 */
	@Override
	protected void onDestroy()
	{
		int childCount = mkeyQuestionListView.getChildCount();
		for (int i = 0; i < childCount; ++i) {
			// remove the radiogroup and checkbox listener
			View v = mkeyQuestionListView.getChildAt(i);
			// CheckBox is tested before TextView because CheckBox is a TextView subclass; only the
			// title labels reach the last branch.
			if (v instanceof RadioGroup) {
				((RadioGroup) v).setOnCheckedChangeListener(null);
				((RadioGroup) v).removeAllViews();
			} else if (v instanceof CheckBox) {
				((CheckBox) v).setOnCheckedChangeListener(null);
			} else if (v instanceof TextView) {
				((TextView) v).setBackgroundDrawable(null);
			}
		}

		// cleanup objects
		mkeyQuestionListView.removeAllViews();
		mkeyQuestionListView = null;
		keyQuestionsArray = null;
		mHandler = null;
		parent = null;
		if (mFilterView != null) {
			mFilterView.removeTextChangedListener(filterTextWatcher);
			mFilterView.setOnKeyListener(null);
			mFilterView.setOnClickListener(null);
			mFilterView = null;
		}
		mRootView = null;
		mCurrentView = null;
		mSelectedFindingsArray = null;
		mSelectedFindingsListView.removeAllViews();
		mSelectedFindingsListView = null;
		if (mBrowseCategoryFindingsButton != null) {
			mBrowseCategoryFindingsButton.setOnClickListener(null);
			mBrowseCategoryFindingsButton = null;
		}
		mSearchFindingsArray = null;
		mSearchFindingsListAdapter = null;
		if (mSearchFindingsListView != null) {
			mSearchFindingsListView.setAdapter(null);
			mSearchFindingsListView.setOnItemClickListener(null);
			mSearchFindingsListView = null;
		}
		mSearchFindingsView = null;
		
		// cancel pending search
		if (findingSearchFuture != null && !findingSearchFuture.isDone() && !findingSearchFuture.isCancelled()) {
			// cancel(true) may interrupt the executor task, unlike the cancel(false) in
			// doFindingSearch.
			findingSearchFuture.cancel(true);
		}
		if (queryThread != null) {
			queryThread.interrupt();
		}
		findingSearchFuture = null;
		findingSearchCallable = null;
		queryThread = null;
		// shutdownNow also interrupts any running task and discards queued ones.
		executor.shutdownNow();

		super.onDestroy();
	}

	/**
	 * Only onTextChanged acts; empty text, as after onItemClick clears the field, starts no search
	 * and leaves the last results.
	 */
	private TextWatcher filterTextWatcher = new TextWatcher() {

	    public void afterTextChanged(Editable s) {
	    }

	    public void beforeTextChanged(CharSequence s, int start, int count,
	            int after) {
	    }

	    public void onTextChanged(CharSequence s, int start, int before,
	            int count) {
	        String search = s.toString();
	        if (search.length() > 0) {
	            doFindingSearch(search);
	        }
	    }
	};
	
	/**
	 * Switches the parent to its last tab and consumes the request.
	 */
	@Override
	public boolean onSearchRequested()
	{
		if (ZentaTo.LOG_DEBUG)
			{
				Log.d("ZentaTo", "KeyQuestionActivity onSearchRequested");
			}
		parent.getTabHost().setCurrentTab(parent.getTabWidget().getChildCount() - 1);
		return true;
	}
	
	/**
	 * Every key, search included, is passed on to the base class.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_SEARCH)
		{
			if ((event.getFlags() & KeyEvent.FLAG_LONG_PRESS) != 0)
			{
				// long press
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	
}
