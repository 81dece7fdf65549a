/*
 * Converts link objects between JSON and WpLinks, where each of ten keys holds a list of items
 * decoded by its own list adapter from the shared Moshi instance. fromJson reads keys in any order
 * and records which ones it saw in a bitmask. It then calls the primary constructor, or a cached
 * reflective constructor that fills any absent properties from their defaults. toJson hands off to
 * writeLinks, which writes all ten keys in a fixed order. The options list, the when branches, the
 * mask bits and the write order all follow one key order, so changing one means changing all.
 */
package com.zentato.android.remote.articles

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WpLinksJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WpLinks>() {
  /**
   * Key order here fixes the index selectName returns: index n is handled by when branch n and
   * clears mask bit 1 shl n. The JSON names with colons and hyphens must stay in step with the
   * fields below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "curies",
      "replies",
      "version-history",
      "author",
      "wp:term",
      "about",
      "self",
      "wp:featuredmedia",
      "collection",
      "wp:attachment"
  )

  /**
   * Each field adapter is built once, when this adapter is constructed, and reused for every read
   * and write.
   */
  private val curiesAdapter: JsonAdapter<List<CuriesItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CuriesItem::class.java), emptySet(),
      "curies")

  private val repliesAdapter: JsonAdapter<List<RepliesItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RepliesItem::class.java), emptySet(),
      "replies")

  private val versionHistoryAdapter: JsonAdapter<List<VersionHistoryItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, VersionHistoryItem::class.java),
      emptySet(), "versionHistory")

  private val authorAdapter: JsonAdapter<List<AuthorItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AuthorItem::class.java), emptySet(),
      "author")

  private val wpTermAdapter: JsonAdapter<List<WpTermItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, WpTermItem::class.java), emptySet(),
      "wpTerm")

  private val aboutAdapter: JsonAdapter<List<AboutItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AboutItem::class.java), emptySet(),
      "about")

  private val selfAdapter: JsonAdapter<List<SelfItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SelfItem::class.java), emptySet(),
      "self")

  private val wpFeaturedMediaAdapter: JsonAdapter<List<WpFeaturedMediaItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, WpFeaturedMediaItem::class.java),
      emptySet(), "wpFeaturedmedia")

  private val collectionAdapter: JsonAdapter<List<CollectionItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CollectionItem::class.java), emptySet(),
      "collection")

  private val wpAttachmentAdapter: JsonAdapter<List<WpAttachmentItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, WpAttachmentItem::class.java),
      emptySet(), "wpAttachment")

  @Volatile
  private var constructorRef: Constructor<WpLinks>? = null

  /**
   * Capacity 29 is exactly the length of the built text, GeneratedJsonAdapter(WpLinks).
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("WpLinks").append(')')
  }

  override fun fromJson(reader: JsonReader): WpLinks {
    var curies: List<CuriesItem>? = null
    var replies: List<RepliesItem>? = null
    var versionHistory: List<VersionHistoryItem>? = null
    var author: List<AuthorItem>? = null
    var wpTerm: List<WpTermItem>? = null
    var about: List<AboutItem>? = null
    var self: List<SelfItem>? = null
    var wpFeaturedmedia: List<WpFeaturedMediaItem>? = null
    var collection: List<CollectionItem>? = null
    var wpAttachment: List<WpAttachmentItem>? = null
    // Starts with every bit set, and bit n is cleared when key n is read, so a bit still set in
    // the low ten marks a property that takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value; its bit is already cleared, so the mask is
      // unchanged.
      when (reader.selectName(options)) {
        0 -> {
            curies = curiesAdapter.fromJson(reader)
            mask0 = mask0 and 1.inv()
        }
        1 -> {
            replies = repliesAdapter.fromJson(reader)
            mask0 = mask0 and 2.inv()
        }
        2 -> {
            versionHistory = versionHistoryAdapter.fromJson(reader)
            mask0 = mask0 and 4.inv()
        }
        3 -> {
            author = authorAdapter.fromJson(reader)
            mask0 = mask0 and 8.inv()
        }
        4 -> {
            wpTerm = wpTermAdapter.fromJson(reader)
            mask0 = mask0 and 0x10.inv()
        }
        5 -> {
            about = aboutAdapter.fromJson(reader)
            mask0 = mask0 and 0x20.inv()
        }
        6 -> {
            self = selfAdapter.fromJson(reader)
            mask0 = mask0 and 0x40.inv()
        }
        7 -> {
            wpFeaturedmedia = wpFeaturedMediaAdapter.fromJson(reader)
            mask0 = mask0 and 0x80.inv()
        }
        8 -> {
            collection = collectionAdapter.fromJson(reader)
            mask0 = mask0 and 0x100.inv()
        }
        9 -> {
            wpAttachment = wpAttachmentAdapter.fromJson(reader)
            mask0 = mask0 and 0x200.inv()
        }
        -1 -> {
            // Unknown name: skip it along with its value.
            reader.skipName()
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFC00 is -1 with the low ten bits cleared, which is the state after all ten keys were
    // read.
    if (mask0 == 0xFFFFFC00.toInt()) {
      // Every property was present, so the primary constructor can be used.
      return WpLinks(
          curies = curies,
          replies = replies,
          versionHistory = versionHistory,
          author = author,
          wpTerm = wpTerm,
          about = about,
          self = self,
          wpFeaturedmedia = wpFeaturedmedia,
          collection = collection,
          wpAttachment = wpAttachment)
    } else {
      // Example: a body holding only author and self leaves mask0 at 0xFFFFFFB7 (bits 3 and 6
      // cleared), so this branch runs. The volatile field is read once into a local.
      val localConstructor = this.constructorRef
      // The lookup matches the Kotlin default-arguments constructor: the ten list parameters, then
      // an Int bitmask of parameters to default, then a marker parameter.
      val constructor = localConstructor
          ?: WpLinks::class.java.getDeclaredConstructor(
          List::class.java,
          List::class.java,
          List::class.java,
          List::class.java,
          List::class.java,
          List::class.java,
          List::class.java,
          List::class.java,
          List::class.java,
          List::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also { this.constructorRef = it }
      // mask0 goes in as the bitmask and null as the marker argument. Values for absent keys are
      // still null here, and the constructor replaces them with defaults.
      val result = constructor.newInstance(
          curies,
          replies,
          versionHistory,
          author,
          wpTerm,
          about,
          self,
          wpFeaturedmedia,
          collection,
          wpAttachment,
          mask0,
          null)
      return result
    }
  }

  override fun toJson(writer: JsonWriter, `value`: WpLinks?): Unit {
      writeLinks(writer, value)
  }

  /**
   * Throws on a null WpLinks instead of writing JSON null. Each list is handed to its adapter as
   * is, and every key name is written even when its list is null.
   */
  fun writeLinks(writer: JsonWriter, links: WpLinks?) {
    if (links == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("curies")
    curiesAdapter.toJson(writer, links.curies)
    writer.name("replies")
    repliesAdapter.toJson(writer, links.replies)
    writer.name("version-history")
    versionHistoryAdapter.toJson(writer, links.versionHistory)
    writer.name("author")
    authorAdapter.toJson(writer, links.author)
    writer.name("wp:term")
    wpTermAdapter.toJson(writer, links.wpTerm)
    writer.name("about")
    aboutAdapter.toJson(writer, links.about)
    writer.name("self")
    selfAdapter.toJson(writer, links.self)
    writer.name("wp:featuredmedia")
    wpFeaturedMediaAdapter.toJson(writer, links.wpFeaturedmedia)
    writer.name("collection")
    collectionAdapter.toJson(writer, links.collection)
    writer.name("wp:attachment")
    wpAttachmentAdapter.toJson(writer, links.wpAttachment)
    writer.endObject()
  }
}
