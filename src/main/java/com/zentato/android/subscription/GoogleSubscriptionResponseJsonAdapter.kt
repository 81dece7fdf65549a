/*
 * Converts GoogleSubscriptionResponse to and from JSON while keeping the data class defaults for
 * absent keys. fromJson reads values into locals and clears one bit of mask0 for each key it sees.
 * If all five keys arrived, it calls the public constructor directly. Otherwise it calls the
 * synthetic defaults constructor, which is looked up once by reflection and cached in
 * constructorRef, and passes the mask so that constructor fills in the rest. An explicit JSON null
 * for any key throws rather than falling back to a default.
 */
package com.zentato.android.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GoogleSubscriptionResponseJsonAdapter internal constructor(
    moshi: Moshi
) : JsonAdapter<GoogleSubscriptionResponse>() {

    /**
     * Volatile, so a constructor looked up on one thread is visible to the others; if two threads
     * race, both may look it up, and either result works.
     */
    @Volatile
    private var constructorRef: Constructor<GoogleSubscriptionResponse>? = null

    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "active",
            "addon", "priceId", "renewable", "sku"
        )

    /**
     * Reused for the active, addon and renewable keys.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType, emptySet(),
            "active"
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType, emptySet(),
            "priceId"
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java, emptySet(),
            "sku"
        )

    override fun toString(): String = "GeneratedJsonAdapter(GoogleSubscriptionResponse)"

    override fun toJson(writer: JsonWriter, value_: GoogleSubscriptionResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("active")
        booleanAdapter.toJson(writer, value_.active)
        writer.name("addon")
        booleanAdapter.toJson(writer, value_.addon)
        writer.name("priceId")
        intAdapter.toJson(writer, value_.priceId)
        writer.name("renewable")
        booleanAdapter.toJson(writer, value_.renewable)
        writer.name("sku")
        stringAdapter.toJson(writer, value_.sku)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): GoogleSubscriptionResponse {
        var active = false
        var addon = false
        // These starting values are placeholders only; when a key is missing, the constructor
        // ignores them and applies the declared default, so priceId ends as -1, not 0.
        var priceId = 0
        var renewable = false
        var sku: String? = null
        // Each cleared bit marks a property read from the JSON; the others take their defaults
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here throws instead of using the default false; the mask bit is
                    // cleared only after a value has been read.
                    active = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "active",
                        "active",
                        reader
                    )
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    addon = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "addon", "addon", reader
                    )
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    priceId = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "priceId",
                        "priceId",
                        reader
                    )
                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    renewable = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "renewable", "renewable", reader
                    )
                    mask0 = mask0 and 0x8.inv()
                }

                4 -> {
                    sku = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "sku",
                        "sku", reader
                    )
                    mask0 = mask0 and 0x10.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with the five low bits 0x1 to 0x10 cleared is -32, so this holds only when every key
        // was read; for example, reading only active and sku gives -1 & ~0x1 & ~0x10 = -18, which
        // takes the reflective path.
        if (mask0 == -32) {
            return GoogleSubscriptionResponse(
                active = active,
                addon = addon,
                priceId = priceId,
                renewable = renewable,
                sku = sku as String
            )
        }
        // Missing properties go through the synthetic constructor that applies the defaults
        val localConstructor: Constructor<GoogleSubscriptionResponse> = this.constructorRef
            ?: GoogleSubscriptionResponse::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The bits still set in mask0 tell the constructor which arguments to replace with
        // defaults, so a null sku for a missing key becomes "No sku"; the trailing null fills the
        // marker parameter.
        return localConstructor.newInstance(active, addon, priceId, renewable, sku, mask0, null)
    }
}
