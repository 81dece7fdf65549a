/*
 * Keeps a local SQLite copy of findings and the modules each belongs to, and reloads it from the
 * server when the server's incremented version number differs from the stored one. One shared
 * instance wraps a SQLiteOpenHelper that open() creates, so open() must run before any other
 * method. checkData compares versions, then in one transaction clears the tables, pulls findings
 * in chunks and writes the new version row, posting progress-dialog updates through a Handler. The
 * query methods fetch findings by id, by parent or from a fixed id list, each filtered by module
 * through the link table. Each query reopens a readable database and closes the helper afterwards.
 */
package com.zentato.android;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.os.Handler;
import android.util.Log;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Database abstraction layer used locally to keep findings and their metadata\n
 * in a sqlite database on the android device.
 */
public class ZentaToDbAdapter {

  public static final String TAG = "ZentaToDbAdapter";
  /**
   * Columns of the single-row version table; their values match the JSON keys read from the
   * server's version object.
   */
  public static final String MAJOR_VERSION = "majorVersion";
  public static final String MINOR_VERSION = "minorVersion";
  public static final String INCREMENTED_VERSION_NUMBER = "incrementedVersionNumber";
  /**
   * FULLNAME, LEAF, PARENT_FINDING_ID, CHILDREN and SUPPORTED_MODULES name JSON fields read from
   * each downloaded finding; the finding's own id comes from the key "id".
   */
  public static final String FULLNAME = "fullName";
  public static final String LEAF = "leaf";
  public static final String PARENT_FINDING_ID = "parentFindingId";
  public static final String CHILDREN = "children";
  public static final String FINDING_ID = "findingId";
  public static final String SUPPORTED_MODULES = "supportedModules";
  public static final String KEY_DATA_KEY = "dataKey";
  public static final String KEY_DATA_VALUE = "dataValue";
  public static final String KEY_VIEW = "view";
  /**
   * Shared by all methods: each public entry point reassigns it from the helper, and the two
   * version helpers use it as the caller left it.
   */
  private SQLiteDatabase mDb;
  private final Context mCtx;
  private ZentaToDatabaseHelper mDbHelper;
  // singleton stuff
  private static ZentaToDbAdapter vdxAdapterInstance = null;

  /**
   * The Context from the first call is kept for good and later contexts are ignored.
   */
  public static synchronized ZentaToDbAdapter getInstance(Context ctx) {
    if (vdxAdapterInstance == null)
      vdxAdapterInstance = new ZentaToDbAdapter(ctx);
    return vdxAdapterInstance;
  }

  private ZentaToDbAdapter(Context ctx) {
    mCtx = ctx;
  }

  /**
   * create the database helper
   * @throws SQLException
   */
  public ZentaToDbAdapter open() throws SQLException {
    mDbHelper = new ZentaToDatabaseHelper(mCtx);
    return this;
  }

  /**
   * close database
   */
  public void close() {
    mDbHelper.close();
  }

  protected static final String DATABASE_NAME = "vdxmobile";
  /**
   * Raising this makes SQLiteOpenHelper run onUpgrade, which discards all local data.
   */
  protected static final int DATABASE_VERSION = 2;

  private static class ZentaToDatabaseHelper extends SQLiteOpenHelper {

    ZentaToDatabaseHelper(Context context) {     
      super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
      // Any failure is only logged, so the schema can end up partly built without an error
      // reaching the caller.
      try {
        db.execSQL("CREATE TABLE Findings (findingId INTEGER PRIMARY KEY  NOT NULL , fullName VARCHAR, leaf INTEGER, parentFindingId INTEGER, children INTEGER);");
        db.execSQL("CREATE INDEX findings_parentId ON Findings (parentFindingId ASC)");
        db.execSQL("CREATE TABLE FindingModuleLink (findingId INTEGER KEY NOT NULL, moduleId INTEGER KEY NOT NULL, PRIMARY KEY ( findingId, moduleId));");
        db.execSQL("CREATE TABLE ZentaToVersion ( majorVersion INTEGER DEFAULT NULL, minorVersion INTEGER DEFAULT NULL, incrementedVersionNumber INTEGER)");
        // Seeds the one version row with 0, so a fresh database reports version 0 rather than -1,
        // and checkData reloads unless the server also reports 0.
        db.execSQL("INSERT INTO ZentaToVersion (majorVersion,minorVersion,incrementedVersionNumber) VALUES(0,0,0);");
      } catch (Exception e) {
        Log.e("ZentaTo", e.getMessage(), e);
      }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
      Log.w("ZentaTo", "ZentaToDbAdapter" + "Upgrading database from version " + oldVersion + " to " + newVersion
          + ", which will destroy all old data");
      // There is no migration: all three tables are dropped and rebuilt, so the next checkData
      // sees version 0 and downloads everything again.
      db.execSQL("DROP TABLE IF EXISTS Findings");
      db.execSQL("DROP TABLE IF EXISTS FindingModuleLink");
      db.execSQL("DROP TABLE IF EXISTS ZentaToVersion");
      onCreate(db);
    }
  }

