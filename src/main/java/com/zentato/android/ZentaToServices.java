/*
 * A single shared instance talks to the clinical reference web service through one Apache
 * HttpClient that is held in static fields and shared by every thread. Each request URL is built
 * from the current protocol and host fields, then sent as a POST whose body is a cached form
 * entity carrying the user name and password. All network reads go through streamWithUrl, then
 * bytesWithUrl, then stringWithUrl, and the text is parsed as JSON. streamWithUrl rebuilds the
 * client when it is null, logs in first when no session or version is cached, and retries once on
 * socket errors. Login caches licensed modules, licenses, version and sponsor, while module,
 * finding and key-question lists come from bundled raw JSON resources, filtered against the
 * licensed module ids.
 */
package com.zentato.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Debug;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.NoHttpResponseException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.ByteArrayBuffer;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Connection, credential and login state is static and shared by all callers, while the
 * status-derived caches are instance fields on the one object that getInstance returns.
 */
public class ZentaToServices {
	public static final String TAG = "ZentaToServices";
	public static final String PROTOCOL = "https";
    public static final String SERVICESHOSTNAME = "android-services.clinicref.example";
	public static final String WEBHOSTNAME = "android.clinicref.example";
	public static final int AIRPLANE_MODE_OFF = 0;
	public static final int AIRPLANE_MODE_ON = 1;
    /**
     * Mutable copies of the defaults; every URL is built from these at call time, so a change
     * through setHostAndProtocol affects only requests built afterwards.
     */
    public static String mProtocol = PROTOCOL;
    public static String mWebHostName = WEBHOSTNAME;
    public static String mServicesHostName = SERVICESHOSTNAME;
    /**
     * Matches a local part of letters, digits, dot, underscore or hyphen, then @, a domain, a dot
     * and a 2 to 4 letter suffix.
     */
    public static final String validEmailPattern = "[a-zA-Z0-9._-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,4}";
	
    // The client maintains a reference to an instance of org.apache.http.impl.client.AbstractHttpClient. 
	//This instance and its synchronized connection manager can be shared by all threads of execution.
	protected static DefaultHttpClient mHttpClient = null; 
    /**
     * 12 seconds; initHttpClient applies this one as the socket read timeout (SO_TIMEOUT), and
     * REQUEST_TIMEOUT (15 seconds) as the connect timeout.
     */
    public static final int CONNECTION_TIMEOUT = 12 * 1000;
    public static final int REQUEST_TIMEOUT = 15 * 1000;
	/**
	 * System-level resources rather than the app's; getSponsorImage uses only their display
	 * metrics.
	 */
	private static Resources mSystemResources = Resources.getSystem();

    
	/**
	 * Holder idiom: the instance is created when getInstance first touches this class, and JVM
	 * class initialization makes that creation happen once even under concurrent calls.
	 */
	private static class ZentaToServicesHolder {
		private static final ZentaToServices vdxServices = new ZentaToServices();
	}

	/**
	 * initHttpClient does nothing when a client already exists, so building the singleton never
	 * replaces a live client.
	 */
	protected ZentaToServices() {
		initHttpClient();
	}
	
	public static ZentaToServices getInstance() {
		return ZentaToServicesHolder.vdxServices;
	}
	
    /**
     * Used both as an explicit lock around mIsLoggedIn and as a synchronized monitor around the
     * client, the credentials and mUPEntity.
     */
    private static final ReentrantLock mLoginLock = new ReentrantLock();
    private static final ReentrantLock mAuthLock = new ReentrantLock();
    /**
     * Ensures only one thread fetches the licensed diagnosis details while the cache is empty.
     */
    private static Object dxListLock = new Object();
    
