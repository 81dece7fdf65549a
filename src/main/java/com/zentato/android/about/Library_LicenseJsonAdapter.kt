/*
 * Converts Library.License objects to and from JSON objects keyed "license" and "license_url". It
 * uses the same mask scheme as the Library adapter: bit 0 tracks license and bit 1 tracks
 * licenseUri. Both are cleared when their key is read, even if the value is null. When both keys
 * appear, the primary constructor is called. Otherwise the cached defaults-aware constructor fills
 * in the absent ones.
 */
package com.zentato.android.about

import android.net.Uri
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.zentato.android.about.Library.License
import java.lang.reflect.Constructor

class Library_LicenseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<License>() {
    private val options: JsonReader.Options = JsonReader.Options.of("license", "license_url")

    private val licenseAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(),
        "license")

    /**
     * Resolved from the given Moshi instance, so that instance needs an adapter for Uri
     * registered.
     */
    private val uriAdapter: JsonAdapter<Uri?> = moshi.adapter(Uri::class.java, setOf(),
        "licenseUri")

    @Volatile
    private var constructorCache: Constructor<License>? = null

    override fun toString() = buildString(37) {
        append("GeneratedJsonAdapter(").append("Library.License").append(')')
    }

    override fun fromJson(reader: JsonReader): License {
        reader.beginObject()
        var mask: Int = -1
        var license: String? = null
        var licenseUri: Uri? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    license = licenseAdapter.fromJson(reader)
                    mask = mask and (1 shl 0).inv()
                }
                1 -> {
                    licenseUri = uriAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }
            }
        }
        reader.endObject()

        // 0xfffffffc is -1 with bits 0 and 1 cleared, meaning both keys were read. {"license":
        // "Apache 2"} leaves bit 1 set, so the else branch runs and licenseUri takes its default.
        return when (mask) {
            // Every property that has a default value was present
            0xfffffffc.toInt() -> License(
                license = license, licenseUri = licenseUri
            )
            else -> {
                // The constructor takes the two properties, then the mask and a marker; it is
                // cached after the first lookup.
                val constructor = constructorCache ?: Library.License::class.java.getDeclaredConstructor(
                    String::class.java, Uri::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorCache = it }
                constructor.newInstance(
                    license, licenseUri, mask, null
                )
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: License?) {
        // Nullable values need the adapter wrapped with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("license")
        licenseAdapter.toJson(writer, value.license)
        writer.name("license_url")
        uriAdapter.toJson(writer, value.licenseUri)
        writer.endObject()
    }
}
