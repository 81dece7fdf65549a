/*
 * Drives the app's entry screen: it starts on a splash layout, logs in with stored or typed
 * credentials, checks the local database, fetches the module list and then shows the main menu, or
 * goes straight to a diagnosis when launched with search extras. Each network or database step
 * runs on its own thread and reports back by posting a numeric code to the handler. The handler's
 * switch then picks the next step, so the order is login, then diagnosis details and data check,
 * then module list, then sponsor and maintenance info. Results travel between threads through
 * fields such as mModuleList, productLicenses, maintenanceNotice and mSponsorInfo, which the
 * handler reads only after the matching message arrives.
 */
package com.zentato.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.speech.RecognizerIntent;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.InputStream;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Both listener interfaces are implemented here, so every button on the login and main layouts
 * sends its clicks to onClick and its long presses to onLongClick, which tell buttons apart by
 * comparing against the stored button fields.
 */
public class ZentaTo extends ZentaToBaseActivity implements View.OnClickListener, View.OnLongClickListener
{
	public static final String TAG = "ZentaTo";
	public static boolean LOG_DEBUG = false;

	// Activity IDs for starting results in onActivityResult.
	static final public int ACTIVITY_DIAGNOSIS_LIST = 1;
	/**
	 * Request codes for startActivityForResult; onActivityResult acts itself only on
	 * ACTIVITY_SIGN_UP and ACTIVITY_STORE, and every code is first passed to the base class
	 * through super.
	 */
	static final public int ACTIVITY_BUILD_DIFFERENTIAL = 2;
	static final public int ACTIVITY_SELECT_MODULE = 3;
	static final public int ACTIVITY_TEXT_VIEW = 4;
	static final public int ACTIVITY_SPREAD_VIEW = 5;
	static final public int ACTIVITY_ZOOM_VIEW = 6;
	static final public int ACTIVITY_VOICE_INPUT = 7;
	static final public int ACTIVITY_SELECT_FINDINGS = 8;
	static final public int ACTIVITY_FINDING_TOOL = 9;
	static final public int ACTIVITY_BROWSE_ALL_FINDINGS = 10;
	static final public int ACTIVITY_SIGN_UP = 11;
	static final public int ACTIVITY_EULA = 12;
	static final public int ACTIVITY_STORE = 13;
	static final public int ACTIVITY_HIDDEN_OPTIONS = 14;

	// Options menu item IDs.
	static final public int HOME_ID = 4;
	/**
	 * Item IDs passed to menu.add and matched in applyMenuChoice; populateMenu adds only HELP_ID,
	 * ABOUT_ID and LOGOUT_ID.
	 */
	static final public int HELP_ID = 2;
	static final public int LOGOUT_ID = 3;
	static final public int ABOUT_ID = 5;

	/**
	 * Keys for Intent extras shared with the other activities; onCreate reads DIAGNOSIS_ID and
	 * MODULE_ID from the launch intent, and onActivityResult reads EMAIL, PASSWORD and
	 * PROFESSION_ID from the sign-up result.
	 */
	static final public String VOICE_SEARCH_REQUESTED = "voiceSearchRequested";
	static final public String DIAGNOSIS_ID = "diagnosisId";
	static final public String DIAGNOSIS_NAME = "diagnosisName";
	static final public String MODULE_ID = "moduleId";
	static final public String IMAGE_ID = "imageId";
	static final public String IMAGE_STACK_VALUES = "stackValues";
	static final public String STACK_POSITION = "stackPosition";
	static final public String IMAGE_SIZE = "imageSize";
	static final public String FINDING_ID = "findingId";
	static final public String FINDING_ID_SET = "findingIdSet";
	static final public String PREV_MODULE_ID = "previousModuleId";
	static final public String PREV_DIAGNOSIS_ID = "previousDiagnosisId";
	static final public String DIAGNOSIS_JSON_TEXT = "diagnosisJsonText";
	static final public String PREV_VIEW = "previousView";
	static final public String ICON_TYPE = "iconType";
	static final public String PARENT_FINDING_ID = "parentFindingId";
	static final public String PARENT_FINDING_NAME = "parentFindingName";
	static final public String PARENT_FINDING_LEAF = "parentFindingLeaf";
	static final public String ANCHOR = "text_anchor";
	static final public String PASSWORD = "password";
	static final public String FIRST_NAME = "firstName";
	static final public String LAST_NAME = "lastName";
	static final public String EMAIL = "email";
	static final public String INSTITUTION = "institution";
	static final public String PROFESSION_ID = "professionId";
	static final public String RECEIVE_EMAIL = "receiveEmail";

	/**
	 * Compared with the services' mContractTypeId when the user has no product licenses: any other
	 * contract type is listed as Enterprise and the store button is hidden.
	 */
	static final public int INDIVIDUAL_USER_TYPE_ID = 2;

	static final public boolean OVERRIDE_LONG_PRESS_SEARCH = false;
	static final public String VOICE_SEARCH_ENABLED = "VoiceSearchEnabled";
	/**
	 * Loaded from preferences under VOICE_SEARCH_ENABLED in onCreate and flipped by the check box
	 * in the account dialog, which writes it back; being static, one value is shared by every
	 * instance.
	 */
	static public boolean mVoiceSearchEnabled = false;
	/**
	 * Progress through the hidden long-press sequence handled in onLongClick; each layout switch,
	 * each login start and each ordinary click resets it to 0.
	 */
	static private int mOptionStep = 0;

	// Used on the Login messages.
	static final public int MODULE_LIST_RECEIVED = 1025;
	/**
	 * These start at 1025, well clear of the login and network codes 0 to 8 handled in the same
	 * switch; MODULE_LIST_FAILED has no case of its own and reaches the base class handler.
	 */
	static final public int MODULE_LIST_FAILED = 1026;
	static final public int CHECK_DATA_OK = 1027;
	static final public int CHECK_DATA_FAILED = 1028;
	static final public int UPDATE_MAINTENANCE = 1029;
	static final public int UPDATE_SPONSOR_INFO = 1030;
	static final public int ZENTATO_QUIT = 1031;
	static final public int RESET_PASSWORD = 1032;

	private String mModuleId = null;
	/**
	 * Credentials for the current attempt, filled from the login form, from preferences in
	 * checkLogin, from the services singleton when already logged in, or from the sign-up result;
	 * they are written to preferences after a successful login, on a license failure and on
	 * logout.
	 */
	private String mUsername = null;
	private String mPassword = null;
	/**
	 * Saved to preferences after login; it stays 1 unless sign-up returns a PROFESSION_ID.
	 */
	private int mProfessionId = 1;
	private Button mBrowseButton = null;
	private Button mBuildButton = null;
	private Button mStoreButton = null;
	private Button mAccountButton = null;
	private Button mLoginButton = null;
	private Button mLearnMoreButton = null;
	private Button mSignupButton = null;
	/**
	 * Spinner row on the login layout; it is null until setupLogin runs, which is why each handler
	 * case checks it before hiding it.
	 */
	private LinearLayout mLoginProgress = null;
	/**
	 * The Log Out item captured when it was last chosen, so the next successful login can enable
	 * it again; null until then.
	 */
	private MenuItem logoutItem = null;

