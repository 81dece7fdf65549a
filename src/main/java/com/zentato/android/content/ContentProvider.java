/*
 * Exposes a SQLite database of findings and quizzes through Android's content-provider interface,
 * routing each request by URI path. A static UriMatcher turns paths under the authority into
 * integer codes, and each override (query, insert, update, delete, getType) switches on that code,
 * either calling the database helper directly or passing to a private helper that builds the SQL.
 * The helper is created in onCreate, so every other method relies on the platform calling onCreate
 * first. A code that an operation does not handle ends in UnsupportedOperationException; finding
 * paths are read-only, and update covers only quizzes and questions.
 */
package com.zentato.android.content;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import data.ContentAuthority;
import data.DatabaseHelper;

public class ContentProvider extends android.content.ContentProvider {
  
  /**
   * Built once in the static initializer and shared by every instance of the provider.
   */
  private static final UriMatcher uriMatcher;
  
  /**
   * Assigned in onCreate; all data methods dereference it, so it is null until then.
   */
  private DatabaseHelper databaseHelper;
  
  /**
   * Route codes returned by uriMatcher.match; they only need to differ from each other and from
   * UriMatcher.NO_MATCH (-1).
   */
  private static final int MODULE_FINDINGS = 5;
  private static final int FINDINGS = 2;
  private static final int FINDINGS_BY_MODULE = 6;
  private static final int CHILDREN_OF_MODULE_FINDINGS = 3;
  private static final int TOP_LEVEL_OF_MODULE_FINDINGS = 4;
  
  private static final int QUIZS = 7;
  private static final int QUIZ_NEXTSEQ = 10;
  private static final int QUZIZ_QUESTINS = 8;
  private static final int QUZIZ_ANSWERS = 9;

