/*
 * Converts WpFeaturedMediaItem to and from a JSON object. fromJson matches each key against
 * options, decodes the value with a delegate adapter obtained from moshi, and records in mask0
 * which defaulted parameters were read; the mask then picks either the plain constructor or a
 * cached reflective one that fills in defaults. toJson writes all thirteen keys in a fixed order.
 * The options list, the when branches, the mask bits and the reflective signature must change
 * together when a property is added.
 */
package com.zentato.android.remote.articles

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("ClassName", "RedundantVisibilityModifier", "UNCHECKED_CAST", "DEPRECATION")
class WpFeaturedMediaItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WpFeaturedMediaItem>() {
  /**
   * selectName returns a key's position in this list, so this order fixes the branch numbers in
   * fromJson; any unlisted name gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("date",
      "author", "link", "caption", "type", "title", "media_details", "source_url", "alt_text",
      "media_type", "mime_type", "id", "slug")

  /**
   * One nullable String adapter is shared by all eight string properties.
   */
  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "date")

  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "author")

  private val captionAdapter: JsonAdapter<Caption?> = moshi.adapter(Caption::class.java, emptySet(),
      "caption")

  private val titleAdapter: JsonAdapter<Title?> = moshi.adapter(Title::class.java, emptySet(),
      "title")

  private val mediaDetailsAdapter: JsonAdapter<MediaDetails?> =
      moshi.adapter(MediaDetails::class.java, emptySet(), "mediaDetails")

  @Volatile
  private var constructorRef: Constructor<WpFeaturedMediaItem>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("WpFeaturedMediaItem").append(')')
    }

  /**
   * mask0 starts at -1 with every bit set, and each defaulted key that is read clears its bit, so
   * a bit still set means "use the default". caption, title and mediaDetails have no defaults, so
   * their branches leave the mask alone, and a missing key leaves them null.
   */
  override fun fromJson(reader: JsonReader): WpFeaturedMediaItem {
    var date: String? = null
    var author: Int? = null
    var link: String? = null
    var caption: Caption? = null
    var type: String? = null
    var title: Title? = null
    var mediaDetails: MediaDetails? = null
    var sourceUrl: String? = null
    var altText: String? = null
    var mediaType: String? = null
    var mimeType: String? = null
    var id: Int? = null
    var slug: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            date = stringAdapter.fromJson(reader)
            // An explicit JSON null also clears the bit, so date stays null instead of taking the
            // default "".
            mask0 = mask0 and 0xfffffffe.toInt()
          }

        1 -> {
            author = integerAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffd.toInt()
          }

        2 -> {
            link = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffb.toInt()
          }

        3 -> 
            caption = captionAdapter.fromJson(reader)
        4 -> {
            type = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffffef.toInt()
          }

        5 -> 
            title = titleAdapter.fromJson(reader)
        6 -> 
            mediaDetails = mediaDetailsAdapter.fromJson(reader)
        7 -> {
            sourceUrl = stringAdapter.fromJson(reader)
            // This is bit 7, not 6, because each bit matches its constructor parameter index; bits
            // 3, 5 and 6 are never cleared.
            mask0 = mask0 and 0xffffff7f.toInt()
          }

        8 -> {
            altText = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffeff.toInt()
          }

        9 -> {
            mediaType = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffdff.toInt()
          }

        10 -> {
            mimeType = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffbff.toInt()
          }

        11 -> {
            id = integerAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffff7ff.toInt()
          }

        12 -> {
            slug = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffefff.toInt()
          }

        -1 -> {
             // Unknown name, skip
            reader.skipName()
            // Drops the unknown key and its whole value, nested or not, so extra payload fields
            // are ignored.
            reader.skipValue()
          }
      }
    }
    reader.endObject()
    // 0xffffe068 has bits 0-2, 4 and 7-12 cleared, which happens only when all ten defaulted keys
    // were read.
    if (mask0 == 0xffffe068.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return WpFeaturedMediaItem(
        date = date,
        author = author,
        link = link,
        caption = caption,
        type = type,
        title = title,
        mediaDetails = mediaDetails,
        sourceUrl = sourceUrl,
        altText = altText,
        mediaType = mediaType,
        mimeType = mimeType,
        id = id,
        slug = slug
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val constructor = this.constructorRef ?: WpFeaturedMediaItem::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaObjectType, String::class.java, Caption::class.java, String::class.java,
          Title::class.java, MediaDetails::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaObjectType, String::class.java,
          Integer::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            // Cached only after getDeclaredConstructor succeeds, because that call throws on a
            // signature mismatch.
            this.constructorRef = it
          }
      // Example: a payload with only "id" and "date" leaves mask0 at 0xfffff7fe, so link, type and
      // the other absent defaulted parameters get their defaults, while caption, title and
      // mediaDetails arrive as null. The final null fills the marker parameter.
      return constructor.newInstance(
        /* date = */date,
        /* author = */author,
        /* link = */link,
        /* caption = */caption,
        /* type = */type,
        /* title = */title,
        /* mediaDetails = */mediaDetails,
        /* sourceUrl = */sourceUrl,
        /* altText = */altText,
        /* mediaType = */mediaType,
        /* mimeType = */mimeType,
        /* id = */id,
        /* slug = */slug,
        /* mask0 = */mask0,
        /* constructorMask = */null
      )
    }
  }

  /**
   * Throws on a null value, then writes every key, passing null properties to the delegate
   * adapters instead of skipping them here.
   */
  override fun toJson(writer: JsonWriter, value_: WpFeaturedMediaItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("date")
    stringAdapter.toJson(writer, value_.date)
    writer.name("author")
    integerAdapter.toJson(writer, value_.author)
    writer.name("link")
    stringAdapter.toJson(writer, value_.link)
    writer.name("caption")
    captionAdapter.toJson(writer, value_.caption)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("title")
    titleAdapter.toJson(writer, value_.title)
    writer.name("media_details")
    mediaDetailsAdapter.toJson(writer, value_.mediaDetails)
    writer.name("source_url")
    stringAdapter.toJson(writer, value_.sourceUrl)
    writer.name("alt_text")
    stringAdapter.toJson(writer, value_.altText)
    writer.name("media_type")
    stringAdapter.toJson(writer, value_.mediaType)
    writer.name("mime_type")
    stringAdapter.toJson(writer, value_.mimeType)
    writer.name("id")
    integerAdapter.toJson(writer, value_.id)
    writer.name("slug")
    stringAdapter.toJson(writer, value_.slug)
    writer.endObject()
  }
}
