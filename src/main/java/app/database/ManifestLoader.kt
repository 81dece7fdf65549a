/*
 * Reads the one manifest row from accudx_manifest and falls back to a default manifest when that
 * table does not exist.
 */
package app.database

import app.diagnosis.AccuDxManifest
import java.sql.Connection
import java.sql.SQLException

/**
 * Loads the AccuDx manifest from the given SQL connection.
 */
class ManifestLoader(private val connection: Connection) {

    /**
     * Loads the AccuDx manifest from the database.
     */
    fun loadManifest(): AccuDxManifest {
        return try {
            connection.createStatement().queryAndUse(
                """
                |SELECT productId, master, adult, teen, child, neonate
                |FROM accudx_manifest
                """.trimMargin(),
                SingleRowQuery
            ) as AccuDxManifest
        } catch (e: SQLException) {
            // With no table, the query fails, tableExists returns false and the default is
            // returned. If the table exists but is empty or holds two rows, the SQLException from
            // singleRow is rethrown.
            if (connection.tableExists("accudx_manifest")) throw e
            AccuDxManifest.default
        }
    }
}
