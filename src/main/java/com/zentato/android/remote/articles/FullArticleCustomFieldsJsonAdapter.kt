/*
 * Converts FullArticleCustomFields to and from a JSON object with four keys, handing each value to
 * a nested adapter that Moshi supplies at construction. fromJson accepts the keys in any order and
 * records in an int mask which of them appeared. It then builds the object with either the plain
 * constructor or a reflective defaults constructor that receives that mask. toJson always writes
 * all four keys in a fixed order. The only mutable state is the lazily cached reflective
 * constructor.
 */
package com.zentato.android.remote.articles

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class FullArticleCustomFieldsJsonAdapter(moshi: Moshi) :
    JsonAdapter<FullArticleCustomFields>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "read_or_view_time", "block_content", "image_carousel", "guest_post_details")

  private val readOrViewTimeAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "read_or_view_time")

  private val blockContentAdapter: JsonAdapter<List<ArticleTextBlock>> =
      moshi.adapter<List<ArticleTextBlock>>(Types.newParameterizedType(List::class.java,
      ArticleTextBlock::class.java), emptySet(), "block_content")

  /**
   * The lookup carries the FalseAsEmptyList qualifier, so Moshi returns the adapter registered for
   * that qualifier instead of the plain list adapter.
   */
  private val imageCarouselAdapter: JsonAdapter<List<ImageCarouselItem>?> =
      moshi.adapter<List<ImageCarouselItem>?>(Types.newParameterizedType(List::class.java,
      ImageCarouselItem::class.java), setOf(FalseAsEmptyList()), "image_carousel")

  private val guestPostDetailsAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "guest_post_details")

  /**
   * Volatile so a constructor stored by one thread is visible to others; if two threads race, each
   * looks up and stores the same constructor.
   */
  @Volatile
  private var constructorCache: Constructor<FullArticleCustomFields>? = null

  override fun toJson(writer: JsonWriter, value: FullArticleCustomFields?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("read_or_view_time")
    readOrViewTimeAdapter.toJson(writer, value.read_or_view_time)
    writer.name("block_content")
    blockContentAdapter.toJson(writer, value.block_content)
    writer.name("image_carousel")
    imageCarouselAdapter.toJson(writer, value.image_carousel)
    writer.name("guest_post_details")
    guestPostDetailsAdapter.toJson(writer, value.guest_post_details)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): FullArticleCustomFields {
    var readOrViewTime: String? = null
    var blockContent: List<ArticleTextBlock>? = null
    var imageCarousel: List<ImageCarouselItem>? = null
    var guestPostDetails: String? = null
    // Starts with every bit set, and each known key clears its own bit (read_or_view_time is bit
    // 0, guest_post_details is bit 3). A bit that is still set marks a parameter that takes its
    // Kotlin default.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null is rejected here, while a missing key only leaves bit 0 set.
          readOrViewTime = readOrViewTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "read_or_view_time", "read_or_view_time", reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          blockContent = blockContentAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "block_content", "block_content", reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          // Unlike the first two fields, a null value is accepted here and for guest_post_details.
          imageCarousel = imageCarouselAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          guestPostDetails = guestPostDetailsAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All four bits cleared: every property was present, so the plain constructor is used.
    return if (mask == -16) {
      FullArticleCustomFields(
          read_or_view_time = readOrViewTime as String,
          block_content = blockContent as List<ArticleTextBlock>,
          image_carousel = imageCarousel,
          guest_post_details = guestPostDetails
      )
    } else {
      // Set mask bits make the constructor use the Kotlin defaults for those parameters and ignore
      // the null placeholders passed for absent keys; the marker argument is passed as null.
      val localConstructor: Constructor<FullArticleCustomFields> = this.constructorCache ?:
          FullArticleCustomFields::class.java.getDeclaredConstructor(String::class.java, List::class.java,
          List::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
      localConstructor.newInstance(
          readOrViewTime, 
          blockContent, 
          imageCarousel, 
          guestPostDetails, 
          mask, 
          null
      )
    }
  }

  /**
   * The capacity of 45 equals the length of the returned text.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("FullArticleCustomFields").append(')')
    }
}
