/*
 * Bundles a product id with a required master id and optional per-age-group ids, and offers a
 * lazily built shared default.
 */
package app.diagnosis

import app.health.MedicalConstants
import java.io.Serializable

data class AccuDxManifest(val productId: Int,
                          val master: Int,
                          val adult: Int? = null,
                          val teen: Int? = null,
                          val child: Int? = null,
                          val neonate: Int? = null): Serializable {

    /**
     * Keeps the fixed order master, adult, teen, child, neonate and drops nulls, so default yields
     * [100, 101, 102, 103].
     */
    val values: List<Int> = listOf(master, adult, teen, child, neonate).filterNotNull()

    companion object {

        @JvmStatic
        val default: AccuDxManifest by lazy { AccuDxManifest(MedicalConstants.oneCode, 100, 101, null, 102, 103) }
    }
}
