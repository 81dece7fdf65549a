/*
 * Reads and writes BookmarkedDataResponse as a JSON object whose only recognised key is "data".
 * The array is delegated to a List<Bookmark> adapter obtained from the supplied Moshi. Unlike
 * Bookmark, nothing here is required: a missing "data" key leaves the list null.
 */
package com.zentato.android.diagnosis

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BookmarkedDataResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<BookmarkedDataResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")
    /**
     * The parameterized List<Bookmark> type makes Moshi supply a collection adapter that decodes
     * each element as a Bookmark.
     */
    private val listOfBookmarkAdapter: JsonAdapter<List<Bookmark>> = moshi.adapter(Types
        .newParameterizedType(
        List::class.java, Bookmark::class.java),
        emptySet(),
        "bookmarks")

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("BookmarkedDataResponse").append(')')
    }

    override fun toJson(writer: JsonWriter, value: BookmarkedDataResponse?) {
        value?.let {
            writer.beginObject()
            writer.name("data")
            listOfBookmarkAdapter.toJson(writer, it.bookmarks)
            writer.endObject()

        } ?: run {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
    }

    override fun fromJson(reader: JsonReader): BookmarkedDataResponse {
        // Stays null unless "data" appears, so an empty object {} decodes to a response whose
        // bookmarks is null rather than failing.
        var bookmarks: List<Bookmark>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    bookmarks = listOfBookmarkAdapter.fromJson(reader)
                }
                -1 -> {
                    // Every other key is dropped together with its value, however deeply nested
                    // that value is.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BookmarkedDataResponse(bookmarks)
    }
}
