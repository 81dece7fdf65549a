/*
 * The product-analytics tracker the screens report to: named events with optional properties,
 * screen views and the signed-in user's traits. The screens use several names for the same call:
 * trackEvent, logEvent, log and sendTrackEvents all send an event through track, and trackScreen
 * and trackScreenView both record a screen view through screen.
 */
package analytics

abstract class AnalyticsTracker {

    /**
     * Sends one named event; null or an empty map sends it without properties.
     */
    abstract fun track(event: String, properties: Map<String, Any?>? = null)

    abstract fun screen(name: String)

    /**
     * Ties later events to userId and stores the given traits on that user.
     */
    abstract fun identify(userId: String, traits: Map<String, Any?>?)

    fun trackEvent(event: String, properties: Map<String, Any?>? = null) = track(event, properties)

    fun logEvent(event: String, properties: Map<String, Any?>? = null) = track(event, properties)

    fun log(event: String, properties: Map<String, Any?>?) = track(event, properties)

    fun sendTrackEvents(event: String) = track(event)

    fun trackScreen(name: String) = screen(name)

    fun trackScreenView(name: String) = screen(name)
}
