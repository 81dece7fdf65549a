package com.zentato.android

import android.content.ComponentName
import android.content.Intent
import android.content.IntentSender
import android.os.Looper
import android.widget.Button
import android.net.Uri
import app.image.ImageRequest
import app.image.ImageSize
import app.prefs.DeepLinkTracker
import app.ui2.SearchFindingsViewModel
import com.bumptech.glide.Glide
import com.segment.analytics.kotlin.android.Analytics as AndroidAnalytics
import com.segment.analytics.kotlin.core.Analytics
import com.segment.analytics.kotlin.core.BaseEvent
import com.segment.analytics.kotlin.core.IdentifyEvent
import com.segment.analytics.kotlin.core.TrackEvent
import com.segment.analytics.kotlin.core.platform.EventPlugin
import com.segment.analytics.kotlin.core.platform.Plugin
import com.zentato.android.model.FindingTerm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import tracking.SegmentAnalyticsTracker
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.jsonPrimitive

/** Analytics, usage events and images as the running app sends them. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {

    private val tracked = LinkedBlockingQueue<TrackEvent>()

    /** The served Segment client, kept off the network (settings host on a closed loopback port, no upload). */
    private val segment = AndroidAnalytics("test-key", RuntimeEnvironment.getApplication()) {
        autoAddSegmentDestination = false
        trackApplicationLifecycleEvents = false
        cdnHost = "127.0.0.1:9/v1"
        apiHost = "127.0.0.1:9/v1"
    }.also { record(it) }

    /** Records the events the given Segment client tracks into [tracked]. */
    private fun record(client: Analytics) = client.add(object : EventPlugin {
        override lateinit var analytics: Analytics
        override val type = Plugin.Type.After
        override fun track(payload: TrackEvent): BaseEvent {
            tracked.add(payload)
            return payload
        }
    })

    /**
     * The next event tracked (the main looper runs meanwhile, as the app's clients need it). A client holds its events while
     * it fetches its settings (Segment pauses processing for up to 30 s), so this waits a little longer than that.
     */
    private fun next(): TrackEvent {
        val end = System.currentTimeMillis() + 35_000
        while (tracked.isEmpty() && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        return tracked.poll() ?: throw AssertionError("no event tracked")
    }

    private fun next(event: String): TrackEvent = generateSequence { next() }.first { it.event == event }

    private fun appClient(activity: MainActivity) = (activity.analytics as SegmentAnalyticsTracker).analytics

    private fun TrackEvent.prop(key: String) = properties[key]?.jsonPrimitive?.content

    // An opened deep link is tracked with its referrer, its non-blank query parameters and the whole URL.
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

    // A link the app receives, at launch and as a new intent to the running app, is tracked by the app's client
    @Test
    fun receivedLinksAreTracked() {
        AppTestUtil.signedInDemo()
        val running = Robolectric.buildActivity(MainActivity::class.java).setup()
        record(appClient(running.get()))
        AppTestUtil.home("vdx://dx/504")
        assertEquals("vdx://dx/504", next("Deep Link Opened").prop("url"))
        running.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("vdx://articles/42")))
        assertEquals("vdx://articles/42", next("Deep Link Opened").prop("url"))
    }

    private fun answered(request: String) = TestServer.requests().count { it.startsWith(request) && it.endsWith("-> 200") }

    // The app's Segment client (AppModule) keeps Braze from a repeated identical identify, not from a changed one
    @Test
    fun repeatedIdentifyIsKeptFromBraze() {
        AppTestUtil.signedInDemo()
        val tracker = AppTestUtil.home(null).analytics
        val identified = LinkedBlockingQueue<IdentifyEvent>()
        (SegmentAnalyticsTracker::class.java.getDeclaredField("analytics").apply { isAccessible = true }.get(tracker) as Analytics)
            .add(object : EventPlugin {
                override lateinit var analytics: Analytics
                override val type = Plugin.Type.After
                override fun identify(payload: IdentifyEvent): BaseEvent = payload.also { identified.add(it) }
            })
        val braze = { traits: Map<String, Any?> ->
            tracker.identify("user-7", traits)
            (identified.poll(20, TimeUnit.SECONDS) ?: error("no identify")).integrations["braze"]?.jsonPrimitive?.content
        }
        assertNull(braze(mapOf("plan" to "free")))
        assertEquals("false", braze(mapOf("plan" to "free")))
        assertNull(braze(mapOf("plan" to "pro")))
    }

    // A usage event the app records (a finding chosen in the chief-complaint search) is posted to the server's event log,
    // which accepts it
    @Test
    fun usageEventReachesTheServerLog() {
        AppTestUtil.signedInDemo()
        val activity = AppTestUtil.home(null)
        val before = answered("POST /zentato/logEvents.do")
        activity.viewModelFactory.create(SearchFindingsViewModel::class.java).selectFinding(FindingTerm(2, "Pruritus", "Pruritus"))
        AppTestUtil.waitFor("event posted") { answered("POST /zentato/logEvents.do") > before }
    }

    // A server image reaches the app through Glide (the app's GlideModule -> ServiceImageLoader -> getImage.do)
    @Test
    fun serverImageLoadsThroughGlide() {
        AppTestUtil.signedInDemo()
        val app = RuntimeEnvironment.getApplication()
        val image = Executors.newSingleThreadExecutor().submit(Callable {
            Glide.with(app).asBitmap().load(ImageRequest(7011, ImageSize.SMALL)).submit().get()
        }).get()
        assertEquals(80, image.width)
        AppTestUtil.waitFor("image request answered") { TestServer.requests().any { it.contains("/getImage.do?") && it.contains("imageId=7011") && it.endsWith("-> 200") } }
    }

    // An article shared from the Trending list records the app picked in the system's chooser, once
    @Test
    fun articleShareRecordsTheChosenAppOnce() {
        val activity = AppTestUtil.signedUpHome()
        record(appClient(activity))
        AppTestUtil.nav(activity).navigate(R.id.navigateToArticlesAction)
        val share = { AppTestUtil.find(activity.window.decorView, Button::class.java, activity.getString(R.string.menu_share)) }
        AppTestUtil.waitFor("article rows") { share() != null }
        share()!!.performClick()
        val chooser = AppTestUtil.nextStarted(activity, "chooser")
        chooser.getParcelableExtra(Intent.EXTRA_CHOOSER_RESULT_INTENT_SENDER, IntentSender::class.java)!!.sendIntent(activity, 0,
            Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName("com.example.mail", "com.example.mail.Compose")), null, null)
        shadowOf(Looper.getMainLooper()).idle()
        activity.analytics.track("Test Done") // Segment handles events in order: once this arrives, every share recorded has
        AppTestUtil.waitFor("events handled") { tracked.any { it.event == "Test Done" } }
        val shares = tracked.filter { it.event == "Trending Article Shared" }
        assertEquals(listOf("com.example.mail"), shares.map { it.prop("share_activity") })
    }
}
