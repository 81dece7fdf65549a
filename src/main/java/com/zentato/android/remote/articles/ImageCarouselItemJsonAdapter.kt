/*
 * Reads and writes ImageCarouselItem as a JSON object with Moshi's streaming reader and writer.
 * fromJson matches each key against a fixed option list, reads the value with a shared String or
 * Int adapter, and clears that field's bit in a mask. When the object ends, the mask decides
 * between the plain constructor and a default-filling constructor that is looked up once by
 * reflection and then cached. The option indexes, mask bits and constructor parameter order must
 * all stay aligned with the data class's property order.
 */
package com.zentato.android.remote.articles

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ImageCarouselItemJsonAdapter(moshi: Moshi) : JsonAdapter<ImageCarouselItem>() {
    /**
     * selectName returns the index in this list, and that index fixes the bit each field owns:
     * index n clears bit 1 shl n, so "id" at 13 clears 0x2000. Reordering the keys means changing
     * the when branches and the masks together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "date",
        "menu_order",
        "author",
        "link",
        "alt",
        "icon",
        "description",
        "caption",
        "title",
        "url",
        "filename",
        "subtype",
        "name",
        "id"
    )

    /**
     * The twelve text fields share this adapter, and menu_order and id share the Int adapter
     * below. The last argument only names the property in error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "date")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(), "menuOrder")

    /**
     * Cached lazily and marked volatile so that other threads see the reference once it is set. A
     * race can only repeat the lookup, which yields an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ImageCarouselItem>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ImageCarouselItem)"

    override fun fromJson(reader: JsonReader): ImageCarouselItem {
        // Starts with every bit set, so every parameter uses its default until its field arrives
        // and clears bits 0 to 13.
        var mask0 = -1
        reader.beginObject()
        var date: String? = null
        // Placeholders for absent fields never reach the result, because an unread field keeps its
        // bit and the constructor substitutes the declared default.
        var menuOrder: Int? = 0
        var author: String? = null
        var link: String? = null
        var alt: String? = null
        var icon: String? = null
        var description: String? = null
        var caption: String? = null
        var title: String? = null
        var url: String? = null
        var filename: String? = null
        var subtype: String? = null
        var name: String? = null
        var id: Int? = 0

        while (reader.hasNext()) {
            // Each read field clears its bit, so the default is not applied for it
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws instead of falling back to the default, because every
                    // property is non-null.
                    date = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    menuOrder = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("menuOrder", "menu_order", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    author = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("author", "author", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    link = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link", "link", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    alt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("alt", "alt", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    caption = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("caption", "caption", reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    filename = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("filename", "filename", reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    subtype = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtype", "subtype", reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // -16384 is 0x3FFF inverted, meaning all fourteen low bits are cleared, and that happens
        // only when every key was present. For example, if "id" is missing, bit 0x2000 stays set,
        // mask0 is -8192, and the else branch runs.
        if (mask0 == -16384) {
            // Every variable was assigned in the loop, so these casts and !! cannot fail here.
            return ImageCarouselItem(date as String, menuOrder!!, author as String, link as String, alt as String, icon as String, description as String, caption as String, title as String, url as String, filename as String, subtype as String, name as String, id!!)
        } else {
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // Kotlin's synthetic default constructor takes the fourteen properties, then an
                // Int mask of which ones to default, then a marker parameter. This list must match
                // the property order and types.
                localConstructor = ImageCarouselItem::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = localConstructor
            }
            // mask0 goes in as the defaults mask and null fills the marker slot. Each set bit
            // makes the constructor ignore the matching placeholder argument.
            return localConstructor!!.newInstance(date, menuOrder, author, link, alt, icon, description, caption, title, url, filename, subtype, name, id, mask0, null)
        }
    }

    /**
     * Writes every property, default values included, so the output always holds all fourteen keys
     * in options order.
     */
    override fun toJson(writer: JsonWriter, value_: ImageCarouselItem?) {
        // Null items need a nullSafe wrapper, because this adapter only writes objects.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("date")
        stringAdapter.toJson(writer, value_.date)
        writer.name("menu_order")
        intAdapter.toJson(writer, value_.menuOrder)
        writer.name("author")
        stringAdapter.toJson(writer, value_.author)
        writer.name("link")
        stringAdapter.toJson(writer, value_.link)
        writer.name("alt")
        stringAdapter.toJson(writer, value_.alt)
        writer.name("icon")
        stringAdapter.toJson(writer, value_.icon)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("caption")
        stringAdapter.toJson(writer, value_.caption)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("filename")
        stringAdapter.toJson(writer, value_.filename)
        writer.name("subtype")
        stringAdapter.toJson(writer, value_.subtype)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
