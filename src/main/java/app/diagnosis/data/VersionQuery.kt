/*
 * Maps every row with VersionMapper and returns the first one. Extra rows are ignored, and an
 * empty result throws SQLException instead of returning null.
 */
package app.diagnosis.data

import app.database.toList
import app.diagnosis.ProductVersion
import java.sql.ResultSet
import java.sql.SQLException

/** Queries the product version row. */
data object VersionQuery : (ResultSet) -> ProductVersion {
    override fun invoke(rs: ResultSet): ProductVersion {
        return rs.toList(VersionMapper).firstOrNull()
            ?: throw SQLException("No ExampleApp version information available")
    }
}
