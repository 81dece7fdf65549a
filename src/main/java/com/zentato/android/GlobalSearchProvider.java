/*
 * Serves global search suggestions by sending the typed text to a remote JSON search service and
 * exposing the matches as a read-only cursor. query loads credentials from the "zentatoPrefs"
 * preferences when ZentaToServices has no user name yet, logs the query as an event, fetches
 * QUERY_PREFIX plus the encoded text, and wraps the "generalMatches" array in a SuggestionsCursor.
 * That cursor reads each field lazily from the JSON object at its current position, mapping column
 * indexes to JSON keys. Insert, update and delete all throw.
 */
package com.zentato.android;

import android.app.SearchManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.AbstractCursor;
import android.database.Cursor;
import android.net.Uri;
import android.text.Html;
import android.util.Log;

import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Provides search suggestions for GlobalSearch
 * 
 * The search service returns JSON results such as:
 * 
 * {"generalMatches":[{ "secondText":
 * "couplet predominate infantile muscle failure &quot; floppy infant&quot; syndrome&amp;nbsp; &amp;nbsp; Reference : Epilepsy",
 * "diagnosisName": "Hypotonia", "diagnosisId": 1092, "moduleId": "5" }]}
 * 
 */

public class GlobalSearchProvider extends ContentProvider
{
	public static final String TAG = "com.zentato.android.GlobalSearchProvider";

	private static final String ZENTATO_ICON = "android.resource://com.zentato.android/drawable/icon";

	/**
	 * Built once when the class loads, so later changes to the host or protocol in
	 * ZentaToServices do not reach this prefix.
	 */
	private static final String QUERY_PREFIX = ZentaToServices.mProtocol + "://"
			+ ZentaToServices.mServicesHostName + "/zentato/searchJson.do?q=";

	/**
	 * The order here must match the COL_* indexes below, because SuggestionsCursor.getString
	 * switches on those indexes; reordering one without the other returns the wrong field for a
	 * column.
	 */
	private static final String[] COLUMNS =
	{
			"_id", SearchManager.SUGGEST_COLUMN_INTENT_DATA, // holds the diagnosisId
			SearchManager.SUGGEST_COLUMN_TEXT_1, SearchManager.SUGGEST_COLUMN_TEXT_2,
			SearchManager.SUGGEST_COLUMN_ICON_1, SearchManager.SUGGEST_COLUMN_ICON_2,
			SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID, // holds the moduleId
	};

	/**
	 * Positions in COLUMNS: for example COL_DATA = 1 is SUGGEST_COLUMN_INTENT_DATA, which
	 * getString fills from "diagnosisId".
	 */
	private static final int COL_DATA = 1;
	private static final int COL_ID = 0;
	private static final int COL_TEXT_1 = 2;
	private static final int COL_TEXT_2 = 3;
	private static final int COL_ICON_1 = 4;
	private static final int COL_ICON_2 = 5;
	private static final int COL_DATA_ID = 6;

	@Override
	public boolean onCreate()
	{
		if(ZentaTo.LOG_DEBUG)
		{
			Log.v("ZentaTo", "com.zentato.android.GlobalSearchProvider onCreate()");
		}

		//Make sure our URL stuff has been initialized
		ZentaToServices.getInstance();
		ZentaToServices.setUserAgent(getContext());
		return true;
	}

	@Override
	public String getType(Uri uri)
	{
		return SearchManager.SUGGEST_MIME_TYPE;
	}