	/**
	 * Set true once the status response parses, and false on a parse failure or on logout.
	 */
	private static boolean mIsLoggedIn = false;
	public static String mUserName = null, mPassword = null;
	/**
	 * Form body with userName and password, built lazily in streamWithUrl and reused as the body
	 * of every POST; whenever the credentials change it is set to null so the next request
	 * rebuilds it.
	 */
	private static UrlEncodedFormEntity mUPEntity = null;
	/**
	 * Builds the client only when the field is null, under mLoginLock so two threads cannot both
	 * build one.
	 */
	protected static void initHttpClient() {
		synchronized(mLoginLock) {
			if( mHttpClient == null ) {
		        HttpParams params = new BasicHttpParams();
		        
		        // Pool-wide cap of 100 connections; stale checking is turned off to save a round
		        // trip before each reuse.
		        ConnManagerParams.setMaxTotalConnections(params, 100);
				HttpConnectionParams.setStaleCheckingEnabled(params, false);

				HttpConnectionParams.setSocketBufferSize(params, 8192);
				// Redirects are not followed, so a 3xx response reaches streamWithUrl as is, and
				// its body is what gets returned.
				HttpClientParams.setRedirecting(params, false);
				
				//Set the default socket timeout (SO_TIMEOUT) in milliseconds 
				// which is the timeout for waiting for data.
				HttpConnectionParams.setSoTimeout(params, CONNECTION_TIMEOUT);
				//Set the timeout in milliseconds until a connection is established.
		        HttpConnectionParams.setConnectionTimeout(params, REQUEST_TIMEOUT);
		            
				// Set the protocol in use
			    HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
			    
			     // Create and initialize scheme registry 
			    SchemeRegistry schemeRegistry = new SchemeRegistry();
			    // Both schemes are registered so that either value of mProtocol resolves.
			    schemeRegistry.register(
			            new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
			    schemeRegistry.register(
			   new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
		
			    //Create an HttpClient with the ThreadSafeClientConnManager.
		        //This connection manager must be used if more than one thread will be using the HttpClient.
				ThreadSafeClientConnManager cm = new ThreadSafeClientConnManager(params, schemeRegistry);
				// The thread-safe manager lets background event threads and UI-triggered requests
				// share this one client at the same time.
				mHttpClient = new DefaultHttpClient(cm, params);
			}
		}
	}
	
	/**
	 * Builds a user agent such as "App Android/1.2 (Android 4.4-ABC; Maker Model/board;WIFI)" and
	 * writes it into the client's params; it does nothing while the client is null, so it must run
	 * after initHttpClient.
	 */
	public static void setUserAgent(Context context) {
		synchronized(mLoginLock) {
			if( mHttpClient != null ) {

		    	// Fallbacks kept when the package lookup fails or no network is active.
		    	String versionName = "1.0";
		    	String connection = "none";
		    	try {
		    		PackageManager pm = context.getPackageManager();
		    		PackageInfo pi;
		    		pi = pm.getPackageInfo(context.getPackageName(), 0);
					versionName = pi.versionName;;
					
				} catch (PackageManager.NameNotFoundException e1) {
					e1.printStackTrace();
				}
				HttpParams params = mHttpClient.getParams();
				ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
			    NetworkInfo networkInfo;
				// A missing connectivity service or no active network leaves connection as "none".
				if (cm != null &&
			            (networkInfo = cm.getActiveNetworkInfo()) != null) {
			        connection = networkInfo.getTypeName();
			    }
					
				String userAgent = context.getString(R.string.app_name) +  " Android/" + versionName +
						" (Android " + android.os.Build.VERSION.RELEASE + "-" + android.os.Build.ID + "; " +
						android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL + "/" + android.os.Build.BOARD + ";" + connection + ")";
				
			    if (ZentaTo.LOG_DEBUG) Log.d("ZentaTo", "ZentaToServices- Build information: " + userAgent);

				HttpProtocolParams.setUserAgent(params, userAgent);
	            // Writes the same params object back, so each call replaces the previous user
	            // agent.
	            mHttpClient.setParams(params);
	        }
		}
	}

    /**
     * Picks https or http, stores both hosts and saves them together with LOG_DEBUG, so
     * setHostAndProtocolFromPreferences can restore all four values on a later start.
     */
    public static void setHostAndProtocol(boolean isSSL, String servicesHost, String webHost) {
    	
		if (isSSL == true) {
			mProtocol = "https";
		}
		else {
			mProtocol = "http";
    	}
		// Set global string: set static local vars from parms. 
		// Save to shared pref.
		mWebHostName = webHost;
		mServicesHostName = servicesHost;
		
        SharedPreferences.Editor edit = ZentaToApplication.getSharedPreferences().edit();  
        edit.putString("PROTOCOL", mProtocol);
        edit.putString("WEBHOSTNAME", mWebHostName);
        edit.putString("SERVICESHOSTNAME", mServicesHostName);
        edit.putBoolean("LOG_DEBUG",ZentaTo.LOG_DEBUG);
        edit.commit();	// Note: commit() is synchronous.
    }
        
    /**
     * Resets to literal values that equal the PROTOCOL, WEBHOSTNAME and SERVICESHOSTNAME
     * constants, and saves them just as setHostAndProtocol does.
     */
    public static void setDefaultHostAndProtocol() {
		// Set global string: set static local vars from parms. Save to shared pref.
    	mProtocol = "https";
		mWebHostName = "android.clinicref.example";
		mServicesHostName = "android-services.clinicref.example";
		
        SharedPreferences.Editor edit = ZentaToApplication.getSharedPreferences().edit();  
        edit.putString("PROTOCOL", mProtocol);
        edit.putString("WEBHOSTNAME", mWebHostName);
        edit.putString("SERVICESHOSTNAME", mServicesHostName);
        edit.putBoolean("LOG_DEBUG",ZentaTo.LOG_DEBUG);
        edit.commit();	// Note: commit() is synchronous.
    }

    
    /**
     * Keys that were never saved fall back to the constants, and LOG_DEBUG falls back to false.
     */
    public static void setHostAndProtocolFromPreferences() {
        SharedPreferences settings = ZentaToApplication.getSharedPreferences();
        mProtocol = settings.getString("PROTOCOL", PROTOCOL);
        mWebHostName = settings.getString("WEBHOSTNAME", WEBHOSTNAME);
        mServicesHostName = settings.getString("SERVICESHOSTNAME", SERVICESHOSTNAME);
        ZentaTo.LOG_DEBUG = settings.getBoolean("LOG_DEBUG", false);

    }
    /**
     * Only drops the references; the old connection manager is not shut down here, unlike in
     * clearCache. The next streamWithUrl call rebuilds both the client and the credential body.
     */
    public void networkDisconnected() {
    	mHttpClient = null;
    	mUPEntity = null;
     }

    
    /**
     * Rebuilds the client, then sets a user agent that names the newly active network type.
     */
    public void networkReconnected(Context context) {
    	initHttpClient();
    	setUserAgent(context);
    }
    
    /**
     * Drops everything that came from login and shuts down pooled connections. mIsLoggedIn, the
     * credentials and mContractTypeId are kept, but because mVersion becomes null, the next
     * non-exempt request logs in again automatically.
     */
    public void clearCache() {
        if (mLicensedModules != null) {
        	mLicensedModules = null;
        }
        if (mProductLicenses != null) {
        	mProductLicenses = null;
        }
        
        if (mLicensedDiagnosisDetails != null) {
        	mLicensedDiagnosisDetails = null;
        }
        if (mVersion != null) {
        	mVersion = null;
        }
        if (mSponsor != null) {
        	mSponsor = null;
        }
        if (mHttpClient != null) {
        	mHttpClient.getConnectionManager().shutdown();
        	mHttpClient = null;
        }
        if (mUPEntity != null) {
        	mUPEntity = null;
        }
    }
    
    
	/**
	 * Integer codes for login failure kinds, 0 through 3.
	 */
	public static final int LoginErrorInvalidLicense = 0;
	public static final int LoginErrorNoNetwork = 1;
	public static final int LoginErrorInvalidLogin = 2;
	public static final int LoginErrorTrialExpired = 3;
    
    
    /**
     * Reads the flag under the lock and returns its inverse.
     */
    boolean needsLogin() {
    	mLoginLock.lock();
    	boolean rc = mIsLoggedIn;
    	mLoginLock.unlock();
    	return !rc;
    }
    
    /**
     * Nulling the entity forces the next request to encode the new pair.
     */
    protected static void setUsernameAndPassword(String username, String password) {
    	mUserName = username;
    	mPassword = password;
		mUPEntity = null;
    }
    
    
	/**
	 * Same as the four-argument form with hasFailed false, so a socket error gets one retry.
	 */
	public boolean doLoginWithUserName(String username, String password, Context ctx) throws IOException, JSONException, ZentaToInvalidLicenseException, ZentaToInvalidLoginException, ZentaToNotHttpResponseException, ParseException {
		return doLoginWithUserName(username, password,  ctx, false);		
	}
	
	
	/**
	 * Stores the credentials and nulls the entity so the POST to getStatus.do carries the new
	 * pair. Returns true or throws, never false. getStatus.do is exempt from automatic login in
	 * streamWithUrl, which keeps this call from recursing into itself.
	 */
	public boolean doLoginWithUserName(String username, String password, Context ctx, boolean hasFailed) throws IOException, JSONException, ZentaToInvalidLicenseException, ZentaToInvalidLoginException, ZentaToNotHttpResponseException, ParseException {
		JSONObject status;

		String urlString = mProtocol + "://" + mServicesHostName + "/zentato/getStatus.do";
		mUserName = username;
		mPassword = password;
		mUPEntity = null;
		
		try {
			// stringWithUrl yields "" for a null stream, and JSONObject("") throws JSONException,
			// which lands in the catch below.
			status = new JSONObject(stringWithUrl(urlString, ctx, hasFailed));
	    	mLoginLock.lock();
			// The flag is set before the fields are read, so a missing key throws JSONException
			// and the catch resets it to false.
			mIsLoggedIn = true;
	    	mLoginLock.unlock();
			mLicensedModules = status.getJSONObject("licensedModuleList");
			mProductLicenses = status.getJSONArray("licenseList");
			mVersion = status.getJSONObject("version");
			mSponsor = status.getJSONObject("sponsor");
			// A missing "contract" object throws JSONException; a missing contractTypeId inside it
			// gives 0.
			mContractTypeId = status.getJSONObject("contract").optInt("contractTypeId", 0);
			
			// Example: contract type 0 with 20 licensed modules becomes 2, while 0 with 40 modules
			// stays 0.
			if (mContractTypeId == 0 && mLicensedModules.length() < 35) {
				mContractTypeId = 2;
			}
		} catch (JSONException e) {
			Log.e("ZentaTo", "ZentaToServices Could not retrieve status.", e);
	    	mLoginLock.lock();
	    	mIsLoggedIn = false;
	    	mLoginLock.unlock();
			// Rethrown as NoHttpResponseException, an IOException, so callers treat a bad status
			// body as an I/O failure.
			throw new NoHttpResponseException("Could not retrieve status.");
		} 
		
		// Only both collections being empty counts as no license; one non-empty collection is
		// enough to succeed.
		if (mLicensedModules.length() == 0 && mProductLicenses.length() == 0) {
    		throw new ZentaToInvalidLicenseException();
    	} else {    
    		return true;
    	}
	}
	
	/**
	 * Set by doLoginWithUserName and kept through clearCache.
	 */
	public int mContractTypeId = 0;
    /**
     * Acts only while logged in. The logout event and the logout URL are sent while the session is
     * still valid, so neither request triggers automatic login. Their errors are logged, not
     * thrown, and the method returns true either way.
     */
    boolean doLogout(Context ctx) {
    	if (mIsLoggedIn) {
            try {
				// Sent synchronously so the event reaches the server before the session ends.
				setUnthreadedEvent(190, new JSONObject().put("viewId", 100).put("controlId", 900), ctx);	// logout
			} catch (JSONException e1) {
				Log.e("ZentaTo", e1.getMessage(), e1);
			}
        	String logoutUrlString = mProtocol + "://" + mServicesHostName + "/zentato/logout";
            try {
				stringWithUrl(logoutUrlString, ctx);
			} catch (Exception e) {
				Log.e("ZentaTo", e.getMessage(), e);
			}
            
            
            // Runs after both requests because it shuts down the client they use.
            clearCache();
        	
        	mLoginLock.lock();
        	mIsLoggedIn = false;
        	mUserName = null;
        	mPassword = null;
        	mLoginLock.unlock();
        }
        return true;
    }

	private JSONArray mProductLicenses;
	/**
	 * Null until a login succeeds, and again after clearCache.
	 */
	JSONArray productLicenses() { return mProductLicenses;}
	
	private JSONObject mLicensedModules;
	JSONObject licensedModules() {	
		// The field is dereferenced for the log line, so calling this before a successful login
		// throws NullPointerException.
		Log.v("ZentaTo", "RETURNING mLicensedModules, size = "+ mLicensedModules.length());
		return mLicensedModules;	
	}

	private JSONObject mVersion = null;
	JSONObject version() { return mVersion; }
	
	private JSONObject mSponsor = null;
	
	public JSONObject sponsorInfo() {
		return mSponsor;
	}
	
	private static boolean failedAuth = false;
	/**
	 * Keyed by the full image URL, which includes protocol and host; soft references let the
	 * garbage collector reclaim bitmaps under memory pressure, which is why the lookups below
	 * check ref.get() for null.
	 */
	public static final HashMap<String,SoftReference<Bitmap>> imageCache = new HashMap<String,SoftReference<Bitmap>>();

		
	/**
	 * Looks only in the cache and never touches the network; returns null when the entry is absent
	 * or its bitmap has been reclaimed.
	 */
	BitmapDrawable getCachedImageById(String imageId, String imageSize, Context ctx) {
		BitmapDrawable d = null; 
		String imageUrlString = mProtocol + "://" + mServicesHostName + "/zentato/getImage.do?imageSize=" + imageSize + "&imageId=" + imageId;
		
		if (imageCache.containsKey(imageUrlString) && imageCache.get(imageUrlString) != null) {
			SoftReference<Bitmap> ref = imageCache.get(imageUrlString);
			if (ref != null && ref.get() != null)
				d = new BitmapDrawable(ctx.getResources(), ref.get());
		}
		return d; 
	}
	
		
	/**
	 * Checks the cache first, then downloads and decodes the image. A null stream gives the
	 * bundled no-connection icon, and any exception gives null.
	 */
	BitmapDrawable getImageById(String imageId, String imageSize, Context ctx) {
		BitmapDrawable d = null; 
		String imageUrlString = mProtocol + "://" + mServicesHostName + "/zentato/getImage.do?imageSize=" + imageSize + "&imageId=" + imageId;
		
		if (imageCache.containsKey(imageUrlString) && imageCache.get(imageUrlString) != null) {
			SoftReference<Bitmap> ref = imageCache.get(imageUrlString);
			if (ref != null && ref.get() != null)
				d = new BitmapDrawable(ctx.getResources(), ref.get());
		}
		
		if (d == null) {
			try {
				InputStream is = streamWithUrl(imageUrlString, ctx);
				if (is != null) {
					try {
						Bitmap b = BitmapFactory.decodeStream(is);
						d = new BitmapDrawable(ctx.getResources(), b);
						// Logs native heap use after each decode when debug logging is on.
						if (ZentaTo.LOG_DEBUG) memoryInfo(ctx);
					} finally {
						is.close();
					}
				}
				else{
				d=new BitmapDrawable(BitmapFactory.decodeResource(ctx.getResources(), R.drawable.no_connection_icon));
				}
			} catch (Exception e) {
				d = null;
			}
		}
		return d; 
	}

	/**
	 * Fetches "<name>.jpg" from the sponsor images path with no caching; returns null on any
	 * failure or when no stream comes back.
	 */
	BitmapDrawable getSponsorImage(String imageName, Context ctx) {
		String imageUrlString = mProtocol + "://" + mServicesHostName + "/zentato/images/sponsor/" + imageName + ".jpg";

		BitmapDrawable d = null;
		try {
			InputStream is = streamWithUrl(imageUrlString, ctx);
			if (is != null) {
				try {
					d = new BitmapDrawable(is);
					// Scales the drawable for the device's screen density instead of the
					// drawable's default density.
					d.setTargetDensity(mSystemResources.getDisplayMetrics());
				} finally {
					is.close();
				}
			}
		} catch (Exception e) {
			d = null;
		}
		return d; 
	}
	
	/**
	 * Chooses a bundled raw JSON file by numeric module id, so no network call is made; any id not
	 * listed, including unknown ones, gets derm_lesions. Example: "20" loads oral_lesions. A
	 * non-numeric id throws NumberFormatException.
	 */
	JSONArray visualFindingsWithModuleId(String moduleId, Resources res) throws JSONException, IOException, ZentaToNotHttpResponseException, ZentaToInvalidLoginException, ZentaToInvalidLicenseException {
		JSONArray visualFindingsList;
		int mid = Integer.parseInt(moduleId);
		
		if (mid == 21) {
			visualFindingsList = getJSONArrayFromRawFile(res, R.raw.eye_lesions);
		} else if (mid == 25) {
			visualFindingsList = getJSONArrayFromRawFile(res, R.raw.api_lesions);
		} else if (mid == 20) {
			visualFindingsList = getJSONArrayFromRawFile(res, R.raw.oral_lesions);
		} else if (mid == 19) {
			visualFindingsList = getJSONArrayFromRawFile(res, R.raw.nail_lesions);
		} else if (mid == 46) {
			visualFindingsList = getJSONArrayFromRawFile(res, R.raw.hair_lesions);		
		} else {
			visualFindingsList = getJSONArrayFromRawFile(res, R.raw.derm_lesions);
		}
		return visualFindingsList;
	}


	/**
	 * Only the seven listed ids have a distribution file; any other id returns null, so callers
	 * must handle null.
	 */
	JSONArray distributionFindingsWithModuleId(String moduleId, Resources res, Context ctx) throws JSONException, IOException, ZentaToNotHttpResponseException, ZentaToInvalidLoginException, ZentaToInvalidLicenseException {
		JSONArray distributionFindingsList = null;
		int mid = Integer.parseInt(moduleId);
		
		if (mid == 9) {
			distributionFindingsList = getJSONArrayFromRawFile(res, R.raw.anogenital_adult_female);
		} else if (mid == 30) {
			distributionFindingsList = getJSONArrayFromRawFile(res, R.raw.anogenital_ped_female);
		} else if (mid == 17) {
			distributionFindingsList = getJSONArrayFromRawFile(res, R.raw.anogenital_adult_male);
		} else if (mid == 31) {
			distributionFindingsList = getJSONArrayFromRawFile(res, R.raw.anogenital_ped_male);
		} else if (mid == 25) {
			distributionFindingsList = getJSONArrayFromRawFile(res, R.raw.api_distributions);
		} else if (mid == 20) {
			distributionFindingsList = getJSONArrayFromRawFile(res, R.raw.oral_distributions);
		} else if (mid == 46) {
			distributionFindingsList = getJSONArrayFromRawFile(res, R.raw.hair_and_scalp);
		} 
		return distributionFindingsList;
	}
	 
	/**
	 * Loads the whole key_questions file on every call and returns the keyQuestions array of the
	 * first entry whose moduleId matches, or null if none does. An entry without moduleId makes
	 * getInt throw.
	 */
	JSONArray keyQuestionsWithModuleId(String moduleId, Resources res) throws JSONException, IOException {
		JSONArray currentKQs = null;
		JSONArray keyQuestionsList;
		int mid = Integer.parseInt(moduleId);
		
		keyQuestionsList = getJSONArrayFromRawFile(res, R.raw.key_questions);
		for (int i = 0; i < keyQuestionsList.length(); i++) {
			JSONObject mJSONObject = keyQuestionsList.getJSONObject(i);
			if (mJSONObject.getInt("moduleId") == mid) {
				currentKQs = mJSONObject.getJSONArray("keyQuestions");
				break;
			}
		}
		return currentKQs;
	}
	
	
	/**
	 * Adds one findingId parameter per element. Example: findings {"3","7"} appends
	 * "&findingId=3&findingId=7". The values are appended without URL encoding.
	 */
	JSONObject diagnosisTextWithDiagnosisId(String diagnosisId, String moduleId, String[] findings, Context ctx) throws JSONException, IOException, ZentaToNotHttpResponseException, ZentaToInvalidLoginException, ZentaToInvalidLicenseException {
		StringBuilder sb = new StringBuilder( mProtocol + "://");
		sb.append(mServicesHostName)
			.append("/zentato/getDiagnosisTextJson.do?")
			.append("moduleId=").append(moduleId).append("&diagnosisId=").append(diagnosisId);
		if (findings != null) {
			for (int i = 0; i < findings.length; ++i) {
				sb.append("&findingId=").append(findings[i]);
			}
		}
		return new JSONObject(stringWithUrl(sb.toString(), ctx));
	}
	
	JSONObject diagnosisTextWithDiagnosisId(String diagnosisId, String moduleId, Context ctx) throws JSONException, IOException, ZentaToNotHttpResponseException, ZentaToInvalidLoginException, ZentaToInvalidLicenseException {
		return diagnosisTextWithDiagnosisId(diagnosisId, moduleId, null, ctx);
	}
	
	/**
	 * With reset, the URL ends "?reset&chunkSize=N" (for example N=500); without it, the URL has
	 * no query at all.
	 */
	JSONObject findingsChunk(boolean reset, int chunkSize, Context ctx) throws JSONException, IOException, ZentaToNotHttpResponseException, ZentaToInvalidLoginException, ZentaToInvalidLicenseException {
		String s = mProtocol + "://" +
				mServicesHostName +
				"/zentato/getFindingsChunk.do" +
				(reset ? "?reset&chunkSize=" + chunkSize : "");
		return new JSONObject(stringWithUrl(s, ctx));
	}
	
	/**
	 * Only the pattern is URL-encoded, using the platform default charset; moduleId is appended
	 * raw. Any failure, including license or login exceptions, returns null, while an empty match
	 * list returns an empty array. Each Finding gets the numeric id as a string, the full name and
	 * fixed defaults.
	 */
	public Finding[] getFindingsForSearch(String pattern, String moduleId, Context ctx) {
		String urlString;
		JSONArray findingList;
		String findingId;
		String fullName;
		Finding[] findings = null;
		urlString = mProtocol + "://" +
				mServicesHostName +
				"/zentato/searchFindings.do?moduleId=" + moduleId +
				"&query=" + URLEncoder.encode(pattern);
		try
		{
			findingList = new JSONObject(stringWithUrl(urlString, ctx)).getJSONArray("findingMatchList");
			findings = new Finding[findingList.length()];
			for (int i = 0; i < findingList.length(); i++) 
			{
				JSONObject finding = findingList.getJSONObject(i);
				findingId = String.valueOf(finding.getInt("id"));
				fullName = finding.getString("fullName");
				findings[i] = new Finding(findingId, fullName, false, "", false, "");
			}
			return findings;
		}
		catch (Exception e) 
		{
			e.printStackTrace();
			findings = null;
		}
		return findings;
	}

		
	/**
	 * onlyMatches and sort are fixed. findingIds follow HashSet iteration order, not insertion
	 * order. Every exception is logged and null is returned, although the signature declares
	 * checked exceptions.
	 */
	JSONArray diagnosisMatchListWithModuleId(String moduleId, HashSet<String> findings, Context ctx) throws JSONException, IOException, ZentaToNotHttpResponseException, ZentaToInvalidLoginException, ZentaToInvalidLicenseException {
		StringBuilder sb = new StringBuilder( mProtocol + "://");
		sb.append(mServicesHostName)
			.append("/zentato/getDiagnosisMatchList.do?onlyMatches=true&sort=M")
			.append("&moduleId=").append(moduleId);
		
		if (findings != null) {
			final Iterator<String> iter = findings.iterator();
			String string;
			while (iter.hasNext()) {
				string = iter.next();
				sb.append("&findingId=").append(string);
			}
		}
		JSONArray result = null;
		try {
			result = new JSONArray(
					stringWithUrl(sb.toString(), ctx)
						.replaceAll("&#039;", "'")
				);
		}
		catch (Exception e) {
			Log.e("ZentaTo", "ZentaToServices failed to retrieve dxMatchList", e);
		}
		
		return result;
	}
	
	
	private JSONArray mLicensedDiagnosisDetails;
	/**
	 * Fetched once under dxListLock and kept until clearCache nulls it. If the fetch throws, the
	 * field stays null and the next call tries again.
	 */
	JSONArray getLicensedDiagnosisDetails(Context ctx) throws JSONException, IOException, ZentaToNotHttpResponseException, ZentaToInvalidLoginException, ZentaToInvalidLicenseException {
		
		synchronized(dxListLock) {			
			if (mLicensedDiagnosisDetails == null) {
				String s = mProtocol + "://" + 
						mServicesHostName +
						"/zentato/getLicensedDiagnosisDetails.do";
				mLicensedDiagnosisDetails = new JSONArray(stringWithUrl(s, ctx));
			}
			return mLicensedDiagnosisDetails;
		}
	}
	
	
	/**
	 * Uses the keys of the licensed-module object as the allowed ids. names() returns null for an
	 * empty object, so both "not logged in" and "no modules" give an empty array.
	 */
	JSONArray getModuleList(Resources res) throws Resources.NotFoundException, JSONException, IOException {
		JSONObject licensedModules;
		JSONArray licensedModuleIdList;
		if (mLicensedModules != null && mLicensedModules.names() != null) {
	// Filter mLicensedModules moduleId keys
			licensedModules = mLicensedModules;
			licensedModuleIdList = licensedModules.names();
			HashSet<String> licensedModuleIdHashSet = new HashSet<String>(50);
			for (int i = 0; i < licensedModuleIdList.length(); i++) {
				String moduleId = licensedModuleIdList.getString(i);
				licensedModuleIdHashSet.add(moduleId);
			}
			return getFilteredModuleList(res, licensedModuleIdHashSet);
		} else {
			Log.v("ZentaTo", "getModuleList - mLicensedModules is NULL, returning new JSONArray");
			return new JSONArray();
		}
	}
	
    
    /**
     * The JSONObject(JSONObject, String[]) copy is shallow: nested arrays are shared with the
     * source. That is why getFilteredModuleList puts a fresh "children" array into each clone
     * instead of editing the existing one.
     */
    JSONObject cloneJSONObject(JSONObject jo) throws JSONException {
    	// Make list of strings from the object's keys
    	String[] keyStrings = new String[jo.length()];
    	int i = 0;
		for (Iterator<?> keys=jo.keys(); keys.hasNext();) keyStrings[i++] = (String)keys.next();
		JSONObject copy = new JSONObject(jo, keyStrings);
		return copy;
    }


    /**
     * Top-level entries with a real moduleId are kept when the filter holds that id. An entry with
     * moduleId "-1" is a group of sections, each listing leaf modules. Example: filter {"19"} and
     * a group with section A [19, 20] and section B [21] gives the group with only section A,
     * holding only leaf 19. Leaf objects are added as they are, not cloned.
     */
    JSONArray getFilteredModuleList(Resources res, HashSet<String> filterList) throws Resources.NotFoundException, JSONException, IOException {
//	 Return module list filtered to include only moduleIds in the filterList			
		JSONArray moduleList = ZentaToServices.getInstance().getJSONArrayFromRawFile(res, R.raw.focus_area_list);
		JSONArray filteredModuleList = new JSONArray();
		for (int i=0; i<moduleList.length(); i++) {
			JSONObject module = moduleList.getJSONObject(i);
			String moduleId = module.getString("moduleId");
			
			if (!moduleId.equals("-1")) {
				if (filterList.contains(moduleId)) {

					filteredModuleList.put(module);
				}
				// Plain modules skip the child filtering below.
				continue;
			}

		// Clone the module (including a copy of the children array)
			JSONObject filteredModule = cloneJSONObject(module);
			
			// Empty the filtered module children array
			filteredModule.remove("children");
			// Replacing the array instead of clearing it leaves the original module's children
			// untouched.
			JSONArray filteredChildren = new JSONArray();
			filteredModule.put("children", filteredChildren);
			
			
		// Filter the module children (sub-modules)
			boolean includeModule = false;
			JSONArray children = module.optJSONArray("children");
			for (int j=0; children != null && j<children.length(); j++) {
				
				JSONObject section = children.getJSONObject(j);
				
			// Clone the submodule section (including a copy of the section children array)
				JSONObject filteredSection = cloneJSONObject(section);
			
			// Empty the filtered section children array
				filteredSection.remove("children");
				JSONArray filteredSectionChildren = new JSONArray();
				filteredSection.put("children", filteredSectionChildren);
				
			// Filter the section children (leaf modules)
				boolean includeSection = false;
				JSONArray sectionChildren = section.optJSONArray("children");
				for (int k=0; sectionChildren != null && k<sectionChildren.length(); k++) {
					JSONObject leafModule = sectionChildren.getJSONObject(k);
					String leafModuleId = leafModule.getString("moduleId");
					if (filterList.contains(leafModuleId)) {
						filteredSectionChildren.put(leafModule);
						includeSection = true;
						includeModule = true;
					}
				}
				
				// A section joins the result only when at least one of its leaves matched, and the
				// group likewise only when at least one section did.
				if (includeSection) {
					filteredChildren.put(filteredSection);
				}
			}
			
			if (includeModule) {
				filteredModuleList.put(filteredModule);
			}
		}
		return filteredModuleList;
	}
	
    
	/**
	 * Starts a new thread per event and does not wait for it, so events carry no ordering
	 * guarantee between each other.
	 */
	void setEvent(final int eTypeId, final JSONObject eData, final Context ctx) {
		Thread t = new Thread() {
			public void run() {
				setUnthreadedEvent(eTypeId, eData, ctx);
			}
		};
		t.start();
	}
	
    
	
    /**
     * Each eventData value is read with getString, which turns numbers into text, and appended
     * unencoded in the order the keys iterate. Example: type 190 with viewId 100 and controlId 900
     * gives "event.do?typeId=190&viewId=100&controlId=900". Every exception is logged and dropped.
     */
    void setUnthreadedEvent(int eventTypeId, JSONObject eventData, Context ctx) {
    	String key, value, s;
    	StringBuilder sb;
    	try {
    		sb = new StringBuilder( mProtocol + "://");
    		sb.append(mServicesHostName)
    			.append("/zentato/event.do?typeId=").append(eventTypeId);
    		
    		if (eventData != null) {
    		
    			for (Iterator<?> keys = eventData.keys(); keys.hasNext(); ) {
    				key = (String)keys.next();
    				value = eventData.getString(key);

    				sb.append("&").append(key).append("=").append(value);
    			}
    		}
    		s = sb.toString();
			// The response text is discarded; it is read to the end so the response is fully
			// consumed.
			stringWithUrl(s, ctx);
		} catch (Exception e) {
            Log.e("ZentaTo", e.getMessage(), e);
		}
    }
    
    
    /**
     * Same as passing hasFailed false, so a socket error gets one retry.
     */
    static InputStream streamWithUrl(final String url, final Context ctx) throws IOException, ZentaToNotHttpResponseException, ZentaToInvalidLoginException, ZentaToInvalidLicenseException {
    	return streamWithUrl(url, ctx, false);
    }
	
    
    /**
     * Must run off the UI thread. Under mLoginLock it rebuilds a missing client, logs in when
     * needed and makes sure the credential entity exists. It then executes the POST outside the
     * lock, retries once on socket errors, maps the Authorization-Required header to an
     * invalid-login error and 403 to an invalid-license error, and otherwise returns the body
     * stream, which the caller must read or close.
     */
    static InputStream streamWithUrl(final String url, final Context ctx, boolean hasFailed) throws IOException, ZentaToNotHttpResponseException, ZentaToInvalidLoginException, ZentaToInvalidLicenseException {
    	//	  Note: This call should be made from a background thread since it will block for up to the SocketTimeout + 1 retry.
    	HttpPost httpPost;
    	DefaultHttpClient client;

        // A POST is used even for URLs that carry a query string; the query stays in the URL while
        // the credentials travel in the body.
        httpPost = new HttpPost(url);

    synchronized(mLoginLock) {

	    	if( mHttpClient == null ) {
        		if(ZentaTo.LOG_DEBUG) Log.i("ZentaTo", "ZentaToServices HTTP client is NULL, initializing");
	        	initHttpClient();
	        	setUserAgent(ctx);
			     // Pauses 200 ms after rebuilding; an interruption is ignored.
			     try {
					Thread.sleep(200); // 200 ms
				} catch (InterruptedException e) {
					
				}
	        }
	        // Log in automatically unless the request is one of the calls that work without a session.
	        if (
	        		(getInstance().needsLogin() || getInstance().mVersion == null) &&
	        		!url.endsWith("getStatus.do") &&
	        		!url.endsWith("/zentato/logout") &&
	        		!url.endsWith("/getMobileProducts.do") &&
	        		!url.endsWith("/getNonce.do") &&
	        		url.indexOf("/requestAndroidLicense.do?productId=") == -1 &&
        			url.indexOf("/consumeNonce.do?nonce=") == -1 &&
        			url.indexOf("/resetPassword.do?email=") == -1) {

	    		// Reached when the login flag is off or no version is cached, and the URL is not
	    		// one of the exempt endpoints. The nested login re-enters this method on the same
	    		// thread, which synchronized allows, and getStatus.do must stay exempt or it would
	    		// loop.
	    		Log.i("ZentaTo","ZentaToServices - not logged in, adding automatic call to doLoginWithUserName()");
	    		
	    		// Missing in-memory credentials fall back to the saved preferences.
	    		if (mUserName == null || mPassword == null) {
	    			if(ZentaTo.LOG_DEBUG ) Log.i("ZentaTo", "ZentaToServices Username/Password are null, using SharedPreferences");
			        SharedPreferences settings = ZentaToApplication.getSharedPreferences();
					mUserName = settings.getString("username", null);
			        mPassword = settings.getString("password", null);	        
	    		
	    		}
	
	    		if (mUserName != null && mPassword != null) {
			    	try {
						// hasFailed true means the login request itself gets no socket retry.
						// IOException and login or license exceptions from it propagate out of
						// this request.
						getInstance().doLoginWithUserName(mUserName, mPassword, ctx, true);
					} catch (JSONException e) {
						Log.e("ZentaTo", TAG,  e);
					} catch (ParseException e) {
						Log.e("ZentaTo", TAG,  e);                            
					} 
	    		}
	    		else {
	    			Log.v(TAG,"no username/password in shared preferences.");
	    		}
	        }
    	
	        // Built once and reused for every later POST until a credential change or disconnect
	        // nulls it.
	        if (mUPEntity == null) {
	        	if (mUserName == null || mPassword == null) {
	    			if(ZentaTo.LOG_DEBUG ) Log.i("ZentaTo", "ZentaToServices Username/Password are null, using SharedPreferences");
			        SharedPreferences settings = ZentaToApplication.getSharedPreferences();
					mUserName = settings.getString("username", null);
			        mPassword = settings.getString("password", null);
			        if (mUserName == null || mPassword == null) {
			    		Log.v(TAG,"no username/password in shared preferences.");
			    	}
	        	}
	           	if(ZentaTo.LOG_DEBUG) Log.v("ZentaTo", "mUPEntity is null. Setting userName and password for userName: "+mUserName);
	        
	        	List<NameValuePair> qparams = new ArrayList<NameValuePair>();
		        // Add Parameters
				qparams.add(new BasicNameValuePair("userName", mUserName));
		        qparams.add(new BasicNameValuePair("password", mPassword));
				// UTF-8 form encoding; for example, a user name "a b" is sent as "userName=a+b".
				mUPEntity = new UrlEncodedFormEntity(qparams, "UTF-8");
	        }
	        httpPost.setEntity(mUPEntity);
	        // The client is captured under the lock so this request keeps its own reference even
	        // if the field is nulled meanwhile.
	        client = mHttpClient;
	    }

        HttpResponse response;
        long startTime = System.currentTimeMillis();
        try {
        	if (ZentaTo.LOG_DEBUG) Log.v("ZentaTo", "Retrieving " + url);
        	// Executed outside the lock so a slow request does not block other threads from
        	// preparing theirs.
        	response = client.execute(httpPost);
        } catch (java.net.SocketException se) {
        	String msg = se.getMessage();
        	if (msg == null) msg = "SocketException";
        	// The second attempt runs with hasFailed true, so at most two tries are made.
        	if (hasFailed) {
        		throw se;
        	} else {
        		Log.w("ZentaTo", "ZentaToServices " + msg + " - retrying");

        		try {
	        		Thread.sleep(50);
	        		// Any exception from the retry, including a login or license one, is logged
	        		// and replaced by the first SocketException.
	        		return streamWithUrl(url,ctx, true);
        		} catch (Exception e) {
        			Log.e("ZentaTo", "ZentaToServices", e);
        			throw se;
        		}
        	}
        } catch (java.net.SocketTimeoutException ste) {
	// Timed out waiting for response. 
    // this will restart the call (1 additional request) & will pick up login if needed. 
        	String msg = ste.getMessage();
          	if (msg == null) msg = "SocketTimeoutException";
        	if (hasFailed) {
        		Log.e("ZentaTo", "ZentaToServices " + msg, ste);
        		throw ste;
        	} else {
        		Log.w("ZentaTo", "ZentaToServices " + msg + " - retrying");
        		try {
        		Thread.sleep(50);
        		} catch (Exception e) { };
        		
        		// Unlike the SocketException branch, exceptions from this retry propagate
        		// unchanged.
        		return streamWithUrl(url,ctx, true);
        	}
        }
        	
        // Checked before the status code; the body is consumed so the connection goes back to the
        // pool.
        if (response.containsHeader("Authorization-Required")) {
	        try {
				response.getEntity().consumeContent();
			} catch (Exception e) {
				Log.e("ZentaTo", e.getClass().getName() + " Error consuming content");
			}
        	
  			throw new ZentaToInvalidLoginException();
		}
        if (response.getStatusLine().getStatusCode() == HttpStatus.SC_FORBIDDEN) {
        	// Must always consume content to return connection to HttpClient's connection pool.
        	try {
				response.getEntity().consumeContent();
			} catch (Exception e) {
				Log.e("ZentaTo", e.getClass().getName() + " Error consuming content");
			}
        	
        	
        	if(ZentaTo.LOG_DEBUG) Log.v("ZentaTo", "Error: HttpStatus = SC_FORBIDDEN " + url);
        	
        	// The checks run in order, so only a context that fails the first two tests and is a
        	// ZentaToBaseActivity gets message 11 posted before the exception.
        	if (ctx instanceof ZentaTo) {
        		throw new ZentaToInvalidLicenseException();
        	} else if (ctx instanceof GlobalSearchActivity) {
        		throw new ZentaToInvalidLicenseException();
        	} else if (ctx instanceof ZentaToBaseActivity) {
        				
        		((ZentaToBaseActivity) ctx).postMessage(11);
        		throw new ZentaToInvalidLicenseException();
        	}
        	
            throw new ZentaToInvalidLicenseException();
        }
        
    	if(ZentaTo.LOG_DEBUG) Log.v("ZentaTo", "HttpStatus = " + response.getStatusLine().getStatusCode() +
    			" " + (System.currentTimeMillis() - startTime) + "ms " + url);

    
    	// Any other status, for example 404 or 500, falls through and its body stream is returned;
    	// the caller owns that stream.
    	return response.getEntity().getContent();

  
     }

    	
    /**
     * The stream is read to the end but never closed here.
     */
    static byte[] bytesWithUrl(String url, Context ctx, boolean hasFailed) throws IOException, ZentaToNotHttpResponseException, ZentaToInvalidLoginException, ZentaToInvalidLicenseException {
		InputStream is = streamWithUrl(url, ctx, hasFailed);
		return getBytesFromInputStream(is);
	}
	
    static String stringWithUrl(String urlString, Context ctx) throws IOException, ZentaToNotHttpResponseException, ZentaToInvalidLoginException, ZentaToInvalidLicenseException {
		return stringWithUrl( urlString, ctx, false);
	}
    
	/**
	 * Decodes with the platform default charset; an empty or null body gives "".
	 */
	static String stringWithUrl(String url, Context ctx, boolean hasFailed) throws IOException, ZentaToNotHttpResponseException, ZentaToInvalidLoginException, ZentaToInvalidLicenseException {
		byte[] b = bytesWithUrl(url, ctx, hasFailed);
		
		return b.length == 0 ?
				"" :
				new String(b);
	}
    
	/**
	 * A null stream gives an empty array. Reads in 16 KB chunks until read returns -1, and a
	 * zero-length read just loops again. Example: 40,000 bytes arrive as 16,384, 16,384 and 7,232
	 * bytes, then -1. The stream is not closed here.
	 */
	static byte[] getBytesFromInputStream(InputStream is) throws IOException {
		if (is == null) return new byte[0];
		
		byte[] bytes;
		byte[] b = new byte[1024*16];
		ByteArrayBuffer baf = new ByteArrayBuffer(1024*16);
		int bytesread;
		do {
			bytesread = is.read(b);
			if (bytesread > 0) {
				baf.append(b, 0, bytesread);
			}
		} while (bytesread >= 0);
		
		bytes = baf.toByteArray();
		
		return bytes;
	}
	
	/**
	 * Closes the resource stream in finally even when the read fails, then decodes with the
	 * default charset before parsing.
	 */
	JSONObject getJSONObjectFromRawFile(Resources res, int resourceId) throws Resources.NotFoundException, JSONException, IOException {
		InputStream is = res.openRawResource(resourceId);
		byte[] bytes;
		try {
			bytes = getBytesFromInputStream(is);
		} finally {
			is.close();
		}
		
		String s = new String(bytes);
		JSONObject jo = new JSONObject(s);
		return jo;
	}

	/**
	 * Same as getJSONObjectFromRawFile, but the file's top-level value must be an array.
	 */
	JSONArray getJSONArrayFromRawFile(Resources res, int resourceId) throws Resources.NotFoundException, JSONException, IOException {
		InputStream is = res.openRawResource(resourceId);
		byte[] bytes;
		try {
			bytes = getBytesFromInputStream(is);
		} finally {
			is.close();
		}
		
		String s = new String(bytes);
		JSONArray ja = new JSONArray(s);
		return ja;
	}

	
	/**
	 * Logs allocated native heap in decimal megabytes; for example, 25,000,000 bytes logs 25.0.
	 */
	public static void memoryInfo(Context context) {	
		Log.i("ZentaToServices", " Debug.NativeHeapAllocatedSize " + Debug.getNativeHeapAllocatedSize()/1000000F + "\n");		
		// Other interesting values: Debug.NativeHeapSize, Debug.NativeHeapFreeSize
		
	}
	
	
}
