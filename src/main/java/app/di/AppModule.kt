/*
 * Supplies application-wide dependencies from one Context: storage, preferences, permissions, the
 * clock and time zone, billing and the analytics pipeline. The analytics provider builds a client
 * and attaches the device-context and timing plugins. It then adds an enrichment plugin that keeps
 * the last identify event in a captured variable and compares each new one against it with
 * areEventsDifferent. Billing picks a real or debug client by a build flag, and the object
 * serializer registers the archive entry type with Kryo.
 */
package app.di

import android.accounts.AccountManager
import android.content.ContentResolver
import android.content.Context
import app.archive.ArchiveEntry
import app.archive.FileStorage
import app.archive.ObjectSerializer
import app.archive.Storage
import app.inference.CameraAvailability
import app.permissions.ContextPermissionChecker
import app.permissions.PermissionHost
import app.subscription.BillingClientBuilderImpl
import app.subscription.DebugBillingClient
import app.subscription.PurchaseRequestBuilder
import app.ui.AppPreferences
import app.ui.AppPreferences2
import app.ui.DelayedActionHandler
import app.ui.EventRecorder
import app.ui.TaskDispatcher
import app.ui2.BuildConfigFlags
import com.esotericsoftware.kryo.Kryo
import com.segment.analytics.kotlin.android.Analytics
import com.segment.analytics.kotlin.android.plugins.AndroidContextPlugin
import com.segment.analytics.kotlin.android.plugins.AndroidLifecyclePlugin
import com.segment.analytics.kotlin.core.Analytics
import com.segment.analytics.kotlin.core.Configuration
import com.segment.analytics.kotlin.core.BaseEvent
import com.segment.analytics.kotlin.core.IdentifyEvent
import com.zentato.android.R
import com.zentato.android.remote.NetworkMonitor
import com.zentato.android.remote.ZentaToApi
import db.crypto.KeyedStreamDecryptor
import com.google.firebase.installations.time.Clock as TimeProvider
import com.google.firebase.installations.time.SystemClock
import java.time.Clock
import java.time.ZoneId
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import analytics.AnalyticsTracker
import com.segment.analytics.kotlin.core.platform.EventPlugin
import com.segment.analytics.kotlin.core.platform.Plugin
import com.segment.analytics.kotlin.core.utilities.putIntegrations
import tracking.SegmentAnalyticsTracker

open class AppModule(private val context: Context) {

  open fun getContext() = context

  open fun provideFileStore(context: Context, objectSerializer: ObjectSerializer): Storage = FileStorage(context, objectSerializer)

  open fun provideNetworkMonitor(context: Context): NetworkMonitor = NetworkMonitor.create(context)

  open fun provideSyncManager(service: ZentaToApi, scope: CoroutineScope, dispatcher: CoroutineDispatcher) =
      EventRecorder(service, scope, dispatcher)

  open fun provideTaskDispatcher(): TaskDispatcher = DelayedActionHandler()

  open fun providePermissionHost(): PermissionHost = ContextPermissionChecker(context)

  open fun provideAccountManager(): AccountManager = AccountManager.get(context)

  open fun provideKeyedStreamDecryptor() = KeyedStreamDecryptor()

  open fun provideSettingsStore(): AppPreferences = AppPreferences2(context)

  open fun provideCameraAvailability(): CameraAvailability = CameraAvailability.SystemCameraChecker(context)

  open fun provideContentResolver(): ContentResolver = context.getContentResolver()

  /**
   * Each call creates a new analytics client, with its own plugin chain and its own remembered
   * identify event.
   */
  open fun provideAnalytics(context: Context): AnalyticsTracker {
    val analytics = Analytics(
        context.resources.getString(R.string.segment_api_key),
        context,
        AnalyticsConfigurator
    )
    analytics.add(AndroidContextPlugin())
    analytics.add(AndroidLifecyclePlugin())

    // Identify events equal to the previous identify event get the Braze integration
    // switched off; all other events pass through unchanged.
    var previous: IdentifyEvent? = null
    analytics.add(
        object : EventPlugin {
          override lateinit var analytics: Analytics
          override val type: Plugin.Type = Plugin.Type.Enrichment
          // This runs on every event, and non-identify events come back untouched. Example: the
          // first identify has no predecessor, so it keeps the integration; a second one with
          // equal userId, traits and anonymousId has it switched off.
          override fun execute(event: BaseEvent): BaseEvent {
            if (event is IdentifyEvent) {
              if (!areEventsDifferent(event, previous)) {
                event.putIntegrations("braze", false, Json.serializersModule.serializer<Boolean>())
              }
              // The event is remembered whether or not it was altered, so in a run of identical
              // identifies only the first keeps the integration.
              previous = event
            }
            return event
          }
        }
    )
    return SegmentAnalyticsTracker(analytics)
  }

  open fun provideClock(): Clock = Clock.systemDefaultZone()

  open fun provideClockSource(): TimeProvider = SystemClock.getInstance()

  open fun provideZoneId(): ZoneId = ZoneId.systemDefault()

  open fun provideObjectSerializer(): ObjectSerializer = ObjectSerializer(KryoRegistrar)

  /**
   * Passed to ObjectSerializer as a function that registers ArchiveEntry with its own serializer
   * on the Kryo instance it is given.
   */
  private object KryoRegistrar : (Kryo) -> Unit {
    override fun invoke(kryo: Kryo) {
      kryo.register(ArchiveEntry::class.java, ArchiveEntry.ArchiveEntrySerializer)
    }
  }

  /**
   * Turns off automatic event tracking and sets the batch size to 3 and the batch interval to 10
   * on the configuration passed in.
   */
  private object AnalyticsConfigurator : (Configuration) -> Unit {
    override fun invoke(analyticsConfig: Configuration) {
      with(analyticsConfig) {
        trackApplicationLifecycleEvents = false
        flushAt = 3
        flushInterval = 10
      }
    }
  }

  open fun provideBillingClient(context: Context): PurchaseRequestBuilder {
    // The flag is read on each call, so the debug builder is returned whenever useRealBilling is
    // false.
    return if (BuildConfigFlags.useRealBilling) {
      BillingClientBuilderImpl(context)
    } else {
      DebugBillingClient.DebugBillingClientBuilder(context)
    }
  }

  companion object {
    /**
     * Two events count as different when exactly one of them is null or when any of userId, traits or
     * anonymousId differs; the checks stop at the first difference found.
     */
    private fun areEventsDifferent(event: IdentifyEvent?, previous: IdentifyEvent?): Boolean {
      if ((event == null && previous != null) || (event != null && previous == null)) {
        return true
      }

      if (event != null && previous != null) {
        if (event.userId != previous.userId) {
          return true
        } else if (event.traits != previous.traits) {
          return true
        } else return event.anonymousId != previous.anonymousId
      }

      // Reached only when both are null, which is also reported as different.
      return true
    }
  }
}
