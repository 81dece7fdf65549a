/*
 * Converts CustomFields to and from a JSON object holding read_or_view_time and a block_content
 * array. Reading tracks in mask0 which of the two keys appeared, skips unknown keys and throws on
 * an explicit null. The array is parsed by a list adapter built for the parameterized type
 * List<ArticleTextBlock>. Missing keys route construction through the cached synthetic constructor
 * so that defaults apply. Writing always emits both keys.
 */
package com.zentato.android.remote.articles

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CustomFieldsJsonAdapter(moshi: Moshi) : JsonAdapter<CustomFields>() {
    private val options: JsonReader.Options = JsonReader.Options.of("read_or_view_time", "block_content")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "read_or_view_time")

    /**
     * Requested with the parameterized type so the element type survives erasure; a raw List would
     * lose ArticleTextBlock.
     */
    private val contentAdapter: JsonAdapter<List<ArticleTextBlock>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            ArticleTextBlock::class.java
        ),
        emptySet(),
        "block_content"
    )

    @Volatile
    private var constructorRef: Constructor<CustomFields>? = null

    override fun fromJson(reader: JsonReader): CustomFields {
        reader.beginObject()
        var readOrViewTime: String? = null
        // Stays null when block_content is absent; that null reaches the reflective constructor,
        // which replaces it with an empty list because bit 1 is still set.
        var blockContent: List<ArticleTextBlock>? = null
        // A cleared bit marks a parameter that was read from the JSON
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    readOrViewTime =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("read_or_view_time", "read_or_view_time", reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    blockContent =
                        contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("block_content", "block_content", reader)
                    mask0 = mask0 and 2.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"block_content":[]} clears only bit 1, giving -1 & ~2 = -3, so readOrViewTime
        // falls back to an empty string through the reflective path.
        if (mask0 == -4) {
            return CustomFields(
                read_or_view_time = readOrViewTime as String,
                block_content = blockContent as List<ArticleTextBlock>
            )
        }
        // Missing values fall back to their defaults through the synthetic constructor
        val localConstructor: Constructor<CustomFields> = constructorRef
            ?: CustomFields::class.java.getDeclaredConstructor(
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // The trailing null fills the marker parameter that distinguishes the synthetic
        // constructor's signature.
        return localConstructor.newInstance(readOrViewTime, blockContent, mask0, null)
    }

    override fun toJson(writer: JsonWriter, `value`: CustomFields?) {
        writeCustomFields(writer, `value`)
    }

    fun writeCustomFields(writer: JsonWriter, customFields: CustomFields?) {
        // Writing null throws; use nullSafe for nullable values.
        if (customFields == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("read_or_view_time")
        stringAdapter.toJson(writer, customFields.read_or_view_time)
        writer.name("block_content")
        contentAdapter.toJson(writer, customFields.block_content)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CustomFields)"
}
