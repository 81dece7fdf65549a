/*
 * Reads and writes AcknowledgeSubscriptionResponse JSON by matching its three property names.
 * fromJson collects values into locals and tracks in a bit mask which properties appeared. If all
 * of them appeared, it calls the normal constructor; otherwise it calls Kotlin's default-argument
 * constructor so absent properties take the data class defaults. That constructor is found by
 * reflection on first need and kept in constructorRef. toJson writes every property in declaration
 * order.
 */
package com.zentato.android.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.zentato.android.remote.subscriptions.Entitlement
import java.lang.reflect.Constructor

class AcknowledgeSubscriptionResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AcknowledgeSubscriptionResponse>() {
    /**
     * A name's position in this list is the index selectName returns, and the when branches below
     * rely on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "succeeded", "message", "entitlements")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "succeeded")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "message")

    private val entitlementsAdapter: JsonAdapter<List<Entitlement>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Entitlement::class.java),
        emptySet(), "entitlements")

    @Volatile
    private var constructorRef: Constructor<AcknowledgeSubscriptionResponse>? = null

    override fun fromJson(reader: JsonReader): AcknowledgeSubscriptionResponse {
        var succeeded: Boolean? = false
        var message: String? = null
        var entitlements: List<Entitlement>? = null
        // Each cleared bit marks a property that was present in the JSON.
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    succeeded = booleanAdapter.fromJson(reader)
                    // An explicit JSON null for a non-null property throws instead of falling back
                    // to the default.
                    if (succeeded == null) {
                        throw Util.unexpectedNull("succeeded", "succeeded", reader)
                    }
                    // Bit 0 is succeeded, bit 1 message and bit 2 entitlements; -1 - 1 is binary
                    // ...11110, so the and clears only bit 0.
                    mask = mask and (-1 - 1)
                }
                1 -> {
                    message = stringAdapter.fromJson(reader)
                    if (message == null) {
                        throw Util.unexpectedNull("message", "message", reader)
                    }
                    mask = mask and (-1 - 2)
                }
                2 -> {
                    entitlements = entitlementsAdapter.fromJson(reader)
                    // entitlements is nullable, so an explicit null is accepted and still marks
                    // the property as present.
                    mask = mask and (-1 - 4)
                }
                -1 -> {
                    // selectName returns -1 for an unknown name without consuming it, so both the
                    // name and its value must be skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // -8 means bits 0 to 2 are all cleared. For {"succeeded":true,"message":"ok"} the mask
        // ends at -4, so the else branch runs and entitlements gets its default null.
        if (mask == -8) {
            return AcknowledgeSubscriptionResponse(
                succeeded!!,
                message as String,
                entitlements
            )
        } else {
            // Missing properties take their defaults through the synthetic constructor.
            var localConstructor: Constructor<AcknowledgeSubscriptionResponse>? =
                this.constructorRef
            if (localConstructor == null) {
                // The signature lists the three property types, then the Int mask and the marker
                // Kotlin adds for default arguments; succeeded is a non-null Boolean, hence the
                // primitive type.
                localConstructor = AcknowledgeSubscriptionResponse::class.java.getDeclaredConstructor(java.lang.Boolean.TYPE, String::class.java, List::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }

            // Set bits in mask tell the constructor which arguments to replace with defaults, so
            // the placeholder values held for absent properties are ignored.
            return localConstructor!!.newInstance(succeeded, message, entitlements, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, response: AcknowledgeSubscriptionResponse?) {
        if (response == null) {
            // A null response is rejected; nullable values need this adapter wrapped with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("succeeded")
            this.booleanAdapter.toJson(writer, response.succeeded)
            writer.name("message")
            this.stringAdapter.toJson(writer, response.message)
            writer.name("entitlements")
            this.entitlementsAdapter.toJson(writer, response.entitlements)
            writer.endObject()
        }
    }

    /**
     * 53 is exactly the length of the resulting string.
     */
    override fun toString() = buildString(53) {
        append("GeneratedJsonAdapter(").append("AcknowledgeSubscriptionResponse").append(')')
    }
}
