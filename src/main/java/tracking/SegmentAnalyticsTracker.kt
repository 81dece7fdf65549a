/*
 * The tracker backed by a Segment analytics client. Property and trait maps become Segment JSON
 * objects: strings, numbers and booleans keep their JSON type, nested maps and lists are converted
 * the same way, null stays JSON null, and any other value (an enum, for example) is sent as its
 * toString().
 */
package tracking

import analytics.AnalyticsTracker
import com.segment.analytics.kotlin.core.Analytics
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject

class SegmentAnalyticsTracker(val analytics: Analytics) : AnalyticsTracker() {

    override fun track(event: String, properties: Map<String, Any?>?) {
        analytics.track(event, toJsonObject(properties))
    }

    override fun screen(name: String) {
        analytics.screen(name)
    }

    override fun identify(userId: String, traits: Map<String, Any?>?) {
        analytics.identify(userId, toJsonObject(traits))
    }

    private fun toJsonObject(map: Map<*, *>?): JsonObject = buildJsonObject {
        map?.forEach { (key, value) -> put(key.toString(), toJsonElement(value)) }
    }

    private fun toJsonElement(value: Any?): JsonElement = when (value) {
        null -> JsonNull
        is JsonElement -> value
        is String -> JsonPrimitive(value)
        is Number -> JsonPrimitive(value)
        is Boolean -> JsonPrimitive(value)
        is Map<*, *> -> toJsonObject(value)
        is Iterable<*> -> buildJsonArray { value.forEach { add(toJsonElement(it)) } }
        is Array<*> -> buildJsonArray { value.forEach { add(toJsonElement(it)) } }
        else -> JsonPrimitive(value.toString())
    }
}
