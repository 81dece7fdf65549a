/*
 * Reads the result as exactly one manifest row, rejecting empty or multi-row results.
 */
package app.database

import app.diagnosis.AccuDxManifest
import java.sql.ResultSet

internal object SingleRowQuery : (ResultSet) -> AccuDxManifest {
    override fun invoke(resultSet: ResultSet) = resultSet.singleRow(ManifestRowMapper) as AccuDxManifest
}
