/*
 * Reads and writes AvailableProducts JSON with one list adapter shared by both keys, since base
 * and addons have the same type. Neither property has a default, so there is no mask and no
 * reflective constructor. fromJson fills two locals, skips unknown keys and builds the object
 * directly.
 */
package com.zentato.android.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AvailableProductsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AvailableProducts>() {
    private val options: JsonReader.Options = JsonReader.Options.of("base",
        "addons")

    private val listAdapter: JsonAdapter<List<AvailableProduct>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, AvailableProduct::class.java),
        emptySet(), "base")

    override fun fromJson(reader: JsonReader): AvailableProducts {
        var base: List<AvailableProduct>? = null
        var addons: List<AvailableProduct>? = null

        reader.beginObject()

        // The body runs only once, because it always returns or throws.
        while (true) {
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    0 -> {
                        base = this.listAdapter.fromJson(reader)
                        // An explicit null fails here with unexpectedNull; an absent key fails
                        // later with missingProperty.
                        if (base == null) {
                            throw Util.unexpectedNull("base", "base", reader)
                        }
                    }
                    1 -> {
                        addons = this.listAdapter.fromJson(reader)
                        if (addons == null) {
                            throw Util.unexpectedNull("addons", "addons", reader)
                        }
                    }
                    -1 -> {
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }

            reader.endObject()
            // Absence is checked in argument order, so when both keys are missing the error names
            // base.
            return AvailableProducts(
                base
                    ?: throw Util.missingProperty("base", "base", reader),
                addons
                    ?: throw Util.missingProperty("addons", "addons", reader)
            )
        }
    }

    override fun toJson(writer: JsonWriter, products: AvailableProducts?) {
        if (products == null) {
            // A null value is rejected; wrap this adapter with nullSafe() to write nullable
            // values.
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        } else {
            writer.beginObject()
            writer.name("base")
            this.listAdapter.toJson(writer, products.base)
            writer.name("addons")
            this.listAdapter.toJson(writer, products.addons)
            writer.endObject()
        }
    }

    /**
     * 39 is exactly the length of the resulting string.
     */
    override fun toString() = buildString(39) {
        append("GeneratedJsonAdapter(").append("AvailableProducts").append(')')
    }
}