  /**
   * get the data version number stored in the local database.\n
   * @return version number, or -1 if none is stored
   */
  int getLocalZentaToDbVersion() {
    // mDb must already be open, as checkData ensures. Only the first row is read, and an empty
    // table gives -1.
    String sql = "select " + INCREMENTED_VERSION_NUMBER + " from ZentaToVersion";
    Cursor mCursor = mDb.rawQuery(sql, null);
    int localVersion;
    localVersion = -1;
    if (mCursor != null) {
      if (mCursor.moveToFirst())
        localVersion = mCursor.getInt(0);
      mCursor.close();
    }
    return localVersion;
  }

  /**
   * get the version of the findings in the local storage
   * @return String in the form of <major>.<minor>.<number>
   */
  String getZentaToDbVersionString() {
    mDb = mDbHelper.getReadableDatabase();
    String sql = "select " + MAJOR_VERSION + "," + MINOR_VERSION + "," + INCREMENTED_VERSION_NUMBER
        + " from ZentaToVersion";
    Cursor mCursor = mDb.rawQuery(sql, null);
    // Returned when the table has no row. Example: a row of 2, 3, 17 gives "2.3.17".
    String localVersion = "1.0.0";
    if (mCursor != null) {
      if (mCursor.moveToFirst()) {
        int majorVersion = mCursor.getInt(0);
        int minorVersion = mCursor.getInt(1);
        int version = mCursor.getInt(2);
        localVersion = majorVersion + "." + minorVersion + "." + version;
      }
      mCursor.close();
    }
    return localVersion;
  }

  /**
   * set the remote server version in the local database store\n
   * if the database is already there, its overwritten blind to the specifics of the version - effectively incrementing it. 
   * @param version
   * @return boolean on the success of the setting the value
   */
  boolean setLocalZentaToDbVersion(JSONObject version) {
    boolean ok = false;
    ContentValues args = new ContentValues();
    try {
      String deleteSql = "DELETE FROM ZentaToVersion";
      // Deleting everything and inserting a zero row leaves exactly one row for the update below,
      // whatever the table held before.
      mDb.execSQL(deleteSql);
      String initSql = "INSERT INTO ZentaToVersion (majorVersion,minorVersion,incrementedVersionNumber) VALUES(0,0,0);";
      mDb.execSQL(initSql);
      args.put(MAJOR_VERSION, version.getInt("majorVersion"));
      args.put(MINOR_VERSION, version.getInt("minorVersion"));
      args.put(INCREMENTED_VERSION_NUMBER, version.getInt("incrementedVersionNumber"));
      // The update has no WHERE clause, so it changes the single row. A missing JSON key throws
      // before this point, which leaves the row at 0,0,0 and returns false.
      int rc = mDb.update("ZentaToVersion", args, null, null);
      ok = rc > 0;
    } catch (JSONException e) {
      Log.e("ZentaTo", e.getMessage(), e);
    }
    return ok;
  }

  /**
   * check if the local data version is the same as the remote data version
   * if it's not, then delete all stored findings, and get the current version from the network for all findings,
   * then store them locally.
   * @param handler handler to pass messages back to the GUI thread
   * @param progressDialog the progress dialog to update during the process
   * @throws Exception
   */
  public void checkData(final Handler handler, final ProgressDialog progressDialog) throws Exception {
    ZentaToServices vdxServices = ZentaToServices.getInstance();
    mDb = mDbHelper.getWritableDatabase();

    int localDataVersion = getLocalZentaToDbVersion();
    JSONObject serverVersionJSON = vdxServices.version();
    // Only the incremented number is compared; major and minor never trigger a reload. Example:
    // local 41 and server 42 cause a full reload.
    int serverDataVersion = serverVersionJSON.getInt("incrementedVersionNumber");

    if (localDataVersion != serverDataVersion) {
      // Dialog calls are posted so they run on the handler's thread, not the thread running this
      // method.
      handler.post(new Runnable() {
        @Override
        public void run() {
          progressDialog.show();
        }
      });
      // Clearing, reloading and the version write share one transaction. If any step throws,
      // endTransaction rolls back and the old findings and version stay as they were.
      mDb.beginTransaction();
      try {
        loadFindingMap(handler, progressDialog);
        setLocalZentaToDbVersion(serverVersionJSON);
        mDb.setTransactionSuccessful();
      } catch (Exception e) {
        Log.e("ZentaTo", e.getMessage(), e);
        // Rethrown after logging, so the caller sees the failure; the finally block still ends the
        // transaction and dismisses the dialog.
        throw e;
      } finally {
        mDb.endTransaction();
        handler.post(new Runnable() {
          @Override
          public void run() {
            progressDialog.dismiss();
          }
        });
      }
    }
		// Reached only when nothing was thrown, whether or not a reload happened.
		mDbHelper.close();
  }