	/**
	 * Called by the SearchManager. Fetches the matches for selectionArgs[0] from the
	 * search service and returns them as suggestions, or null if there are none.
	 */
	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
			String sortOrder)
	{
		// The query text is read from selectionArgs[0], so there is nothing to search for without
		// it.
		if(selectionArgs == null)
		{
			throw new IllegalArgumentException("selectionArgs must be provided for the Uri: " + uri);
		}

		Cursor c = null;
		try
		{
			// Credentials are only read from preferences when no user name is set, so a search
			// still authenticates in a process where nothing else has set them; null preference
			// values are passed through as they are.
			if(ZentaToServices.mUserName == null)
			{
				Log.i("ZentaTo",
						"com.zentato.android.GlobalSearchProvider - Retreiving username/password from SharedPreferences");
				SharedPreferences prefs = getContext().getSharedPreferences("zentatoPrefs", 0);
				String username = prefs.getString("username", null);
				String password = prefs.getString("password", null);
				ZentaToServices.setUsernameAndPassword(username, password);
			}

			// Lower-cases, then URL-encodes, so "Floppy Infant" becomes "floppy+infant"; this
			// encoded form is both logged and appended to QUERY_PREFIX.
			String query = URLEncoder.encode(selectionArgs[0].toLowerCase(), "UTF-8");
			//Log the original query
			try
			{
				// A failure while building the event JSON is only logged and does not stop the
				// search.
				ZentaToServices
						.getInstance()
						.setEvent(
								100,
								new JSONObject().put("viewId", 160).put("query", query), getContext());
			}
			catch(JSONException e)
			{
				Log.e("ZentaTo", e.getMessage(), e);
			}			
			
			// Any failure here (encoding, network, bad JSON or a missing "generalMatches" key)
			// falls to the catch below and leaves c null.
			JSONObject resultJSON = new JSONObject(ZentaToServices.stringWithUrl(QUERY_PREFIX + query, getContext()));
			c = new SuggestionsCursor(resultJSON.getJSONArray("generalMatches"));
		}
		catch(Exception ex)
		{
			Log.w("ZentaTo","com.zentato.android.GlobalSearchProvider - Error fetching JSON search results: " + ex.getMessage());
		}
		// moveToFirst returns false when there are no rows, so an empty result is returned as null
		// instead of an empty cursor; a non-empty cursor is left on its first row.
		if(c != null && !c.moveToFirst())
		{
			c.close();
			c = null;
		}
		return c;
	}

	//The suggestions are read-only, so none of these are implemented
	@Override
	public Uri insert(Uri uri, ContentValues values)
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs)
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs)
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * Rows are read directly from the JSON array: the row count is its length and the current row
	 * is AbstractCursor's mPos.
	 */
	private static class SuggestionsCursor extends AbstractCursor
	{
		final JSONArray mSuggestions;

		public SuggestionsCursor(JSONArray suggestions)
		{
			this.mSuggestions = suggestions;
		}

		@Override
		public int getCount()
		{
			return mSuggestions.length();
		}

		@Override
		public String[] getColumnNames()
		{
			return COLUMNS;
		}

		@Override
		public String getString(int column)
		{
			// mPos is -1 before the first move, when there is no row to read.
			if(mPos == -1)
			{
				return null;
			}

			try
			{				
				switch(column)
				{
					// The row position doubles as the row id, so the third row has id "2".
					case COL_ID:
						return String.valueOf(mPos);
					case COL_DATA:
						return mSuggestions.getJSONObject(mPos).getString("diagnosisId");
					case COL_DATA_ID:				
						return mSuggestions.getJSONObject(mPos).getString("moduleId");
					case COL_ICON_2:
						return null;
					case COL_TEXT_1:
						return mSuggestions.getJSONObject(mPos).getString("diagnosisName");
					case COL_TEXT_2:
						// secondText carries HTML entities, as in the sample above, so
						// Html.fromHtml turns "&quot;" into a quote before display.
						return Html.fromHtml(mSuggestions.getJSONObject(mPos).getString("secondText"))
								.toString();
					case COL_ICON_1:
						return ZENTATO_ICON;
					default:
						Log.w("ZentaTo", "com.zentato.android.GlobalSearchProvider - Bad column: " + column);
						return null;
				}
			}
			catch(JSONException ex)
			{
				// A missing or unreadable key yields null for that one column, not an error for
				// the whole row.
				Log.w("ZentaTo", "com.zentato.android.GlobalSearchProvider - Error parsing response: " + ex);
				return null;
			}
		}

		@Override
		public long getLong(int column)
		{
			// Only _id supports getLong, returning the same position that getString gives as text.
			if(column == COL_ID)
			{
				return mPos;
			}

			throw new UnsupportedOperationException();
		}

		@Override
		public short getShort(int column)
		{
			throw new UnsupportedOperationException();
		}

		@Override
		public int getInt(int column)
		{
			throw new UnsupportedOperationException();
		}

		@Override
		public float getFloat(int column)
		{
			throw new UnsupportedOperationException();
		}

		@Override
		public double getDouble(int column)
		{
			throw new UnsupportedOperationException();
		}

		@Override
		public boolean isNull(int column)
		{
			throw new UnsupportedOperationException();
		}
	}



}
