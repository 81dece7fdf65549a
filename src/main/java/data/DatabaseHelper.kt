/*
 * Opens the SQLite database behind com.zentato.android.content.ContentProvider and creates the
 * finding, quiz and app_version tables it queries.
 */
package data

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The file is content.db at schema version 1; SQLiteOpenHelper calls onCreate the first time a
 * database is opened and the file does not yet exist.
 */
class DatabaseHelper(context: Context?) : SQLiteOpenHelper(context, "content.db", null, 1) {

    /**
     * Each read goes back to the helper rather than caching a handle, and the first access opens
     * or creates the file.
     */
    val writableDb: SQLiteDatabase
        get() = writableDatabase

    val readableDb: SQLiteDatabase
        get() = readableDatabase

    /**
     * The tables declare no foreign keys: finding_module pairs findings with modules, and
     * quiz_question and quiz_answer point back to their quiz only through quiz_id values.
     */
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE finding (id INTEGER PRIMARY KEY, name TEXT)")
        db.execSQL("CREATE TABLE finding_module (finding_id INTEGER, module_id INTEGER)")
        db.execSQL(
            "CREATE TABLE quiz (id INTEGER PRIMARY KEY AUTOINCREMENT, user TEXT, seq INTEGER, date_time INTEGER, " +
                "total_points INTEGER, total_duration INTEGER, answer_count INTEGER, correct_count INTEGER, " +
                "training_level INTEGER, mode INTEGER, review_set INTEGER, commonality INTEGER, is_completed INTEGER)"
        )
        db.execSQL(
            "CREATE TABLE quiz_question (id INTEGER PRIMARY KEY AUTOINCREMENT, quiz_id INTEGER, seq INTEGER, " +
                "duration INTEGER, points INTEGER, image_id INTEGER, correct_index INTEGER, selected_index INTEGER)"
        )
        db.execSQL(
            "CREATE TABLE quiz_answer (id INTEGER PRIMARY KEY AUTOINCREMENT, quiz_id INTEGER, qseq INTEGER, " +
                "seq INTEGER, module_id INTEGER, diagnosis_id INTEGER, diagnosis_name TEXT)"
        )
        // One row holding the data version; AppStartViewModel.updateDatabaseVersion overwrites it
        db.execSQL("CREATE TABLE app_version (major INTEGER, minor INTEGER, incr INTEGER)")
        // Seeding the row means anything reading the version finds exactly one row from the first
        // run, before any update has happened.
        db.execSQL("INSERT INTO app_version (major, minor, incr) VALUES (0, 0, 0)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }
}
