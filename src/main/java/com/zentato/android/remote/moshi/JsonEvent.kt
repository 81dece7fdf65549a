/*
 * Flat JSON shape of an Event: five named id fields plus a map for any other parameters, with
 * conversion in both directions.
 */
package com.zentato.android.remote.moshi

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.zentato.android.remote.Event
import java.time.OffsetDateTime

@Keep
@JsonClass(generateAdapter = true)
data class JsonEvent(
    val type: Int,
    val time: OffsetDateTime? = null,
    val moduleId: String? = null,
    val viewId: String? = null,
    val diagnosisId: String? = null,
    val imageId: String? = null,
    val controlId: String? = null,
    val additionalData: Map<String, String>? = null
) {
    /**
     * Built once, on first access: each non-null id field is put under its own property name, so
     * moduleId "m1" becomes putString("moduleId", "m1").
     */
    val event: Event by lazy {
        Event(type, time).apply {
            listOf(
                this@JsonEvent::moduleId,
                this@JsonEvent::viewId,
                this@JsonEvent::diagnosisId,
                this@JsonEvent::imageId,
                this@JsonEvent::controlId
            ).forEach { prop ->
                prop.get()?.let { putString(prop.name, it) }
            }
            // The map is flattened to alternating keys and values, so {a=1, b=2} becomes
            // putAll("a", "1", "b", "2").
            additionalData?.let { map ->
                putAll(*map.flatMap { listOf(it.key, it.value) }.toTypedArray())
            }
        }
    }

    companion object {
        /**
         * Params become a name-to-value map, where a repeated name keeps its last value. The five
         * id names are removed into their fields, and the leftovers form additionalData, or null
         * if none remain.
         */
        @JvmStatic
        fun from(event: Event): JsonEvent = event.params.associate { it.name to it.value }.toMutableMap().let { map ->
            JsonEvent(
                type = event.eventType,
                time = event.time,
                moduleId = map.remove("moduleId"),
                viewId = map.remove("viewId"),
                diagnosisId = map.remove("diagnosisId"),
                imageId = map.remove("imageId"),
                controlId = map.remove("controlId"),
                additionalData = if (map.isEmpty()) null else map as Map<String, String>
            )
        }
    }
}
