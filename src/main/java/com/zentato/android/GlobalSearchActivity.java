package com.zentato.android;

import android.app.ListActivity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * 
 * This is Java class file that will launch the main ZentaTo activity
 * and will direct the user to the requested diagnosis and module from
 * the Global Search.
 *
 */
public class GlobalSearchActivity extends ListActivity 
{
	
	public static final String TAG = "GlobalSearchActivity";

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		Intent myIntent = new Intent(this, ZentaTo.class);
		
		Intent intent = getIntent();
		Uri data = intent.getData();
		
		// The data path is "<diagnosisId>/<moduleId>"
		if(data != null)
		{
			// The suggestion's intent data is the diagnosisId, and SearchManager appends "/" plus
			// the moduleId from the data-id column. The path must hold a slash, or ids[1] throws.
			String[] ids = data.getPath().split("/");
			String diagnosisId = ids[0];
			String moduleId = ids[1];
			
			myIntent.putExtra("diagnosisId", diagnosisId);
			myIntent.putExtra("moduleId", moduleId);
		}
			
		// Finishing right after the launch keeps this activity off the back stack. With no data,
		// ZentaTo starts without either extra.
		startActivity(myIntent);
		finish();
	}

}