  static {
    uriMatcher = buildUriMatcher();
  }
  private static UriMatcher buildUriMatcher(){
    // Unregistered paths, including the bare authority, match as NO_MATCH, which no switch
    // handles. '#' accepts only a digit segment, so "module/abc/finding" also falls to NO_MATCH.
    final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
    final String authority = ContentAuthority.AUTHORITY;

    matcher.addURI(authority, "finding",                 FINDINGS);
    matcher.addURI(authority, "module/#/finding",        MODULE_FINDINGS);
    matcher.addURI(authority, "module/#/finding/children",         CHILDREN_OF_MODULE_FINDINGS);
    matcher.addURI(authority, "module/#/finding/top",         TOP_LEVEL_OF_MODULE_FINDINGS);
    // The module id sits at a different path index per pattern: "module/12/finding" keeps "12" at
    // segment 1, while "finding/module/12" keeps it at segment 2; the query helpers read exactly
    // those indices.
    matcher.addURI(authority, "finding/module/#",        FINDINGS_BY_MODULE);
    
    matcher.addURI(authority, "quiz",     QUIZS);
    matcher.addURI(authority, "question", QUZIZ_QUESTINS);
    matcher.addURI(authority, "answer",   QUZIZ_ANSWERS);
    matcher.addURI(authority, "quiz/next",QUIZ_NEXTSEQ);


    return matcher;
  }
  
  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs) {
    // Only the three quiz tables accept deletes; the return value is the number of rows removed.
    switch (uriMatcher.match(uri)) {
      case QUIZS:
        return databaseHelper.getWritableDb()
            .delete("quiz", selection, selectionArgs);
      case QUZIZ_QUESTINS:
        return databaseHelper.getWritableDb()
            .delete("quiz_question", selection, selectionArgs);
      case QUZIZ_ANSWERS:
        return databaseHelper.getWritableDb()
            .delete("quiz_answer", selection, selectionArgs);
    }
    throw new UnsupportedOperationException("delete uri = " + uri);
  }

  @Override
  public String getType(Uri uri) {
    // Every registered code has a MIME type here, so only NO_MATCH reaches the exception.
    switch (uriMatcher.match(uri)) {
      case MODULE_FINDINGS:
      case FINDINGS_BY_MODULE:
      case CHILDREN_OF_MODULE_FINDINGS:
      case TOP_LEVEL_OF_MODULE_FINDINGS:
        return "vnd.android.cursor.dir/vnd.zentato.findings";
      case FINDINGS:
        return "vnd.android.cursor.item/vnd.zentato.finding";
      case QUIZS:
        return "vnd.android.cursor.dir/vnd.zentato.quizzes";
      case QUZIZ_QUESTINS:
        return "vnd.android.cursor.dir/vnd.zentato.questions";
      case QUZIZ_ANSWERS:
        return "vnd.android.cursor.dir/vnd.zentato.answers";
      case QUIZ_NEXTSEQ:
        return "vnd.android.cursor.dir/vnd.zentato.nextseq";
    }
    throw new UnsupportedOperationException("getType, uri = " + uri);
  }

  @Override
  public Uri insert(Uri uri, ContentValues values) {
    // Answers can be inserted and deleted here but update has no case for them.
    switch (uriMatcher.match(uri)) {
      case QUIZS:
        return insertQuiz(uri, values);
      case QUZIZ_QUESTINS:
        return insertQuizQuestion(uri, values);
      case QUZIZ_ANSWERS:
        return insertQuizAnswer(uri, values);
    }
    throw new UnsupportedOperationException("insert uri = " + uri);
  }

  @Override
  public boolean onCreate() {
    // Returning true tells the platform the provider loaded.
    databaseHelper = new DatabaseHelper(getContext());
    return true;
  }

  @Override
  public Cursor query(Uri uri, String[] projection, String selection,
      String[] selectionArgs, String sortOrder) {
    switch (uriMatcher.match(uri)) {
      // Both codes share one helper that reads the same module id, ignores the caller's sortOrder
      // and always orders by name.
      case CHILDREN_OF_MODULE_FINDINGS:
      case TOP_LEVEL_OF_MODULE_FINDINGS:
        return queryModuleFindingsOrdered(uri, projection, selection, selectionArgs, sortOrder);
      case MODULE_FINDINGS:
        return queryModuleFindings(uri, projection, selection, selectionArgs, sortOrder);
      case FINDINGS_BY_MODULE:
        return queryFindingsByModule(uri, projection, selection, selectionArgs, sortOrder);
      case FINDINGS:
        return queryFindings(uri, projection, selection, selectionArgs, sortOrder);
      case QUIZS:
        return queryQuizzes(uri, projection, selection, selectionArgs, sortOrder);
      case QUZIZ_QUESTINS:
        return queryQuizQuestions(uri, projection, selection, selectionArgs, sortOrder);
      case QUZIZ_ANSWERS:
        return queryQuizAnswers(uri, projection, selection, selectionArgs, sortOrder);
      case QUIZ_NEXTSEQ:
        return queryNextSequence(uri, projection, selection, selectionArgs, sortOrder);
    }
    throw new UnsupportedOperationException("query uri = " + uri);
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection,
      String[] selectionArgs) {
    switch (uriMatcher.match(uri)) {
      case QUIZS:
        return databaseHelper.getWritableDb()
            .update("quiz", values, selection, selectionArgs);
      case QUZIZ_QUESTINS:
        return databaseHelper.getWritableDb()
            .update("quiz_question", values, selection, selectionArgs);
    }
    throw new UnsupportedOperationException("update uri = " + uri);
  }
  
  private Cursor queryModuleFindingsOrdered(Uri uri,
      String[] projection, String selection, String[] selectionArgs,
      String sortOrder) {
    // For "module/12/finding/top" segment 1 is "12"; the matcher guarantees digits, but a value
    // past the int range makes parseInt throw NumberFormatException.
    int moduleId = Integer.parseInt(uri.getPathSegments().get(1));
    SQLiteQueryBuilder sqlb = new SQLiteQueryBuilder();
    // An inner join, so only findings linked to the module come back; id and finding_id are left
    // unqualified.
    sqlb.setTables("finding "
        + "JOIN finding_module "
        + "ON id = finding_id");
    // appendWhere is ANDed with the caller's selection; the parsed int puts only digits into the
    // clause.
    sqlb.appendWhere("module_id = "+moduleId);
    return sqlb.query(databaseHelper.getReadableDb(),
        projection, selection, selectionArgs, null, null, "name");
  }
  
  private Cursor queryFindings(Uri uri,
      String[] projection, String selection, String[] selectionArgs,
      String sortOrder) {
    SQLiteQueryBuilder sqlb = new SQLiteQueryBuilder();
    sqlb.setTables("finding");
    return sqlb.query(databaseHelper.getReadableDb(),
        projection, selection, selectionArgs, null, null, sortOrder);
  }
  
  private Cursor queryFindingsByModule(Uri uri, String[] projection,
      String selection, String[] selectionArgs, String sortOrder) {
    // Segment 2 of "finding/module/12" is "12", used as text rather than parsed.
    String moduleId = uri.getPathSegments().get(2);
    SQLiteQueryBuilder sqlb = new SQLiteQueryBuilder();
    // The LEFT JOIN keeps every finding; finding_module columns are NULL for findings outside the
    // module, so callers can tell members from non-members.
    sqlb.setTables("finding "
        + "LEFT JOIN (SELECT * FROM finding_module "
      + "WHERE module_id = "+moduleId+") "
        + "ON id = finding_id");
    // Replace the single '?' in the selection with a comma-separated list of placeholders, one per argument
    StringBuilder ids = new StringBuilder();
    // Example: selection "id IN ?" with args {"4","9","15"} builds "?,?,?", is wrapped to
    // "(?,?,?)", and then prefixed to "id IN (?,?,?)". Selection and selectionArgs must both be
    // non-null and selection must contain a '?'.
    for (int i = 0; i < selectionArgs.length; i++) {
      if(ids.length()>0) {
        ids.append(",");
      }
      ids.append("?");
    }
    ids.append(")");
    ids.insert(0, "(");
    // Only the text before the first '?' is kept; anything after it is discarded.
    ids.insert(0, selection.substring(0,selection.indexOf('?')));
    sqlb.appendWhere(ids.toString());
    // Selection is passed as null because the rebuilt clause already sits in appendWhere; the args
    // bind to the placeholders in order.
    return sqlb.query(databaseHelper.getReadableDb(),
        projection, null, selectionArgs, null, null, sortOrder);
  }
  
  /**
   * Same inner join as the ordered variant, but the caller's sortOrder is honoured.
   */
  private Cursor queryModuleFindings(Uri uri, String[] projection,
      String selection, String[] selectionArgs, String sortOrder) {
    int moduleId = Integer.parseInt(uri.getPathSegments().get(1));
    SQLiteQueryBuilder sqlb = new SQLiteQueryBuilder();
    sqlb.setTables("finding "
        + "JOIN finding_module "
        + "ON id = finding_id");
    sqlb.appendWhere("module_id = "+moduleId);
    return sqlb.query(databaseHelper.getReadableDb(),
        projection, selection, selectionArgs, null, null, sortOrder);
  }
  
  private Uri insertQuizAnswer(Uri uri, ContentValues values) {
    // SQLiteDatabase.insert reports failure as -1 instead of throwing, so the check turns that
    // into an SQLException; success yields a URI such as ".../answer/42".
    long rowId = databaseHelper.getWritableDb().insert("quiz_answer", null, values);
    if (rowId == -1)
      throw new SQLException("Insert failed, uri = " + uri);
    return ContentUris.withAppendedId(uri, rowId);
  }
  
  private Cursor queryQuizAnswers(Uri uri,
      String[] projection, String selection, String[] selectionArgs,
      String sortOrder) {
    // Straight pass-through of the caller's arguments to the quiz_answer table.
    SQLiteQueryBuilder sqlb = new SQLiteQueryBuilder();
    sqlb.setTables("quiz_answer");
    return sqlb.query(databaseHelper.getReadableDb(),
        projection, selection, selectionArgs, null, null, sortOrder);
  }
  
  private Uri insertQuiz(Uri uri, ContentValues values) {
    // Same failure handling as the answer insert, against the quiz table.
    long rowId = databaseHelper.getWritableDb().insert("quiz", null, values);
    if (rowId == -1)
      throw new SQLException("Insert failed, uri = " + uri);
    return ContentUris.withAppendedId(uri, rowId);
  }
  
  private Cursor queryNextSequence(Uri uri, String[] projection,
      String selection, String[] selectionArgs, String sortOrder) {
    // The value comes back decoded; a missing parameter is rejected before any SQL runs.
    String user = uri.getQueryParameter("username");
    if(user==null) {
      throw new IllegalArgumentException("query parameter \"username\" is required on URI");
    }
    // Projection, selection and sortOrder are ignored. If the user's seq values are 1, 2 and 3 the
    // single row holds 4; with no quizzes MAX is NULL and NULL + 1 stays NULL, so callers get one
    // row with a NULL seq.
    String sql = "SELECT (MAX(seq) + 1) AS seq FROM quiz WHERE user = ?";
    return databaseHelper.getReadableDb().rawQuery(sql, new String[] { user });
  }
  
  private Cursor queryQuizzes(Uri uri,
      String[] projection, String selection, String[] selectionArgs,
      String sortOrder) {
    // Straight pass-through of the caller's arguments to the quiz table.
    SQLiteQueryBuilder sqlb = new SQLiteQueryBuilder();
    sqlb.setTables("quiz");
    return sqlb.query(databaseHelper.getReadableDb(),
        projection, selection, selectionArgs, null, null, sortOrder);
  }
  
  private Uri insertQuizQuestion(Uri uri, ContentValues values) {
    // Same failure handling as the other inserts, against quiz_question.
    long rowId = databaseHelper.getWritableDb().insert("quiz_question", null, values);
    if (rowId == -1)
      throw new SQLException("Insert failed, uri = " + uri);
    return ContentUris.withAppendedId(uri, rowId);
  }
  
  private Cursor queryQuizQuestions(Uri uri,
      String[] projection, String selection, String[] selectionArgs,
      String sortOrder) {
    // Straight pass-through of the caller's arguments to the quiz_question table.
    SQLiteQueryBuilder sqlb = new SQLiteQueryBuilder();
    sqlb.setTables("quiz_question");
    return sqlb.query(databaseHelper.getReadableDb(),
        projection, selection, selectionArgs, null, null, sortOrder);
  }
}
