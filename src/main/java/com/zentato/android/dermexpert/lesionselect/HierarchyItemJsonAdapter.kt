/*
 * Reads and writes HierarchyItem as a JSON object, handing each field to a Moshi adapter created
 * once in the constructor. fromJson matches each key against a fixed options list, stores the
 * value and clears that field's bit in a mask. If all five fields were present, it calls the
 * primary constructor. Otherwise it passes the mask to the defaults constructor, so absent fields
 * get their Kotlin defaults. toJson always writes all five fields in the same order.
 */
package com.zentato.android.dermexpert.lesionselect

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.zentato.android.dermexpert.LesionExampleImage
import java.lang.reflect.Constructor

class HierarchyItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HierarchyItem>() {

    /**
     * Positions here are the indexes selectName returns, so they must match the when branches in
     * fromJson. The JSON keys hidden and images map to isHidden and examples.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "hidden", "subTypes", "images")

    private val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val nameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    private val isHiddenAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isHidden")

    private val subTypesAdapter: JsonAdapter<List<HierarchyItem>> = moshi.adapter(Types.newParameterizedType(List::class.java, HierarchyItem::class.java), emptySet(), "subTypes")

    private val examplesAdapter: JsonAdapter<List<LesionExampleImage>?> = moshi.adapter(Types.newParameterizedType(List::class.java, LesionExampleImage::class.java), emptySet(), "examples")

    /**
     * Cached reflective constructor. It is Volatile so a lookup done on one thread is seen by
     * others, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<HierarchyItem>? = null

    override fun toString(): String = "GeneratedJsonAdapter(HierarchyItem)"

    override fun fromJson(reader: JsonReader):
        HierarchyItem {
        var result0: Int? = 0
        var result1: String? = null
        var result2: Boolean? = false
        var result3: List<HierarchyItem>? = null
        var result4: List<LesionExampleImage>? = null
        // All bits start set. Bit n is cleared when field n is read, so a bit still set means that
        // field takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    result0 = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    result1 = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    result2 = isHiddenAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isHidden", "hidden", reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    result3 = subTypesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subTypes", "subTypes", reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    // Unlike the other fields, a JSON null here is kept rather than rejected.
                    result4 = examplesAdapter.fromJson(reader)

                    mask0 = mask0 and (1 shl 4).inv()
                }

                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 has only the low five bits clear, meaning every field was read. For example,
        // a missing hidden leaves bit 2 set, giving 0xffffffe4, so the defaults path runs.
        return if (mask0 == 0xffffffe0.toInt()) {
            @Suppress("UNCHECKED_CAST")
            HierarchyItem(
                result0!!,
                result1 as String,
                result2!!,
                result3 as List<HierarchyItem>,
                result4

            )
        } else {
            @Suppress("LocalVariableName")
            var localConstructor: Constructor<HierarchyItem>? = this.constructorRef
            if (localConstructor == null) {
                // The signature is the five field types plus an Int mask and a marker parameter,
                // which Kotlin adds to constructors with default arguments.
                localConstructor = HierarchyItem::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType!!,
                    String::class.java,
                    Boolean::class.javaPrimitiveType!!,
                    List::class.java,
            List::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructor
            }
            // Placeholders for unread fields are replaced by defaults according to the mask; null
            // fills the marker slot.
            localConstructor!!.newInstance(
                result0,
                result1,
                result2,
                result3,
                result4,

                mask0, null
            )
        }
    }

    override
    fun toJson(writer: JsonWriter, value_: HierarchyItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("hidden")
        isHiddenAdapter.toJson(writer, value_.isHidden)
        writer.name("subTypes")
        subTypesAdapter.toJson(writer, value_.subTypes)
        writer.name("images")
        examplesAdapter.toJson(writer, value_.examples)

        writer.endObject()
    }
}
