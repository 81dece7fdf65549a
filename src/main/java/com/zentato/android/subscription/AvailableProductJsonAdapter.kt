/*
 * Reads and writes AvailableProduct JSON. fromJson matches seven keys and stores their values in
 * locals. A mask records which of the six defaulted properties appeared. When all six appeared, it
 * calls the normal constructor. Otherwise it calls the reflective default-argument constructor,
 * which is cached in constructorRef. entitlements is required on both paths. toJson writes all
 * seven keys using the same adapters that reading uses.
 */
package com.zentato.android.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.zentato.android.remote.subscriptions.Entitlement
import java.lang.reflect.Constructor

class AvailableProductJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AvailableProduct>() {
    /**
     * The order fixes the selectName indices 0 to 6 below; the sku property uses the JSON key
     * google-sku.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "google-sku", "name", "description", "type", "rank", "entitlements")

    /**
     * This one String adapter serves id, name, description and type; sku has a separate adapter of
     * the same type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val skuAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "sku")

    /**
     * The boxed Int type lets rank hold null.
     */
    private val rankAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "rank")

    private val entitlementsAdapter: JsonAdapter<List<Entitlement>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Entitlement::class.java),
        emptySet(), "entitlements")

    @Volatile
    private var constructorRef: Constructor<AvailableProduct>? = null

    override fun fromJson(reader: JsonReader): AvailableProduct {
        var id: String? = null
        var sku: String? = null
        var name: String? = null
        var description: String? = null
        var type: String? = null
        var rank: Int? = null
        var entitlements: List<Entitlement>? = null
        // Each cleared bit marks a defaulted property that was present in the JSON.
        var mask = -1

        reader.beginObject()

        // The outer loop body runs only once, because every path through it returns or throws.
        while (true) {
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    0 -> {
                        id = stringAdapter.fromJson(reader)
                        // If the adapter yields null, id stays null and its bit is still cleared,
                        // so the "no id" default is not applied; name, description, type and rank
                        // behave the same way.
                        mask = mask and (-1 - 1)
                    }
                    1 -> {
                        sku = skuAdapter.fromJson(reader)
                        // sku is non-null, so a JSON null throws, and the message names the
                        // google-sku key.
                        if (sku == null) {
                            throw Util.unexpectedNull("sku", "google-sku", reader)
                        }
                        mask = mask and (-1 - 2)
                    }
                    2 -> {
                        name = stringAdapter.fromJson(reader)
                        mask = mask and (-1 - 4)
                    }
                    3 -> {
                        description = stringAdapter.fromJson(reader)
                        mask = mask and (-1 - 8)
                    }
                    4 -> {
                        type = stringAdapter.fromJson(reader)
                        mask = mask and (-1 - 16)
                    }
                    5 -> {
                        rank = rankAdapter.fromJson(reader)
                        mask = mask and (-1 - 32)
                    }
                    // entitlements has no default, so it gets no mask bit; its presence is checked
                    // only when the object is built.
                    6 -> {
                        entitlements = entitlementsAdapter.fromJson(reader)
                        if (entitlements == null) {
                            throw Util.unexpectedNull("entitlements", "entitlements", reader)
                        }
                    }
                    -1 -> {
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }

            reader.endObject()
            // -64 means bits 0 to 5, one for each defaulted property, were all cleared. For JSON
            // holding only google-sku and entitlements, the mask is -1 and -3, which is -3, so the
            // default path fills in id, name, description, type and rank.
            if (mask == -64) {
                // A missing entitlements key throws missingProperty here even when every other
                // property was found.
                return AvailableProduct(
                    id,
                    sku as String,
                    name,
                    description,
                    type,
                    rank,
                    entitlements
                        ?: throw Util.missingProperty(
                            "entitlements", "entitlements", reader
                        )
                )
            }

            // Missing properties take their defaults through the synthetic constructor.
            var localConstructor: Constructor<AvailableProduct>? = this.constructorRef
            if (localConstructor == null) {
                // The signature lists the seven property types, with Integer for the nullable
                // rank, then the Int mask and the default-argument marker.
                localConstructor = AvailableProduct::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                    Integer::class.java, List::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructor
            }

            // entitlements is checked before the call, so a missing key fails the same way on both
            // paths.
            return localConstructor!!.newInstance(
                id,
                sku,
                name,
                description,
                type,
                rank,
                entitlements
                    ?: throw Util.missingProperty(
                        "entitlements", "entitlements", reader
                    ),
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, product: AvailableProduct?) {
        if (product == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        } else {
            // Keys are written in declaration order, and sku goes out under google-sku to match
            // what fromJson expects.
            writer.beginObject()
            writer.name("id")
            this.stringAdapter.toJson(writer, product.id)
            writer.name("google-sku")
            this.skuAdapter.toJson(writer, product.sku)
            writer.name("name")
            this.stringAdapter.toJson(writer, product.name)
            writer.name("description")
            this.stringAdapter.toJson(writer, product.description)
            writer.name("type")
            this.stringAdapter.toJson(writer, product.type)
            writer.name("rank")
            this.rankAdapter.toJson(writer, product.rank)
            writer.name("entitlements")
            this.entitlementsAdapter.toJson(writer, product.entitlements)
            writer.endObject()
        }
    }

    /**
     * 38 is exactly the length of the resulting string.
     */
    override fun toString() = buildString(38) {
        append("GeneratedJsonAdapter(").append("AvailableProduct").append(')')
    }
}