  /**
   * Must run inside checkData's transaction with mDb writable. It requests chunks of 200 findings
   * until the count received reaches the total given by the first chunk, and writes each one
   * through two statements compiled once.
   */
  private void loadFindingMap(final Handler handler, final ProgressDialog progressDialog) throws JSONException, IOException,
      ZentaToNotHttpResponseException, ZentaToInvalidLoginException, ZentaToInvalidLicenseException {

    ZentaToServices vdxServices = ZentaToServices.getInstance();
    // Delete all of the old findings and regenerate the cache
    if (ZentaTo.LOG_DEBUG)
      Log.d("ZentaTo", "Preparing application for new data");
    // Both tables are emptied so the download fully replaces the cache; this is undone if the
    // transaction rolls back.
    mDb.execSQL("DELETE FROM Findings");
    mDb.execSQL("DELETE FROM FindingModuleLink");

    Log.i("ZentaTo", "Retrieving new data from the server");
    // firstPass is passed with every request but is true only on the first, the only chunk whose
    // totalFindingsCount is read.
    boolean firstPass = true;
    int totalFindingsCount = 0;
    int currentFindings = 0;
    progressDialog.getMax();
    // reset progress bar in case this is somehow run more than once in the lifetime of progressDialog
    handler.post(new Runnable() {
      public void run() {
        progressDialog.setProgress(0);
      };
    });
    Log.i("ZentaTo", "Rebuilding local database with new data");

    int chunkSize = 200;

    // compile insert statements once rather then once per finding or per finding/module combination
    SQLiteStatement addStmt = mDb
        .compileStatement("INSERT INTO Findings(findingId, fullName, leaf, parentFindingId, children) VALUES (?, ?, ?, ?, ?)");
    SQLiteStatement addFindingLinkStmt = mDb
        .compileStatement("INSERT INTO FindingModuleLink(findingId, moduleId) VALUES (?, ?)");
    do {
      handler.post(new Runnable() {
        public void run() {
          progressDialog.setMessage("Retrieving " + chunkSize + " findings");
        };
      });
      JSONObject findingsChunk = vdxServices.findingsChunk(firstPass, chunkSize, mCtx);

      JSONArray findings = findingsChunk.getJSONArray("findings");
      if (firstPass) {
        firstPass = false;
        totalFindingsCount = findingsChunk.getInt("totalFindingsCount");
      }
      // Populate the cache
      handler.post(new Runnable() {
        public void run() {
          progressDialog.setMessage("Updating database");
        };
      });

      StringBuilder insertSql = new StringBuilder(chunkSize);

      for (int updateLoop = 0; updateLoop < findings.length(); updateLoop++) {
        // Loop through the findings.
        JSONObject finding = findings.getJSONObject(updateLoop);
        // Retrieve the finding info

        long findingId = finding.getLong("id");
        // Counts every received finding, including those skipped below for having no module, so
        // progress and the loop's end track everything the server sent.
        currentFindings++;
        if (currentFindings % 50 == 0) {
        	if (ZentaTo.LOG_DEBUG) {
                Log.d("ZentaTo", "Added " + currentFindings + " findings to database");        		
        	}
        }
        JSONArray modules = finding.getJSONArray(ZentaToDbAdapter.SUPPORTED_MODULES);

        // Only add the finding to the cache if it belongs to at least one module
        if (modules.length() > 0) {
          // now insert it
          addStmt.clearBindings();
          addStmt.bindLong(1, findingId);
          addStmt.bindString(2, finding.getString(ZentaToDbAdapter.FULLNAME));
          // leaf arrives as text; only a case-insensitive "true" stores 1, and anything else
          // stores 0.
          addStmt.bindLong(3, Boolean.parseBoolean(finding.getString(ZentaToDbAdapter.LEAF)) ? 1 : 0);
          // The parent id arrives as text and must be numeric; otherwise NumberFormatException
          // aborts the load and the transaction rolls back.
          addStmt.bindLong(4, Long.parseLong(finding.getString(ZentaToDbAdapter.PARENT_FINDING_ID)));
          // Only whether children exist is stored, as 1 for a non-empty array; the query methods
          // read this column back as isOrganizational.
          addStmt.bindLong(5, finding.getJSONArray(ZentaToDbAdapter.CHILDREN).length() == 0 ? 0 : 1);
          // findingId is the primary key, so a duplicate id in the download makes this insert
          // throw and aborts the load.
          addStmt.executeInsert();
          // and add its links
          for (int ii = 0; ii < modules.length(); ii++) {
            addFindingLinkStmt.clearBindings();
            addFindingLinkStmt.bindLong(1, findingId);
            addFindingLinkStmt.bindLong(2, Long.parseLong(modules.getString(ii)));
            addFindingLinkStmt.executeInsert();
          }
        }
      }
      // Scales progress to the dialog's maximum. Example: max 100 with 400 of 1000 findings
      // received gives 40.
      int setValue = (progressDialog.getMax() * currentFindings) / totalFindingsCount;
      handler.post(new Runnable() {
        public void run() {
          progressDialog.setProgress(setValue);
        };
      });
    } while (currentFindings < totalFindingsCount);
  }

