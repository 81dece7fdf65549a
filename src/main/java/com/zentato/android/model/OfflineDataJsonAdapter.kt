/*
 * Converts one OfflineData to and from a JSON object whose keys match the property names. Each
 * property has a delegate adapter taken from the Moshi instance, and name, description and link
 * carry the HtmlUnescaped qualifier. fromJson accepts fields in any order, skips unknown keys and
 * records in a bitmask which optional fields appeared. It then calls the primary constructor
 * directly, or, if some were absent, finds Kotlin's default-arguments constructor by reflection so
 * the data class defaults apply.
 */
package com.zentato.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.zentato.android.remote.moshi.HtmlUnescaped
import java.lang.reflect.Constructor
import java.util.Date

/**
 * GeneratedJsonAdapter for [OfflineData]
 */
@Suppress("unused", "UNUSED_VARIABLE", "UNUSED_ANONYMOUS_PARAMETER", "UNCHECKED_CAST",
    "SpellCheckingInspection")
internal class OfflineDataJsonAdapter(moshi: Moshi) : JsonAdapter<OfflineData>() {
    /**
     * selectName returns a key's index in this list, or -1 for an unknown key; these indexes also
     * match the bit positions used in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "addonLicenseId", "version", "name", "description", "filePath", "dataPath",
            "fileSizeBytes", "isInstalled", "link", "expires", "encryptionKey"
    )

    /**
     * Delegate adapters are looked up once when this adapter is built and reused on every call.
     */
    private val intAdapter: JsonAdapter<Any?> = moshi.adapter(Int::class.java, emptySet(),
            "addonLicenseId")

    private val dateAdapter: JsonAdapter<Any?> = moshi.adapter(Date::class.java, emptySet(),
            "version")

    private val stringAtHtmlUnescapedAdapter:
            JsonAdapter<Any?> = moshi.adapter(String::class.java,
            setOf(HtmlUnescaped()), "name")

    private val nullableStringAtHtmlUnescapedAdapter:
            JsonAdapter<Any?> = moshi.adapter(String::class.java,
            setOf(HtmlUnescaped()), "description")

    /**
     * Shared by filePath, dataPath and encryptionKey, which have no qualifier.
     */
    private val nullableStringAdapter:
            JsonAdapter<Any?> = moshi.adapter(String::class.java, emptySet(),
            "filePath")

