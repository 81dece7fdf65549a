/*
 * Reads and writes CurrentSubscriptionResponse as a JSON object with a single subscriptions key.
 * The list itself goes to a list adapter, which decodes each element with the CurrentSubscription
 * adapter that the given Moshi provides.
 */
package com.zentato.android.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CurrentSubscriptionResponseJsonAdapter internal constructor(
    moshi: Moshi
) : JsonAdapter<CurrentSubscriptionResponse>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "subscriptions"
        )

    /**
     * Built from a List<CurrentSubscription> parameterized type, so each element is decoded by the
     * adapter Moshi resolves for CurrentSubscription.
     */
    private val subscriptionInfoAdapter: JsonAdapter<List<CurrentSubscription>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java, CurrentSubscription::class.java
            ),
            emptySet(), "subscriptionInfo"
        )

    override fun toString(): String = "GeneratedJsonAdapter(CurrentSubscriptionResponse)"

    override fun toJson(writer: JsonWriter, value_: CurrentSubscriptionResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("subscriptions")
        subscriptionInfoAdapter.toJson(writer, value_.subscriptionInfo)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): CurrentSubscriptionResponse {
        reader.beginObject()
        // Stays null if the subscriptions key is absent.
        var subscriptionInfo: List<CurrentSubscription>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> subscriptionInfo = subscriptionInfoAdapter.fromJson(reader)

                -1 -> {
                    // Any other key is skipped along with its value, so extra fields in the
                    // response are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CurrentSubscriptionResponse(
            subscriptionInfo = subscriptionInfo
        )
    }
}
