/*
 * Reads and writes Article JSON with Moshi's streaming API, using one delegate adapter per
 * property type. fromJson walks the object once, matching keys by index in the options table and
 * skipping unknown keys. It rejects an explicit null for every non-null field. After the object
 * ends, it checks the required fields and uses a bit mask to tell whether id and hasImage arrived.
 * If both did, it calls the primary constructor; otherwise it calls Kotlin's default-argument
 * constructor, found by reflection once and cached. toJson writes all seven keys in a fixed order.
 */
package com.zentato.android.remote.articles

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class ArticleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Article>() {
  /**
   * Each key's position here is the selectName result handled in fromJson, so reordering the keys
   * changes which branch reads which value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_embedded",
      "custom_fields", "id", "title", "excerpt", "date", "hasImage")

  private val embeddedAdapter: JsonAdapter<Embedded?> = moshi.adapter(Embedded::class.java,
      emptySet(), "embedded")

  private val customFieldsAdapter: JsonAdapter<CustomFields> = moshi.adapter(CustomFields::class.java,
      emptySet(), "custom_fields")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  private val titleAdapter: JsonAdapter<Title> = moshi.adapter(Title::class.java,
      emptySet(), "title")

  private val excerptAdapter: JsonAdapter<Excerpt> = moshi.adapter(Excerpt::class.java,
      emptySet(), "excerpt")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "date")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "hasImage")

  /**
   * Concurrent first calls may each look up the constructor; because the field is volatile, later
   * calls reuse whichever one was stored.
   */
  @Volatile
  private var constructor: Constructor<Article>? = null

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Article").append(')') }

  override fun fromJson(reader: JsonReader): Article {
    var embedded: Embedded? = null
    var customFields: CustomFields? = null
    // Starting at 0 and false keeps id and hasImage non-null for the reflective call; the mask,
    // not these values, decides whether the defaults apply.
    var id: Int? = 0
    // Bits follow constructor parameter positions: bit 2 is id and bit 6 is hasImage, the only
    // parameters with defaults; a set bit means use the default.
    var mask0 = -1
    var title: Title? = null
    var excerpt: Excerpt? = null
    var date: String? = null
    var hasImage: Boolean? = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // No null check is needed because embedded is nullable; an absent key also leaves it null,
        // since it has no default.
        0 -> embedded = embeddedAdapter.fromJson(reader)
        1 -> {
          // An explicit JSON null throws here, while a missing key is caught later by
          // missingProperty.
          customFields = customFieldsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("custom_fields",
              "custom_fields", reader)
        }
        2 -> {
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0x0000_0004.inv()
        }
        3 -> {
          title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        }
        4 -> {
          excerpt = excerptAdapter.fromJson(reader) ?: throw Util.unexpectedNull("excerpt", "excerpt", reader)
        }
        5 -> {
          date = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date", reader)
        }
        6 -> {
          hasImage = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasImage", "hasImage",
              reader)
          mask0 = mask0 and 0x0000_0040.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()
    // ~0x44 means both default bits were cleared. Example: JSON with id but no hasImage leaves
    // mask0 = ~0x4 = -5 rather than -69, so the reflective path runs and hasImage becomes false.
    if (mask0 == 0x00000044.inv()) {
      return Article(
        embedded = embedded,
        custom_fields = customFields ?: throw Util.missingProperty("custom_fields", "custom_fields",
            reader),
        id = id!!,
        title = title ?: throw Util.missingProperty("title", "title", reader),
        excerpt = excerpt ?: throw Util.missingProperty("excerpt", "excerpt", reader),
        date = date ?: throw Util.missingProperty("date", "date", reader),
        hasImage = hasImage!!
      )
    } else {
      val localConstructor = this.constructor
      return if (localConstructor == null) {
        // The parameter list is the seven properties plus the Int mask and the marker type,
        // matching Kotlin's default-argument constructor; any mismatch throws
        // NoSuchMethodException.
        val constructor = Article::class.java.getDeclaredConstructor(Embedded::class.java,
            CustomFields::class.java, Int::class.javaPrimitiveType, Title::class.java,
            Excerpt::class.java, String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructor = constructor
        constructor.newInstance(
            embedded,
            customFields ?: throw Util.missingProperty("custom_fields", "custom_fields", reader),
            id,
            title ?: throw Util.missingProperty("title", "title", reader),
            excerpt ?: throw Util.missingProperty("excerpt", "excerpt", reader),
            date ?: throw Util.missingProperty("date", "date", reader),
            hasImage,
            mask0,
            null
        )
      } else {
        localConstructor.newInstance(
            embedded,
            customFields ?: throw Util.missingProperty("custom_fields", "custom_fields", reader),
            id,
            title ?: throw Util.missingProperty("title", "title", reader),
            excerpt ?: throw Util.missingProperty("excerpt", "excerpt", reader),
            date ?: throw Util.missingProperty("date", "date", reader),
            hasImage,
            mask0,
            null
        )
      }
    }
  }

  override fun toJson(writer: JsonWriter, value: Article?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Writes every property in declaration order under the same keys as the options table, so
    // fromJson can read the output back.
    writer.beginObject()
    writer.name("_embedded")
    embeddedAdapter.toJson(writer, value.embedded)
    writer.name("custom_fields")
    customFieldsAdapter.toJson(writer, value.custom_fields)
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("title")
    titleAdapter.toJson(writer, value.title)
    writer.name("excerpt")
    excerptAdapter.toJson(writer, value.excerpt)
    writer.name("date")
    stringAdapter.toJson(writer, value.date)
    writer.name("hasImage")
    booleanAdapter.toJson(writer, value.hasImage)
    writer.endObject()
  }
}
