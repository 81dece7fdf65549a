/*
 * Abstract base activity that gives subclasses three things: message posting through their own
 * ZentaToHandler, a connectivity broadcast receiver tied to the lifecycle, and blocking dialogs
 * for lost network and airplane mode. The receiver is registered in onCreate, registered again in
 * onResume only when a flag says it is off, and unregistered in onPause. One alert field holds
 * whichever dialog is showing, and each show method cancels the previous one first. Pressing
 * search logs an event and opens DiagnosisListActivity.
 */
package com.zentato.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ZentaToBaseActivity extends Activity {

	/**
	 * onCreate replaces this with the subclass's simple name, so only log lines written before
	 * onCreate use this default.
	 */
	protected String TAG = "ZentaToBaseActivity";
	
	public abstract ZentaToHandler getHandler();
	
	/*
	 * Convenience methods
	 */
	
	public void postMessage(int msg) {
		postMessage(msg, null);
		
	}
	
	/**
	 * The code is carried in arg1 rather than what. If the subclass returns no handler, the
	 * message is logged as an error and dropped.
	 */
	public void postMessage(int msg, Object obj) {
		ZentaToHandler handler = getHandler();
		if (handler == null) {
			Log.e("ZentaTo",TAG+"Cannot post message:"+msg+" to class:"+TAG+" - handler is null.");
		}
		else {
			Message message = handler.obtainMessage();
			message.arg1 = msg;
			message.obj = obj;
			handler.sendMessage(this, message);
			if (ZentaTo.LOG_DEBUG) {
				Log.d("ZentaTo",TAG + " Posting message:"+msg+" to class:"+TAG);
			}
		}
	}
	/*
	 * End convenience methods
	 */
	
	/*
	 * Network Dialog Methods and Fields
	 */
	private boolean isReceiverRegistered = false; //keep track of receiver status
	protected ConnectivityReceiver receiver = new ConnectivityReceiver();
	/**
	 * Starts false; in this class only networkAcquired and networkLost change it.
	 */
	protected boolean hasConnection = false; //initial connection
	
	private AlertDialog alert = null;
	
	//need to hide the dialogs or we get leaks
	protected void hideNetworkDialog() {
		if (alert != null) alert.cancel();
		// The toast is shown even when no dialog was open.
		Toast.makeText(this, "Acquired network connection.", Toast.LENGTH_SHORT).show();
	}
	protected void showNoNetworkDialog() {
		if (alert != null) alert.cancel();
		
		// No dialog is built for an activity that is already finishing.
		if (!isFinishing()) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("No Network")
			.setIcon(getResources().getDrawable(R.drawable.ic_dialog_alert))
			.setMessage("No network connection available.\n\nYou must acquire a network connection to continue using ZentaTo.")
			.setCancelable(false)
			.setNegativeButton("Return Home", 
					new DialogInterface.OnClickListener() {
				// Sends the user to the home screen with a launcher intent; the dialog stays open
				// and the activity is not finished here.
				public void onClick(DialogInterface dialog, int id) {
					Intent intent = new Intent();
					intent.setAction(Intent.ACTION_MAIN);
					intent.addCategory(Intent.CATEGORY_HOME);
					startActivity(intent);
				}
			});

			alert = builder.create();
			alert.show();
		}
	}
	
	/**
	 * No dialog is built. Any open alert is cancelled and ZentaTo.home is called instead.
	 */
	protected void showAccountExpiredDialog() {
		if (alert != null) alert.cancel();
		
		if (!isFinishing()) {
			ZentaTo.home(this);
		}
	}
	
	protected void showAirplaneModeDialog() {
		if (alert != null) alert.cancel();
		
		if (!isFinishing()) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Airplane Mode")
			.setIcon(getResources().getDrawable(R.drawable.ic_dialog_alert))
			.setMessage("You are currently in Airplane Mode.\n\nYou must disable Airplane Mode to continue using ZentaTo.")
			.setCancelable(false)
			.setPositiveButton("Disable Airplane Mode", 
					new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					dialog.cancel();
					disableAirplaneMode();
					// Cancels the dialog, opens the system settings, then calls onRestart
					// directly, which in this class only logs and calls super.
					onRestart();
				}
			})
			.setNegativeButton("Return Home", 
					new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					dialog.cancel();
					Intent intent = new Intent();
					intent.setAction(Intent.ACTION_MAIN);
					intent.addCategory(Intent.CATEGORY_HOME);
					startActivity(intent);
				}
			});
			
			alert = builder.create();
			alert.show();
		}
	}
	
	@SuppressWarnings("deprecation")
	protected void disableAirplaneMode() {
		// Opens the system airplane mode settings so the user can turn airplane mode off there.
		{
				
				Intent intent = new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS);
				startActivity(intent);
		}
	}
	
	public void promptLogin() {
		Toast.makeText(this, "Login failed", Toast.LENGTH_SHORT).show();
		ZentaTo.home(this);
	}
	
	protected void networkAcquired() {
		hasConnection = true;
	}
	
	protected void networkLost() {
		hasConnection = false;
	}
	
	
	/*
	 * Activity Life Cycle Methods.
	 */
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (ZentaTo.LOG_DEBUG) Log.d("ZentaTo", TAG + " onConfigurationChanged");
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		TAG = getClass().getSimpleName();
		
		if (ZentaTo.LOG_DEBUG) Log.d("ZentaTo", TAG + " onCreate");
		
		//start listening for network connectivity changes
		if (receiver == null) receiver = new ConnectivityReceiver();
		// onDestroy nulls the receiver, so a new one is created before registering if needed.
		registerReceiver(receiver,
				new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
		// Setting the flag stops the first onResume after onCreate from registering the same
		// receiver a second time.
		isReceiverRegistered = true;
		
		ZentaToServices.getInstance();
		ZentaToServices.setUserAgent(getApplicationContext());
	}
	
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		if (ZentaTo.LOG_DEBUG) Log.d("ZentaTo", TAG + " onRestoreInstanceState");
		super.onRestoreInstanceState(savedInstanceState);
	}
	
	@Override
	protected void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
		if (ZentaTo.LOG_DEBUG) Log.d("ZentaTo", TAG + " onSaveInstanceState");
	}
	
	@Override
	protected void onStart() {
		if (ZentaTo.LOG_DEBUG) Log.d("ZentaTo", TAG + " onStart");
		super.onStart();
	}
	
	@Override
	protected void onRestart() {
		if (ZentaTo.LOG_DEBUG) Log.d("ZentaTo", TAG + " onRestart");
		super.onRestart();
	}
	
	@Override
	protected void onResume() {
		if (ZentaTo.LOG_DEBUG) Log.d("ZentaTo", TAG + " onResume");
		
		//register receiver on resume only if it isn't already registered
		if (!isReceiverRegistered) {
			registerReceiver(receiver,
					new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
			isReceiverRegistered = true;
		}
		
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		if (ZentaTo.LOG_DEBUG) Log.d("ZentaTo", TAG + " onPause");
		// The flag is cleared so the next onResume registers again. The unregister call assumes
		// onCreate or onResume registered the receiver.
		isReceiverRegistered = false;
		unregisterReceiver(receiver);
		super.onPause();
	}
	
	@Override
	protected void onStop() {
		if (ZentaTo.LOG_DEBUG) Log.d("ZentaTo", TAG + " onStop");
		super.onStop();
	}
	
	@Override
	protected void onDestroy() {
		if (ZentaTo.LOG_DEBUG) Log.d("ZentaTo", TAG + " onDestroy");
		// Dismisses the dialog and drops the reference so it does not outlive the activity window.
		if (alert != null) alert.dismiss();
		alert = null;
		receiver = null;
		super.onDestroy();
	}
	
	/*
	 * End Activity Life Cycle Methods.
	 */

	
	@Override
	public boolean onSearchRequested() {
		if (ZentaTo.LOG_DEBUG) Log.d("ZentaTo", TAG + " onSearchRequested");
		
		try {
			// A JSON failure is only logged; the list activity still opens.
			ZentaToServices.getInstance().setEvent(
					130, 
					new JSONObject().put("viewId", 100)
										.put("newView", 125), 
					this);
		}
		catch (JSONException e) {
			Log.e("ZentaTo", e.getMessage(), e);
		}
		
		Intent i = new Intent(this, DiagnosisListActivity.class);
		startActivityForResult(i, 1);
		
		// Returning true tells the framework that the search request was handled.
		return true;
	}
}
