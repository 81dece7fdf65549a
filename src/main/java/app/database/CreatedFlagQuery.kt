/*
 * Requires the table-count result to have exactly one row and returns its flag.
 */
package app.database

import java.sql.ResultSet

internal object CreatedFlagQuery : (ResultSet) -> Boolean {
    override fun invoke(resultSet: ResultSet): Boolean = resultSet.singleRow(CreatedFlagReader) as Boolean
}
