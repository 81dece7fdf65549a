/*
 * Converts Library objects to and from JSON objects keyed "dependency", "project", "description",
 * "version", "developers" and "licenses". fromJson walks the fields and records in a bit mask
 * which default-valued properties appeared. If all five appeared, it calls the primary constructor
 * directly. Otherwise it reflectively calls the defaults-aware constructor, so absent properties
 * take their declared defaults. That constructor is looked up once and cached. toJson always
 * writes all six keys in a fixed order.
 */
package com.zentato.android.about

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.zentato.android.about.Library.License
import java.lang.reflect.Constructor

class LibraryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Library>() {
    /**
     * The index of each name here is the branch number selectName returns in fromJson, so the
     * order must match the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("dependency", "project",
        "description", "version", "developers", "licenses")

    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
        "id")

    /**
     * Also reused for description and version, since all three are nullable strings.
     */
    private val projectAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, setOf(), "project")

    private val developersAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
        String::class.java), setOf(), "developers")

    private val licensesAdapter: JsonAdapter<List<License>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        License::class.java), setOf(), "licenses")

    /**
     * Volatile makes a constructor looked up on one thread visible to others; a race only repeats
     * the lookup.
     */
    @Volatile
    private var constructorCache: Constructor<Library>? = null

    override fun toString() = buildString(29) {
        append("GeneratedJsonAdapter(").append("Library").append(')')
    }

    override fun fromJson(reader: JsonReader): Library {
        reader.beginObject()
        // Starts with all bits set; reading property n (1 to 5) clears bit n, while bit 0 for id
        // is never cleared because id has no default.
        var mask: Int = -1
        var id: String? = null
        var project: String? = null
        var description: String? = null
        var version: String? = null
        var developers: List<String>? = null
        var licenses: List<License>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null for "dependency" fails here instead of being stored.
                    id = idAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("id", "dependency", reader)
                }
                1 -> {
                    project = projectAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    description = projectAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    version = projectAdapter.fromJson(reader)
                    mask = mask and (1 shl 3).inv()
                }
                4 -> {
                    developers = developersAdapter.fromJson(reader)
                    mask = mask and (1 shl 4).inv()
                }
                5 -> {
                    // An explicit null for "licenses" fails even though the property has a
                    // default, because its type is non-nullable.
                    licenses = licensesAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("licenses", "licenses", reader)
                    mask = mask and (1 shl 5).inv()
                }
            }
        }
        reader.endObject()

        // 0xffffffc1 is -1 with bits 1 through 5 cleared, meaning every default-valued key was
        // read. A JSON object with only "dependency" and "project" leaves bits 2 to 5 set and
        // takes the else branch.
        return when (mask) {
            // Every property that has a default value was present
            0xffffffc1.toInt() -> Library(
                id = id ?: throw Util.missingProperty("id", "dependency",
                    reader), project,
                description, version, developers, licenses as List<License>
            )
            else -> {
                // Resolves the constructor taking the six properties, an int mask and a marker;
                // each set bit tells it to use that parameter's default instead of the passed
                // value.
                val constructor = constructorCache ?: Library::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, String::class.java,
                        List::class.java, List::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorCache = it }
                // A missing "dependency" key still fails here, since id has no default to fall
                // back on.
                constructor.newInstance(
                    id ?: throw Util.missingProperty("id", "dependency", reader), project, description,
                    version, developers, licenses, mask, null
                )
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: Library?) {
        // Nullable values need the adapter wrapped with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dependency")
        idAdapter.toJson(writer, value.id)
        writer.name("project")
        projectAdapter.toJson(writer, value.project)
        writer.name("description")
        projectAdapter.toJson(writer, value.description)
        writer.name("version")
        projectAdapter.toJson(writer, value.version)
        writer.name("developers")
        developersAdapter.toJson(writer, value.developers)
        writer.name("licenses")
        licensesAdapter.toJson(writer, value.licenses)
        writer.endObject()
    }
}
