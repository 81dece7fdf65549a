package com.zentato.android

import android.content.Intent
import android.net.Uri
import app.prefs.DeepLinkTracker
import com.segment.analytics.kotlin.core.Analytics
import com.segment.analytics.kotlin.android.Analytics as AndroidAnalytics
import com.segment.analytics.kotlin.core.BaseEvent
import com.segment.analytics.kotlin.core.TrackEvent
import com.segment.analytics.kotlin.core.platform.EventPlugin
import com.segment.analytics.kotlin.core.platform.Plugin
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Analytics (jobs O1-O7): deep-link open tracking through the served Segment client. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {

    private val tracked = LinkedBlockingQueue<TrackEvent>()

    /** The served Segment client, kept off the network (settings host on a closed loopback port, no upload). */
    private val segment = AndroidAnalytics("test-key", RuntimeEnvironment.getApplication()) {
        autoAddSegmentDestination = false
        trackApplicationLifecycleEvents = false
        cdnHost = "127.0.0.1:9/v1"
        apiHost = "127.0.0.1:9/v1"
    }.apply {
        add(object : EventPlugin {
            override lateinit var analytics: Analytics
            override val type = Plugin.Type.After
            override fun track(payload: TrackEvent): BaseEvent {
                tracked.add(payload)
                return payload
            }
        })
    }

    private fun next(): TrackEvent = tracked.poll(20, TimeUnit.SECONDS) ?: error("no event tracked")

    private fun TrackEvent.prop(key: String) = properties[key]?.jsonPrimitive?.content

    // O5: an opened deep link is tracked with its referrer, its non-blank query parameters and the whole URL.
    @Test
    fun deepLinkOpenIsTrackedWithItsParameters() {
        val link = "vdx://articles/42?utm_source=mail&utm_campaign=%20"
        DeepLinkTracker(segment).trackDeepLink("android-app://com.example.mail", Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        val event = next()
        assertEquals("Deep Link Opened", event.event)
        assertEquals("android-app://com.example.mail", event.prop("referrer"))
        assertEquals("mail", event.prop("utm_source"))
        assertNull(event.prop("utm_campaign"))
        assertEquals(link, event.prop("url"))
    }
}
