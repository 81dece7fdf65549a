/*
 * Room migration from schema version 2 to 3 that creates the event table and its parameter table,
 * with SQLite assigning each row id by autoincrement.
 */
package app.account.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object EventTablesMigration : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("""CREATE TABLE IF NOT EXISTS `EventDetails` (
   `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
   `event_type` INTEGER NOT NULL,
   `time` TEXT NOT NULL
);""".trimIndent())
        // Each parameter row points to its event by event_id, and deleting an event row cascades
        // to delete its parameters.
        database.execSQL("""CREATE TABLE IF NOT EXISTS `EventParameters` (
   `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
   `event_id` INTEGER NOT NULL,
   `name` TEXT NOT NULL,
   `value` TEXT,
   FOREIGN KEY(`event_id`) REFERENCES `EventDetails`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE
);""".trimIndent())

    }
}
