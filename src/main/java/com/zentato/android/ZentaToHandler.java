/*
 * Dispatches status messages by msg.arg1 to the activity most recently passed to
 * sendMessage(Activity, Message). Airplane-mode and no-network messages mark the shared services
 * disconnected and, for a ZentaToBaseActivity, show a dialog and report the network lost. A
 * reconnect tells the services to reconnect and hides the dialog, and account expiry shows a
 * dialog. Codes with no case, such as LOGGED_IN or DATA_READY, are ignored here.
 */
package com.zentato.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

public class ZentaToHandler extends Handler {
  public static final int CUSTOM_HANDLER_BASE = 1024;
  public static final int LOGGED_IN = 1;
  public static final int INVALID_LOGIN = 2;
  public static final int INVALID_LICENSE = 3;
  public static final int UNKNOWN_LOGIN_EXCEPTION = 4;
  public static final int IN_AIRPLANE_MODE = 5;
  public static final int NO_NETWORK = 6;
  public static final int NETWORK_CONNECTED = 7;
  public static final int NETWORK_RECONNECTED = 8;
  public static final int DATA_READY = 9;
  public static final int DATA_FAILED = 10;
  public static final int ACCOUNT_EXPIRED = 11;
  public static final int NO_RESPONSE = 0;
  /**
   * Each sendMessage(Activity, Message) call overwrites this, so a queued message is handled
   * against the activity set last, not necessarily the one sent with it.
   */
  public Activity zentaToActivity = null;
  private static final String TAG = "ZentaToHandler";

  @Override
  public void handleMessage(Message msg) {
    if (ZentaTo.LOG_DEBUG) {
      // zentaToActivity is null until sendMessage(Activity, Message) has been called, so messages
      // should be sent through that overload.
      Log.d("ZentaTo", "ZentaToHandler handling msg:" + msg.arg1 + " for activity:" + zentaToActivity.getClass().getSimpleName());
    }
    // Dispatch reads only arg1; msg.what plays no part.
    switch (msg.arg1) {    
    case IN_AIRPLANE_MODE:
      ZentaToServices.getInstance().networkDisconnected();
      if ( zentaToActivity instanceof ZentaToBaseActivity ) {
        ((ZentaToBaseActivity)zentaToActivity).showAirplaneModeDialog();
        ((ZentaToBaseActivity)zentaToActivity).networkLost();        
      } else if ( zentaToActivity instanceof SelectFindingsActivity ) {
        
      }
      break;
    case NO_NETWORK:
      ZentaToServices.getInstance().networkDisconnected();
      if ( zentaToActivity instanceof ZentaToBaseActivity ) {
        ((ZentaToBaseActivity)zentaToActivity).showNoNetworkDialog();
        ((ZentaToBaseActivity)zentaToActivity).networkLost();               
      } else if ( zentaToActivity instanceof SelectFindingsActivity ) {
        
      }
      break;
    case NETWORK_CONNECTED:
       if ( zentaToActivity instanceof ZentaToBaseActivity ) {
         ((ZentaToBaseActivity)zentaToActivity).networkAcquired();
       } 
      break;
    case NETWORK_RECONNECTED:
      // Unlike the other cases, this uses zentaToActivity before any type check, so it must not be
      // null.
      ZentaToServices.getInstance().networkReconnected(zentaToActivity.getApplicationContext());
      if ( zentaToActivity instanceof ZentaToBaseActivity ) {
        ((ZentaToBaseActivity)zentaToActivity).hideNetworkDialog();
        ((ZentaToBaseActivity)zentaToActivity).networkAcquired();
      } else if ( zentaToActivity instanceof SelectFindingsActivity ) {
        
      }
      break;
    case ACCOUNT_EXPIRED:
      if ( zentaToActivity instanceof ZentaToBaseActivity ) {
        ((ZentaToBaseActivity)zentaToActivity).showAccountExpiredDialog();
      }
      break;
    }
  }

  void sendMessage(Activity activity, Message msg) {
    zentaToActivity = activity;
    sendMessage(msg);
  }
}
