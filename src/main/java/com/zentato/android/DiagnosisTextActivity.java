/*
 * Shows one diagnosis's text for a chosen module and the diagnosis's images. It fetches the data
 * on a background DiagnosisTextThread and receives the result in mHandler. processText turns that
 * JSON into a single HTML page with a table of contents, and updateViews fills the header, footer
 * and image views. The image strip at the bottom can expand into a full-height grid with
 * animation, and tapping an image opens ZoomActivity. A module picker relaunches this activity for
 * another module, and the back key reports the previous view before finishing.
 */
package com.zentato.android;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.GridLayoutAnimationController;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens for taps on gallery and grid images, for gallery selection changes, and for taps on the
 * gallery handle and module button.
 */
public class DiagnosisTextActivity extends ZentaToBaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener, AdapterView.OnItemSelectedListener {
	
	/**
	 * Matches an opening anchor of class liveDiffDxLink whose href, alt, diagnosisId and moduleId
	 * attributes appear in that order. Group 1 captures the digit-only diagnosis id and group 2
	 * the module id. Any further attributes are absorbed by [^>]*.
	 */
	private static final Pattern ddxLinkPattern = Pattern.compile("<a class=\"liveDiffDxLink\"\\s*href=\"[^\"]*\"\\s*alt=\"[^\"]*\"\\s*diagnosisId=\"(\\d+)\"\\s*moduleId=\"(\\d+)\"[^>]*>", Pattern.CASE_INSENSITIVE);
	
	 /**  Activity that asks for text data with a DiagnosisTextThread, then displays the text data.  */
	
	@Override
	public ZentaToHandler getHandler() {
		// Returns the handler that receives this activity's background results; handleMessage
		// below deals with arg1 values 9 and 10.
		return mHandler;
	}

	private String mDiagnosisName = null;
	/**
	 * Read from saved state or intent extras in onCreate and sent with every event and launched
	 * intent.
	 */
	public String mDiagnosisId = null;
	public String mModuleId = null;
	private String mModuleName = null;
	private String mTextAuthors = null;

	/**
	 * Sent as newView when back is pressed. It stays -1 only when neither saved state nor intent
	 * extras supply it.
	 */
	private int mPrevView = -1;
	/**
	 * Reported as selectedDiagnosisId on back press, but only when not null.
	 */
	private String mPrevDiagnosisId = null;
	private String mPrevModuleId = null;

	/**
	 * The value "2" turns on the emergency header in updateViews.
	 */
	private String mSeverityLevel = null;
	/**
	 * Filled from diffDiagnosisText with optString, so it is an empty string when the key is
	 * absent. processText then rewrites its links.
	 */
	private String mDiffDiagnosisText = null;

	/**
	 * Ids of the images, in order. Both image adapters use it, and it goes to ZoomActivity as
	 * stackValues. It stays null until processText succeeds.
	 */
	private ArrayList<String> mImageStack = null;
	private JSONArray mTextList = null;
	private JSONArray mModuleList = null;

	private GalleryImageAdapter mGalleryImageAdapter = null;
	private GridViewImageAdapter mGridViewImageAdapter = null;
	private GridView gridview = null;
	private Gallery gallery = null;
	private WebView mWebView = null;

	private View mFooterFrame = null;
	private TextFitTextView mFooter = null;
	private TextFitTextView mTitle = null;
	private TextView mGalleryHandle = null;
	private TextView mGalleryHandleText = null;
	private TextView mEmergencyHeader = null;
	private LinearLayout mGalleryHandleContainer=null;
	private ImageView mModuleButton = null;
    private TextView mLoadingCover = null;

	// Gallery view
	private DisplayMetrics mDisplayMetrics = new DisplayMetrics();
	private Display mDisplay;
	private float mScaledDensity;
	private LinearLayout galleryPanel = null;
	/**
	 * Zero means the layout has not been measured yet. The first handle click measures it and
	 * builds the animations.
	 */
	private int mContentWidth = 0;
	/**
	 * Height of the expanded panel in pixels: the frame height plus the footer height, minus the
	 * handle height.
	 */
	private int mGalleryMaxHeight = 0;
	/**
	 * onCreate replaces this with 30 density-independent pixels converted to pixels.
	 */
	private int mHandleHeight=30; // Hard set for compilation.  Adjusted later.
	private int mGalleryMinHeight=75; // Hard set for compilation. Adjusted later.
	/**
	 * galleryIsOpen is set at the end of the expand animation and cleared by closeGallery. While
	 * galleryIsAnimating is true, handle clicks are ignored.
	 */
	private boolean galleryIsOpen = false;
	private boolean galleryIsAnimating = false;
	private ScaleAnimation expandPanel;
	private TranslateAnimation handleDown;

	/**
	 * Set once the text has been processed and cleared when loading fails. networkAcquired reads
	 * it to decide whether to fetch again.
	 */
	private boolean mHasLoaded = false;
	
	/**
	 * Blocks further image taps until onActivityResult sees request code 6 or 4, so ZoomActivity
	 * cannot be started twice.
	 */
	private boolean processingImageClick = false;
	