    /**
     * Long::class.javaObjectType requests the boxed Long, so a JSON null can come back as null.
     */
    private val nullableLongAdapter:
            JsonAdapter<Any?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
            "fileSizeBytes")

    private val booleanAdapter:
            JsonAdapter<Any?> = moshi.adapter(Boolean::class.java, emptySet(),
            "isInstalled")

    private val nullableDateAdapter:
            JsonAdapter<Any?> = moshi.adapter(Date::class.java, emptySet(),
            "expires")

    @Volatile private var constructorRef: Constructor<OfflineData>? = null

    /**
     * Writes every property in declaration order, including those that are null.
     */
    override fun toJson(writer: JsonWriter, value: OfflineData?) {
        // A null object is rejected; callers that need null support must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("addonLicenseId")
        intAdapter.toJson(writer, value.addonLicenseId)
        writer.name("version")
        dateAdapter.toJson(writer, value.version)
        writer.name("name")
        stringAtHtmlUnescapedAdapter.toJson(writer, value.name)
        writer.name("description")
        nullableStringAtHtmlUnescapedAdapter.toJson(writer, value.description)
        writer.name("filePath")
        nullableStringAdapter.toJson(writer, value.filePath)
        writer.name("dataPath")
        nullableStringAdapter.toJson(writer, value.dataPath)
        writer.name("fileSizeBytes")
        nullableLongAdapter.toJson(writer, value.fileSizeBytes)
        writer.name("isInstalled")
        booleanAdapter.toJson(writer, value.isInstalled)
        writer.name("link")
        nullableStringAtHtmlUnescapedAdapter.toJson(writer, value.link)
        writer.name("expires")
        nullableDateAdapter.toJson(writer, value.expires)
        writer.name("encryptionKey")
        nullableStringAdapter.toJson(writer, value.encryptionKey)
        writer.endObject()
    }

    /**
     * A required property throws unexpectedNull when its JSON value is null and missingProperty
     * when its key is absent.
     */
    override fun fromJson(reader: JsonReader): OfflineData? {
        var addonLicenseId: Int? = null
        var version: Date? = null
        var name: String? = null
        var description: String? = null
        var filePath: String? = null
        var dataPath: String? = null
        var fileSizeBytes: Long? = null
        // Starts as false rather than null so the non-null assertion in the direct path cannot
        // fail; if the key is absent, bit 7 stays set and the declared default is used.
        var isInstalled: Boolean? = false
        var link: String? = null
        var expires: Date? = null
        var encryptionKey: String? = null
        // All 32 bits start set, and bit n stands for constructor parameter n. Reading optional
        // property n clears its bit, while bits 0 to 2 belong to required properties and are never
        // cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped together with its value, so extra fields in the
                    // input are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    addonLicenseId = intAdapter.fromJson(reader) as Int? ?: throw Util.unexpectedNull(
                            "addonLicenseId", "addonLicenseId", reader)
                }
                1 -> {
                    version = dateAdapter.fromJson(reader) as Date? ?: throw Util.unexpectedNull(
                            "version", "version", reader)
                }
                2 -> {
                    name =
                            stringAtHtmlUnescapedAdapter.fromJson(reader) as String? ?: throw Util.unexpectedNull(
                            "name", "name", reader)
                }
                3 -> {
                    // Clearing bit 3 (0x8) marks description as supplied even when its JSON value
                    // is null, so an explicit null overrides the default.
                    description = nullableStringAtHtmlUnescapedAdapter.fromJson(reader) as String?
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    filePath = nullableStringAdapter.fromJson(reader) as String?
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    dataPath = nullableStringAdapter.fromJson(reader) as String?
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    fileSizeBytes = nullableLongAdapter.fromJson(reader) as Long?
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    // A JSON null here throws rather than falling back to false; only an absent
                    // key gets the default.
                    isInstalled = booleanAdapter.fromJson(reader) as Boolean?
                            ?: throw Util.unexpectedNull("isInstalled", "isInstalled", reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    link = nullableStringAtHtmlUnescapedAdapter.fromJson(reader) as String?
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    expires = nullableDateAdapter.fromJson(reader) as Date?
                    mask0 = mask0 and 0x00000200.inv()
                }
                10 -> {
                    encryptionKey = nullableStringAdapter.fromJson(reader) as String?
                    mask0 = mask0 and 0x00000400.inv()
                }
            }
        }
        reader.endObject()
        // All optional properties were present: call the constructor directly
        if (mask0 == 0xFFFFF807.toInt()) {
            // 0xFFFFF807 is -1 with bits 3 to 10 cleared (0x8 through 0x400, together 0x7F8), so
            // this path runs only when all eight optional keys appeared. For example, JSON without
            // link leaves bit 8 set and goes to the reflective path.
            return OfflineData (
                    addonLicenseId = addonLicenseId
                            ?: throw Util.missingProperty("addonLicenseId", "addonLicenseId", reader),
                    version = version ?: throw Util.missingProperty("version", "version", reader),
                    name = name ?: throw Util.missingProperty("name", "name", reader),
                    isInstalled = isInstalled!!,
                    description = description,
                    filePath = filePath,
                    dataPath = dataPath,
                    fileSizeBytes = fileSizeBytes,
                    link = link,
                    expires = expires,
                    encryptionKey = encryptionKey
            )
        } else {
            // The signature is the eleven properties followed by an Int mask and the marker type;
            // each set bit in the mask makes Kotlin use that parameter's declared default in place
            // of the value passed.
            @Suppress("DEPRECATION")
            val localConstructor: Constructor<OfflineData> = this.constructorRef ?:
            OfflineData::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    Date::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Long::class.javaObjectType,
                    Boolean::class.javaPrimitiveType, String::class.java, Date::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Required values are still checked for presence first, and the trailing null fills
            // the marker slot.
            return localConstructor.newInstance(
                    addonLicenseId ?: throw Util.missingProperty(
                            "addonLicenseId", "addonLicenseId", reader),
                    version ?: throw Util.missingProperty("version", "version", reader),
                    name ?: throw Util.missingProperty("name", "name", reader),
                    description,
                    filePath,
                    dataPath,
                    fileSizeBytes,
                    isInstalled,
                    link,
                    expires,
                    encryptionKey,
                    mask0,
                    null
            )
        }
    }

    /**
     * Names this adapter and its target type in debug output.
     */
    override fun toString(): String = "GeneratedJsonAdapter(" + "OfflineData" + ")"

}
