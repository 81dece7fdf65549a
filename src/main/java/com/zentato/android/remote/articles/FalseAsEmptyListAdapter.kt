/*
 * Moshi adapter for lists qualified with FalseAsEmptyList. A boolean in place of the array is
 * consumed and read as an empty list; anything else goes to a plain list adapter, and a null
 * result also becomes empty.
 */
package com.zentato.android.remote.articles

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.Types

class FalseAsEmptyListAdapter {
    /**
     * Built from a separate Moshi instance that lacks this adapter, so delegating never loops back
     * here.
     */
    private val listAdapter = Moshi.Builder()
            .build().adapter<List<ImageCarouselItem>>(Types.newParameterizedType(List::class.java, ImageCarouselItem::class.java))

    @FalseAsEmptyList
    @FromJson
    fun fromJson(reader: JsonReader): List<ImageCarouselItem> {
        val tokenType = reader.peek()
        if (tokenType == JsonReader.Token.BOOLEAN) {
            reader.nextBoolean()
            return emptyList()
        }
        return listAdapter.fromJson(reader) ?: emptyList()
    }

    @ToJson
    fun toJson(@FalseAsEmptyList items: List<ImageCarouselItem>): List<ImageCarouselItem> {
        return items
    }
}