	/**
	 * The complete HTML document built by processText, or an error page if parsing failed.
	 */
	private String mWebText=null;
	/**
	 * Built in onCreate from the ids. It is registered with the WebView under the name "jsi",
	 * which the rewritten links call.
	 */
	private VDxJavaScriptInterface vdxJSI=null;

	// Number of times the gallery selection is still re-centered
	int mSetGallerySelectionCount = 2;

	/**
	 * Reads the inherited hasConnection flag before super.networkAcquired() runs. It starts a new
	 * fetch if that flag was false or if the text never loaded.
	 */
	@Override
	protected void networkAcquired(){
		if(!hasConnection || !mHasLoaded)
			doFetchText();
		super.networkAcquired();
	} //end networkAcquired


	/**
	 * Each call starts a new thread, so a retry and a network change can both start a fetch. The
	 * thread gets this activity and the current ids.
	 */
	private void doFetchText(){
		DiagnosisTextThread fetchText = new DiagnosisTextThread(this, mDiagnosisId, mModuleId);
		new Thread(fetchText).start();

	} //end doFetchText

	// Handler for objects created on other threads to pass back to this thread
	private ZentaToHandler mHandler = new ZentaToHandler() {
		
		@Override
		public void handleMessage(Message msg) {
			// arg1 selects the outcome. 9 carries the text JSON in obj, 10 reports a failure, and
			// every other value goes to the base handler.
			switch(msg.arg1){
				case(9):
					processText((JSONObject)msg.obj);
					// JavaScript must be on and the "jsi" interface registered before the page
					// loads. The page's scroll links and rewritten diagnosis links need both.
					mWebView.getSettings().setJavaScriptEnabled(true);
					mWebView.addJavascriptInterface(vdxJSI, "jsi");
					// Loads the generated HTML from a string. The fixed base URL gives the page an
					// origin, and no history URL is passed.
					mWebView.loadDataWithBaseURL("x-data://base", mWebText, "text/html", "UTF-8", null);
					mHasLoaded=true;
					updateViews();
					// The cover hides the WebView until content exists.
					mLoadingCover.setVisibility(View.INVISIBLE);
					break;
				case(10):
					// Marks the data as not loaded so the next networkAcquired fetches again, and
					// shows the loading cover again.
					mHasLoaded=false;
					mLoadingCover.setVisibility(View.VISIBLE);
					// With no connection, no dialog appears. The reload then depends on
					// networkAcquired once the network comes back.
					if(hasConnection){
						AlertDialog.Builder builder = new AlertDialog.Builder(DiagnosisTextActivity.this);
						builder.setTitle("Failed to load data")
								.setIcon(getResources().getDrawable(R.drawable.ic_dialog_alert))
								.setMessage("Unable to retieve diagnosis text data.")
								.setCancelable(false)
								.setPositiveButton("Try Again", new DialogInterface.OnClickListener() {
							           // Not cancelable, so the user must either retry or leave.
							           public void onClick(DialogInterface dialog, int id) {	
							                dialog.cancel();
							                // Starts a fresh fetch. A second failure sends another
							                // arg1 10 message and shows the dialog again.
							                doFetchText();
							        }})
								.setNegativeButton("Return Home", new DialogInterface.OnClickListener(){
									 public void onClick(DialogInterface dialog, int id) {
							               dialog.cancel();
										   // Opens the device home screen with ACTION_MAIN and
										   // CATEGORY_HOME. This activity is not finished.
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
					break;
			} //end switch (msg.arg1)
		} //end handleMessage
	};//end mHandler = new ZentaToHandler()

	/**
	 * Reads the fields in order: diagnosisName, severityLevel, imageStack, moduleList,
	 * diagnosisTextList, diffDiagnosisText and textAuthor. It then builds mWebText. getString and
	 * getJSONArray throw for missing keys, while optString gives an empty string.
	 */
	private void processText(JSONObject textJSON){
		try {
			mDiagnosisName = textJSON.getString("diagnosisName");

			// get severity for top
			mSeverityLevel = textJSON.optString("severityLevel");

			// get list of images
			JSONArray ja = textJSON.getJSONArray("imageStack");
			// Each element of imageStack is an object, and only its "id" is kept. Ids for
			// [{"id":"a"},{"id":"b"}] become ["a","b"].
			mImageStack = new ArrayList<String>(ja.length());

			for(int i=0; i<ja.length(); i++)
				mImageStack.add(ja.getJSONObject(i).getString("id"));

			// get list of modules
			mModuleList = textJSON.getJSONArray("moduleList");
			// Looks up the display name of the current module. If no entry matches mModuleId,
			// mModuleName keeps its previous value, which starts as null.
			for(int i=0; i < mModuleList.length(); i++){
				if(mModuleList.getJSONObject(i).getString("id").equals(mModuleId))
					mModuleName = mModuleList.getJSONObject(i).getString("name");
			}

			// get list of text
			mTextList = textJSON.getJSONArray("diagnosisTextList");
			mDiffDiagnosisText = textJSON.optString("diffDiagnosisText");
			mTextAuthors = textJSON.optString("textAuthor");

		}catch(Exception e){
			// Any parse failure ends up here. mWebText becomes a short error page, and the method
			// returns before building the document.
			Log.e("ZentaTo",e.getMessage(),e);
			mWebText = "<BIG>Exception processing Text for "+mDiagnosisName+"</BIG><BR><BR>"+e.getMessage();
			return;
		}

		// Rewrite differential diagnosis links to call into the JavaScript interface
		if(!mDiffDiagnosisText.equals("")){
			// Example: an anchor with diagnosisId="12" moduleId="3" becomes an anchor styled as a
			// link whose onclick calls window.jsi.ddxLink('12', '3'). Text outside the matched
			// tags is copied unchanged by appendReplacement and appendTail.
			Matcher ddxLinkMatcher = ddxLinkPattern.matcher(mDiffDiagnosisText);
			StringBuffer sb = new StringBuffer();
			while (ddxLinkMatcher.find()) {
				String diagnosisId = ddxLinkMatcher.group(1);
				String moduleId = ddxLinkMatcher.group(2);
				// The inserted ids are digits only, so they contain no $ or backslash for
				// appendReplacement to interpret.
				ddxLinkMatcher.appendReplacement(sb, "<a style=\"text-decoration:underline;color:blue;\" onclick=\"window.jsi.ddxLink('"+diagnosisId+"', '"+moduleId+"')\">");
			}
			ddxLinkMatcher.appendTail(sb);
			mDiffDiagnosisText = sb.toString();
		}

		int i=0;
		// The page starts with a stylesheet and a script. delayScroll animates scrolling to a y
		// position, clamped to the largest scroll offset the page allows. Every 25 ms it moves
		// half the remaining distance, at most 200 px a step, and snaps when within 2 px. From y=0
		// to 1000 the steps reach 200, 400, 600, 800 and 900.
		StringBuffer sb = new StringBuffer(100000);
		sb	.append("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.0 Transitional//EN\">")
				.append("<STYLE>")
				.append(".textTypeName{float:left;clear:both;width:100%;border-bottom:1px solid #000;margin-bottom:5px;color:#000;font-weight:bold;font-size:105%;}")
				.append("body,html{position:absolute;width:98%;margin:3px 1% 0 1%;font-weight:normal;line-height:1.5;}")
				.append(".tocLink{font-size:105%;line-height:1.3;color:blue;text-decoration:underline;}")
				.append("</STYLE>")
				.append("<SCRIPT>")
				// Scrolls the window to the given position if body is larger than window
				.append("function delayScroll(newY) { ")
				.append("   var innerHeight = window.innerHeight;")
				.append("   var scrollHeight = document.body.scrollHeight;")
				.append("   if(newY > (scrollHeight-innerHeight)) newY=scrollHeight-innerHeight;")
				.append("   var currY=window.scrollY; var delta=(newY-currY)/2;")
				.append("   if(Math.abs(delta)>200){delta=(newY>currY?200:-200)} ")
				.append("   currY+=delta; if(Math.abs(currY-newY)<2){currY=newY} window.scrollTo(0, currY); ")
				.append("   if(newY>currY){ if(currY<(scrollHeight-innerHeight)) setTimeout('delayScroll('+newY+')', 25); else window.scrollTo(0,newY); } ")
				.append("   else if(newY<currY){ setTimeout('delayScroll('+newY+')', 25); } ")
				.append("} ")

				.append("</SCRIPT>")
				.append("<HTML>")
				.append("<BODY>")
				.append("<div id=\"dxText\" name=\"dxText\">")
				.append("<div id=\"dxTextDebug\" name=\"dxTextDebug\"></div>");
				
				// The table of contents links to anchors named section_0, section_1 and so on. The
				// body loop below creates anchors with the same indexes.
				sb.append("<a class='textTypeName'>Table of Contents</a><br/>");
				for(i=0;i<mTextList.length();i++){
					try {
						String sectionName = (String)mTextList.getJSONObject(i).get("fullName");
						sb.append("<a class='tocLink' onclick=\"delayScroll(document.getElementById('section_").append(i).append("').offsetTop);\">")
						.append(sectionName).append("</a><br/>");
					} catch (JSONException e) {
						// A malformed entry replaces everything built so far, including the style
						// and script header, with an error message. Later entries are still
						// appended after it.
						sb.delete(0, sb.length());
						sb.append("<BIG>Exception processing Text for ")
						.append(mDiagnosisName)
						.append("</BIG><BR><BR>")
						.append(e.getMessage());
					}
				}
				// After the loop, i equals the number of sections. With three sections, the
				// Authors link points to section_3.
				if((mTextAuthors!=null) && mTextAuthors.length()>0){
					String sectionName = "Authors";
					sb.append("<a class='tocLink' onclick=\"delayScroll(document.getElementById('section_").append(i).append("').offsetTop);\">")
					.append(sectionName).append("</a><br/>");
				}
				sb.append("<br/>");

				// Each section gets a heading anchor whose id matches its table of contents link,
				// plus a Top link that scrolls back to 0.
				for(i=0;i<mTextList.length();i++){
					try {
						String sectionName = (String)mTextList.getJSONObject(i).get("fullName");
						sb.append("<a id='section_").append(i).append("' class='textTypeName' name='").append(sectionName).append("'>").append(sectionName).append("</a>")
						.append(" <a class='tocLink' style='position:absolute; right:0px;' onclick='delayScroll(0);'>Top</a><br/>\n");
						// For the differential diagnosis section, the rewritten link text replaces
						// the section's own content. This only applies when diffDiagnosisText was
						// present.
						if(!mDiffDiagnosisText.equals("") && sectionName.equalsIgnoreCase("Differential Diagnosis & Pitfalls")){
							sb.append(mDiffDiagnosisText);
						}else{
							sb.append(mTextList.getJSONObject(i).get("content"));
						}
						sb.append("<br/><br/>");
					} catch (JSONException e) {
						sb.delete(0, sb.length());
						sb.append("<BIG>Exception processing Text for ")
						.append(mDiagnosisName)
						.append("</BIG><BR><BR>")
						.append(e.getMessage());
					}
				}
				// The body loop has left i at the same count as before, so this section_N id
				// matches the Authors link in the table of contents.
				if((mTextAuthors!=null) && mTextAuthors.length()>0){
					String sectionName = "Authors";
					sb.append("<a id='section_").append(i).append("' class='textTypeName' name='").append(sectionName).append("'>").append(sectionName).append("</a>")
					.append(" <a class='tocLink' style='position:absolute; right:0px;' onclick='delayScroll(0);'>Top</a><br/>\n")
					.append(mTextAuthors);
					sb.append("<br/><br/>");
				}
		sb.append("</div></BODY></HTML>");
		mWebText = sb.toString(); 
		// Only the success path reaches this point. On the error path the handler sets the flag
		// after processing.
		mHasLoaded = true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Try to recover info from bundles
		mDiagnosisId = (savedInstanceState != null)? savedInstanceState.getString("diagnosisId"): null;
		if (mDiagnosisId == null) {
			Bundle extras = getIntent().getExtras();
			mDiagnosisId = extras != null ? extras.getString("diagnosisId") : null;
		}
		mModuleId = (savedInstanceState != null)? savedInstanceState.getString("moduleId"): null;
		if (mModuleId == null) {
			Bundle extras = getIntent().getExtras();
			mModuleId = extras != null ? extras.getString("moduleId") : null;
		}
		// Built after both ids are resolved, so it holds the ids this screen shows.
		vdxJSI = new VDxJavaScriptInterface(mDiagnosisId, mModuleId, this);

		// Bundle.getInt returns 0 for an absent key. The value therefore stays -1 only when there
		// are no extras at all.
		mPrevView = (savedInstanceState != null)? savedInstanceState.getInt("previousView"): -1;
		if (mPrevView == -1) {
			Bundle extras = getIntent().getExtras();
			mPrevView = extras != null ? extras.getInt("previousView") : -1;
		}
		mPrevDiagnosisId = (savedInstanceState != null)? savedInstanceState.getString("previousDiagnosisId"): null;
		if (mPrevDiagnosisId == null) {
			Bundle extras = getIntent().getExtras();
			mPrevDiagnosisId = extras != null ? extras.getString("previousDiagnosisId") : null;
		}
		mPrevModuleId = (savedInstanceState != null)? savedInstanceState.getString("previousModuleId"): null;
		if (mPrevModuleId == null) {
			Bundle extras = getIntent().getExtras();
			mPrevModuleId = extras != null ? extras.getString("previousModuleId") : null;
		}
		
		// Initialize display metrics
		mDisplay = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		mDisplay.getMetrics(mDisplayMetrics);
		mScaledDensity = mDisplayMetrics.scaledDensity;
		float mDensity=mDisplayMetrics.density;
		// Converts the design sizes to pixels. At density 2.0 the handle is 60 px and the
		// collapsed gallery 150 px.
		mHandleHeight=Math.round(30*mDensity);
		mGalleryMinHeight=Math.round(75*mDensity);
		// Initialize UI controls
		setupViews();
	}

	@Override
	@SuppressWarnings("deprecation")
	protected void onDestroy() {
		super.onDestroy();
		// Detaches listeners, drawables and adapters so the released views no longer point back to
		// this activity.
		if (mGalleryHandle!=null){
			mGalleryHandle.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
			mGalleryHandle.setOnClickListener(null);
		}
		if (gallery!=null){
			// Only views that are currently visible exist as children. The loop maps each adapter
			// position to a child index by subtracting the first visible position.
			int firstPosition = gallery.getFirstVisiblePosition();
			for (int i = firstPosition; i <= gallery.getLastVisiblePosition(); ++i) {
				// child views are indexed relative to the first visible position
				View v = gallery.getChildAt(i - firstPosition);
				if (v instanceof ZentaToImageView)
					((ZentaToImageView) v).releaseResources();
			}
			gallery.setAdapter(null);
			gallery.setOnItemClickListener(null);
			gallery.setOnItemSelectedListener(null);
		}
		if (gridview!=null){
			gridview.setAdapter(null);
			gridview.setOnItemClickListener(null);
		}
		
		if (mModuleButton!=null){
			mModuleButton.setOnClickListener(null);
		}
		mHandler=null;
		// JavaScript is turned off before the WebView is destroyed, and the interface object is
		// then released.
		mWebView.getSettings().setJavaScriptEnabled(false);
		mWebView.destroy();
		mWebView=null;
		vdxJSI.releaseResources();
		vdxJSI=null;
		mPrevDiagnosisId=null;
		mPrevModuleId=null;
		mSeverityLevel=null;
		mDiffDiagnosisText=null;
		mImageStack=null;
		mTextList=null;
		mModuleList=null;
		mGalleryImageAdapter=null;
		mGridViewImageAdapter=null;
		gridview=null;
		gallery=null;
		mFooterFrame=null;
		mFooter=null;
		mTitle=null;
		mGalleryHandle=null;
		mGalleryHandleText=null;
		mEmergencyHeader=null;
		mGalleryHandleContainer=null;
		mModuleButton=null;
		mDisplay=null;
		mDisplayMetrics=null;
		galleryPanel.removeAllViews();
		galleryPanel=null;
		expandPanel=null;
		handleDown=null;
		mWebText=null;
		// Drops the last references and asks the runtime to collect garbage.
		System.gc();
	}

	// Sets up UI and triggers download of data
	private void setupViews() {
		// All views are looked up right after the layout is set, and the fetch starts last. Every
		// view therefore exists when a handler message arrives.
		setContentView(R.layout.text_overview);
		mWebView = (WebView)findViewById(R.id.dx_text_webview);
		mLoadingCover = (TextView)findViewById(R.id.loading_cover);
		mFooterFrame = findViewById(R.id.dx_overview_footer);
		mFooter = (TextFitTextView) findViewById(R.id.dx_overview_footer_module_name);
		mGalleryHandleContainer=(LinearLayout) findViewById(R.id.gallery_handle_container);
		mGalleryHandle = (TextView) findViewById(R.id.gallery_handle);
		mGalleryHandleText = (TextView) findViewById(R.id.gallery_handle_text);
		mModuleButton = (ImageView) findViewById(R.id.dx_overview_module_select);
		mTitle = (TextFitTextView) findViewById(R.id.dx_overview_title);
		mEmergencyHeader = (TextView) findViewById(R.id.emergency_header);
		gallery = (Gallery) findViewById(R.id.gallery_content);
		
		gridview = (GridView)findViewById(R.id.gridview_content);
		gridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
		// Grid items slide in from the right, row by row
		TranslateAnimation inFromRight = new TranslateAnimation(  
		        Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_PARENT, 0.0f,  
		        Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);  
		// Each grid cell slides in from the right edge over 200 ms. The 0.25 column and row delays
		// start each cell 50 ms after the one before it, row by row from the top left.
		inFromRight.setDuration(200);  
		GridLayoutAnimationController gridAnimationController =
			new android.view.animation.GridLayoutAnimationController(inFromRight, .25f, .25f);
		gridAnimationController.setDirectionPriority(android.view.animation.GridLayoutAnimationController.PRIORITY_ROW);
		gridAnimationController.setDirection(android.view.animation.GridLayoutAnimationController.DIRECTION_LEFT_TO_RIGHT
				| android.view.animation.GridLayoutAnimationController.DIRECTION_TOP_TO_BOTTOM);
		gridview.setLayoutAnimation(gridAnimationController);
		galleryPanel = (LinearLayout) findViewById(R.id.gallery_panel);

		// Download text data
		doFetchText();
	}

	// Called to show the loaded text data
	protected void updateViews() {
		// Runs on the handler thread after processText. If parsing failed, the fields it reads may
		// still be null.
		mFooter.setText(mModuleName);
		mFooter.setFitTextToBox(true);

		// Only show change scenarios button if there are multiple choices
		if(mModuleList!=null && mModuleList.length()>1){
			mModuleButton.setOnClickListener(this);
			mModuleButton.setVisibility(View.VISIBLE);
		}
		else mModuleButton.setVisibility(View.INVISIBLE);

		mTitle.setText(mDiagnosisName);
		mTitle.setFitTextToBox(true);

		// Only severity "2" shows the emergency header; any other value or an empty one removes it
		// from the layout.
		if(mSeverityLevel!=null && mSeverityLevel.equals("2")) // emergency severity
			mEmergencyHeader.setVisibility(View.VISIBLE);
		else mEmergencyHeader.setVisibility(View.GONE);

		if(mImageStack == null){
			mGalleryHandleText.setText("Failed to load images");
			mGalleryHandle.setVisibility(View.GONE);
			mGalleryHandleText.setVisibility(View.VISIBLE);
		}else if(mImageStack.size() < 4){
			mGalleryHandleText.setText(mImageStack.size()+" image" + (mImageStack.size()==1? "":"s"));
			mGalleryHandle.setVisibility(View.GONE);
			mGalleryHandleText.setVisibility(View.VISIBLE);
		} else {
			mGalleryHandleText.setVisibility(View.GONE);
			mGalleryHandle.setVisibility(View.VISIBLE);
			mGalleryHandle.setText("Expand gallery ("+mImageStack.size()+" images)");
		}
		// Adapters are attached whenever the list exists, even an empty one. The gallery and the
		// grid each get their own adapter over the same ids.
		if(mImageStack != null){
			mGalleryHandle.setOnClickListener(this);
			
			mGalleryImageAdapter = new GalleryImageAdapter(this, mImageStack, mModuleId, mDiagnosisId);
			gallery.setAdapter(mGalleryImageAdapter);
			gallery.setOnItemClickListener(this);
			gallery.setOnItemSelectedListener(this);
			
			mGridViewImageAdapter=new GridViewImageAdapter(this,mImageStack, mModuleId, mDiagnosisId);
			gridview.setAdapter(mGridViewImageAdapter);
			gridview.setOnItemClickListener(this);
			
		}
	}

	// Handler for center-on-select of gallery images
	public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
		// Only the first two selection events re-center the strip, because the counter counts down
		// to zero. After that, the user's scrolling is left alone.
		if(parent instanceof Gallery && v instanceof ZentaToImageView)
			if(mSetGallerySelectionCount > 0){
				setGallerySelection((Gallery) parent, parent.getCount(), position);
				mSetGallerySelectionCount--;
			}
	}

	// Select indexed image in center of gallery but restrict to range
	private void setGallerySelection(Gallery g, int count, int index) {
		// Example at scaled density 1.5: the spacing rounds to 12 px, so an element takes 144 px.
		// A 720 px gallery gives selectorStart 288 and five visible images. With 10 images, index
		// 1 moves to 2 and index 9 to 7. With 3 images, the selection moves to the middle image,
		// index 1.
		int width = 120;
		int spacing = 8;
		// The padding is rounded before doubling, so an element is 120 plus twice the rounded
		// spacing.
		int elementWidth = (int) (spacing*mScaledDensity+0.5f)*2+width;
		int selectorEnd = g.getMeasuredWidth()-g.getPaddingLeft()-g.getPaddingRight();
		int selectorStart = selectorEnd/2-elementWidth/2; // integer math
		// This is the centered image plus as many whole elements as fit on each side of it.
		int maxVisibleIndices = selectorStart/elementWidth*2+1;
		String className = TAG;
		if(ZentaTo.LOG_DEBUG) Log.v("ZentaTo", className+" onItemSelected "+selectorEnd+" "+maxVisibleIndices+" "+index);
		if(maxVisibleIndices==1){
			// only one image fits, nothing to adjust
		}else if(count<maxVisibleIndices) {
			if(index!=(count/2)) g.setSelection(count/2);
		}else if(index<maxVisibleIndices/2){
			g.setSelection(maxVisibleIndices/2);
		}else if(index>(count-1-maxVisibleIndices/2)){
			g.setSelection(count-1-maxVisibleIndices/2);
		}
	}

	public void onNothingSelected(AdapterView<?> parent) {}

	// Called when image is clicked
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		// The image's position in the adapter is also its index in mImageStack, which the event
		// and the ZoomActivity extras both use.
		if(v instanceof ZentaToImageView && !processingImageClick) {
			processingImageClick=true;
			try { 
				ZentaToServices.getInstance().setEvent(
						130,
						new JSONObject()
							.put("viewId", 140)
							.put("newView", 150)
							.put("moduleId", mModuleId)
							.put("selectedModuleId", mModuleId)
							.put("selectedDiagnosisId", mDiagnosisId)
							.put("selectedImageIndex", position)
							.put("selectedImageId", mImageStack.get(position)),
						this);
			}catch(JSONException e){Log.e("ZentaTo",e.getMessage(),e);}
			Intent i = new Intent(this, ZoomActivity.class);
			i.putExtra("moduleId", mModuleId);
			i.putExtra("diagnosisId", mDiagnosisId);
			i.putExtra("stackPosition", position);
			// The list of ids is passed whole, so ZoomActivity can page through all images
			// starting at stackPosition.
			i.putExtra("stackValues", mImageStack);
			startActivityForResult(i, 6);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {
		super.onActivityResult(requestCode, resultCode, resultIntent);
		// Request 6 is ZoomActivity and request 4 is the module switch. Either result re-enables
		// image taps.
		if(requestCode==6 || requestCode==4)
			processingImageClick=false;
	}

	// Handle clicks on UI buttons
	public void onClick(View v) {
		if(v == mGalleryHandle){
			// initialize handle variables if necessary
			if(mContentWidth == 0){
				// First time
				View topLevelView = findViewById(R.id.dx_frame_layout);
				mContentWidth = topLevelView.getWidth();
				// The expanded panel also covers the footer, which openGallery hides. Example: a
				// 1000 px frame, 100 px footer and 60 px handle give 1040 px.
				mGalleryMaxHeight= topLevelView.getHeight() + mFooterFrame.getHeight() - mHandleHeight;		
				gridview.setLayoutParams(new LinearLayout.LayoutParams(mContentWidth, mGalleryMaxHeight));
				galleryPanel.setLayoutParams(new FrameLayout.LayoutParams(mContentWidth, mGalleryMaxHeight));

				// Gallery container will resize to max size and stay there
				expandPanel = new ScaleAnimation(1.0f, 1.0f, 1.0f, ((float)mGalleryMaxHeight)/mGalleryMinHeight);

				// Handle will translate to gallery bounds
				handleDown = new TranslateAnimation(0.0f,0.0f, 0.0f, (mGalleryMaxHeight-mGalleryMinHeight));

				// When the gallery finishes resizing it will set the container size again to eliminate animation difference
				expandPanel.setAnimationListener(new Animation.AnimationListener() {
					public void onAnimationEnd(Animation animation) {
						galleryPanel.setLayoutParams(new FrameLayout.LayoutParams(mContentWidth, mGalleryMaxHeight));
						mGalleryHandleContainer.setLayoutParams(new FrameLayout.LayoutParams(mContentWidth, mGalleryMaxHeight+mHandleHeight));
						mGalleryHandle.setText("Collapse gallery ("+mImageStack.size()+" images)");
						mGalleryHandle.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.drawable.gallery_up_arrow),null);
						galleryIsOpen = true;
						galleryIsAnimating = false;
					}
					public void onAnimationRepeat(Animation animation) {}
					public void onAnimationStart(Animation animation) { galleryIsAnimating = true; }
				});
				expandPanel.setDuration(800);
				handleDown.setDuration(800);
			}

			// click handler logic
			if(!galleryIsAnimating){

				// closeGallery is not animated. The flags change right away, and the next click
				// opens the gallery again.
				if(galleryIsOpen) closeGallery();
				else openGallery();

			} //end if(!galleryIsAnimating)

			//end if(v == galleryHandle) [handle click]
		}else if(v == mModuleButton){
			// Module list item tapped (show alert based on found list items)
			String[] moduleNames = null;
			String[] moduleIds = null;
			int selectedId = -1;
			int currLen = 0;
			ArrayList<String> moduleNamesList = new ArrayList<String>();
			ArrayList<String> moduleIdsList = new ArrayList<String>();
			for(int i=0; i<mModuleList.length(); i++){
				try{
					String moduleId = mModuleList.getJSONObject(i).getString("id");
					int mId = Integer.parseInt(moduleId);
					// Only modules with numeric ids below 200 are offered. A non-numeric id
					// throws, is logged, and is skipped.
					if(mId < 200){
						moduleIdsList.add(moduleId);
						moduleNamesList.add(mModuleList.getJSONObject(i).getString("name"));
						if((mModuleId != null)&&(mModuleId.equals(moduleId)))
							selectedId = currLen;
						currLen++;
					}
				}catch(Exception e){
					Log.e("ZentaTo",e.getMessage(),e);
				}
			}
			moduleIds = moduleIdsList.toArray(new String[moduleIdsList.size()]);
			moduleNames = moduleNamesList.toArray(new String[moduleNamesList.size()]);
			// Populate dialog's list of items
			final String[] modIds = moduleIds;
			ArrayAdapter<CharSequence> itemsAdapter = new ArrayAdapter<CharSequence>(this, R.layout.single_choice_items, moduleNames);
			AlertDialog.Builder builder = new AlertDialog.Builder(DiagnosisTextActivity.this);
			builder.setTitle("Change clinical scenario")
				   .setCancelable(true)
				   .setSingleChoiceItems(itemsAdapter, selectedId, new DialogInterface.OnClickListener() {
				           public void onClick(DialogInterface dialog, int moduleIndex) {
				        	   	dialog.cancel();
				        	   	try { ZentaToServices.getInstance().setEvent(
										130,
										new JSONObject()
											.put("viewId", 140)
											.put("newView", 140)
											.put("moduleId", modIds[moduleIndex])
											.put("diagnosisId", mDiagnosisId),
										DiagnosisTextActivity.this);
								}catch(JSONException e){Log.e("ZentaTo",e.getMessage(),e);}
								// Switching modules starts a new instance of this activity with
								// request code 4 and records the current ids as the previous ones.
								// This instance stays on the stack underneath.
								Intent i = new Intent(DiagnosisTextActivity.this, DiagnosisTextActivity.class);
								i.putExtra("diagnosisId", mDiagnosisId);
								i.putExtra("moduleId", modIds[moduleIndex]);
								i.putExtra("previousView", 140);
								i.putExtra("previousModuleId", mModuleId);
								i.putExtra("previousDiagnosisId", mDiagnosisId);
								startActivityForResult(i, 4);
				           }
				       })
				   .setNegativeButton("Cancel",new DialogInterface.OnClickListener(){
							 public void onClick(DialogInterface dialog, int id) {
					               dialog.cancel();
								}
				});
				builder.create().show();
			}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item ids 2 and 4 are the cases that applyMenuChoice handles.
		menu.add(Menu.NONE, 2, Menu.NONE, "Help");
		menu.add(Menu.NONE, 4, Menu.NONE, "ZentaTo Home");
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Returns true when the choice was handled here; other items go to the base class.
		if(applyMenuChoice(item))
			return true;
		return super.onOptionsItemSelected(item);
	}

	private boolean applyMenuChoice(MenuItem item){
		switch(item.getItemId()){
			case 2:
				ZentaTo.showHelp(this);
				return true;
			case 4:
				// The home choice reports an event and then opens the app's home through
				// ZentaTo.home.
				try { ZentaToServices.getInstance().setEvent(
						130,
						new JSONObject().put("viewId",140).put("newView",100),
						this);
				}catch(JSONException e){Log.e("ZentaTo",e.getMessage(),e);}
				ZentaTo.home(this);
				return true;
			default:
				return false;
		}
	}

	/** SAVESTATE OVERRIDE **/

	@Override
	protected void onSaveInstanceState(Bundle savedInstanceState) {
		//save values to bundle
		savedInstanceState.putString("diagnosisId",mDiagnosisId); // current
		// These keys match the ones onCreate reads first from savedInstanceState.
		savedInstanceState.putString("moduleId", mModuleId);
		savedInstanceState.putInt("previousView", mPrevView);
		savedInstanceState.putString("previousDiagnosisId", mPrevDiagnosisId);
		savedInstanceState.putString("previousModuleId", mPrevModuleId);

		super.onSaveInstanceState(savedInstanceState);

		if (ZentaTo.LOG_DEBUG) Log.d("ZentaTo", TAG+" onSaveInstanceState "+mDiagnosisName+" "+savedInstanceState.hashCode()+":"+savedInstanceState.toString());
	}

	/**  EVENT HANDLERS **/

	
	private void openGallery(){
		mFooterFrame.setVisibility(View.GONE);
		// The panel is reset to its collapsed height before scaling. Otherwise the scale factor
		// built for min-to-max would stretch an already expanded panel.
		galleryPanel.setLayoutParams(new FrameLayout.LayoutParams(mContentWidth, mGalleryMinHeight));
		gallery.setVisibility(View.GONE);
		// The horizontal strip is swapped for the grid, and the grid's staggered slide-in plays
		// while the panel grows.
		gridview.setVisibility(View.VISIBLE);
		gridview.startLayoutAnimation();
		galleryPanel.startAnimation(expandPanel);
		mGalleryHandleContainer.startAnimation(handleDown);
	}
	
	private void closeGallery(){	
		mFooterFrame.setVisibility(View.VISIBLE);
		gridview.setVisibility(View.GONE);
		gallery.setVisibility(View.VISIBLE);
		// Resizes the panel straight back to its collapsed height, without animation, and shrinks
		// the handle container to match.
		galleryPanel.setLayoutParams(new FrameLayout.LayoutParams(mContentWidth, mGalleryMaxHeight));		
		galleryPanel.setLayoutParams(new FrameLayout.LayoutParams(mContentWidth, mGalleryMinHeight));
		mGalleryHandleContainer.setLayoutParams(new FrameLayout.LayoutParams(mContentWidth, mGalleryMinHeight+mHandleHeight));
		mGalleryHandle.setText("Expand gallery ("+mImageStack.size()+" images)");
		mGalleryHandle.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.drawable.gallery_down_arrow),null);
		galleryIsOpen=false;
		galleryIsAnimating=false;
	}
	
