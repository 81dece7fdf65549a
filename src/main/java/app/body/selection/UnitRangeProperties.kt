/*
 * Delegate for Float properties that start at 0 and throw IllegalArgumentException on any
 * assignment outside [0, 1].
 */
package app.body.selection

import kotlin.properties.Delegates

fun unitRangeProperty() = Delegates.vetoable(0f) { prop, oldValue, newValue ->
    require(newValue in 0f..1f) {
        "Cannot assign $newValue to ${prop.name}. Must be in the range [0f, 1f]"
    }
    true
}
