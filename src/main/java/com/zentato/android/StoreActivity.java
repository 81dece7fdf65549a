/*
 * Shows a store screen that lists products fetched as JSON from the services host, and lets the
 * user buy each one through in-app billing or claim a free license. The list is fetched on a
 * background thread, and the rows are then built on the main thread through mHandler; if loading
 * fails, the rows are replaced with an error view. ZentaToPurchaseObserver receives billing
 * responses, enables buy buttons once billing is confirmed, and refetches the list after each
 * purchase state change. Every dialog is built in onCreateDialog from the integer ids below, and
 * the one built most recently is kept in msgDialog so the next one can cancel it.
 */
package com.zentato.android;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StoreActivity extends ZentaToBaseActivity {
	
	private static final String TAG = "StoreActivity";
	
	protected LinearLayout mProductLinearLayout = null;
	/**
	 * Stays false until onBillingSupported reports true, and rows built while it is false get
	 * disabled buy buttons.
	 */
	protected boolean mIsBuyingSupported = false;
	/**
	 * Replaced by a fresh list on each fetch; the main-thread row builder reads whichever list is
	 * current when it runs.
	 */
	private ArrayList<MobileProduct> mProductSet = new ArrayList<MobileProduct>();
	
	private ZentaToPurchaseObserver mZentaToPurchaseObserver;
	
    	/**
    	 * Ids passed to showDialog and resolved in onCreateDialog; DIALOG_PRODUCT_LIST_ERROR_ID is
    	 * also the arg1 code the handler reacts to.
    	 */
    	private static final int DIALOG_CANNOT_CONNECT_ID = 1;
    	private static final int DIALOG_BILLING_NOT_SUPPORTED_ID = 2;
    	private static final int DIALOG_PRODUCT_LIST_ERROR_ID = 3;
    	private static final int DIALOG_FREE_LICENSE_ALREADY_ACTIVE_ID = 4;
    	private static final int DIALOG_FREE_LICENSE_ERROR_ID = 5;
    	private static final int DIALOG_PURCHASE_PENDING = 6;
    	/**
    	 * Holds the last dialog built by a create method, or the canceled-purchase alert; each
    	 * create method cancels it before building the next.
    	 */
    	private Dialog msgDialog = null;
	private BillingService mBillingService;
	
	// Shows an error in place of the product list when it could not be loaded
	private ZentaToHandler mHandler = new ZentaToHandler() {
		@Override
		public void handleMessage(Message msg) {
			// Only an arg1 equal to the product-list error id is handled; any other value falls to
			// default and is ignored.
			switch (msg.arg1) {
			case DIALOG_PRODUCT_LIST_ERROR_ID:
				// The layout is null after onDestroy, so a message that arrives late does nothing.
				if (mProductLinearLayout == null) break;
				mProductLinearLayout.removeAllViews();
				TextView errorMessage = new TextView(StoreActivity.this);
				errorMessage.setText("Error - Could not retrieve product list from server");
				errorMessage.setTextSize(25.0f);
				errorMessage.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
				errorMessage.setPadding(4, 120, 4, 2);
				errorMessage.setTextColor(0xFF000000);
				mProductLinearLayout.addView(errorMessage,
						new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				if (!isFinishing()) showDialog(DIALOG_PRODUCT_LIST_ERROR_ID);
				break;
			default:
				break;
			}
		}
	};
	
    @Override
    public ZentaToHandler getHandler() {
	    return mHandler;
    }

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // setupWidgets swaps this for the store layout, which holds the product list container.
        setContentView(R.layout.main);

        mZentaToPurchaseObserver = new ZentaToPurchaseObserver(mHandler);
        mBillingService = new BillingService();
        mBillingService.setContext(this);

        // Setup widgets.
        setupWidgets();

        // Register the PurchaseObserver so responses from the Market are handled
        ResponseHandler.register(mZentaToPurchaseObserver);
        
        // Check if in-app billing is supported.
        if (!mBillingService.checkBillingSupported()) {
            // A false return from the support check shows the cannot-connect dialog, unless the
            // activity is already finishing.
            if (!isFinishing()) {
            	showDialog(DIALOG_CANNOT_CONNECT_ID);
            }
        }
	}
	
	@Override
    protected void onStart() {
        // Each start registers the observer that onStop unregisters, and refetches the product
        // list, so returning to the screen reloads it.
        super.onStart();
        ResponseHandler.register(mZentaToPurchaseObserver);
        initializeProductList();
	}
	
	
    @Override
    protected void onStop() {
        super.onStop();
        ResponseHandler.unregister(mZentaToPurchaseObserver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds billing before dropping references; the background fetch and the handler both
        // check mHandler and the layout for null so they stop touching views after this.
        mBillingService.unbind();
        mProductLinearLayout.removeAllViews();
    	mZentaToPurchaseObserver = null;
    	mBillingService = null;
    	mProductLinearLayout = null;
    	mProductSet = null;
    	mHandler = null;
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
    
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }
    
	@Override
    protected Dialog onCreateDialog(int id) {
       // Android calls this the first time each id is shown and reuses the returned dialog
       // afterwards; an id with no case returns null.
       Dialog dialog = null;
        switch (id) {
        case DIALOG_CANNOT_CONNECT_ID:
            dialog = createBillingDialog(R.string.cannot_connect_title, 
                                 R.string.cannot_connect_message);
            break;
        case DIALOG_BILLING_NOT_SUPPORTED_ID:
            dialog = createBillingDialog(R.string.billing_not_supported_title, 
                    			 R.string.billing_not_supported_message);
            break;
        case DIALOG_PRODUCT_LIST_ERROR_ID:
            dialog = createSupportDialog(R.string.product_list_error_title, 
                    			  R.string.product_list_error_message);
            break;
        case DIALOG_FREE_LICENSE_ALREADY_ACTIVE_ID:
            dialog = createSupportDialog(R.string.free_license_already_exists_title, 
                    			  R.string.free_license_already_exists_message);
            break;
        case DIALOG_FREE_LICENSE_ERROR_ID:
            dialog = createSupportDialog(R.string.free_license_error_title, 
                    			  R.string.free_license_error_message);
            break;
        case DIALOG_PURCHASE_PENDING:
        	dialog = createWaitingForMarketDialog();
        	break;
        }
        return dialog;
    }
	
	/**
     * Creates a dialog used for MobileBilling Library error messages.
     */
    private Dialog createBillingDialog(int messageTitleId, int messageId) {
    	if (msgDialog != null) msgDialog.cancel();
    	// Placeholders in the help URL are filled from the default locale before it is parsed.
    	final String stringHelpUrl = replaceLanguageAndRegion(getString(R.string.help_url));
    	final Uri helpUri = Uri.parse(stringHelpUrl);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Because the dialog is not cancelable, it closes only through OK or Learn More, and Learn
        // More opens the help URL with a view intent.
        builder
            .setTitle(messageTitleId)
            .setIcon(android.R.drawable.stat_sys_warning)
            .setMessage(messageId)
            .setCancelable(false)
            .setPositiveButton(
                    android.R.string.ok, null)
            .setNegativeButton(
                    "Learn More",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Intent.ACTION_VIEW,
                                    helpUri);
                            startActivity(intent);
                        }
                    });
        
        msgDialog = builder.create();
        return msgDialog;
    }
    
    /**
     * Works like createBillingDialog, but its extra button opens an email chooser whose subject is
     * this dialog's title, which is why messageTitleId is final for the listener.
     */
    private Dialog createSupportDialog(final int messageTitleId, int messageId) {
    	if (msgDialog != null) msgDialog.cancel();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder
            .setTitle(messageTitleId)
            .setIcon(android.R.drawable.stat_sys_warning)
            .setMessage(messageId)
            .setCancelable(false)
            .setPositiveButton(
                    android.R.string.ok, null)
            .setNeutralButton(
                    "Contact support",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                        	dialog.cancel();
                            Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                            emailIntent.setType("plain/text");
                            emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] {"online_support@vendor.example"});
                            emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(messageTitleId));
                            emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "");
                            startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                        }
                    });
        
        msgDialog = builder.create();
        return msgDialog;
    }
	
    /**
     * Shown after the market accepts a purchase request; onPurchaseStateChange cancels msgDialog,
     * which holds this dialog when it was the last one built.
     */
    private Dialog createWaitingForMarketDialog() {
    	if (msgDialog != null) msgDialog.cancel();
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder
            .setTitle("Purchase Sent to Market")
            .setMessage("Processing transaction.\nPlease wait for purchase confirmation. ")
            .setIcon(android.R.drawable.ic_dialog_info)
            .setCancelable(false)
            .setPositiveButton(
                android.R.string.ok, null);
        msgDialog = builder.create();
        return msgDialog;
    }
	
    /* Replace special strings in input string */
    private String replaceLanguageAndRegion(String str) {
    	// Substitute language and or region if present in string
    	if (str.contains("%lang%") || str.contains("%region%")) {
    		// With a default locale of en_US, "/%lang%/%region%/" becomes "/en/us/" because the
    		// country is lowercased too; a string with neither token is returned unchanged.
    		Locale locale = Locale.getDefault();
    		str = str.replace("%lang%", locale.getLanguage().toLowerCase());
    		str = str.replace("%region%", locale.getCountry().toLowerCase());
    	}
		return str;
    }

    
    private void setupWidgets() {
        setContentView(R.layout.store);
        // This container is the one every product row is added to and removed from.
        mProductLinearLayout = (LinearLayout)findViewById(R.id.product_list_content);
    }
    
    private void initializeProductList() {
        // Each call starts a new thread, so overlapping calls each fetch and each rebuild the
        // rows.
        new Thread(new Runnable() {
          public void run() {
        	  doGetProductList();
          }
        }).start();
    }
    
    private void doGetProductList() {
    	
    	// Products come from getMobileProducts.do on the configured protocol and host.
    	final String urlString = ZentaToServices.mProtocol + "://"+ ZentaToServices.mServicesHostName + "/getMobileProducts.do";
		String productListJson = null;
    	JSONArray products = null;
		
		// Any failure, whether in the network call or from JSON without a products array, logs the
		// raw response (null if the fetch itself threw), posts the error code, and leaves products
		// null so nothing below runs.
		try {
			productListJson = ZentaToServices.stringWithUrl(urlString, this);
			JSONObject temp = new JSONObject(productListJson);
			products = temp.getJSONArray("products");
		} catch (Exception e) {
			Log.e(TAG, "Error fetching product list: " + productListJson, e);
			postMessage(DIALOG_PRODUCT_LIST_ERROR_ID);
		}
		
		if (products != null) {
			final int len = products.length();
			Log.i(TAG, "Got " + len + " products");
			final ArrayList<MobileProduct> productSet = new ArrayList<MobileProduct>(len);
			// The list is published before it is filled; the row builder reads mProductSet only
			// when its posted runnable runs, which is after this loop ends.
			mProductSet = productSet;
			
			for (int i = 0; i < len; i++) {
				// A product missing a required field is skipped and the error code is posted, but
				// the loop goes on, so the other products are still listed; only expires is
				// optional, and it defaults to an empty string.
				try {
					JSONObject productObj = products.getJSONObject(i);
					String productId = productObj.getString("productId");
					String name = productObj.getString("name");
					String description = productObj.getString("description");
					String price = productObj.getString("price");
					String expires = productObj.optString("expires", "");
					Integer term = productObj.getInt("term");
					boolean isActive = productObj.getBoolean("isActivated");
					
					MobileProduct mp = new MobileProduct(productId, name, description, price, expires, term, isActive);
					productSet.add(mp);
				} catch (JSONException e) {
					Log.e(TAG, "Error parsing product list", e);
					postMessage(DIALOG_PRODUCT_LIST_ERROR_ID);
				}
			}
			
			// Views may only be changed on the main thread, and mHandler was created there. Once
			// onDestroy has run, mHandler and the layout are null and there is nothing to fill.
			final ZentaToHandler handler = mHandler;
			if (handler == null) return;
			handler.post(new Runnable() {
				public void run() {
					if (mProductLinearLayout == null) return;
					mProductLinearLayout.removeAllViews();
					// Rows alternate backgrounds, starting with white and then light grey.
					boolean isOdd = true;
					
					for (Iterator<MobileProduct> iter = mProductSet.iterator(); iter.hasNext();) {
						MobileProduct mobileProduct = iter.next();
						// Only the exact strings "0" and "0.00" count as free, so a price of "0.0"
						// shows as $0.0 and gets the paid click handler.
						final boolean isFree = mobileProduct.price.equals("0") || mobileProduct.price.equals("0.00");
						final String priceStr = isFree ? "FREE" : "$" + mobileProduct.price;

						LinearLayout productItem = (LinearLayout) getLayoutInflater().inflate(R.layout.product_list_item_view, mProductLinearLayout, false);
						LinearLayout container = (LinearLayout) productItem.findViewById(R.id.product_list_item_container);		
						container.setBackgroundResource(isOdd ? R.color.white : R.color.button_light_grey);

						TextView nameView = (TextView) productItem.findViewById(R.id.product_list_item_name);

						TextView topPriceView = (TextView) productItem.findViewById(R.id.product_list_item_top_price);
						LinearLayout termBox = (LinearLayout) productItem.findViewById(R.id.product_list_item_term_box);	
						TextView termView = (TextView) productItem.findViewById(R.id.product_list_item_term);
						TextView descriptionView = (TextView) productItem.findViewById(R.id.product_list_item_description);
						TextView expiresView = (TextView) productItem.findViewById(R.id.product_list_item_expires);
						
						Button buyButton = (Button) productItem.findViewById(R.id.product_list_buy_button);
						
						nameView.setText(mobileProduct.name);
						topPriceView.setText(priceStr);
						// term is divided by 12 using integer division: a term of 24 shows
						// "Subscribe for 2 year", and a term of 6 shows "0 year".
						termView.setText((mobileProduct.isActive ? "Renew" : "Subscribe") + " for " + (mobileProduct.term / 12) + " year");
						
						// The markup is parsed and then flattened to plain text, so tags are
						// dropped and entities decoded, but no styling is kept.
						Spanned markedUpDescription = Html.fromHtml(mobileProduct.description);
						descriptionView.setText(markedUpDescription.toString());
						expiresView.setText(mobileProduct.expires);
						// The expiry view is made visible only when expires is non-empty;
						// otherwise its visibility comes from the item layout.
						if (mobileProduct.expires.length() > 0) {
							expiresView.setVisibility(View.VISIBLE);
						}
						buyButton.setText(priceStr);
						// The product id is stored in the button's tag, and each listener reads it
						// back from the clicked view.
						buyButton.setTag(mobileProduct.productId);
						buyButton.setEnabled(mIsBuyingSupported);
						
						// There are three cases. A free product with an expiry counts as already
						// active: its term box is hidden, its button is greyed, and a click only
						// shows the already-active dialog. A free product without an expiry
						// requests a license. A paid product starts a billing purchase.
						if (isFree) {
							if (mobileProduct.expires.length() > 0) {
								termBox.setVisibility(View.GONE);
								buyButton.setBackgroundResource(R.drawable.btn_default);
								buyButton.setTextColor(getResources().getColor(R.color.button_dark_grey));
								buyButton.setOnClickListener(new View.OnClickListener() {
									public void onClick(View v) {
										String productId = (String)v.getTag();
										if (!isFinishing()) showDialog(DIALOG_FREE_LICENSE_ALREADY_ACTIVE_ID);
									}
								});
							} else {
								buyButton.setOnClickListener(new View.OnClickListener() {
									public void onClick(View v) {
										String productId = (String)v.getTag();
										StoreActivity.this.requestFreeLicense(productId);
									}
								});
							}
						} else {
							buyButton.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									String productId = (String)v.getTag();
									// A false return from requestPurchase shows the
									// billing-not-supported dialog.
									if (!mBillingService.requestPurchase(productId)) {
										if (!isFinishing()) showDialog(DIALOG_BILLING_NOT_SUPPORTED_ID);
									}
								}
							});
						}
						
						mProductLinearLayout.addView(productItem);
						isOdd = isOdd ? false : true;
					}
				}
			});
		}
    }
    
    protected void requestFreeLicense(String productId) {
    	boolean success = false;
    	
    	// The product id is appended without encoding as the only query parameter.
    	final String urlString = ZentaToServices.mProtocol + "://"+ ZentaToServices.mServicesHostName + "/requestAndroidLicense.do" + "?productId=" + productId;
    	
		try {
			// Success requires a JSON body whose success field is true; a failed fetch, bad JSON
			// or a missing field leaves success false and shows the error dialog.
			JSONObject response = new JSONObject(ZentaToServices.stringWithUrl(urlString, this));
			success = response.getBoolean("success");
		} catch (Exception e) {
			Log.e(TAG, "Unexpected Exception requesting free license for productId="+productId, e);
		}
		
		if (!success) {
			Log.w(TAG, "Error requesting free license for productId="+productId);
			if (!isFinishing()) showDialog(DIALOG_FREE_LICENSE_ERROR_ID);
		} else {
			// On success the list is refetched, so every row is rebuilt from the server's current
			// answer.
			initializeProductList();
		}
    }
    
    // Utility class to hold product data
    private static class MobileProduct {
        /**
         * A plain holder filled once from JSON in doGetProductList; price and expires stay strings
         * and are compared and shown as text.
         */
        public String productId;
        public String name;
        public String description;
        public String price;
        public String expires;
        public Integer term;
        public boolean isActive;


        public MobileProduct(String productId, String name, String description, String price, String expires, Integer term, boolean isActive) {
            this.productId = productId;
            this.name = name;
            this.description = description;
            this.price = price;
            this.expires = expires;
            this.term = term;
            this.isActive = isActive;
        }
    }
	
	/**
	 * Receives billing callbacks for this activity; it is registered with ResponseHandler in
	 * onCreate and onStart and unregistered in onStop.
	 */
	private class ZentaToPurchaseObserver extends PurchaseObserver {
        public ZentaToPurchaseObserver(Handler handler) {
            super(StoreActivity.this, handler);
        }

        @Override
        public void onBillingSupported(boolean supported) {
            // The flag is stored for rows built later, and rows already shown get their buy
            // buttons enabled here.
            mIsBuyingSupported = supported;
            if (supported == true) {
            	if (mProductLinearLayout != null) {
            		int childCount = mProductLinearLayout.getChildCount();
            		
            		for (int i=0;i<childCount;i++) {
            			View view = mProductLinearLayout.getChildAt(i);
            			// Children that have no buy button are skipped; this also enables the
            			// greyed buttons of already-active free products, whose click still only
            			// shows a dialog.
            			Button buyButton = (Button) view.findViewById(R.id.product_list_buy_button);
            			if (buyButton != null) buyButton.setEnabled(true);
            		}
            	}
            } else {
            	if (!isFinishing()) showDialog(DIALOG_BILLING_NOT_SUPPORTED_ID);
            }
        }

        @Override
        public void onPurchaseStateChange(Consts.PurchaseState purchaseState, String itemId,
                long purchaseTime, String developerPayload) {
            // Closes the last tracked dialog, such as the pending one, before the outcome is
            // shown.
            if (msgDialog != null) {
            	msgDialog.cancel();
            }
            	
            // The completion alert is not kept in msgDialog, but the canceled alert is, so only
            // the canceled alert gets cancelled by the next dialog built or state change.
            if (purchaseState == Consts.PurchaseState.PURCHASED) {
            	if (!isFinishing()) {
               // Let folks know the purchase completed successfully
            	AlertDialog.Builder builder = new AlertDialog.Builder(StoreActivity.this);
                builder.setTitle("Purchase Complete")
                	   .setIcon(StoreActivity.this.getResources().getDrawable(R.drawable.ic_dialog_info))
                       .setMessage("Your purchase completed successfully.")
                       .setCancelable(true)
                       .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                           public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                           }
                       });
                AlertDialog alert = builder.create();
                alert.show();
            	}
            } else if (purchaseState == Consts.PurchaseState.CANCELED) {
            	if (!isFinishing()) {
            	// Let user know the purchase was canceled by the market
            	AlertDialog.Builder builder = new AlertDialog.Builder(StoreActivity.this);
                builder.setTitle("Purchase Canceled")
                	   .setIcon(StoreActivity.this.getResources().getDrawable(R.drawable.ic_dialog_alert))
                       .setMessage("Your purchase was canceled by the Android Market.\nPlease verify your account information and try again")
                       .setCancelable(true)
                       .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                           public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                           }
                       });
            	msgDialog = builder.create();
            	msgDialog.show();
            	}
            } else {
                Log.i(TAG,"onPurchaseStateChange received unexpected PurchaseState");
            }
	    
	    // In any event refresh the available product list 
	    initializeProductList();
        }

        @Override
        public void onRequestPurchaseResponse(BillingService.RequestPurchase request,
                Consts.ResponseCode responseCode) {
            // Only RESULT_OK shows the pending dialog; user cancellation and every other code show
            // nothing.
            if (responseCode == Consts.ResponseCode.RESULT_OK) {
                if (!isFinishing()) showDialog(DIALOG_PURCHASE_PENDING);
            } else if (responseCode == Consts.ResponseCode.RESULT_USER_CANCELED) {
                // User canceled the purchase; nothing to show
            }
        }
    } // End of custom PurchaseObserver class
	
    
}