	/**
	 * Set in onCreate when the launch intent carries both IDs below; it makes MODULE_LIST_RECEIVED
	 * open that diagnosis instead of the main menu.
	 */
	boolean isSearchIntent = false;
	/**
	 * False while getSponsorInfo is fetching; onPrepareOptionsMenu keeps Log Out disabled until it
	 * is true again.
	 */
	boolean isSponsorImageReady = true;
	String searchDiagnosisId = null;
	String searchModuleId = null;

	/**
	 * Text fetched by getMaintenance; when non-empty it takes the place of any license message in
	 * the footer.
	 */
	private String maintenanceNotice = null;

	@Override
	public ZentaToHandler getHandler() {
		// The field below is set when the instance is built, so the base class always receives a
		// handler here.
		return mHandler;
	}
	/**
	 * Worker threads below reach the UI by posting codes that this switch handles. Only one alert
	 * and one custom dialog are kept; every error case cancels both before showing its own, so
	 * dialogs from earlier failures do not pile up.
	 */
	private ZentaToHandler mHandler = new ZentaToHandler()
	{
		private AlertDialog handlerAlert = null;
		private Dialog handlerDialog = null;

		@Override
		public void handleMessage(Message msg)
		{
			ZentaToServices vdxs = ZentaToServices.getInstance();
			// Used to hide the keyboard through the login button's window token; mLoginButton is
			// set together with mLoginProgress in setupLogin, so the non-null progress check also
			// guards it.
			InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			// The code is read from arg1; codes 0 to 8 come from login and network state, larger
			// ones from the constants above.
			switch (msg.arg1) {
			// Database verified: the module list is fetched next, and its message chooses between
			// the search target and the main menu.
			case CHECK_DATA_OK:
				getModuleList();
				break;
			case CHECK_DATA_FAILED:
				if (handlerAlert != null) handlerAlert.cancel();
				if (handlerDialog != null) handlerDialog.cancel();
				// Skipping the dialog while the activity is finishing avoids attaching a window to
				// an activity that is going away; every error case checks this first.
				if(!isFinishing())
				{
					AlertDialog.Builder builder = new AlertDialog.Builder(ZentaTo.this);
					builder.setTitle("Failed Checking Database")
					.setIcon(getResources().getDrawable(R.drawable.ic_dialog_alert))
					.setMessage("Failed checking database version.\n\nZentaTo cannot continue without verifying the database version.")
					.setCancelable(false)
					.setPositiveButton("Try Again", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
							// Runs the whole data check again on a new thread with a new progress
							// dialog.
							checkData();
						}
					})
					.setNegativeButton("Close ZentaTo", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
							ZentaToServices.getInstance().doLogout(ZentaTo.this);
							finish(); // Close the ZentaTo program.
						}});
					handlerAlert = builder.create();
					handlerAlert.show();
				}
				break;
			// Posted by startLogin for UnknownHostException, SocketException and
			// SocketTimeoutException.
			case 0: // server could not be reached
				vdxs.networkDisconnected();
				if (handlerAlert != null) handlerAlert.cancel();
				if (handlerDialog != null) handlerDialog.cancel();
				if(!isFinishing())
				{
					if (mLoginProgress != null) {
						mLoginProgress.setVisibility(View.GONE);
						imm.hideSoftInputFromWindow(mLoginButton.getWindowToken(), 0);
					}
					AlertDialog.Builder builder = new AlertDialog.Builder(ZentaTo.this);
					builder.setTitle("Cannot connect to server")
					.setIcon(getResources().getDrawable(R.drawable.ic_dialog_alert))
					.setMessage("Unable to find the ZentaTo server.\n\nThere may be a problem with your connection, or the ZentaTo server may be temporarily unavailable.")
					.setCancelable(false)
					.setPositiveButton("Try again", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
							// Rebuilds the login form with the current credentials filled in, so
							// they can be edited before the next attempt.
							setupLogin();
						}
					})
					.setNeutralButton("Return Home", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
							// Opens the launcher without finishing this activity.
							Intent i = new Intent();
							i.setAction(Intent.ACTION_MAIN);
							i.addCategory(Intent.CATEGORY_HOME);
							startActivity(i);
						}
					})
					.setNegativeButton("Quit ZentaTo", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							// Quitting goes through the handler, so logout and finish run in the
							// ZENTATO_QUIT case, the same path every quit button uses.
							ZentaTo.this.postMessage(ZENTATO_QUIT);
							dialog.cancel();
						}
					});
					handlerAlert = builder.create();
					handlerAlert.show();
				}
				break;
			// Posted by startLogin for any exception not matched by a more specific catch.
			case 4: // login failed for another reason
				vdxs.networkDisconnected();
				if (handlerAlert != null) handlerAlert.cancel();
				if (handlerDialog != null) handlerDialog.cancel();
				if(!isFinishing())
				{
					if (mLoginProgress != null) {
						mLoginProgress.setVisibility(View.GONE);
						imm.hideSoftInputFromWindow(mLoginButton.getWindowToken(), 0);
					}
					AlertDialog.Builder builder = new AlertDialog.Builder(ZentaTo.this);
					builder.setTitle("Log in failed")
					.setIcon(getResources().getDrawable(R.drawable.ic_dialog_alert))
					.setMessage("Unable to log in to the ZentaTo server.\n\nPlease verify your connection and try again.")
					.setCancelable(false)
					.setPositiveButton("Try again", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
							setupLogin();
						}
					})
					.setNeutralButton("Return Home", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
							Intent i = new Intent();
							i.setAction(Intent.ACTION_MAIN);
							i.addCategory(Intent.CATEGORY_HOME);
							startActivity(i);
						}
					})
					.setNegativeButton("Quit ZentaTo", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							ZentaTo.this.postMessage(ZENTATO_QUIT);
							dialog.cancel();
						}
					});
					handlerAlert = builder.create();
					handlerAlert.show();
				}
				break;
			// Posted for ZentaToInvalidLoginException; unlike codes 0 and 4 it does not mark the
			// network as disconnected.
			case 2: // invalid user name or password
				if (handlerAlert != null) handlerAlert.cancel();
				if (handlerDialog != null) handlerDialog.cancel();
				if(!isFinishing())
				{
					if (mLoginProgress != null) {
						mLoginProgress.setVisibility(View.GONE);
						imm.hideSoftInputFromWindow(mLoginButton.getWindowToken(), 0);
					}
					AlertDialog.Builder builder = new AlertDialog.Builder(ZentaTo.this);
					builder.setTitle("Invalid License")
					.setIcon(getResources().getDrawable(R.drawable.ic_dialog_alert))
					.setMessage("Either the user name or password you entered is incorrect.\n\nCheck your spelling and try again, or contact our support staff.")
					.setCancelable(false)
					.setPositiveButton("Try again", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
							setupLogin();
						}
					})
					.setNeutralButton("Contact support", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();

							// The support message opens in a chooser, so any installed mail app
							// can send it.
							Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
							emailIntent.setType("plain/text");
							emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"support@medref.example"});
							emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Difficulty logging in to Android application");
							emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "");
							startActivity(Intent.createChooser(emailIntent, "Send mail..."));
						}})
						.setNegativeButton("Quit ZentaTo", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								ZentaTo.this.postMessage(ZENTATO_QUIT);
								dialog.cancel();
							}
						});
					handlerAlert = builder.create();
					handlerAlert.show();
				}
				break;
			// Posted by startLogin and by checkData for ZentaToInvalidLicenseException; the
			// credentials are saved before anything else, since the server accepted them.
			case 3: // no active license
				SharedPreferences.Editor edit = ZentaToApplication.getSharedPreferences().edit();
				edit.putString("username", mUsername);
				edit.putString("password", mPassword);
				edit.commit();
				if(handlerAlert != null) handlerAlert.cancel();
				if(handlerDialog != null) handlerDialog.cancel();
				if(!isFinishing())
				{
					if (mLoginProgress != null) {
						mLoginProgress.setVisibility(View.GONE);
						imm.hideSoftInputFromWindow(mLoginButton.getWindowToken(), 0);
					}
					AlertDialog.Builder builder = new AlertDialog.Builder(ZentaTo.this);
					builder.setTitle("Invalid License")
					.setIcon(getResources().getDrawable(R.drawable.ic_dialog_alert))
					.setCancelable(false)
					.setMessage("You do not have any active licenses for ZentaTo.\n\nVisit the ZentaTo Store to renew your subscription.")
					.setPositiveButton("Open store", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
							openStore();
						}
					})
					.setNeutralButton("Log out", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
							ZentaToServices.getInstance().doLogout(ZentaTo.this);
							setupLogin();
						}
					})
					.setNegativeButton("Quit ZentaTo", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							ZentaTo.this.postMessage(ZENTATO_QUIT);
							dialog.cancel();
						}
					});
					handlerAlert = builder.create();
					handlerAlert.show();
				}
				// Runs even when the dialog is skipped; if the module list is empty or not loaded
				// yet, setupMain disables browse and build, leaving account and store.
				setupMain();
				break;
			// Posted by startLogin on success, or by checkLogin when already logged in without a
			// connection. It starts the diagnosis detail fetch and the data check side by side;
			// only the data check continues the chain.
			case 1: // login succeeded
				if(handlerAlert != null) handlerAlert.cancel();
				if(handlerDialog != null) handlerDialog.cancel();
				// Enables again the Log Out item captured the last time the user logged out.
				if (logoutItem != null) logoutItem.setEnabled(true);
				if (mLoginProgress != null) {
					mLoginProgress.setVisibility(View.GONE);
					imm.hideSoftInputFromWindow(mLoginButton.getWindowToken(), 0);
				}
				getDiagnosisListViaThread();
				checkData();
				break;
			case 8:
				// networkReconnected runs before checkLogin, so the services object is marked
				// online when the login decision is made.
				vdxs.networkReconnected(ZentaTo.this.getApplicationContext());
				hideNetworkDialog();
				checkLogin();
				networkAcquired();
				break;
			case 7:
				checkLogin();
				networkAcquired();
				break;
			case 6:
				// The network is marked lost, yet checkLogin still runs; with stored credentials
				// and no session it starts a login attempt.
				networkLost();
				vdxs.networkDisconnected();
				checkLogin();
				break;
			case 5: // airplane mode
				networkLost();
				vdxs.networkDisconnected();
				showAirplaneModeDialog();
				break;
			case UPDATE_MAINTENANCE:
				updateMaintenance();
				break;
			case UPDATE_SPONSOR_INFO:
				updateSponsorInfo();
				break;
			// mModuleList has been written by the getModuleList thread before it posted this code.
			case MODULE_LIST_RECEIVED:
				if (isSearchIntent) {
					// A search launch skips the main menu and the sponsor and maintenance fetches
					// and goes straight to the diagnosis text.
					processSearchIntent();
				} else {
					setupMain();
					getSponsorInfo();
					getMaintenance();
				}
				break;
			case ZENTATO_QUIT:
				ZentaToServices.getInstance().doLogout(ZentaTo.this);
				finish(); // Close the ZentaTo program.
				break;
			// Posted from the forgot-password link; the dialog is prefilled with the last
			// username.
			case RESET_PASSWORD:
				if (handlerAlert != null) handlerAlert.cancel();
				if (handlerDialog != null) handlerDialog.cancel();
				if(!isFinishing())
				{
			        handlerDialog = new Dialog(ZentaTo.this);
			        handlerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			        handlerDialog.setContentView(R.layout.reset_password);
			        final EditText usernameEntry = (EditText)handlerDialog.findViewById(R.id.username_to_reset_password);
			        if (mUsername != null)
			            usernameEntry.setText(mUsername);
			        handlerDialog.setCancelable(true);
			        Button cancel = (Button)handlerDialog.findViewById(R.id.reset_password_cancel);
			        cancel.setOnClickListener(new View.OnClickListener() {
		                public void onClick(View v) {
		                    handlerDialog.cancel();
		                }
		            });
			        Button submit = (Button)handlerDialog.findViewById(R.id.reset_password_submit);
			        submit.setOnClickListener(new View.OnClickListener() {
		                public void onClick(View v) {
		                	String email = usernameEntry.getText().toString();
							
							if (!Pattern.matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,4}", email)) {
								Toast.makeText(ZentaTo.this, "Please enter a valid email address.", Toast.LENGTH_SHORT).show();
								return;
							}
							
							boolean success = false;
							// Shown if the request or the JSON parsing fails, because the catch
							// below leaves it untouched and success stays false.
							String result = "Error resetting password - no response from server.\nPlease verify that you have a working network connection and try again.";
							
							// verify the email/username with the server
							String urlString = ZentaToServices.mProtocol + "://" + ZentaToServices.mServicesHostName + "/resetPassword.do?email=" + email;

							try {
								// The response is expected to be a JSON object with a boolean
								// success and a messages array.
								String s = ZentaToServices.getInstance().stringWithUrl(urlString, ZentaTo.this);
								JSONObject temp = new JSONObject(s);
								JSONArray messages = temp.getJSONArray("messages");
								success = temp.getBoolean("success");
								
								// clean up the html
								Spanned markedUpMessage = Html.fromHtml(
										messages.join("\n")
												.replace("\\/", "/")
												.replace("\"", ""));
								result = markedUpMessage.toString();
							} catch(Exception e) {
								e.printStackTrace();
							}
							
							// Closes the entry dialog before the result alert opens, so only the
							// alert remains.
							handlerDialog.cancel();
							
							// alert with the result
							AlertDialog.Builder builder = new AlertDialog.Builder(ZentaTo.this);
					        builder.setTitle("Reset Password " + (success ? "Completed" : "Failed"))
					        	   .setIcon(getResources().getDrawable(R.drawable.ic_dialog_info))
					               .setMessage(result)
					               .setCancelable(false)
					               .setNegativeButton("OK", new DialogInterface.OnClickListener() {
					                   public void onClick(DialogInterface alertDialog, int id) {
					                	   alertDialog.cancel();
					                   }
					               });
					        // Only a failed reset gets a Contact support button.
					        if(!success) {
					        	builder.setPositiveButton("Contact support", new DialogInterface.OnClickListener() {
					                   public void onClick(DialogInterface alertDialog, int id) {
					                		  Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
											  emailIntent.setType("plain/text");
											  emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"support@medref.example"});
											  emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Difficulty resetting password in Android application");
											  emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "");
											  startActivity(Intent.createChooser(emailIntent, "Send mail..."));
											  alertDialog.cancel();
					                   }
					               });
					        }
					        AlertDialog dialog = builder.create();
							// Stored as handlerAlert so the next handler case can cancel it.
							handlerAlert = dialog;
							handlerAlert.show();
		                }
		            });
			        
			        handlerDialog.show();
				}
				break;
			// Codes not listed above, including MODULE_LIST_FAILED, go to the base class handler.
			default:
				super.handleMessage(msg);
				break;
			}
		}
	};

	/**
	 * Loads the licensed diagnosis details on a background thread; failures are only logged and no
	 * message is posted, so the login chain continues either way.
	 */
	public void getDiagnosisListViaThread() {
		final Thread diagnosisListInitializer = new Thread(new Runnable() {
			public void run() {
				try {
					ZentaToServices.getInstance().getLicensedDiagnosisDetails(ZentaTo.this);
				} catch (Exception e) {
					Log.e(TAG, "ZentaTo - " + e.getMessage(), e);
				}
			}
		});
		diagnosisListInitializer.start();
	}

	private JSONArray mModuleList = null;
	/**
	 * Set in onCreate; the voice search check box in the account dialog appears only when it is
	 * true.
	 */
	private boolean mDeviceSupportsVoiceSearch = false;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Check if the device supports VoiceSearch
		PackageManager pm = getPackageManager();
		// Asks the package manager for any activity that handles speech recognition; an empty list
		// means the device has none.
		List<ResolveInfo> activities = pm.queryIntentActivities(
				new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);
		if (activities.size() == 0 ) {
			mDeviceSupportsVoiceSearch = false;
		} else{
			mDeviceSupportsVoiceSearch = true;
		}

		// Check for a preference on VoiceSearch
		mVoiceSearchEnabled = ZentaToApplication.getSharedPreferences().getBoolean(VOICE_SEARCH_ENABLED, false);

		// A launch is treated as a search only when both DIAGNOSIS_ID and MODULE_ID are present;
		// with either missing, the normal main menu flow is used.
		Bundle extras = this.getIntent().getExtras();
		searchDiagnosisId = (extras != null) ? extras.getString(DIAGNOSIS_ID) : null;
		searchModuleId = (extras != null) ? extras.getString(MODULE_ID) : null;

		if((searchDiagnosisId != null) && (searchModuleId != null)) {
			isSearchIntent = true;
		} else {
			isSearchIntent = false;
		}

		// Nothing in onCreate starts a login; the handler's network cases call checkLogin.
		setContentView(R.layout.splash);
	}

	/**
	 * Chooses the first screen after a network change. With no session, stored credentials start a
	 * login at once, otherwise the login form is shown. With a session, empty local credentials
	 * are copied from the services singleton, and code 1 is posted when the inherited
	 * hasConnection flag is false.
	 */
	private void checkLogin() {
		final ZentaToServices vdxs = ZentaToServices.getInstance();
		if (vdxs.needsLogin()) {
			mUsername = ZentaToApplication.getSharedPreferences().getString("username", null);
			mPassword = ZentaToApplication.getSharedPreferences().getString("password", null);
			if ((mUsername != null) && (mUsername.length() > 0)
					&&  (mPassword != null) && (mPassword.length() > 0)) {
				startLogin();
			} else {
				setupLogin();
			}
		} else {
			if ((mUsername == null) || (mUsername.length() <= 0)
					||  (mPassword == null) || (mPassword.length() <= 0)) {
				mUsername = ZentaToServices.getInstance().mUserName;
				mPassword = ZentaToServices.getInstance().mPassword;
			}
			if (!hasConnection) {
				postMessage(1);
			}
		}
	}

	private Button mReload = null;

	/**
	 * setContentView replaces the whole view tree, so every button field and listener is bound
	 * again to the new login views, and the long-press sequence starts over.
	 */
	private void setupLogin() {
		mOptionStep = 0;
		setContentView(R.layout.login);
		// Prefills whatever credentials are held, such as those kept after a failed attempt or a
		// logout.
		if (mUsername != null) ((EditText) findViewById(R.id.login_user)).setText(mUsername);
		if (mPassword != null) ((EditText) findViewById(R.id.login_password)).setText(mPassword);
		mLoginButton = (Button) findViewById(R.id.login_button);
		// Long presses on these three buttons drive the hidden option sequence in onLongClick.
		mLoginButton.setLongClickable(true);
		mLoginButton.setOnClickListener(this);
		mLoginButton.setOnLongClickListener(this);
		mSignupButton = (Button) findViewById(R.id.signup_button);
		mSignupButton.setLongClickable(true);
		mSignupButton.setOnClickListener(this);
		mSignupButton.setOnLongClickListener(this);
		mLearnMoreButton = (Button) findViewById(R.id.learnmore_button);
		mLearnMoreButton.setLongClickable(true);
		mLearnMoreButton.setOnClickListener(this);
		mLearnMoreButton.setOnLongClickListener(this);
		mLoginProgress = (LinearLayout) findViewById(R.id.login_progress);

		TextView forgotPasswordLink = (TextView)findViewById(R.id.forgot_password_link);
		forgotPasswordLink.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Goes through the handler so the reset dialog replaces any alert that is open.
				postMessage(RESET_PASSWORD);
			}
		});

		TextView contactUsLink = (TextView)findViewById(R.id.contact_us_link);
		contactUsLink.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
				emailIntent.setType("plain/text");
				emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"support@medref.example"});
				emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Difficulty logging in to Android application");
				emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "");
				startActivity(Intent.createChooser(emailIntent, "Send mail..."));
			}
		});
	}

	/**
	 * With no session it logs in on a background thread, but only when both credentials are
	 * non-empty; otherwise nothing is posted and the screen stays as it is. With a session it
	 * posts 1 at once, so the rest of the chain runs without a new server call.
	 */
	private void startLogin() {
		mOptionStep = 0;
		final ZentaToServices vdxs = ZentaToServices.getInstance();
		if (vdxs.needsLogin()) {
			// Verify username and password are available
			if ((mUsername != null) && (mUsername.length() > 0)
					&&  (mPassword != null) && (mPassword.length() > 0)) {
				if (mLoginProgress != null) mLoginProgress.setVisibility(View.VISIBLE);
				final Thread doLogin = new Thread(new Runnable() {
					public void run() {
						final ZentaToServices vdxs = ZentaToServices.getInstance();
						try {
							// Each outcome maps to a handler code: 1 success, 2 bad credentials, 3
							// no license, 0 for host, socket and timeout errors, 4 for anything
							// else.
							boolean success = vdxs.doLoginWithUserName(mUsername, mPassword, ZentaTo.this);
							if (success) {
								// Saved only after the server accepts them, so checkLogin can log
								// in automatically next time.
								SharedPreferences.Editor edit = ZentaToApplication.getSharedPreferences().edit();
								edit.putString("username", mUsername);
								edit.putString("password", mPassword);
								edit.putInt("professionId", mProfessionId);
								edit.commit();
								postMessage(1);
							}
						} catch (ZentaToInvalidLoginException e) {
							Log.e(TAG, "ZentaTo - " + e.getMessage(), e);
							postMessage(2);
						} catch (ZentaToInvalidLicenseException e) {
							Log.e(TAG, "ZentaTo - " + e.getMessage(), e);
							postMessage(3);
						} catch (UnknownHostException uhe) {
							Log.e(TAG, "ZentaTo - " + uhe.getMessage(), uhe);
							postMessage(0);
						} catch (SocketException se) {
							Log.e(TAG, "ZentaTo - " + se.getMessage(), se);
							postMessage(0);
						} catch (SocketTimeoutException ste) {
							Log.e(TAG, "ZentaTo - " + ste.getMessage(), ste);
							postMessage(0);
						} catch (Exception e) {
							Log.e(TAG, "ZentaTo - " + e.getMessage(), e);
							postMessage(4);
						}
					}
				});
				doLogin.start();
			}
		} else postMessage(1);
	}

	/**
	 * Fetches the module list off the UI thread. A null result becomes an empty array, so
	 * setupMain and processSearchIntent can call length() without a null check and treat it as no
	 * modules.
	 */
	private void getModuleList() {

		final Thread doGetModuleList = new Thread(new Runnable() {
			public void run() {
				Resources res = getResources();
				try {
					mModuleList = ZentaToServices.getInstance().getModuleList(res);
					if (mModuleList == null) {
						mModuleList = new JSONArray();
					}
					postMessage(MODULE_LIST_RECEIVED);
				} catch (Exception e) {
					Log.e(TAG, "ZentaTo - " + e.getMessage(), e);
					postMessage(MODULE_LIST_FAILED);
				}
			}});
		doGetModuleList.start();
	}

	/**
	 * Runs the database check on a worker, handing it the handler and a determinate progress
	 * dialog ranging from 0 to 10000; this method never shows the dialog itself. The outcome is
	 * CHECK_DATA_OK, 3 for a license problem, or CHECK_DATA_FAILED.
	 */
	private void checkData() {
		final ProgressDialog progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.setMax(10000);
		progressDialog.setCancelable(false);
		progressDialog.setIndeterminate(false);
		progressDialog.setMessage("Initializing application data...");
		
		final Thread doCheckData = new Thread(new Runnable() {
			public void run() {
				try {
					ZentaToApplication.getDbAdapter().checkData(mHandler, progressDialog);
					postMessage(CHECK_DATA_OK);
				} catch (ZentaToInvalidLicenseException e) {
					Log.e(TAG, "ZentaTo - " + e.getMessage(), e);
					postMessage(3);
				} catch (Exception e) {
					Log.e(TAG, "ZentaToException checking data", e);
					postMessage(CHECK_DATA_FAILED);
				}
			}
		});
		doCheckData.start();
	}
	/**
	 * Shows the main menu; browse and build are enabled only when at least one module was loaded,
	 * while account and store stay enabled.
	 */
	private void setupMain() {
		mOptionStep = 0;
		setContentView(R.layout.main);

		mBrowseButton = (Button) findViewById(R.id.browse_dx_button);
		mBrowseButton.setOnClickListener(this);
		mBuildButton = (Button) findViewById(R.id.build_dx_button);
		mBuildButton.setOnClickListener(this);
		mAccountButton = (Button) findViewById(R.id.my_account_button);
		mAccountButton.setOnClickListener(this);
		mStoreButton = (Button) findViewById(R.id.shop_button);
		mStoreButton.setOnClickListener(this);
		if ((mModuleList == null) || (mModuleList.length() < 1)) {
			mBuildButton.setEnabled(false);
			mBrowseButton.setEnabled(false);
		} else {
			mBuildButton.setEnabled(true);
			mBrowseButton.setEnabled(true);
		}
	}

	/**
	 * Opens the diagnosis named by the launch intent once modules are loaded. The search fields
	 * are cleared before the activity starts, so a later MODULE_LIST_RECEIVED shows the main menu
	 * instead of reopening it. With an empty module list nothing happens and the screen is not
	 * changed.
	 */
	private void processSearchIntent() {
		if((searchDiagnosisId != null) && (searchModuleId != null)) {
			if ((mModuleList != null) && (mModuleList.length() > 0)) {
				try {
					// Logs the navigation to the services; a JSON error only skips the event and
					// the diagnosis still opens.
					ZentaToServices.getInstance().setEvent(130,
							new JSONObject().put("viewId", 160).put("moduleId", mModuleId).put("newView", 140).put("selectedModuleId", searchModuleId).put("selectedDiagnosisId", searchDiagnosisId), ZentaTo.this);
				} catch (JSONException e) {
					Log.e(TAG, e.getMessage(), e);
				}
				Intent i = new Intent(ZentaTo.this, DiagnosisTextActivity.class);
				i.putExtra(DIAGNOSIS_ID, searchDiagnosisId);
				i.putExtra(MODULE_ID, searchModuleId);
				i.putExtra(PREV_VIEW, 100);
				
				searchDiagnosisId = null;
				searchModuleId = null;
				isSearchIntent = false;

				startActivity(i);
			}
		}
	}
	
	/**
	 * License list from the services, set by getMaintenance and read by updateMaintenance and by
	 * the account dialog.
	 */
	private JSONArray productLicenses = null;
	/**
	 * Fetches licenses and the maintenance notice on a worker. UPDATE_MAINTENANCE is posted after
	 * success and failure alike, so the footer is always refreshed; on failure maintenanceNotice
	 * is null and the footer falls back to license messages.
	 */
	private void getMaintenance() {
		final Thread doGetMaintenance = new Thread(new Runnable() {
			public void run() {
				ZentaToServices vdxs = ZentaToServices.getInstance();
				try {
					productLicenses = ZentaToServices.getInstance().productLicenses();
					maintenanceNotice = vdxs.stringWithUrl(ZentaToServices.mProtocol + "://" + ZentaToServices.mServicesHostName + "/zentato/zentato6/mobileUpdateNotice.txt", ZentaTo.this);
					postMessage(UPDATE_MAINTENANCE);
				} catch (Exception e) {
					Log.e(TAG, "ZentaTo - " + e.getMessage(), e);
					maintenanceNotice = null;
					postMessage(UPDATE_MAINTENANCE);
				}
			}
		});
		doGetMaintenance.start();
	}

	/**
	 * Fills the footer text and sets the store button from the license list. A maintenance notice
	 * wins; otherwise paid products are checked before free trials, and if neither gives a message
	 * the username is shown.
	 */
	private void updateMaintenance() {
		TextView tv = (TextView) findViewById(R.id.package_name);
		boolean hasFreeTrial = false;
		long freeTrialSecondsUntilExpiration = 0;
		boolean hasProduct = false;
		long productSecondsUntilExpiration = 0;
		
		// Any exception here, such as a date that does not parse, ends the loop and keeps the
		// flags found so far, leaving the store button as it was.
		try {
			if(productLicenses.length() > 0) {
				DateFormat df = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy");
				for(int i=0; i<productLicenses.length(); i++) {
					JSONObject license = productLicenses.getJSONObject(i);
					String productName = license.getString("productName");
					// Seconds left until expiry, negative once past: a date two days ahead gives
					// about 172800.
					long secondsUntilExpiration = (df.parse(license.getString("expiresDate")).getTime() - System.currentTimeMillis()) / 1000; 
					if(productName.indexOf("Free Trial") > 0) {
						hasFreeTrial = true;
						freeTrialSecondsUntilExpiration = secondsUntilExpiration;
					}
					else {
						hasProduct = true;
						// Keeps the longest positive time left among paid products, starting from
						// 0.
						if(secondsUntilExpiration > 0 && productSecondsUntilExpiration < secondsUntilExpiration)
							productSecondsUntilExpiration = secondsUntilExpiration;
					}
				}
				mStoreButton.setEnabled(true);
				mStoreButton.setVisibility(View.VISIBLE);
			}
			else {
				// With no licenses at all, only individual users see the store button.
				if (ZentaToServices.getInstance().mContractTypeId != INDIVIDUAL_USER_TYPE_ID) {
					mStoreButton.setEnabled(false);
					mStoreButton.setVisibility(View.INVISIBLE);
				} else {
					mStoreButton.setEnabled(true);
					mStoreButton.setVisibility(View.VISIBLE);
				}
			}
		}
		catch(Exception e) {
		}
		
		String footerMessage = null;
		SimpleDateFormat expirationFormat = new SimpleDateFormat("MM/dd/yyyy");
		
		if(maintenanceNotice != null && !maintenanceNotice.equals("")) {
			footerMessage = maintenanceNotice;
		}
		else if(hasProduct) {
			// -24*60*60 is -86400, one day past expiry; from there a tap on the footer opens the
			// store.
			if(productSecondsUntilExpiration < -24*60*60) {
				footerMessage = "Your subscription has expired, renew now.";
				tv.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						openStore();
					}
				});
			}
			else if(productSecondsUntilExpiration < 4*24*60*60) {
				// Below 345600 seconds (four days): with 172800 left, the date is rebuilt by
				// adding the seconds back to now, giving a date two days ahead, and a tap opens
				// the store.
				footerMessage = "Your subscription expires " + expirationFormat.format(new Date((productSecondsUntilExpiration * 1000) + System.currentTimeMillis())) + ".\nRenew now for no interruptions.";
				tv.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						openStore();
					}
				});
			}
		}
		else if(hasFreeTrial) {
			// Free trials use the same two thresholds as paid products, but only when no paid
			// product exists.
			if(freeTrialSecondsUntilExpiration < -24*60*60) {
				footerMessage = "Your free trial has expired. Sign up for your subscription now.";
				tv.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						openStore();
					}
				});
			}
			else if(freeTrialSecondsUntilExpiration < 4*24*60*60) {
				footerMessage = "Your free trial expires " + expirationFormat.format(new Date(1000*freeTrialSecondsUntilExpiration + System.currentTimeMillis())) + ". Subscribe now for no interruptions.";
				tv.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						openStore();
					}
				});
			}
		}
		// No notice and nothing expiring soon: the footer shows the username.
		if(footerMessage == null)
			footerMessage = mUsername;
		
		tv.setText(footerMessage);
	}

	/**
	 * Sponsor data written by the getSponsorInfo thread and applied on the UI thread by
	 * updateSponsorInfo.
	 */
	private JSONObject mSponsorInfo = null;
	private BitmapDrawable mSponsorDrawable = null;
	/**
	 * Fetches sponsor details and image on a worker. The image name falls back to li_logo when
	 * absent or equal to default. UPDATE_SPONSOR_INFO is posted only when details arrive; with
	 * none, the ready flag is set straight back to true.
	 */
	private void getSponsorInfo() {
		final Thread doGetSponsorInfo = new Thread(new Runnable() {
			public void run() {
				try {
					isSponsorImageReady = false;
					mSponsorInfo = ZentaToServices.getInstance().sponsorInfo();
					if (mSponsorInfo != null) {
						String sponsorImage = mSponsorInfo.optString("image", "li_logo");
						if (sponsorImage.equals("default")) sponsorImage = "li_logo";
						mSponsorDrawable = ZentaToServices.getInstance().getSponsorImage(sponsorImage, ZentaTo.this);
						postMessage(UPDATE_SPONSOR_INFO);
					} else {
						isSponsorImageReady = true;
					}
				} catch (Exception e) {
					Log.e(TAG, "ZentaTo - " + e.getMessage(), e);
				}
			}
		});
		doGetSponsorInfo.start();
	}

	/**
	 * Shows the sponsor label and logo when an image was loaded and hides both otherwise; the logo
	 * links out only when name and url are both non-empty. The ready flag is set last, which lets
	 * Log Out be enabled.
	 */
	private void updateSponsorInfo() {
		if (mSponsorInfo != null) {
			TextView sponsoredBy = (TextView) findViewById(R.id.sponsored_by);
			ImageView sponsorLogo = (ImageView) findViewById(R.id.sponsor_logo);
			if (!mSponsorInfo.optString("name").equals("")) {
				String sponsorUrl = mSponsorInfo.optString("url");
				if (!sponsorUrl.equals("")) {
					// make logo link to website
					sponsorLogo.setTag(sponsorUrl);
					sponsorLogo.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							Intent sponsorURLIntent = new Intent(Intent.ACTION_VIEW, Uri.parse((String)v.getTag()));
							startActivity(sponsorURLIntent);
						}
					});
				}
			}
			if (mSponsorDrawable != null) {
				sponsoredBy.setText(mSponsorInfo.optString("label", "Sponsored by:"));
				sponsorLogo.setImageDrawable(mSponsorDrawable);
				sponsorLogo.setVisibility(View.VISIBLE);
				sponsoredBy.setVisibility(View.VISIBLE);
			} else {
				sponsoredBy.setVisibility(View.GONE);
				sponsorLogo.setVisibility(View.GONE);
			}
			isSponsorImageReady = true;
		}
	}

	/**
	 * Whatever result the store returns, onActivityResult then logs the user out.
	 */
	protected void openStore() {
		Intent intent = new Intent(ZentaTo.this, StoreActivity.class);
		startActivityForResult(intent, ACTIVITY_STORE);
		
	}

	/**
	 * onItemClick - No action.
	 *
	 * @param parent	AdapterView
	 * @param view		View
	 * @param position	int
	 * @param id		long
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}

	/**
	 * onActivityResult - responsible for returning a result to this activity.
	 *
	 * @param requestCode int
	 * @param resultCode int
	 * @param intent Intent
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent)
	{
		super.onActivityResult(requestCode, resultCode, intent);
		// After a successful sign-up, any session is ended and the new account's email and
		// password become the credentials, saved to preferences and used for an immediate login.
		if ((requestCode == ACTIVITY_SIGN_UP)
				&& (resultCode == Activity.RESULT_OK))
		{
			final ZentaToServices vdxs = ZentaToServices.getInstance();
			if (!vdxs.needsLogin()) vdxs.doLogout(this);
			// The email returned by sign-up is used as the username.
			mUsername = intent.getStringExtra(EMAIL);
			mPassword = intent.getStringExtra(PASSWORD);
			mProfessionId = intent.getIntExtra(PROFESSION_ID, 1);
			SharedPreferences.Editor edit = ZentaToApplication.getSharedPreferences().edit();
			edit.putString("username", mUsername);
			edit.putString("password", mPassword);
			edit.putInt("professionId", mProfessionId);
			edit.commit();

			startLogin();
		} else if(requestCode == ACTIVITY_STORE ) {
			// Leaving the store always ends the session, whatever the result code.
			ZentaToServices.getInstance().doLogout(this);
			home(this);
		} 
	}

	/**
	 * Three long presses on Log in (0 to 3), then one on Sign up (3 to 4), then one on Learn more
	 * opens the hidden options; any press out of order resets the step to 0. Returning true
	 * consumes the long press, so the ordinary click does not also fire and reset the step.
	 */
	@Override
	public boolean onLongClick(View v) {
		boolean rc = false;
		if (v == mLoginButton) {
			// A fourth long press on Log in finds the step at 3 and wraps it to 0.
			if ((mOptionStep >= 0) && (mOptionStep <= 2)) {
				mOptionStep += 1;
			} else {
				mOptionStep = 0;
			}
			rc = true;
		} else if (v == mSignupButton) {
			if (mOptionStep == 3) {
				mOptionStep += 1;
			} else {
				mOptionStep = 0;
			}
			rc = true;
		} else if (v == mLearnMoreButton) {
			if (mOptionStep == 4) {
				Intent i = new Intent(ZentaTo.this, HiddenOptionActivity.class);
				startActivityForResult(i, ACTIVITY_HIDDEN_OPTIONS);
			}
			mOptionStep = 0;
			rc = true;
		}
		return rc;
	}

	/**
	 * onClick - Processes clicks to the main buttons.
	 *
	 * @param v View
	 */
	public void onClick(View v)
	{
		// Any ordinary click breaks the hidden long-press sequence.
		mOptionStep = 0;
		if (v == mBrowseButton) {
			// Browse Dx
			try {
				// Logs the navigation before opening the list; a JSON error only skips the log.
				ZentaToServices.getInstance().setEvent(130, new JSONObject().put("viewId", 100).put("newView", 125), this);
			} catch (JSONException e) {
				Log.e(TAG, e.getMessage(), e);
			}
			Intent i = new Intent(this, DiagnosisListActivity.class);
			startActivityForResult(i, ACTIVITY_DIAGNOSIS_LIST);
		} else if (v == mBuildButton) {
			// Build Dx
			try {
				ZentaToServices.getInstance().setEvent(130, new JSONObject().put("viewId", 100).put("newView", 120), this);
			} catch (JSONException e) {
				Log.e(TAG, e.getMessage(), e);
			}
			Intent icicle = new Intent(this, DifferentialListActivity.class);
			startActivityForResult(icicle, ACTIVITY_BUILD_DIFFERENTIAL);
		} else if (v == mAccountButton) {
			// Check account
			StringBuilder sb = new StringBuilder();
			sb.append("Username:\n     ").append(ZentaToServices.mUserName).append("\n\n");

			sb.append("Licenses:\n");
			// Each license line reads expires or expired after comparing the parsed date with now,
			// so a past date prints [expired ...]; a license that fails to parse is skipped and
			// the rest still print.
			if(productLicenses.length() > 0) {
				DateFormat df = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy");
				for(int i=0; i<productLicenses.length(); i++) {
					String productName;
					try {
						JSONObject license = productLicenses.getJSONObject(i);
						productName = license.getString("productName");
						Date expirationDate = df.parse(license.getString("expiresDate"));
						boolean isActive = (expirationDate.getTime() > System.currentTimeMillis());
						sb.append("     ").append(productName).append("\n     [expire").append(isActive ? "s " : "d ").append(expirationDate).append("]\n\n");
					}
					catch (Exception e) {
						e.printStackTrace();
					}
				}				
			}
			else {
				if (ZentaToServices.getInstance().mContractTypeId != INDIVIDUAL_USER_TYPE_ID) {
					sb.append("     Enterprise\n\n");
				} else {
					sb.append("     No active licenses\n\n");
				}
			}
			ScrollView accountContainer = new ScrollView(this);
			LinearLayout accountContent = new LinearLayout(this);
			// 1 is LinearLayout.VERTICAL, stacking the account text, the label and the check box.
			accountContent.setOrientation(1);

			TextView accounts = new TextView(this);
			accounts.setText(sb.toString());
			accounts.setTextSize(17);
			accounts.setPadding(4, 2, 4, 2);
			accounts.setTextColor(Color.WHITE);
			accountContent.addView(accounts, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

			if (mDeviceSupportsVoiceSearch) {
				TextView label = new TextView(this);
				label.setText("Enable Google Voice Search (beta)");
				label.setTextSize(17);
				label.setPadding(4, 2, 4, 2);
				label.setTextColor(Color.WHITE);
				accountContent.addView(label, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

				CheckedTextView checkItem = (CheckedTextView) getLayoutInflater().inflate(R.layout.multiple_choice_items, accountContent, false);
				checkItem.setText("Google Voice Search returns mixed results for medical terms. Click to " + (mVoiceSearchEnabled ? "disable." : "enable."));
				checkItem.setTextSize(12);
				checkItem.setTextColor(Color.WHITE);
				checkItem.setBackgroundDrawable(null);
				checkItem.setChecked(mVoiceSearchEnabled);
				// Flips the setting, updates the prompt and saves it at once, so onCreate loads
				// the same choice on the next launch.
				checkItem.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						CheckedTextView view = (CheckedTextView) v;
						if (view.isChecked()) {
							mVoiceSearchEnabled = false;
						} else {
							mVoiceSearchEnabled = true;
						}
						view.setChecked(mVoiceSearchEnabled);
						view.setText("Google Voice Search returns mixed results for medical terms. Click to " + (mVoiceSearchEnabled ? "disable." : "enable."));
						SharedPreferences.Editor edit = ZentaToApplication.getSharedPreferences().edit();
						edit.putBoolean(VOICE_SEARCH_ENABLED, mVoiceSearchEnabled);
						edit.commit();
					}
				});
				accountContent.addView(checkItem, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
			}

			accountContainer.addView(accountContent);

			AlertDialog.Builder builder2 = new AlertDialog.Builder(ZentaTo.this);
			builder2.setTitle("Account information")
			.setIcon(getResources().getDrawable(R.drawable.ic_dialog_info))
			.setCancelable(true)
			.setView(accountContainer)
			.setNegativeButton("Done", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					dialog.cancel();
				}
			});
			AlertDialog alert2 = builder2.create();
			alert2.show();

		} else if (v == mStoreButton) {
			openStore();
		} else if (v == mLoginButton) {
			// start session
			mUsername = ((EditText) findViewById(R.id.login_user)).getText().toString();
			mPassword = ((EditText) findViewById(R.id.login_password)).getText().toString();
			startLogin();
		} else if (v == mSignupButton) {
			// sign up
			Intent i = new Intent(this, SignUpActivity.class);
			startActivityForResult(i, ACTIVITY_SIGN_UP);
		} else if (v == mLearnMoreButton) {
			// explain enterprise access
			AlertDialog.Builder builder1 = new AlertDialog.Builder(ZentaTo.this);
			builder1.setTitle("Enterprise Customer")
			.setIcon(getResources().getDrawable(R.drawable.ic_dialog_info))
			.setCancelable(true)
			.setMessage("Access to ZentaTo Mobile is included with all Enterprise licenses.\n\nTo activate your account, log on to ZentaTo using a computer at your institution and click the ZentaTo Mobile link.\n\nComplete the request form to receive a username and password.")
			.setNegativeButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					dialog.cancel();
				}
			});
			AlertDialog alert1 = builder1.create();
			alert1.show();
		}
	}


	/**
	 * onStop - Handles activity specific shutdown processing.
	 *
	 */
	@Override
	protected void onStop()
	{
		super.onStop();
	}

	/**
	 * onRestart - Handles activity restart.
	 *
	 */
	@Override
	protected void onRestart()
	{
		super.onRestart();
	}

	/**
	 * onDestroy - Logs the user out of the services.
	 *
	 */
	@Override
	protected void onDestroy()
	{
		// Leaving this activity ends the session.
		ZentaToServices.getInstance().doLogout(this);
		System.gc();
		super.onDestroy();
	}

	/**
	 * onKeyDown - Reads the flags of search key presses, then defers to the superclass.
	 *
	 * @param keyCode int
	 * @param event KeyEvent
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_SEARCH) {
			event.getFlags();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Creates a menu.
	 *
	 * @param menu Menu
	 *
	 * @return the superclass result.
	 */
	public boolean onCreateOptionsMenu(Menu menu)
	{
		if (LOG_DEBUG) Log.d(TAG, "ZentaTo onCreateOptionsMenu");
		populateMenu(menu);
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * onOptionsItemSelected - Listens for options menu item to be selected.
	 *
	 * @param item MenuItem
	 *
	 * @return true - menu item was handled.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
		// Items that applyMenuChoice does not handle fall through to the base class.
		return applyMenuChoice(item) || super.onOptionsItemSelected(item);
	}

	/**
	 * populateMenu - populates the given menu with options.
	 *
	 * @param menu Menu
	 */
	private void populateMenu(Menu menu) {
		menu.add(0, HELP_ID, 0, "Help");
		menu.add(0, ABOUT_ID, 0, "About");
		menu.add(0, LOGOUT_ID, 0, "Log Out");
		// Log Out starts disabled; onPrepareOptionsMenu sets its real state each time the menu
		// opens.
		menu.findItem(LOGOUT_ID).setEnabled(false);
	}

	/**
	 * Enables or Disables various menu items depending
	 * on the current activity state.
	 *
	 */
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Enabled only when logged in and no sponsor fetch is running.
		menu.findItem(LOGOUT_ID).setEnabled(isSponsorImageReady && !ZentaToServices.getInstance().needsLogin());
		return super.onPrepareOptionsMenu(menu);
	}

	/**
	 * This method shows the main ZentaTo help screen.
	 *
	 * @param context Context
	 */
	public static void showHelp(Context context) {
		WebView helpHTML = new WebView(context);
		helpHTML.getSettings().setJavaScriptEnabled(true);
		helpHTML.setVerticalFadingEdgeEnabled(true);
		helpHTML.setBackgroundColor(Color.WHITE);
		try {
			// Reads help.html from assets and replaces the APPLICATION_VERSION_NAME placeholder
			// with the app's version before loading it; if reading fails, the asset is loaded
			// directly without that substitution.
			InputStream is = context.getAssets().open("help.html");
			byte[] data = ZentaToServices.getBytesFromInputStream(is);
			String s = new String(data);
			String versionName = context.getString(R.string.versionName);
			s = s.replace("APPLICATION_VERSION_NAME", versionName);
			helpHTML.loadDataWithBaseURL("x-data://base", s, "text/html", "UTF-8", null);
		} catch (Exception e) {
			Log.e(TAG, "ZentaTo Exception loading help data", e);
			helpHTML.loadUrl("file:///android_asset/help.html");
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("ZentaTo Mobile - Help")
		.setCancelable(true)
		.setView(helpHTML)
		.setIcon(context.getResources().getDrawable(R.drawable.ic_dialog_info))
		.setNegativeButton("Close", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
			}
		});
		AlertDialog alert = builder.create();
		alert.setInverseBackgroundForced(true);
		alert.show();
	}

	/**
	 * Home returns the application to the main screen.
	 */
	public static void home(Context context) {
		// Returns at once for a null context or when called on this activity itself; otherwise
		// CLEAR_TOP closes the activities above an existing instance in the task.
		if ((context == null) || (context instanceof ZentaTo)) {
			return;
		}
		Intent intent = new Intent(context, ZentaTo.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
	}

	/**
	 * applyMenuChoice - Handles the Help, Log Out and About menu items.
	 *
	 * @param item MenuItem
	 *
	 * @return true - menu item was found.
	 */
	private boolean applyMenuChoice(MenuItem item)
	{
		boolean rc = false;

		switch (item.getItemId()) {
		case HELP_ID:
			ZentaTo.showHelp(this);
			rc = true;
			break;
		case LOGOUT_ID:
			// Kept so the next successful login can enable it again.
			logoutItem = item;
			item.setEnabled(false);
			// Log the user out of the services
			ZentaToServices.getInstance().doLogout(this);
			// Saved so checkLogin can log in with them later, and the login form is shown with
			// them filled in.
			SharedPreferences.Editor edit = ZentaToApplication.getSharedPreferences().edit();
			edit.putString("username", mUsername);
			edit.putString("password", mPassword);
			edit.commit();
			setupLogin();
			rc = true;
			break;
		case ABOUT_ID:
			PackageManager manager = this.getPackageManager();
			// Fallbacks shown if a lookup below throws; a failure after versionName is read keeps
			// that name.
			String versionName = "1.0";
			String buildString = "1.0.0";
			PackageInfo info;
			try {
				info = manager.getPackageInfo(this.getPackageName(), 0);
				versionName = info.versionName;
				JSONObject serverVersion = ZentaToServices.getInstance().version();
				if (serverVersion != null) {
					int majorVersion = serverVersion.getInt("majorVersion");
					int minorVersion = serverVersion.getInt("minorVersion");
					int dataVersion = serverVersion.getInt("incrementedVersionNumber");
					// Major 6, minor 2 and incremented version 15 give 6.2.15.
					buildString = "" + majorVersion + "." + minorVersion + "." + dataVersion;
				} else {
					// Without a server version, the local database's version string is shown.
					buildString = ZentaToApplication.getDbAdapter().getZentaToDbVersionString();
				}
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Show the version information
			AlertDialog.Builder builder = new AlertDialog.Builder(ZentaTo.this);
			builder.setTitle("About ZentaTo")
			.setIcon(getResources().getDrawable(R.drawable.ic_dialog_info))
			.setCancelable(true)
			.setMessage("Version " + versionName + ".\n"
					+ "Build " + buildString + ".\n\n"
					+ "(c)Copyright Example Corp 2011.  All rights reserved.\n\n" 
					+ "http://www.company.example\n"
					+ "http://www.product.example")
					.setNegativeButton("OK", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
						}
					});
			AlertDialog alert = builder.create();
			alert.show();
			rc = true;
			break;
		}

		return rc;
	}

}
