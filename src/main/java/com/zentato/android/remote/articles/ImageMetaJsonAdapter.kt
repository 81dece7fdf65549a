/*
 * Converts ImageMeta to and from JSON. While reading, it matches each key against a fixed option
 * list, reads the value through a string adapter and records in a bit mask which keys appeared.
 * When every key is present it calls the class constructor directly. Otherwise it passes the mask
 * to a defaults constructor found by reflection, so absent properties take their declared
 * defaults. Writing always emits the same eleven keys in the same order.
 */
package com.zentato.android.remote.articles

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ImageMetaJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ImageMeta>() {
  /**
   * The indices 0 to 10 of these names are the branches of the when in fromJson, so reordering the
   * names means reordering those branches and their mask bits.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("aperture",
      "copyright", "orientation", "focal_length", "iso", "caption", "created_timestamp", "credit",
      "camera", "title", "shutter_speed")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "aperture")

  /**
   * Kept apart from stringAdapter because a null result is accepted for caption instead of raising
   * an error.
   */
  private val captionAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "caption")

  /**
   * Cached after the first lookup so that later partial objects skip the reflective search;
   * volatile makes a stored constructor visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<ImageMeta>? = null

  override fun fromJson(reader: JsonReader): ImageMeta {
    reader.beginObject()
    var aperture: String? = null
    var copyright: String? = null
    var orientation: String? = null
    var focalLength: String? = null
    var iso: String? = null
    var caption: String? = null
    var createdTimestamp: String? = null
    var credit: String? = null
    var camera: String? = null
    var title: String? = null
    var shutterSpeed: String? = null
    // Starts with every bit set, and bit i is cleared when option i is read, so a set bit marks a
    // property to default. For example, if only aperture and iso are present, -1 with 0x1 and 0x10
    // cleared gives 0xFFFFFFEE.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A JSON null here throws, naming both the Kotlin property and the JSON key; a
            // repeated key just overwrites the earlier value.
            aperture = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("aperture",
                "aperture", reader)

          mask0 = mask0 and 0x0000_0001.inv()
        }
        1 -> {
            copyright = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("copyright",
                "copyright", reader)

          mask0 = mask0 and 0x0000_0002.inv()
        }
        2 -> {
            orientation = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orientation",
                "orientation", reader)

          mask0 = mask0 and 0x0000_0004.inv()
        }
        3 -> {
            focalLength = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("focalLength",
                "focal_length", reader)

          mask0 = mask0 and 0x0000_0008.inv()
        }
        4 -> {
            iso = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iso", "iso",
                reader)

          mask0 = mask0 and 0x0000_0010.inv()
        }
        5 -> {
          // An explicit null is stored and its bit cleared, so the result holds null rather than
          // the empty-string default.
          caption = captionAdapter.fromJson(reader)

          mask0 = mask0 and 0x0000_0020.inv()
        }
        6 -> {
            createdTimestamp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                "createdTimestamp", "created_timestamp", reader)

          mask0 = mask0 and 0x0000_0040.inv()
        }
        7 -> {
            credit = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("credit",
                "credit", reader)

          mask0 = mask0 and 0x0000_0080.inv()
        }
        8 -> {
            camera = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("camera",
                "camera", reader)

          mask0 = mask0 and 0x0000_0100.inv()
        }
        9 -> {
            title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
                reader)

          mask0 = mask0 and 0x0000_0200.inv()
        }
        10 -> {
            shutterSpeed = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                "shutterSpeed", "shutter_speed", reader)

          mask0 = mask0 and 0x0000_0400.inv()
        }
        -1 -> {
          // Unknown name, skip.
          reader.skipName()
          // Both the name and its value must be consumed to keep the reader aligned on the next
          // key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All eleven fields were present: no defaults needed.
    if (mask0 == 0xfffff800.toInt()) {
      return ImageMeta(
          aperture = aperture!!,
          copyright = copyright!!,
          orientation = orientation!!,
          focalLength = focalLength!!,
          iso = iso!!,
          caption = caption,
          createdTimestamp = createdTimestamp!!,
          credit = credit!!,
          camera = camera!!,
          title = title!!,
          shutterSpeed = shutterSpeed!!
      )
    }
    // The parameter list is the eleven strings, the int mask and the marker, matching the
    // constructor Kotlin adds for a class with default arguments.
    val localConstructor: Constructor<ImageMeta> = this.constructorRef ?: ImageMeta::class.java.getDeclaredConstructor(String::class.java, 
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
    // Unread properties arrive as null and are replaced by their defaults wherever a mask bit is
    // set; the marker argument is passed as null.
    return localConstructor.newInstance(
        aperture,
        copyright,
        orientation,
        focalLength,
        iso,
        caption,
        createdTimestamp,
        credit,
        camera,
        title,
        shutterSpeed,
        mask0,
        null
    )
  }

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("ImageMeta").append(')') }

  override fun toJson(writer: JsonWriter, value_: ImageMeta?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written even when its value is the empty default, so the output always carries
    // all eleven names.
    writer.beginObject()
    writer.name("aperture")
    stringAdapter.toJson(writer, value_.aperture)
    writer.name("copyright")
    stringAdapter.toJson(writer, value_.copyright)
    writer.name("orientation")
    stringAdapter.toJson(writer, value_.orientation)
    writer.name("focal_length")
    stringAdapter.toJson(writer, value_.focalLength)
    writer.name("iso")
    stringAdapter.toJson(writer, value_.iso)
    writer.name("caption")
    captionAdapter.toJson(writer, value_.caption)
    writer.name("created_timestamp")
    stringAdapter.toJson(writer, value_.createdTimestamp)
    writer.name("credit")
    stringAdapter.toJson(writer, value_.credit)
    writer.name("camera")
    stringAdapter.toJson(writer, value_.camera)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("shutter_speed")
    stringAdapter.toJson(writer, value_.shutterSpeed)
    writer.endObject()
  }
}
