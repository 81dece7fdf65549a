package com.zentato.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TabHost;
import android.widget.TabWidget;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class SelectFindingsActivity extends TabActivity
{

	public static final String TAG = "SelectFindingsActivity";

	/**
	 * The low 21 bits hold the base finding id and the higher bits mark a synonym. The mask is
	 * 0x01fffff = 2097151. For example, 0x200005 (2097157) masks to 5, so it counts as the same
	 * finding as 5.
	 */
	protected static final int FINDING_SYN_MASK = 0x01fffff; // use 21
																// bits
																// for
																// synonyming

	private static final int[] TAB_NUMBER_IDS = new int[] { R.drawable.tab_number_1,
			R.drawable.tab_number_2, R.drawable.tab_number_3, R.drawable.tab_number_4 };

	protected ConnectivityReceiver receiver = new ConnectivityReceiver();

	protected int mAgeId = 0;

	protected String mModuleId = null;

	// Selected Findings
	protected HashSet<String> mSelectedFindings = null;

	// Buttons
	protected Button clearAllButton = null;
	protected Button seeDifferentialButton = null;
	protected Button nextTabButton = null;

	// Voice Recognition
	protected boolean mVoiceSearchResquested = false;

	private ZentaToServices zentaToServicesInstance = null;

	private ZentaToHandler mHandler = new ZentaToHandler();

	/**
	 * send message to the handler.
	 * 
	 * @param message
	 */
	public void postMessage(int message)
	{
		Message msg = mHandler.obtainMessage();
		msg.arg1 = message;
		mHandler.sendMessage(this, msg);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Get a reference to the ZentaToService
		ZentaToServices.getInstance();
		// Ensure the user-agent is set
		ZentaToServices.setUserAgent(this.getApplicationContext());

		// Look for a moduleId in the saved instance state
		mModuleId = savedInstanceState != null ? savedInstanceState
				.getString("moduleId") : null;
		// If there's none, check the extras of the intent
		if (mModuleId == null)
		{
			Bundle extras = getIntent().getExtras();
			mModuleId = extras != null ? extras.getString("moduleId")
					: null;
		}

		// Saved state takes precedence over the launching intent's extras. If neither has the set,
		// it stays null, and updateButtonState and the finding methods would then throw.
		mSelectedFindings = (HashSet<String>) (savedInstanceState != null ? savedInstanceState
				.getSerializable("findingIdSet") : null);
		if (mSelectedFindings == null)
		{
			Bundle extras = getIntent().getExtras();
			mSelectedFindings = (HashSet<String>) (extras != null ? extras
					.getSerializable("findingIdSet") : null);
		}

		zentaToServicesInstance = ZentaToServices.getInstance();

		// Set up the tabs
		setupViews();
	}

	@Override
	protected void onResume()
	{
		if (ZentaTo.LOG_DEBUG)
			Log.d("ZentaTo", "SelectFindingsActivity onResume ");

		// Have the network receiver listen for connectivity changes
		registerReceiver(this.receiver, new IntentFilter(
				ConnectivityManager.CONNECTIVITY_ACTION));

		super.onResume();
	}

	@Override
	protected void onPause()
	{
		if (ZentaTo.LOG_DEBUG)
			Log.d("ZentaTo", "SelectFindingsActivity onPause ");

		// Have the receiver stop listening for network events
		unregisterReceiver(this.receiver);

		super.onPause();
	}

	@Override
	protected void onDestroy()
	{

		// Null out any listeners and buttons
		this.clearAllButton.setOnClickListener(null);
		this.clearAllButton = null;
		this.seeDifferentialButton.setOnClickListener(null);
		this.seeDifferentialButton = null;
		this.nextTabButton.setOnClickListener(null);
		this.nextTabButton = null;

		// Again, null stuff out just to be safe
		final TabWidget tabWidget = this.getTabWidget();

		// Clear the background drawable on all of the TabWidget's children
		for (int i = 0; i < tabWidget.getChildCount(); i++)
		{
			final View v = tabWidget.getChildTabViewAt(i);
			v.setBackgroundDrawable(null);
		}

		// Remove all of the TabWidget's children
		tabWidget.removeAllViews();

		final TabHost tabHost = this.getTabHost();
		// Null out listeners
		tabHost.setOnTabChangedListener(null);
		// Clear up all of the TabSpecs before we return
		tabHost.clearAllTabs();
		super.onDestroy();

		System.gc();
	}

	/**
	 * With no findings selected, Clear All and See Differential are both disabled and greyed.
	 */
	protected void updateButtonState()
	{
		if (mSelectedFindings.isEmpty())
		{
			clearAllButton.setEnabled(false);
			clearAllButton.setTextColor(Color.GRAY);
			clearAllButton.setShadowLayer(1.0f, 1.0f, 1.0f, Color.WHITE);

			seeDifferentialButton.setEnabled(false);
			seeDifferentialButton.setTextColor(Color.GRAY);
			seeDifferentialButton.setShadowLayer(1.0f, 1.0f, 1.0f, Color.WHITE);
		}
		else
		{
			clearAllButton.setEnabled(true);
			clearAllButton.setTextColor(Color.BLACK);
			clearAllButton.setShadowLayer(0.0f, 0.0f, 0.0f, Color.BLACK);

			seeDifferentialButton.setEnabled(true);
			seeDifferentialButton.setTextColor(Color.WHITE);
			seeDifferentialButton.setShadowLayer(0.0f, 0.0f, 0.0f, Color.WHITE);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		outState.putString("moduleId", mModuleId);
		// This restores the module and the current selection in onCreate ahead of the intent
		// extras.
		outState.putSerializable("findingIdSet", mSelectedFindings);

		super.onSaveInstanceState(outState);
	}

	private void setupViews()
	{
		setContentView(R.layout.select_finding_tabs);

		// mModuleId must be a numeric string here. A null or non-numeric value throws from
		// parseInt.
		mAgeId = BodyLocationConstants.getBodyLocationTypeForModule(Integer.parseInt(this.mModuleId));

		// Get the buttons from the layout
		clearAllButton = (Button)findViewById(R.id.update_findings_clear_all);
		seeDifferentialButton = (Button)findViewById(R.id.update_findings_done);
		nextTabButton = (Button)findViewById(R.id.next_tab_button);

		updateButtonState();

		Resources res = getResources();
		TabHost tabHost = getTabHost();

		// Tab tags are content types, not positions. "0" is All Findings, "1" to "3" are icon
		// lists, "4" is body location and "5" is key questions. Each case casts the current
		// activity to the class added under that tag. Any exception, such as an unparsable tag or
		// a cast mismatch, is ignored, which leaves only the updateButtonState result.
		tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener()
		{
			public void onTabChanged(String tabIdStr)
			{

				updateButtonState();

				try
				{
					int tabId = Integer.parseInt(tabIdStr);

					switch (tabId)
					{

						case 0:

							AllFindingsActivity aFActivity = (AllFindingsActivity)getCurrentActivity();

							nextTabButton.setVisibility(View.GONE);
							clearAllButton.setVisibility(View.VISIBLE);

							aFActivity.updateCurrentFindingsList();

							// A pending voice request is consumed once, the first time All
							// Findings becomes visible.
							if (mVoiceSearchResquested)
							{
								aFActivity.startVoiceRecognitionActivity();
								mVoiceSearchResquested = false;
							}

							break;
						case 1:
						case 2:
						case 3:

							IconListActivity icActivity = (IconListActivity)getCurrentActivity();

							clearAllButton.setVisibility(View.GONE);
							nextTabButton.setVisibility(View.VISIBLE);

							icActivity.updateFindings();

							break;
						case 4:

							BodyLocationActivity blActivity = (BodyLocationActivity)getCurrentActivity();

							clearAllButton.setVisibility(View.GONE);
							nextTabButton.setVisibility(View.VISIBLE);

							blActivity.updateFindings();

							break;
						case 5:

							KeyQuestionActivity kqActivity = (KeyQuestionActivity)getCurrentActivity();

							clearAllButton.setVisibility(View.GONE);
							nextTabButton.setVisibility(View.VISIBLE);

							kqActivity.updateFindings();

							break;

						default:
							break;
					}
				}
				catch (Exception e)
				{}
			}
		});

		Intent intent;
		TabHost.TabSpec spec;
		// i counts the tabs added and picks the numbered indicator. TAB_NUMBER_IDS has four
		// entries, so at most four tabs may be added. That is one of Medications, Locations or Key
		// Questions, plus Visual Findings, at most one location tab, and All Findings.
		int i = 0;

		// Add Medications tab for Medications module
		if (mModuleId.equals("14"))
		{
			intent = new Intent().setClass(this, KeyQuestionActivity.class);
			spec = tabHost
					.newTabSpec("5")
							.setIndicator("Medications", res.getDrawable(TAB_NUMBER_IDS[i++]))
							.setContent(intent);
			tabHost.addTab(spec);
		}

		// add the Locations tab for Skin Findings
		else if (mModuleId.equals("18"))
		{
			// It's a Skin Findings filter, So add the locations tab

			intent = new Intent().setClass(this, KeyQuestionActivity.class);

			spec = tabHost
					.newTabSpec("5")
					.setIndicator("Locations    ", res.getDrawable(TAB_NUMBER_IDS[i++]))
					.setContent(intent);
			tabHost.addTab(spec);
		}

		// add the visual findings tab
		intent = new Intent().setClass(this, IconListActivity.class);
		intent.putExtra("iconType", "Lesion");
		spec = tabHost.newTabSpec("1")
				.setIndicator("Visual\nFindings      ", res.getDrawable(TAB_NUMBER_IDS[i++]))
				.setContent(intent);
		tabHost.addTab(spec);

		// add the distribution tab
		if (mAgeId != 0)
		{
			if (mAgeId == 9)
			{
				// Create the distribution (icon lists) tab
				intent = new Intent().setClass(this, IconListActivity.class);
				intent.putExtra("iconType", "Distribution");
				spec = tabHost.newTabSpec("2")
						.setIndicator("Distribution", res.getDrawable(TAB_NUMBER_IDS[i++]))
						.setContent(intent);
				tabHost.addTab(spec);
			}
			else if ((mAgeId == 1)
					|| (mAgeId == 2)
					|| (mAgeId == 3)
					|| (mAgeId == 10))
			{

				// Create the body location tab
				intent = new Intent().setClass(this, BodyLocationActivity.class);
				spec = tabHost.newTabSpec("4")
						.setIndicator("Body\nLocation      ", res.getDrawable(TAB_NUMBER_IDS[i++]))
						.setContent(intent);
				tabHost.addTab(spec);
			}
			else
			{
				// Create the map tab
				intent = new Intent().setClass(this, IconListActivity.class);
				intent.putExtra("iconType", "Distribution");
				spec = tabHost.newTabSpec("3")
						.setIndicator("Location      ", res.getDrawable(TAB_NUMBER_IDS[i++]))
						.setContent(intent);
				tabHost.addTab(spec);
			}
		}

		// Some module don't have any key question so they should not display a tab
		// add Key Question tab
		if (!mModuleId.equals("14")
				&& !mModuleId.equals("18")
				&& BodyLocationConstants.doesModuleHaveKQs(Integer.parseInt(mModuleId)))
		{
			intent = new Intent().setClass(this, KeyQuestionActivity.class);
			spec = tabHost
					.newTabSpec("5")
					.setIndicator("Key\nQuestions   ", res.getDrawable(TAB_NUMBER_IDS[i++]))
					.setContent(intent);
			tabHost.addTab(spec);
		}

		// add the all findings tab
		intent = new Intent().setClass(this, AllFindingsActivity.class);
		spec = tabHost.newTabSpec("0")
				.setIndicator("All\nFindings      ", res.getDrawable(TAB_NUMBER_IDS[i++]))
				.setContent(intent);
		tabHost.addTab(spec);

		final TabWidget tabWidget = this.getTabWidget();

		// Attempt to get the bottomLeftStrip and bottomRightStrip Fields
		final Drawable bottomLeftTab = res.getDrawable(R.drawable.tab_bottom_left);
		final Drawable bottomRightTab = res.getDrawable(R.drawable.tab_bottom_right);
		try
		{
			// These are private TabWidget fields looked up by name. If they are absent, only a
			// warning is logged and the default strips stay.
			final Class<?> tabWidgetClass = tabWidget.getClass();
			Field bottomLeftField = tabWidgetClass.getDeclaredField("mBottomLeftStrip");
			Field bottomRightField = tabWidgetClass.getDeclaredField("mBottomRightStrip");
			bottomLeftField.setAccessible(true);
			bottomRightField.setAccessible(true);
			bottomLeftField.set(tabWidget, bottomLeftTab);
			bottomRightField.set(tabWidget, bottomRightTab);
		}
		catch (Exception e)
		{
			Log.w("ZentaTo",
					"SelectFindingsActivity - Error trying to style tabs: " + e.getMessage());
		}

		// Set the tab bg resource id
		for (i = 0; i < tabWidget.getChildCount(); i++)
		{
			final View v = tabWidget.getChildTabViewAt(i);
			v.setBackgroundDrawable(res.getDrawable(R.drawable.tab_indicator));
		}
		// The first tab is never All Findings, so Next is shown and Clear All is hidden.
		tabHost.setCurrentTab(0);

		clearAllButton.setVisibility(View.GONE);
		nextTabButton.setVisibility(View.VISIBLE);

		clearAllButton.setOnClickListener(new View.OnClickListener()
		{

			public void onClick(final View view)
			{
				AlertDialog.Builder builder = new AlertDialog.Builder(SelectFindingsActivity.this);

				builder.setTitle("Confirm")
						.setCancelable(true)
						.setMessage("Clear All Findings?")
						.setIcon(getResources().getDrawable(R.drawable.ic_dialog_alert))
						.setPositiveButton("Clear All", new DialogInterface.OnClickListener()
						{
							public void onClick(DialogInterface dialog, int id)
							{
								try
								{
									// HashSet.toString gives "[5, 17]". Dropping the brackets and
									// spaces gives "5,17", and an empty set gives "".
									String removedFindings = mSelectedFindings.toString();
									zentaToServicesInstance.setEvent(
											125,
											new JSONObject().put(
													"viewId",
													120)
													.put("moduleId",
															mModuleId)
													.put("controlId",
															160)
													.put("removedFindingId",
															removedFindings.substring(1,
																	removedFindings.length() - 1)
													.replaceAll(" ", "")), SelectFindingsActivity.this);
								}
								catch (JSONException e)
								{
									Log.e("ZentaTo", TAG + " - " + e.getMessage(), e);
								}

								mSelectedFindings.clear();

								// Try to cast the current Activity as an AllFindingsActivity
								// instance
								Activity activity = getCurrentActivity();
								if (activity instanceof AllFindingsActivity)
								{
									// If it can be cast to an AllFindingsActivity, then update the
									// list
									((AllFindingsActivity)activity).updateCurrentFindingsList();
								}
								else
								{
									// If that fails, just switch to the last tab, the All Findings
									TabHost tabHost = getTabHost();
									// Switching to the last tab fires onTabChanged, which
									// refreshes the All Findings list there.
									tabHost.setCurrentTab(getTabWidget().getChildCount() - 1);
								}
							}
						})
						.setNegativeButton("Cancel", new DialogInterface.OnClickListener()
						{
							public void onClick(DialogInterface dialog, int id)
							{
								dialog.cancel();
							}
						});
				AlertDialog alert = builder.create();
				alert.show();
			}
		});

		seeDifferentialButton.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View view)
			{
				// Create the Intent for passing around the selected findings
				Intent resultIntent = new Intent();
				// The caller reads the chosen findings back under the same "findingIdSet" key that
				// was used to pass them in.
				resultIntent.putExtra("findingIdSet", mSelectedFindings);
				setResult(Activity.RESULT_OK, resultIntent);
				// Set the result and close the activity
				finish();
			}
		});

		nextTabButton.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View view)
			{
				// Since all the tabs should be in order in the tab widget, go to the next index
				final TabHost tabHost = getTabHost();
				// Next is hidden on All Findings, the last tab, so it is only offered while a
				// later index exists.
				tabHost.setCurrentTab(tabHost.getCurrentTab() + 1);
			}
		});

	}

	protected void addFinding(String findingId, int controlId, boolean recordEvent)
	{
		addFinding(Integer.parseInt(findingId), controlId, recordEvent);
	}

	protected void addFinding(int findingId, int controlId, boolean recordEvent)
	{
		// Just in case, remove the finding first
		removeFinding(findingId, controlId, false);

		// Add the finding to the set
		mSelectedFindings.add(String.valueOf(findingId));

		if (recordEvent)
		{
			try
			{
				this.zentaToServicesInstance.setEvent(120,
						new JSONObject().put("viewId",
								120)
								.put("moduleId", mModuleId).put(
										"controlId", controlId).put(
										"addedFindingId", findingId),
						SelectFindingsActivity.this);
			}
			catch (JSONException e)
			{
				Log.e("ZentaTo", TAG + " - " + e.getMessage(), e);
			}
		}

	}

	protected boolean containsFinding(String findingId)
	{
		return containsFinding(Integer.parseInt(findingId));
	}

	/**
	 * A synonym of a selected finding counts as present. Every stored string must parse as an int,
	 * or NumberFormatException is thrown.
	 */
	protected boolean containsFinding(int findingId)
	{
		// Iterate through the mSelectedFindings to find a match for the full
		// findingId. Use the mask to remove the synonym portion
		final int baseFindingId = grep(findingId);
		for (final Iterator<String> iter = mSelectedFindings.iterator(); iter.hasNext();)
		{
			// Get the next findingId
			final String tempFindingStr = iter.next();
			final int tempFindingId = grep(Integer.parseInt(tempFindingStr));

			// If the baseFinding id and the tempFindingId match
			if (tempFindingId == baseFindingId)
			{
				return true;
			}
		}
		return false;
	}

	protected void removeFinding(String findingId, int controlId, boolean recordEvent)
	{
		removeFinding(Integer.parseInt(findingId), controlId, recordEvent);
	}

	/**
	 * Every stored id sharing the base id is removed, not just an exact string match. The ids are
	 * gathered into a separate set and removed afterwards, because removing from mSelectedFindings
	 * while its iterator is live would throw ConcurrentModificationException. The event logs the
	 * id passed in, not the stored variants that were removed.
	 */
	protected void removeFinding(int findingId, int controlId, boolean recordEvent)
	{
		// Create a set in which to store finding Ids that we need to eliminate in
		// the mSelectedFindings
		final HashSet<String> findingsToRemove = new HashSet<String>();

		// Get rid of the findings under the set that match the finding Id passed
		// in
		final int baseFindingId = grep(findingId);

		// Find all ids in the selected findings that match the passed Finding Id
		for (final Iterator<String> iter = mSelectedFindings.iterator(); iter.hasNext();)
		{
			// Get the next findingId
			final String tempFindingStr = iter.next();
			final int tempFindingId = grep(Integer.parseInt(tempFindingStr));

			// If the baseFinding id and the tempFindingId match
			if (tempFindingId == baseFindingId)
			{
				findingsToRemove.add(tempFindingStr);
			}
		}
		mSelectedFindings.removeAll(findingsToRemove);

		if (recordEvent)
		{
			try
			{
				zentaToServicesInstance.setEvent(
						125,
						new JSONObject().put("viewId",
								120)
								.put("moduleId", mModuleId).put(
										"controlId", controlId).put(
										"removedFindingId", findingId),
						SelectFindingsActivity.this);
			}
			catch (JSONException e)
			{
				Log.e("ZentaTo", e.getMessage(), e);
			}
		}
	}

	/**
	 * Removes the synonym portion of the specified Finding ID.
	 * 
	 * @param findingId
	 *            ID of the finding to mask.
	 * @return the masked finding ID.
	 */
	private static int grep(int findingId)
	{
		// This is the only place the synonym bits are stripped. containsFinding, removeFinding and
		// therefore addFinding all compare base ids through it.
		return (findingId & FINDING_SYN_MASK);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		menu.add(Menu.NONE, 2, Menu.NONE, "Help");
		// Menu element to return to the ZentaTo home screen
		menu.add(Menu.NONE, 4, Menu.NONE, "ZentaTo Home");

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Apply the menu choice
		return applyMenuChoice(item) || super.onOptionsItemSelected(item);
	}

	/**
	 * Apply the menu choice specified.
	 * 
	 * @param item the selected choice.
	 */
	private boolean applyMenuChoice(MenuItem item)
	{
		boolean isValid = false;

		// Switch on the id
		switch (item.getItemId())
		{
			// Ids 2 and 4 must match those added in onCreateOptionsMenu.
			case 2:
				ZentaTo.showHelp(this);
				isValid = true;
				break;
			case 4:
				try
				{
					// The navigation event is sent before leaving for the home screen.
					ZentaToServices.getInstance().setEvent(130,
							new JSONObject().put("viewId",
									120).put(
									"newView",
									100), this);
				}
				catch (JSONException e)
				{
					Log.e("ZentaTo", e.getMessage(), e);
				}

				ZentaTo.home(this);
				isValid = true;
				break;

		}
		return isValid;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		if (ZentaTo.LOG_DEBUG)
			Log.d("ZentaTo", "SelectFindingsActivity onConfigurationChanged");
	}

	@Override
	public boolean onSearchRequested()
	{
		if (ZentaTo.LOG_DEBUG)
			Log.d("ZentaTo", "SelectFindingsActivity onSearchRequested");

		final TabHost tabHost = getTabHost(); // tabs are zero based
		// This index is All Findings, because that tab is always added last.
		final int findingSearchTabIndex = getTabWidget().getChildCount() - 1;

		if (tabHost.getCurrentTab() != findingSearchTabIndex)
		{
			tabHost.setCurrentTab(findingSearchTabIndex);
		}
		// Returning true without calling super means the default search dialog is not opened.
		// Search only jumps to All Findings.
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Is it the search key
		if (keyCode == KeyEvent.KEYCODE_SEARCH)
		{
			event.getFlags();
		}
		return super.onKeyDown(keyCode, event);
	}
}
