/*
 * Room migration from schema version 1 to 2 that adds a table of deleted offline data records,
 * keyed jointly by license id and version.
 */
package app.account.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object DeletedRecordMigration : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            """CREATE TABLE IF NOT EXISTS `DeletedOfflineDataRecord`
    (`addon_license_id` INTEGER NOT NULL, `version` INTEGER NOT NULL, `name` TEXT NOT NULL,
PRIMARY KEY(`addon_license_id`, `version`))"""
        )
    }
}
