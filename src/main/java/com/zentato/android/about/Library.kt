/*
 * Describes one third-party dependency and its licenses as read from JSON, with small helpers for
 * display. The companion's lazily built adapter parses a JSON array into List<Library>. It
 * registers UriAdapter so license URLs arrive as Uri values. The @Json names map the key
 * "dependency" to id and "license_url" to licenseUri. Optional keys that are absent fall back to
 * the constructor defaults.
 */
package com.zentato.android.about

import android.net.Uri
import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.zentato.android.remote.moshi.UriAdapter
import common.Identifiable

/**
 * A third-party dependency included in this app.
 *
 * @property id Library identifier (e.g. "com.android.support.constraint:constraint-layout")
 * @property project Project name (e.g. "Support Library")
 * @property description Project description
 * @property version Version number of the library (ex: "2.0.1").
 * @property developers Developers or other human-readable identifiers acknowledged with
 * contributions to this code
 * @property licenses List of licenses under which this code is distributed
 */
@JsonClass(generateAdapter = true)
data class Library(
  // [common.Identifiable] implementation
  @Json(name = "dependency") override val id: String,
  val project: String? = null,
  val description: String? = null,
  val version: String? = null,
  val developers: List<String>? = emptyList(),
  val licenses: List<License> = emptyList(),
): Identifiable<String> {

  /**
   * Metadata describing the licensing under which a library is distributed
   *
   * @property license The name of the license (e.g. "Apache 2")
   * @property licenseUri The URL to the license description webpage  (e.g. is
   * "https://www.gnu.org/licenses/gpl-3.0.html")
   */
  @JsonClass(generateAdapter = true)
  data class License(
    val license: String? = null,
    @Json(name = "license_url") val licenseUri: Uri? = null,
  )

  /**
   * Treats a null list and an empty list alike.
   */
  fun hasDevelopers(): Boolean = developers != null && developers.isNotEmpty()
  /**
   * Joins with the default ", " separator, so ["A", "B"] becomes "A, B"; a null list gives "".
   */
  fun joinDevelopers(): String = developers?.joinToString() ?: ""
  /**
   * True if any license has a URL, not only the first one.
   */
  fun hasLicenseUri(): Boolean =
    licenses.any { license -> license.licenseUri != null }
  /**
   * Takes the first license's name; no licenses, or a first license with a null name, both yield
   * "".
   */
  fun getFirstLicenseName(): String =
    licenses.map { it.license }.firstOrNull() ?: ""

  companion object {
    /**
     * Built once on first access and then shared by every caller.
     */
    val jsonAdapter: JsonAdapter<List<Library>> by lazy {
      Moshi.Builder()
        .add(UriAdapter())
        .build()
        .run {
          adapter<List<Library>>(Types.newParameterizedType(List::class.java, Library::class.java))
        }
    }
  }
}