	@Override
	@SuppressWarnings("deprecation")
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// onBackPressed is only called by the framework from API level 5 on. For older platforms
		// the first back key press is routed to it here. The key is still passed to the base class
		// afterwards.
		if(Build.VERSION.SDK_INT<5 && keyCode == KeyEvent.KEYCODE_BACK
		&& event.getRepeatCount() == 0) {
			this.onBackPressed();
		} else if(keyCode == KeyEvent.KEYCODE_SEARCH) {
			event.getFlags();
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onBackPressed() {
		// When the grid is open, back only collapses it and the activity stays.
		if(galleryIsOpen)
			closeGallery();
		else {
			try {
				// Reports the return to the previous view. The previous module and diagnosis ids
				// are added only when they are known.
				JSONObject viewInfo = new JSONObject()
					.put("viewId", 140)
					.put("newView", mPrevView)
					.put("moduleId", mModuleId)
					.put("diagnosisId", mDiagnosisId);
				if(mPrevModuleId != null) viewInfo.put("selectedModuleId", mPrevModuleId);
				if(mPrevDiagnosisId != null) viewInfo.put("selectedDiagnosisId", mPrevDiagnosisId);
				
				ZentaToServices.getInstance().setEvent(130, viewInfo, this);
			} catch(JSONException e) { Log.e("ZentaTo", e.getMessage(), e); }
			
			finish();
		}
	}

}
