/*
 * Converts a CollectionItem to and from a JSON object holding a single href string. Reading walks
 * the object's keys and records in a bit mask whether href was seen. It builds the item directly
 * when href was seen, and through the cached default-filling constructor when it was not. Writing
 * always emits href.
 */
package com.zentato.android.remote.articles

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CollectionItemJsonAdapter(moshi: Moshi) : JsonAdapter<CollectionItem>() {
    /**
     * selectName returns index 0 when the key matches href and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("href")
    private val hrefAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "href")

    /**
     * Looked up on the first read that lacks href, then reused; the field is only ever assigned,
     * never cleared.
     */
    @Volatile
    private var constructorRef: Constructor<CollectionItem>? = null

    override fun fromJson(reader: JsonReader): CollectionItem {
        var href: String? = null
        // A cleared bit marks a parameter that was read from the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    href = hrefAdapter.fromJson(reader) ?: throw Util.unexpectedNull("href", "href", reader)
                    mask0 = mask0 and 1.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 is all bits set except bit 0, so this holds only once href was read, e.g.
        // {"href":"a"}; for {} the mask stays -1 and the default path runs.
        if (mask0 == -2) {
            return CollectionItem(href as String)
        }
        // Missing values fall back to their defaults through the synthetic constructor
        val localConstructor: Constructor<CollectionItem> = constructorRef
            ?: CollectionItem::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        return localConstructor.newInstance(href, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: CollectionItem?) {
        writeCollectionItem(writer, value)
    }

    fun writeCollectionItem(writer: JsonWriter, collectionItem: CollectionItem?) {
        if (collectionItem == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("href")
        hrefAdapter.toJson(writer, collectionItem.href)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CollectionItem)"
}
