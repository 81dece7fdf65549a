/*
 * Reads and writes JsonEvent field by field. fromJson matches each name against a fixed options
 * table and hands each value to an adapter taken from the Moshi instance. It records in a bitmask
 * which optional properties appeared, then calls either the primary constructor or a cached
 * constructor that fills in defaults. toJson writes all eight properties in the same fixed order,
 * so the two directions agree on names.
 */
package com.zentato.android.remote.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

class JsonEventJsonAdapter(moshi: Moshi) : JsonAdapter<JsonEvent>() {
    
    /**
     * Order matters: selectName returns the index of the matched name in this list, the when
     * branches in fromJson depend on those positions, and -1 means an unknown name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "time", "moduleId",
            "viewId", "diagnosisId", "imageId", "controlId", "additionalData")
    
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "type")
    
    private val timeAdapter: JsonAdapter<OffsetDateTime?> =
            moshi.adapter<OffsetDateTime?>(OffsetDateTime::class.java, emptySet(), "time")
    
    /**
     * The third argument only names the field for Moshi's messages, so this one adapter is shared
     * by all five id properties.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "moduleId")
    
    private val mapAdapter: JsonAdapter<Map<String, String>?> =
            moshi.adapter<Map<String, String>?>(Types.newParameterizedType(Map::class.java,
            String::class.java, String::class.java), emptySet(), "additionalData")

    /**
     * Holds the defaults constructor after its first reflective lookup. It is read without
     * locking, so concurrent first calls may each look it up before one result is stored.
     */
    @Volatile
    private var constructorRef: Constructor<JsonEvent>? = null
    
    override fun toString(): String = "GeneratedJsonAdapter(${"JsonEvent"})"
    
    override fun fromJson(reader: JsonReader): JsonEvent {
        var type: Int? = null
        var time: OffsetDateTime? = null
        var moduleId: String? = null
        var viewId: String? = null
        var diagnosisId: String? = null
        var imageId: String? = null
        var controlId: String? = null
        var additionalData: Map<String, String>? = null
        // A cleared bit marks an optional property that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for type is rejected here, while a type key that never
                // appears is caught later by missingProperty. Bit 0 is never cleared because type
                // has no default.
                0 -> type = intAdapter.fromJson(reader) ?: throw
                        com.squareup.moshi.internal.Util.unexpectedNull("type", "type", reader)
                1 -> {
                    time = timeAdapter.fromJson(reader)
                    // An explicit null still clears the bit, so the null is passed on as given
                    // rather than replaced by the default.
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    moduleId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    viewId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    diagnosisId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    imageId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    controlId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    additionalData = mapAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Starting from -1 (all bits set), clearing 0x2 through 0x80 for all seven optional fields
        // leaves 0xFFFFFF01, which is -255. Only then is the primary constructor called directly.
        if (mask0 == -255) {
            return JsonEvent(
                    type = type ?: throw
                            com.squareup.moshi.internal.Util.missingProperty("type", "type", reader),
                    time = time,
                    moduleId = moduleId,
                    viewId = viewId,
                    diagnosisId = diagnosisId,
                    imageId = imageId,
                    controlId = controlId,
                    additionalData = additionalData
            )
        }
        // Some optional properties were absent: use the defaults constructor with the mask
        val localConstructor: Constructor<JsonEvent> = this.constructorRef
                ?: JsonEvent::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                        OffsetDateTime::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java, Map::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
        // In the mask, bits still set mark absent properties, so the constructor applies their
        // defaults; the trailing null fills the marker parameter.
        return localConstructor.newInstance(
                type ?: throw Util.missingProperty("type", "type", reader),
                time,
                moduleId,
                viewId,
                diagnosisId,
                imageId,
                controlId,
                additionalData,
                mask0,
                null
        )
    }
    
    /**
     * Every property name is written, in options-table order, even when its value is null; a null
     * JsonEvent itself is refused.
     */
    override fun toJson(writer: JsonWriter, value_: JsonEvent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        intAdapter.toJson(writer, value_.type)
        writer.name("time")
        timeAdapter.toJson(writer, value_.time)
        writer.name("moduleId")
        stringAdapter.toJson(writer, value_.moduleId)
        writer.name("viewId")
        stringAdapter.toJson(writer, value_.viewId)
        writer.name("diagnosisId")
        stringAdapter.toJson(writer, value_.diagnosisId)
        writer.name("imageId")
        stringAdapter.toJson(writer, value_.imageId)
        writer.name("controlId")
        stringAdapter.toJson(writer, value_.controlId)
        writer.name("additionalData")
        mapAdapter.toJson(writer, value_.additionalData)
        writer.endObject()
    }
}
