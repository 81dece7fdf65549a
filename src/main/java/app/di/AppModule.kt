/*
 * Supplies application-wide dependencies from one Context: storage, preferences, permissions, the
 * clock and time zone, billing and the analytics pipeline. The analytics provider builds a client
 * and attaches the device-context and timing plugins. It then adds an enrichment plugin that keeps
 * the last identify event in a captured variable and compares each new one against it with
 * areEventsDifferent. Billing picks a real or debug client by a build flag, and the object
 * serializer registers the archive entry type with Kryo.
 */
package app.di

import analyticsutils.EventTracker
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
import com.zentato.android.remote.Analytics
import com.segment.analytics.kotlin.core.BaseEvent
import com.segment.analytics.kotlin.core.IdentifyEvent
import com.zentato.android.R
import com.zentato.android.remote.NetworkMonitor
import com.zentato.android.remote.ZentaToApi
import config.AnalyticsConfiguration
import db.crypto.KeyedStreamDecryptor
import device.DeviceContextPlugin
import firebase.installations.SystemTimeProvider
import firebase.installations.TimeProvider
import java.time.Clock
import java.time.ZoneId
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import plugins.EventPlugin
import setup.AnalyticsFactory
import timing.TimingPlugin
import tracking.AnalyticsTracker
import tracking.SegmentAnalyticsTracker

open class AppModule(private val context: Context) {

  open fun getContext() = context

  open fun provideFileStore(context: Context, objectSerializer: ObjectSerializer): Storage = FileStorage(context, objectSerializer)

  open fun provideCacheManager(context: Context): NetworkMonitor = NetworkMonitor.create(context)

  open fun provideSyncManager(service: ZentaToApi, scope: CoroutineScope, dispatcher: CoroutineDispatcher) =
      EventRecorder(service, scope, dispatcher)

  open fun provideRetryPolicy(): TaskDispatcher = DelayedActionHandler()

  open fun provideConnectionWatcher(): PermissionHost = ContextPermissionChecker(context)

  open fun provideAccountManager(): AccountManager = AccountManager.get(context)

  open fun provideJsonSerializer() = KeyedStreamDecryptor()

  open fun provideSettingsStore(): AppPreferences = AppPreferences2(context)

  open fun provideRemoteConfig(): CameraAvailability = CameraAvailability.SystemCameraChecker(context)

  open fun provideContentResolver(): ContentResolver = context.getContentResolver()

  /**
   * Each call creates a new analytics client, with its own plugin chain and its own remembered
   * identify event.
   */
  open fun provideAnalytics(context: Context): AnalyticsTracker {
    val analytics = AnalyticsFactory.create(
        context.resources.getString(R.string.segment_api_key),
        context,
        AnalyticsConfigurator
    )
    analytics.add(DeviceContextPlugin(context))
    analytics.add(TimingPlugin())

    // Identify events equal to the previous identify event get the Braze integration
    // switched off; all other events pass through unchanged.
    var previous: IdentifyEvent? = null
    analytics.add(
        object : EventPlugin {
          override lateinit var analytics: Analytics
          override val type: EventPlugin.Type = EventPlugin.Type.Enrichment
          // This runs on every event, and non-identify events come back untouched. Example: the
          // first identify has no predecessor, so it keeps the integration; a second one with
          // equal d(), j() and s() has it switched off.
          override fun enrich(event: BaseEvent): BaseEvent {
            if (event is IdentifyEvent) {
              if (!areEventsDifferent(event, previous)) {
                EventTracker.discard(event, "braze", false, Json.serializersModule.serializer<Boolean>())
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

  open fun provideClockSource(): TimeProvider = SystemTimeProvider()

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
  private object AnalyticsConfigurator : (AnalyticsConfiguration) -> Unit {
    override fun invoke(analyticsConfig: AnalyticsConfiguration) {
      with(analyticsConfig) {
        setAutoTrackingEnabled(false)
        setBatchSize(3)
        setBatchInterval(10)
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
     * Two events count as different when exactly one of them is null or when any of d(), j() or
     * s() differs; the checks stop at the first difference found.
     */
    private fun areEventsDifferent(event: IdentifyEvent?, previous: IdentifyEvent?): Boolean {
      if ((event == null && previous != null) || (event != null && previous == null)) {
        return true
      }

      if (event != null && previous != null) {
        if (event.d() != previous.d()) {
          return true
        } else if (event.j() != previous.j()) {
          return true
        } else return event.s() != previous.s()
      }

      // Reached only when both are null, which is also reported as different.
      return true
    }
  }
}
