/*
 * Reads and writes ZentaToSubscriptionInfo with Moshi, matching JSON keys by index against a
 * fixed options list. fromJson records each key it reads by clearing one bit of an int mask. If
 * all five keys were present, the class is built directly. Otherwise it reflectively calls the
 * Kotlin defaults constructor and passes the mask, so only the missing fields take their declared
 * defaults. writeInfo always emits all five keys.
 */
package com.zentato.android.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ZentaToSubscriptionInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<ZentaToSubscriptionInfo>()
{
    @Volatile
    private var constructorRef: Constructor<ZentaToSubscriptionInfo>? = null

    /**
     * Index order here must match the when branches in fromJson: 0 is active and 4 is sku.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "active",
            "addon",
            "priceId",
            "renewable",
            "sku"
        )

    /**
     * All three Boolean fields (active, addon and renewable) are read and written with this one
     * adapter.
     */
    private val activeAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType!!,
            emptySet(),
            "active"
        )

    private val priceIdAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "priceId")

    private val skuAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "sku")

    @Suppress("ComplexMethod")
    override fun fromJson(reader: JsonReader): ZentaToSubscriptionInfo
    {
        var active = false
        var addon = false
        // These starting values only matter when their mask bit is still set, and then the
        // constructor replaces them with the declared defaults.
        var priceId = 0
        var renewable = false
        var sku: String? = null
        // Each set bit marks a property that was not read, so its default value applies.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext())
        {
            // If a key appears twice, the later value overwrites the earlier one and the same bit
            // is cleared again.
            when (reader.selectName(options))
            {
                0 ->
                {
                    // An explicit JSON null throws here instead of falling back to the default,
                    // which applies only to an absent key.
                    active = activeAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull(
                            "active",
                            "active",
                            reader
                        )
                    mask = mask and 0x01.inv()
                }

                1 ->
                {
                    addon = activeAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull(
                            "addon",
                            "addon",
                            reader
                        )
                    mask = mask and 0x02.inv()
                }

                2 ->
                {
                    priceId = priceIdAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull(
                            "priceId",
                            "priceId",
                            reader
                        )
                    mask = mask and 0x04.inv()
                }

                3 ->
                {
                    renewable = activeAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull(
                            "renewable",
                            "renewable",
                            reader
                        )
                    mask = mask and 0x08.inv()
                }

                4 ->
                {
                    sku = skuAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull(
                            "sku",
                            "sku",
                            reader
                        )
                    mask = mask and 0x10.inv()
                }

                -1 ->
                {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with the low five bits (0x01 to 0x10) cleared is 0xFFFFFFE0, which is -32. If sku
        // alone is missing, the mask stays -16 and the code takes the constructor path below.
        if (mask == -32)
        {
            // Every property was read, so the constructor can be called directly.
            return ZentaToSubscriptionInfo(
                active = active,
                addon = addon,
                priceId = priceId,
                renewable = renewable,
                sku = sku as String,
            )
        }
        // Some properties are missing: the synthetic defaults constructor fills them in.
        val localConstructor = constructorRef
            ?: ZentaToSubscriptionInfo::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // With sku missing, sku is null and the mask is -16, so the constructor gives sku "No
        // sku". The final null fills the marker parameter.
        return localConstructor.newInstance(
            active,
            addon,
            priceId,
            renewable,
            sku,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: ZentaToSubscriptionInfo?)
    {
        writeInfo(writer, value)
    }

    @Suppress("ComplexMethod")
    fun writeInfo(writer: JsonWriter, info: ZentaToSubscriptionInfo?)
    {
        // A null value throws, because this adapter never writes a JSON null itself.
        info ?: throw NullPointerException(
            "value_ was null! Wrap " +
                    "in .nullSafe() to write nullable values."
        )
        // Keys are written in the same fixed order as the options list, whatever the field values
        // are.
        writer.beginObject()
        writer.name("active")
        activeAdapter.toJson(writer, info.active)
        writer.name("addon")
        activeAdapter.toJson(writer, info.addon)
        writer.name("priceId")
        priceIdAdapter.toJson(writer, info.priceId)
        writer.name("renewable")
        activeAdapter.toJson(writer, info.renewable)
        writer.name("sku")
        skuAdapter.toJson(writer, info.sku)
        writer.endObject()
    }

    override fun toString(): String
    {
        return "GeneratedJsonAdapter(ZentaToSubscriptionInfo)"
    }
}
