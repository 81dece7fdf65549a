/*
 * Maps the current row to a manifest. productId and master are read with getInt, so SQL NULL
 * becomes 0, while the other four columns keep NULL as null.
 */
package app.database

import app.diagnosis.AccuDxManifest
import java.sql.ResultSet

internal object ManifestRowMapper : (ResultSet) -> AccuDxManifest {
    override fun invoke(resultSet: ResultSet): AccuDxManifest = AccuDxManifest(
        productId = resultSet.getInt("productId"),
        master = resultSet.getInt("master"),
        adult = resultSet.getNullableInt("adult"),
        teen = resultSet.getNullableInt("teen"),
        child = resultSet.getNullableInt("child"),
        neonate = resultSet.getNullableInt("neonate")
    )
}
