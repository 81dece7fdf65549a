/*
 * Converts between a JSON array of strings and a list of enum constants, naming each constant by
 * its Json annotation when it has one and by its declared name otherwise. Both lookup maps are
 * filled once in init and then serve the two directions; strings or constants that are not found
 * are skipped instead of failing.
 */
package com.zentato.android.util

import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

internal class EnumListJsonAdapter<T : Enum<T>>(enumType: Class<T>) : JsonAdapter<List<T>>() {
    private val nameToValue: MutableMap<String, T> = HashMap()
    private val valueToName: MutableMap<T, String> = HashMap()

    init {
        for (enumItem in enumType.enumConstants) {
            var name = enumItem.name
            // Each enum constant is a public static field of the same name, so getField finds the
            // annotation placed on that entry.
            val setting: Json? =
                enumType.getField(name).getAnnotation(Json::class.java)
            if (setting != null) {
                name = setting.name
            }
            nameToValue[name] = enumItem
            valueToName[enumItem] = name
        }
    }

    @FromJson
    override fun fromJson(jsonReader: JsonReader): List<T> {
        val result: MutableList<T> = ArrayList()
        jsonReader.beginArray()
        while (jsonReader.hasNext()) {
            // A string with no matching constant is dropped, so ["A","?"] gives a one-element
            // list.
            nameToValue[jsonReader.nextString()]?.let { result.add(it) }
        }
        jsonReader.endArray()
        return result
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: List<T>?) {
        writer.beginArray()
        // A null list still writes an empty array.
        if (value != null) {
            for (item in value) {
                valueToName[item]?.let { writer.value(it) }
            }
        }
        writer.endArray()
    }
}
