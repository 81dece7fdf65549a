/*
 * Converts FullArticle to and from a JSON object with eight keys. One String adapter serves date
 * and modified, and one Int adapter serves featured_media, id and author. fromJson reads values in
 * any order and tracks in an int mask which defaulted parameters were seen. It then builds the
 * article either through FullArticle.invoke or through a cached reflective defaults constructor.
 * links, title and custom_fields have no mask bit, and on both paths their absence throws the
 * missingProperty error. toJson writes every key in a fixed order.
 */
package com.zentato.android.remote.articles

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class FullArticleJsonAdapter(moshi: Moshi) : JsonAdapter<FullArticle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("date",
      "_links", "title", "featured_media", "modified", "id", "author", "custom_fields")

  private val dateAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "date")

  private val linksAdapter: JsonAdapter<WpLinks> = moshi.adapter<WpLinks>(WpLinks::class.java,
      emptySet(), "links")

  private val titleAdapter: JsonAdapter<Title> = moshi.adapter<Title>(Title::class.java,
      emptySet(), "title")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!,
      emptySet(), "featuredMedia")

  private val customFieldsAdapter: JsonAdapter<FullArticleCustomFields> =
      moshi.adapter<FullArticleCustomFields>(FullArticleCustomFields::class.java, emptySet(),
      "customFields")

  @Volatile
  private var constructorCache: Constructor<FullArticle>? = null

  override fun toJson(writer: JsonWriter, value: FullArticle?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("date")
    dateAdapter.toJson(writer, value.date)
    writer.name("_links")
    linksAdapter.toJson(writer, value.links)
    writer.name("title")
    titleAdapter.toJson(writer, value.title)
    writer.name("featured_media")
    intAdapter.toJson(writer, value.featuredMedia)
    writer.name("modified")
    dateAdapter.toJson(writer, value.modified)
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("author")
    intAdapter.toJson(writer, value.author)
    writer.name("custom_fields")
    customFieldsAdapter.toJson(writer, value.customFields)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): FullArticle {
    var date: String? = null
    var links: WpLinks? = null
    var title: Title? = null
    // Primitive parameters start at 0 rather than null because the reflective call below passes
    // them as int arguments. A null there would make newInstance fail even when the default is
    // used.
    var featuredMedia: Int? = 0
    var modified: String? = null
    var id: Int? = 0
    var author: Int? = 0
    var customFields: FullArticleCustomFields? = null
    // Bit positions follow the parameter positions: date 0, featuredMedia 3, modified 4, id 5 and
    // author 6. Bits 1, 2 and 7 are never cleared.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          date = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date", reader)
          mask = mask and 0xfffffffe.toInt()
        }
        // No mask update here: links is required, so a missing value is caught by the null check
        // at construction.
        1 ->
          links = linksAdapter.fromJson(reader) ?: throw Util.unexpectedNull("links", "_links", reader)
        2 ->
          title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        3 -> {
          featuredMedia = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("featuredMedia",
              "featured_media", reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          modified = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("modified", "modified",
              reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          author = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("author", "author", reader)
          mask = mask and 0xffffffbf.toInt()
        }
        7 ->
          customFields = customFieldsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customFields",
              "custom_fields", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All properties with defaults were present, so the plain constructor is used.
    return if (mask == -122) {
      // The casts and !! hold on this branch because each bit clears only after a non-null read,
      // and the Int locals never start as null.
      FullArticle(
          date = date as String, 
          links = links ?: throw Util.missingProperty("links", "_links", reader), 
          title = title ?: throw Util.missingProperty("title", "title", reader), 
          featuredMedia = featuredMedia!!, 
          modified = modified as String, 
          id = id!!, 
          author = author!!, 
          customFields = customFields ?: throw Util.missingProperty("customFields", "custom_fields",
          reader))
    } else {
      // The constructor is looked up once and then reused. Its parameter list is the eight
      // properties in order, followed by the mask int and the marker type.
      val localConstructor: Constructor<FullArticle> = this.constructorCache ?:
          FullArticle::class.java.getDeclaredConstructor(String::class.java, WpLinks::class.java,
          Title::class.java, Int::class.javaPrimitiveType, String::class.java,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          FullArticleCustomFields::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
      // Set mask bits make the constructor use the defaults for those parameters, so the
      // placeholder null or 0 values for absent keys are ignored.
      localConstructor.newInstance(
          date, 
          links ?: throw Util.missingProperty("links", "_links", reader), 
          title ?: throw Util.missingProperty("title", "title", reader), 
          featuredMedia, 
          modified, 
          id, 
          author, 
          customFields ?: throw Util.missingProperty("customFields", "custom_fields", reader), 
          mask, 
          null
      )
    }
  }

  /**
   * 33 is the exact length of the returned text.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("FullArticle").append(')')
    }
}
