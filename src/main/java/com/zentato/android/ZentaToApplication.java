/*
 * Holds process-wide static state: shared preferences and a database adapter, each created lazily
 * from the application context that onCreate stores, plus an optional background thread that logs
 * native heap figures. onCreate must run before getSharedPreferences or getDbAdapter, because both
 * read appContext. The memory watcher can be started and stopped repeatedly over one shared task.
 * onTerminate closes and clears the adapter, so a later getDbAdapter call would open a new one.
 */
package com.zentato.android;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Debug;
import android.util.Log;

/**
 * Extends application for some global tasks.
 */
public class ZentaToApplication extends Application {

	public static final String TAG = "ZentaToApplication";
	
	//application wide shared preferences
	private static SharedPreferences mPrefs;
	
	//database adapter
	private static ZentaToDbAdapter mDbAdapter = null;
	
	//app context
	private static Context appContext;
	
	//optionally monitor memory
	private static final Runnable memoryWatcherTask = new Runnable(){ public void run() {
		StringBuilder sb = new StringBuilder(200);
		// Previous values start at zero, so the first log line shows each full value as a positive
		// change, e.g. 4000000 allocated logs as "(+4000000)".
		long oldTotal = 0,oldFree = 0, oldAlloc = 0;
		while (true) {
			try {
				long total = Debug.getNativeHeapSize();
				long alloc = Debug.getNativeHeapAllocatedSize();
				long free = Debug.getNativeHeapFreeSize();
				sb.append("ZentaToApplication")
					.append(" used:").append(alloc)
					.append("(").append(((alloc-oldAlloc) >= 0 ? "+" : "")).append((alloc-oldAlloc)).append(") ")
					.append(" used:")
					.append(" free:").append(free)
						.append("(").append(((free-oldFree) >= 0 ? "+" : "")).append((free-oldFree)).append(") ")
					.append(" used:")
					.append(" total:").append(total)
						.append("(").append(((total-oldTotal) >= 0 ? "+" : "")).append(total-oldTotal).append(") ");
				Log.i("ZentaTo", sb.toString());
				
				oldTotal = total;
				oldFree = free;
				oldAlloc = alloc;
				// The builder is reused across samples; without clearing it, each log line would
				// repeat every earlier sample.
				sb.setLength(0);
			}
			catch (Exception e) {
				Log.e("ZentaTo", "ZentaToApplication - " + e.getMessage(),e);
			}
			// Samples every 5 seconds until the thread is interrupted.
			try {
				Thread.sleep(5000);
			} catch (InterruptedException e) {
				// An interrupt ends the task, which is how stopMemoryWatcher works. An interrupt
				// that lands during sampling leaves the flag set, so the next sleep throws at once
				// and the thread still exits.
				return;
			}
		}
	}};
	
	private static Thread memoryWatcher = new Thread(memoryWatcherTask);
	
	public void onCreate() {
		super.onCreate();
		if (ZentaTo.LOG_DEBUG) {
			Log.v("ZentaTo","ZentaToApplication onCreate()");
		}
		
		//initialize context
		appContext = getApplicationContext();

		//prime webservices and set the user agent
		ZentaToServices.getInstance();
		ZentaToServices.setUserAgent(this);
		
		//set host and protocol from preferences
		ZentaToServices.setHostAndProtocolFromPreferences();
	}

	public static void startMemoryWatcher() {
		// A Thread cannot be started twice, so a finished watcher is replaced by a new thread over
		// the same task before starting.
		if (memoryWatcher != null && memoryWatcher.getState() == Thread.State.TERMINATED) {
			memoryWatcher = new Thread(memoryWatcherTask);
		}
		if (memoryWatcher != null && !memoryWatcher.isAlive()) {
			memoryWatcher.start();
		}
	}
	
	public static void stopMemoryWatcher() {
		if (memoryWatcher != null && memoryWatcher.isAlive()) {
			memoryWatcher.interrupt();
		}
	}
	
	public static SharedPreferences getSharedPreferences() {
		if (mPrefs == null) {
			mPrefs = appContext.getSharedPreferences(
					"zentatoPrefs",
					0);
		}
		
		return mPrefs;
	}
	
	/**
	 * The adapter is opened only on first use. Later calls return that same open adapter until
	 * onTerminate clears it.
	 */
	public static ZentaToDbAdapter getDbAdapter() {
		if (mDbAdapter==null) {
			mDbAdapter = ZentaToDbAdapter.getInstance(appContext); //get the application context
			mDbAdapter.open(); //set dbAdapter
		}
		
		return mDbAdapter;
	}
	
	@Override
	public void onLowMemory() {
		super.onLowMemory();
		Log.w("ZentaTo","ZentaToApplication onLowMemory()");
		
	} 
	
	@Override
	public void onTerminate () {
		if (ZentaTo.LOG_DEBUG) {
			Log.v("ZentaTo","ZentaToApplication onTerminate()");
		}
		if (mDbAdapter != null) mDbAdapter.close();
		mDbAdapter = null;
		
		super.onTerminate();
	}
}