  /**
   * Returns null when no row with this id is linked to moduleId. Color, the empty-string argument
   * and isOrganizational are fixed values, not read from the database.
   */
  public Finding getFinding(String findingId, String moduleId) {
    Finding foundFinding = null;
    String sql = "select f.findingId, f.fullName, f.leaf from Findings f where f.findingId = ? and f.findingId in (select findingId from FindingModuleLink where moduleId = ?)";
    mDb = mDbHelper.getReadableDatabase();
    Cursor resultsCursor = mDb.rawQuery(sql, new String[] { findingId, moduleId });
    if (resultsCursor.getCount() > 0) {
      resultsCursor.moveToFirst();
      String fullName = resultsCursor.getString(1);
      boolean leaf = resultsCursor.getInt(2) == 1;
      String color = "";
      foundFinding = new Finding(findingId, fullName, leaf, "", false, color);
    }
    mDbHelper.close();
    resultsCursor.close();
    return foundFinding;
  }

  /**
   * Returns the children of parentFindingId that are linked to moduleId, or an empty array. With
   * no ORDER BY, the order is whatever SQLite returns.
   */
  public Finding[] getFindingsForParentFindingId(String parentFindingId, String moduleId) {
    String sql = "select f.findingId, f.fullName, f.leaf, f.children from Findings f where f.parentFindingId = ? and f.findingId in (select findingId from FindingModuleLink where moduleId = ?)";
    mDb = mDbHelper.getReadableDatabase();
    Cursor resultsCursor = mDb.rawQuery(sql, new String[] { parentFindingId, moduleId });
    Finding[] results = new Finding[resultsCursor.getCount()];
    for (int ii = 0; ii < results.length; ii++) {
      resultsCursor.moveToPosition(ii);
      String findingId = resultsCursor.getString(0);
      String fullName = resultsCursor.getString(1);
      boolean leaf = resultsCursor.getInt(2) == 1;
      boolean isOrganizational = resultsCursor.getInt(3) == 1;
      String color = "";
      results[ii] = new Finding(findingId, fullName, leaf, "", isOrganizational, color);
    }
    mDbHelper.close();
    resultsCursor.close();
    return results;
  }

  /**
   * Works like getFindingsForParentFindingId but over a fixed id list; listed ids that are missing
   * from the cache or not linked to the module are left out.
   */
  public Finding[] getInitialFindingsForModule(String moduleId) {
    String sql = "select f.findingId, f.fullName, f.leaf, f.children from Findings f where f.findingId in (1100,1200,1400,20182,2000,2600,3000,1050000,3700,4700,9200,20000,23500,9600) and f.findingId in (select findingId from FindingModuleLink where moduleId = ?)";
    mDb = mDbHelper.getReadableDatabase();
    Cursor resultsCursor = mDb.rawQuery(sql, new String[] { moduleId });
    Finding[] results = new Finding[resultsCursor.getCount()];
    for (int ii = 0; ii < results.length; ii++) {
      resultsCursor.moveToPosition(ii);
      String findingId = resultsCursor.getString(0);
      String fullName = resultsCursor.getString(1);
      boolean leaf = resultsCursor.getInt(2) == 1;
      boolean isOrganizational = resultsCursor.getInt(3) == 1;
      String color = "";
      results[ii] = new Finding(findingId, fullName, leaf, "", isOrganizational, color);
    }
    mDbHelper.close();
    resultsCursor.close();
    return results;
  }

  /**
   * True when a link row pairs the two ids; the Findings table is not checked.
   */
  public boolean isFindingInModule(String findingId, String moduleId) {
    boolean found = false;
    String sql = "select findingId from FindingModuleLink where findingId = ? and moduleId = ?";
    mDb = mDbHelper.getReadableDatabase();
    Cursor resultsCursor = mDb.rawQuery(sql, new String[] { findingId, moduleId });
    if (resultsCursor.getCount() > 0) {
      resultsCursor.moveToFirst();
      found = true;
    }
    mDbHelper.close();
    resultsCursor.close();
    return found;
  }
}
