/*
 * Reads the created count from the current row as a boolean.
 */
package app.database

import java.sql.ResultSet

internal object CreatedFlagReader : (ResultSet) -> Boolean {
    override fun invoke(resultSet: ResultSet): Boolean = resultSet.getBoolean("created")
}
