/*
 * An object exposed to page script whose ddxLink callback records a view event and opens another
 * DiagnosisTextActivity for the linked diagnosis. It passes along the ids this interface was built
 * with as the previous diagnosis and module.
 */
package com.zentato.android;

import android.content.Intent;
import android.util.Log;
import android.webkit.JavascriptInterface;

import org.json.JSONException;
import org.json.JSONObject;

final class VDxJavaScriptInterface {
	
	String mDiagnosisId = null;
	String mModuleId = null;
	DiagnosisTextActivity ctx = null;
	
	VDxJavaScriptInterface(String diagnosisId, String moduleId, DiagnosisTextActivity ctx) {
		mDiagnosisId = diagnosisId;
		mModuleId = moduleId;
		this.ctx = ctx;
		
	}
	
	/**
	 * The annotation makes this method callable from JavaScript; 140 is sent both as the view id
	 * in the event and as previousView in the intent.
	 */
	@JavascriptInterface
	public void ddxLink(String diagnosisId, String moduleId) {
		final int idOfActivity = 140;
		
		try{
			ZentaToServices.getInstance().setEvent(130, 
					(new JSONObject()).put("viewId", idOfActivity).put("newView", idOfActivity).put("moduleId", moduleId).put("diagnosisId", diagnosisId), ctx); 
		} catch (JSONException e) {
			Log.e("ZentaTo", e.getMessage(), e);
		}


		Intent i = new Intent(ctx, DiagnosisTextActivity.class);
		i.putExtra("diagnosisId", diagnosisId);
		i.putExtra("moduleId", moduleId);
		i.putExtra("previousView", idOfActivity);
		i.putExtra("previousModuleId", mModuleId);
		i.putExtra("previousDiagnosisId", mDiagnosisId);
		// The activity is started for a result under request code 4.
		ctx.startActivityForResult(i, 4);
	}
	
	/**
	 * Clears the activity reference and ids.
	 */
	void releaseResources() {
		ctx = null;
		mDiagnosisId = null;
		mModuleId = null;
	}

}
