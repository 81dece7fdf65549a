package com.zentato.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.util.Log;

/**
 * The last state and type are static, so they carry over between broadcasts and receiver
 * instances. Messages are posted only when the context is a ZentaToBaseActivity or a
 * SelectFindingsActivity.
 */
public class ConnectivityReceiver extends BroadcastReceiver {

	private final static String TAG = "ConnectivityReceiver";
	
	// message codes posted to the current activity
	private static final int AIRPLANE_MODE = 5;
	private static final int NETWORK_LOST = 6;
	private static final int NETWORK_ACQUIRED = 7;
	private static final int NETWORK_LOST_AUTO_APPLICABLE = 8;
	
	/**
	 * Both are null for the first broadcast after the process starts.
	 */
	private static String lastState = null;
	private static String lastType = null;
	
	@Override
	public void onReceive(Context context, Intent intent) {

		NetworkInfo info = (NetworkInfo) intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
		if (info != null) 
		{
			String state = getNetworkStateString(info.getState());
			String type = info.getTypeName();
			
			if (ZentaTo.LOG_DEBUG) {
				Log.d("ZentaTo", TAG + " " + lastState);
				Log.d("ZentaTo", TAG + " " + info.getTypeName());
				Log.d("ZentaTo", TAG + " " + state);
				Log.d("ZentaTo", TAG + " " + info.toString() );
			}
			
			// check to see if we do not have a connection
			if ( !state.equals("Connected") )
			{
				// check to see if we are in airplane mode
				if (inAirplaneMode(context)) {
					if (context instanceof ZentaToBaseActivity) {
						((ZentaToBaseActivity)context).postMessage(AIRPLANE_MODE);
					}
					else if (context instanceof SelectFindingsActivity) {
						((SelectFindingsActivity)context).postMessage(AIRPLANE_MODE);
					}
				} else if (lastState == null || !lastState.equals("Disconnected")) {
					if (context instanceof ZentaToBaseActivity) {
						((ZentaToBaseActivity)context).postMessage(NETWORK_LOST);
					}
					else if (context instanceof SelectFindingsActivity) {
						((SelectFindingsActivity)context).postMessage(NETWORK_LOST);
					}
				}
			}

			// we have a connection
			else 
			{
				// treat as auto lost applicable if
				// 1. we explicitly know last state was not connected and we now have a connection
				// 2. we have a different connection from the previous one
				if ( (lastState != null && !lastState.equals("Connected")) || (lastType != null && !type.equals(lastType)) ) {
					if (context instanceof ZentaToBaseActivity) {
						((ZentaToBaseActivity)context).postMessage(NETWORK_LOST_AUTO_APPLICABLE);
					}
					else if (context instanceof SelectFindingsActivity) {
						((SelectFindingsActivity)context).postMessage(NETWORK_LOST_AUTO_APPLICABLE);
					}
				}
				// either we explicitly know last state was connected
				// OR last state was unknown and current type is the same
				else {
					if (context instanceof ZentaToBaseActivity) {
						((ZentaToBaseActivity)context).postMessage(NETWORK_ACQUIRED);
					}
					else if (context instanceof SelectFindingsActivity) {
						((SelectFindingsActivity)context).postMessage(NETWORK_ACQUIRED);
					}
				}
			}
			
			// always update the last state 
			lastState = state;
			
			// and type
			lastType = type;
		}

		if (ZentaTo.LOG_DEBUG) {
			Log.d("ZentaTo", TAG + " action: " + intent.getAction());
		}
	}
	
	/**
	 * onReceive compares against these exact strings, so the two must stay in step.
	 */
	public static String getNetworkStateString(NetworkInfo.State level)
	{
		String s = "Unknown";
		switch (level) {
		case CONNECTED:
			s = "Connected";
			break;
		case CONNECTING:
			s = "Connecting";
			break;
		case DISCONNECTED:
			s = "Disconnected";
			break;
		case DISCONNECTING:
			s = "Disconnecting";
			break;
		case SUSPENDED:
			s = "Suspended";
			break;
		case UNKNOWN:
			s = "Unknown";
			break;
		}
		return s;
	}
	
	/**
	 * A missing setting is treated as airplane mode off.
	 */
	public static boolean inAirplaneMode(Context ctx) {
		boolean airplaneModeOn = false;
		try {
			airplaneModeOn = 1 == Settings.System.getInt (ctx.getContentResolver(), Settings.System.AIRPLANE_MODE_ON);
		} catch (Settings.SettingNotFoundException e) {
		}
		return airplaneModeOn;
	}
	 
}
