/*
 * Builds a ProductVersion from the major, minor and increment columns of the current row.
 */
package app.diagnosis.data

import app.diagnosis.ProductVersion
import java.sql.ResultSet

/** Maps a product version result set row. */
data object VersionMapper : (ResultSet) -> ProductVersion {
    override fun invoke(rs: ResultSet): ProductVersion {
        val version = ProductVersion(
            rs.getInt("major"),
            rs.getInt("minor"),
            rs.getInt("increment"),
        )
        // productId is not a constructor argument, so it is assigned after construction and before
        // the object is returned.
        version.setProductId(rs.getInt("productId"))
        return version
    }
}
